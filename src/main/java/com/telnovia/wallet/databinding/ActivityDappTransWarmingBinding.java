/*
 * Binds the views of one screen layout to typed fields, so callers reach each child without doing
 * their own lookups. The static bind method takes a root that is already inflated and finds each
 * required child by resource ID in a fixed order. It wraps the title bar child in its own binding
 * and passes everything to the constructor. If any child cannot be found, it stops at that one and
 * throws a NullPointerException that names its resource. The instance keeps only final references
 * and exposes the root through getRoot.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.widget.SmoothCheckBox;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDappTransWarmingBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind, so a root of another type fails that cast
   * before this object exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final TextView actionValue;

  @NonNull
  public final TextView activityDappTransWarmingSecTitle;

  @NonNull
  public final TextView activityDappTransWarmingThirdTitle;

  @NonNull
  public final TextView addressLabel;

  /**
   * Held as a plain View because its lookup is typed only as View, so no subclass methods are
   * reachable through it without a cast; viewCenterBg, viewEdit and viewSecCenterBg below are
   * typed the same way.
   */
  @NonNull
  public final View barrier;

  @NonNull
  public final TextView btnSecDone;

  @NonNull
  public final TextView btnThirdCancel;

  @NonNull
  public final TextView btnThirdDone;

  @NonNull
  public final TextView gasLabel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose3;

  @NonNull
  public final TextView permissionLabel;

  @NonNull
  public final TextView redDangerTips;

  /**
   * SmoothCheckBox comes from the app's ui.widget package; bind assigns the found view to this
   * type, so a view with the sec_check_1 ID that is of another class fails with a
   * ClassCastException at that assignment.
   */
  @NonNull
  public final SmoothCheckBox secCheck1;

  @NonNull
  public final SmoothCheckBox secCheck2;

  /**
   * secCl and thirdCl are ConstraintLayout containers found by the same search from the root as
   * every other field, so no lookup in bind is scoped to either container.
   */
  @NonNull
  public final ConstraintLayout secCl;

  @NonNull
  public final TextView secRule1;

  @NonNull
  public final TextView secRule2;

  @NonNull
  public final TextView secRule3;

  @NonNull
  public final TextView secRuleLabel1;

  @NonNull
  public final TextView secRuleLabel3;

  @NonNull
  public final ConstraintLayout thirdCl;

  /**
   * Holds a nested binding, not a view: bind finds the titleBar_view child and passes it to
   * TitleBarBinding.bind, so the title bar's own children are reached through this object.
   */
  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEditGas;

  @NonNull
  public final TextView tvGas;

  @NonNull
  public final View viewCenterBg;

  @NonNull
  public final View viewEdit;

  @NonNull
  public final View viewSecCenterBg;

  /**
   * webIcon and webIcon2 use RoundedImageView from the makeramen library and are separate views,
   * found under the distinct IDs web_icon and web_icon_2.
   */
  @NonNull
  public final RoundedImageView webIcon;

  @NonNull
  public final RoundedImageView webIcon2;

  @NonNull
  public final TextView webUrl;

  @NonNull
  public final TextView webUrl2;

  public ActivityDappTransWarmingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTitle, @NonNull TextView actionValue,
      @NonNull TextView activityDappTransWarmingSecTitle,
      @NonNull TextView activityDappTransWarmingThirdTitle, @NonNull TextView addressLabel,
      @NonNull View barrier, @NonNull TextView btnSecDone, @NonNull TextView btnThirdCancel,
      @NonNull TextView btnThirdDone, @NonNull TextView gasLabel, @NonNull ImageView ivClose,
      @NonNull ImageView ivClose3, @NonNull TextView permissionLabel,
      @NonNull TextView redDangerTips, @NonNull SmoothCheckBox secCheck1,
      @NonNull SmoothCheckBox secCheck2, @NonNull ConstraintLayout secCl,
      @NonNull TextView secRule1, @NonNull TextView secRule2, @NonNull TextView secRule3,
      @NonNull TextView secRuleLabel1, @NonNull TextView secRuleLabel3,
      @NonNull ConstraintLayout thirdCl, @NonNull TitleBarBinding titleBarView,
      @NonNull TextView tvAddress, @NonNull TextView tvEditGas, @NonNull TextView tvGas,
      @NonNull View viewCenterBg, @NonNull View viewEdit, @NonNull View viewSecCenterBg,
      @NonNull RoundedImageView webIcon, @NonNull RoundedImageView webIcon2,
      @NonNull TextView webUrl, @NonNull TextView webUrl2) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.actionValue = actionValue;
    this.activityDappTransWarmingSecTitle = activityDappTransWarmingSecTitle;
    this.activityDappTransWarmingThirdTitle = activityDappTransWarmingThirdTitle;
    this.addressLabel = addressLabel;
    this.barrier = barrier;
    this.btnSecDone = btnSecDone;
    this.btnThirdCancel = btnThirdCancel;
    this.btnThirdDone = btnThirdDone;
    this.gasLabel = gasLabel;
    this.ivClose = ivClose;
    this.ivClose3 = ivClose3;
    this.permissionLabel = permissionLabel;
    this.redDangerTips = redDangerTips;
    this.secCheck1 = secCheck1;
    this.secCheck2 = secCheck2;
    this.secCl = secCl;
    this.secRule1 = secRule1;
    this.secRule2 = secRule2;
    this.secRule3 = secRule3;
    this.secRuleLabel1 = secRuleLabel1;
    this.secRuleLabel3 = secRuleLabel3;
    this.thirdCl = thirdCl;
    this.titleBarView = titleBarView;
    this.tvAddress = tvAddress;
    this.tvEditGas = tvEditGas;
    this.tvGas = tvGas;
    this.viewCenterBg = viewCenterBg;
    this.viewEdit = viewEdit;
    this.viewSecCenterBg = viewSecCenterBg;
    this.webIcon = webIcon;
    this.webIcon2 = webIcon2;
    this.webUrl = webUrl;
    this.webUrl2 = webUrl2;
  }

  /**
   * Returns the same root passed to the constructor, typed as ConstraintLayout, which narrows the
   * View return type declared by ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a root whose descendants carry every listed ID; nothing is inflated or attached here,
   * only looked up and stored.
   */
  @NonNull
  public static ActivityDappTransWarmingBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, when a lookup breaks out, it still holds the ID that
    // failed and the error message can name it.
    int id;
    // The labeled block gives every failed lookup one exit: break jumps past the return to the
    // shared error lines, so a full success returns from inside the block and only a failure
    // reaches the code after it.
    missingId: {
      id = R.id.action_title;
      // findChildViewById searches the subtrees under rootView's children, not rootView itself,
      // and yields null when nothing there has the ID; the result is cast to the declared variable
      // type.
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      // The first absent ID ends the search, so one call reports only one missing view; for
      // example, if action_title is found but action_value is not, id equals R.id.action_value
      // when the break runs, and the message names that resource.
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.action_value;
      TextView actionValue = ViewBindings.findChildViewById(rootView, id);
      if (actionValue == null) {
        break missingId;
      }

      id = R.id.activity_dapp_trans_warming_sec_title;
      TextView activityDappTransWarmingSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityDappTransWarmingSecTitle == null) {
        break missingId;
      }

      id = R.id.activity_dapp_trans_warming_third_title;
      TextView activityDappTransWarmingThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityDappTransWarmingThirdTitle == null) {
        break missingId;
      }

      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.barrier;
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_sec_done;
      TextView btnSecDone = ViewBindings.findChildViewById(rootView, id);
      if (btnSecDone == null) {
        break missingId;
      }

      id = R.id.btn_third_cancel;
      TextView btnThirdCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdCancel == null) {
        break missingId;
      }

      id = R.id.btn_third_done;
      TextView btnThirdDone = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdDone == null) {
        break missingId;
      }

      id = R.id.gas_label;
      TextView gasLabel = ViewBindings.findChildViewById(rootView, id);
      if (gasLabel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_3;
      ImageView ivClose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose3 == null) {
        break missingId;
      }

      id = R.id.permission_label;
      TextView permissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (permissionLabel == null) {
        break missingId;
      }

      id = R.id.red_danger_tips;
      TextView redDangerTips = ViewBindings.findChildViewById(rootView, id);
      if (redDangerTips == null) {
        break missingId;
      }

      id = R.id.sec_check_1;
      // Unlike the TextView lookups, this assignment needs the app's own checkbox class, so the
      // layout must use that widget under this ID.
      SmoothCheckBox secCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (secCheck1 == null) {
        break missingId;
      }

      id = R.id.sec_check_2;
      SmoothCheckBox secCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (secCheck2 == null) {
        break missingId;
      }

      id = R.id.sec_cl;
      ConstraintLayout secCl = ViewBindings.findChildViewById(rootView, id);
      if (secCl == null) {
        break missingId;
      }

      id = R.id.sec_rule_1;
      TextView secRule1 = ViewBindings.findChildViewById(rootView, id);
      if (secRule1 == null) {
        break missingId;
      }

      id = R.id.sec_rule_2;
      TextView secRule2 = ViewBindings.findChildViewById(rootView, id);
      if (secRule2 == null) {
        break missingId;
      }

      id = R.id.sec_rule_3;
      TextView secRule3 = ViewBindings.findChildViewById(rootView, id);
      if (secRule3 == null) {
        break missingId;
      }

      id = R.id.sec_rule_label_1;
      TextView secRuleLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (secRuleLabel1 == null) {
        break missingId;
      }

      id = R.id.sec_rule_label_3;
      TextView secRuleLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (secRuleLabel3 == null) {
        break missingId;
      }

      id = R.id.third_cl;
      ConstraintLayout thirdCl = ViewBindings.findChildViewById(rootView, id);
      if (thirdCl == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      // Looked up as a plain View because it is wrapped in a binding next instead of being stored
      // directly.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Runs only after the null check above, so TitleBarBinding.bind receives a view that was
      // found; the wrapped result, not the raw view, is what goes to the constructor.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_edit_gas;
      TextView tvEditGas = ViewBindings.findChildViewById(rootView, id);
      if (tvEditGas == null) {
        break missingId;
      }

      id = R.id.tv_gas;
      TextView tvGas = ViewBindings.findChildViewById(rootView, id);
      if (tvGas == null) {
        break missingId;
      }

      id = R.id.view_center_bg;
      View viewCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterBg == null) {
        break missingId;
      }

      id = R.id.view_edit;
      View viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.view_sec_center_bg;
      View viewSecCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSecCenterBg == null) {
        break missingId;
      }

      id = R.id.web_icon;
      RoundedImageView webIcon = ViewBindings.findChildViewById(rootView, id);
      if (webIcon == null) {
        break missingId;
      }

      id = R.id.web_icon_2;
      RoundedImageView webIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (webIcon2 == null) {
        break missingId;
      }

      id = R.id.web_url;
      TextView webUrl = ViewBindings.findChildViewById(rootView, id);
      if (webUrl == null) {
        break missingId;
      }

      id = R.id.web_url_2;
      TextView webUrl2 = ViewBindings.findChildViewById(rootView, id);
      if (webUrl2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, and the cast here is the one type check on the
      // root itself; argument order must match the constructor's parameters one for one, since
      // many share the type TextView and a swap would still compile.
      return new ActivityDappTransWarmingBinding((ConstraintLayout) rootView, actionTitle,
          actionValue, activityDappTransWarmingSecTitle, activityDappTransWarmingThirdTitle,
          addressLabel, barrier, btnSecDone, btnThirdCancel, btnThirdDone, gasLabel, ivClose,
          ivClose3, permissionLabel, redDangerTips, secCheck1, secCheck2, secCl, secRule1,
          secRule2, secRule3, secRuleLabel1, secRuleLabel3, thirdCl, binding_titleBarView, tvAddress,
          tvEditGas, tvGas, viewCenterBg, viewEdit, viewSecCenterBg, webIcon, webIcon2, webUrl,
          webUrl2);
    }
    // getResourceName turns the integer ID left in id into its full resource name, so a failed
    // sec_cl lookup reports that resource's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an exception instead of returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dapp transaction approval screen, exposing its labels and values for action, address,
 * gas and permission, the cancel and done buttons, the close icon, the site icon and URL, and
 * several plain background views. bind resolves nineteen children of the root by id in a fixed
 * order and stops at the first one that is absent, throwing an exception that names it. Only when
 * all nineteen are present does it build the instance. The thirdCl field is not looked up but set
 * to the root itself, so it and rootView are the same ConstraintLayout.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDappApproveTransBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final TextView activityDappTransWarmingThirdTitle;

  @NonNull
  public final TextView addressLabel;

  /**
   * Held as a plain View, so any call specific to the underlying widget needs a cast by the
   * caller.
   */
  @NonNull
  public final View barrier;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView gasLabel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView permissionLabel;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout thirdCl;

  @NonNull
  public final TextView tvActionValue;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEditGas;

  @NonNull
  public final TextView tvGas;

  /**
   * Like viewCenterBg and viewEdit, this is typed only as View, so just View methods are available
   * without a cast.
   */
  @NonNull
  public final View viewBack;

  @NonNull
  public final View viewCenterBg;

  @NonNull
  public final View viewEdit;

  @NonNull
  public final RoundedImageView webIcon;

  @NonNull
  public final TextView webUrl;

  /**
   * Stores all twenty-one arguments without checks; bind passes the same root object for both
   * rootView and thirdCl.
   */
  public ActivityDappApproveTransBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTitle, @NonNull TextView activityDappTransWarmingThirdTitle,
      @NonNull TextView addressLabel, @NonNull View barrier, @NonNull TextView btnCancel,
      @NonNull TextView btnDone, @NonNull ConstraintLayout clContent, @NonNull TextView gasLabel,
      @NonNull ImageView ivClose, @NonNull TextView permissionLabel,
      @NonNull ConstraintLayout thirdCl, @NonNull TextView tvActionValue,
      @NonNull TextView tvAddress, @NonNull TextView tvEditGas, @NonNull TextView tvGas,
      @NonNull View viewBack, @NonNull View viewCenterBg, @NonNull View viewEdit,
      @NonNull RoundedImageView webIcon, @NonNull TextView webUrl) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.activityDappTransWarmingThirdTitle = activityDappTransWarmingThirdTitle;
    this.addressLabel = addressLabel;
    this.barrier = barrier;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.clContent = clContent;
    this.gasLabel = gasLabel;
    this.ivClose = ivClose;
    this.permissionLabel = permissionLabel;
    this.thirdCl = thirdCl;
    this.tvActionValue = tvActionValue;
    this.tvAddress = tvAddress;
    this.tvEditGas = tvEditGas;
    this.tvGas = tvGas;
    this.viewBack = viewBack;
    this.viewCenterBg = viewCenterBg;
    this.viewEdit = viewEdit;
    this.webIcon = webIcon;
    this.webUrl = webUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDappApproveTransBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Lookups run in the order written; if, say, both tv_gas and web_url are missing, the break
    // happens at tv_gas because it comes first, so only that name appears in the message.
    missingId: {
      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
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

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.permission_label;
      TextView permissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (permissionLabel == null) {
        break missingId;
      }

      // No lookup happens for thirdCl: the root is cast directly, so if rootView is not a
      // ConstraintLayout this line throws ClassCastException before the remaining nine lookups
      // run.
      ConstraintLayout thirdCl = (ConstraintLayout) rootView;

      id = R.id.tv_action_value;
      TextView tvActionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActionValue == null) {
        break missingId;
      }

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

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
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

      id = R.id.web_icon;
      RoundedImageView webIcon = ViewBindings.findChildViewById(rootView, id);
      if (webIcon == null) {
        break missingId;
      }

      id = R.id.web_url;
      TextView webUrl = ViewBindings.findChildViewById(rootView, id);
      if (webUrl == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView; both casts yield the same object that
      // thirdCl already holds.
      return new ActivityDappApproveTransBinding((ConstraintLayout) rootView, actionTitle,
          activityDappTransWarmingThirdTitle, addressLabel, barrier, btnCancel, btnDone, clContent,
          gasLabel, ivClose, permissionLabel, thirdCl, tvActionValue, tvAddress, tvEditGas, tvGas,
          viewBack, viewCenterBg, viewEdit, webIcon, webUrl);
    }
    // Converts the id held at the break into its full resource name, of the form package:id/entry,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an inflated layout rooted at a ConstraintLayout by resolving fourteen required child views
 * and exposing each as a public final field of its exact widget type. The static bind method
 * checks the children one after another, builds a nested TitleBarBinding for the title bar child,
 * and passes everything to the constructor in a single call. Any missing id stops the sequence at
 * once and ends in a NullPointerException that names that id, so a returned instance always has
 * every field set.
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

public final class FragmentWcAuthorizeBinding implements ViewBinding {
  /**
   * The root that bind received, kept so getRoot can return it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentWcAuthorizeBtnConfirm;

  @NonNull
  public final TextView fragmentWcAuthorizeBtnReject;

  @NonNull
  public final ImageView fragmentWcAuthorizeIcon;

  @NonNull
  public final TextView fragmentWcAuthorizeName;

  @NonNull
  public final TextView fragmentWcAuthorizeRule1;

  @NonNull
  public final TextView fragmentWcAuthorizeRule2;

  @NonNull
  public final TextView fragmentWcAuthorizeTitle;

  @NonNull
  public final TextView fragmentWcAuthorizeUrl;

  @NonNull
  public final TextView fragmentWcAuthorizeWalletAddress;

  @NonNull
  public final TextView fragmentWcAuthorizeWalletName;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds a TitleBarBinding rather than the title bar View itself, giving typed access to the
   * title bar's inner views.
   */
  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final View viewAddressBg;

  @NonNull
  public final View viewCenterBg;

  /**
   * Only assigns fields. All checking happens in bind before this is called, so direct callers
   * must supply non-null views themselves.
   */
  public FragmentWcAuthorizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentWcAuthorizeBtnConfirm,
      @NonNull TextView fragmentWcAuthorizeBtnReject, @NonNull ImageView fragmentWcAuthorizeIcon,
      @NonNull TextView fragmentWcAuthorizeName, @NonNull TextView fragmentWcAuthorizeRule1,
      @NonNull TextView fragmentWcAuthorizeRule2, @NonNull TextView fragmentWcAuthorizeTitle,
      @NonNull TextView fragmentWcAuthorizeUrl, @NonNull TextView fragmentWcAuthorizeWalletAddress,
      @NonNull TextView fragmentWcAuthorizeWalletName, @NonNull ImageView ivClose,
      @NonNull TitleBarBinding titleBarView, @NonNull View viewAddressBg,
      @NonNull View viewCenterBg) {
    this.rootView = rootView;
    this.fragmentWcAuthorizeBtnConfirm = fragmentWcAuthorizeBtnConfirm;
    this.fragmentWcAuthorizeBtnReject = fragmentWcAuthorizeBtnReject;
    this.fragmentWcAuthorizeIcon = fragmentWcAuthorizeIcon;
    this.fragmentWcAuthorizeName = fragmentWcAuthorizeName;
    this.fragmentWcAuthorizeRule1 = fragmentWcAuthorizeRule1;
    this.fragmentWcAuthorizeRule2 = fragmentWcAuthorizeRule2;
    this.fragmentWcAuthorizeTitle = fragmentWcAuthorizeTitle;
    this.fragmentWcAuthorizeUrl = fragmentWcAuthorizeUrl;
    this.fragmentWcAuthorizeWalletAddress = fragmentWcAuthorizeWalletAddress;
    this.fragmentWcAuthorizeWalletName = fragmentWcAuthorizeWalletName;
    this.ivClose = ivClose;
    this.titleBarView = titleBarView;
    this.viewAddressBg = viewAddressBg;
    this.viewCenterBg = viewCenterBg;
  }

  /**
   * The ViewBinding contract: it returns the captured root, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must already be inflated and must contain every id looked up below. The cast to
   * ConstraintLayout at the return happens only after all the lookups succeed, so a wrong root
   * type surfaces as a ClassCastException, not as a missing-view error.
   */
  @NonNull
  public static FragmentWcAuthorizeBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block because the error path after it reads the last id that was
    // tried.
    int id;
    // The label lets any failed check jump straight to the code after the block, skipping the
    // remaining lookups and the constructor.
    missingId: {
      // Setting id before each lookup means that, at a break, id is the first absent view in this
      // order. If, say, only the url is missing, id equals R.id.fragment_wc_authorize_url at the
      // break.
      id = R.id.fragment_wc_authorize_btn_confirm;
      // Returns null when no descendant of rootView has this id. A view of another class under
      // this id fails with a ClassCastException on assignment.
      TextView fragmentWcAuthorizeBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWcAuthorizeBtnConfirm == null) {
        break missingId;
      }

      id = R.id.fragment_wc_authorize_btn_reject;
      TextView fragmentWcAuthorizeBtnReject = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWcAuthorizeBtnReject == null) {
        break missingId;
      }

      id = R.id.fragment_wc_authorize_icon;
      ImageView fragmentWcAuthorizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWcAuthorizeIcon == null) {
        break missingId;
      }

      id = R.id.fragment_wc_authorize_name;
      TextView fragmentWcAuthorizeName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWcAuthorizeName == null) {
        break missingId;
      }

      id = R.id.fragment_wc_authorize_rule_1;
      TextView fragmentWcAuthorizeRule1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWcAuthorizeRule1 == null) {
        break missingId;
      }

      id = R.id.fragment_wc_authorize_rule_2;
      TextView fragmentWcAuthorizeRule2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWcAuthorizeRule2 == null) {
        break missingId;
      }

      id = R.id.fragment_wc_authorize_title;
      TextView fragmentWcAuthorizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWcAuthorizeTitle == null) {
        break missingId;
      }

      id = R.id.fragment_wc_authorize_url;
      TextView fragmentWcAuthorizeUrl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWcAuthorizeUrl == null) {
        break missingId;
      }

      id = R.id.fragment_wc_authorize_wallet_address;
      TextView fragmentWcAuthorizeWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWcAuthorizeWalletAddress == null) {
        break missingId;
      }

      id = R.id.fragment_wc_authorize_wallet_name;
      TextView fragmentWcAuthorizeWalletName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWcAuthorizeWalletName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      // Looked up as a plain View, because the field keeps the binding created from it on the next
      // line.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Runs only once the title bar view is known to be non-null. Exceptions from inside it
      // propagate directly, without this method's message.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      id = R.id.view_address_bg;
      View viewAddressBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressBg == null) {
        break missingId;
      }

      id = R.id.view_center_bg;
      View viewCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterBg == null) {
        break missingId;
      }

      // Reached only after all fourteen checks have passed.
      return new FragmentWcAuthorizeBinding((ConstraintLayout) rootView,
          fragmentWcAuthorizeBtnConfirm, fragmentWcAuthorizeBtnReject, fragmentWcAuthorizeIcon,
          fragmentWcAuthorizeName, fragmentWcAuthorizeRule1, fragmentWcAuthorizeRule2,
          fragmentWcAuthorizeTitle, fragmentWcAuthorizeUrl, fragmentWcAuthorizeWalletAddress,
          fragmentWcAuthorizeWalletName, ivClose, binding_titleBarView, viewAddressBg,
          viewCenterBg);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix followed by that name, for example ending in
    // id/fragment_wc_authorize_url.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves fourteen child views from an already inflated layout whose root is a ConstraintLayout
 * and keeps each one as a typed, non-null, final field. The static bind method does all the work:
 * it looks up each child by resource id in a fixed order, wraps the title bar child in its own
 * TitleBarBinding, and only then calls the constructor, which just stores what it is given. If any
 * lookup returns null, bind stops at that view and throws a NullPointerException naming its id, so
 * a caller never receives a partly filled binding.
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

public final class FragmentWcAuthorize2Binding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned unchanged by getRoot.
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
   * Holds the nested binding built over the title bar child, not the raw View, so that child's own
   * views are reached through this object.
   */
  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final View viewAddressBg;

  @NonNull
  public final View viewCenterBg;

  /**
   * Stores each reference as given, with no checks. Only bind verifies that every argument is
   * non-null, so calling this constructor directly does not get that check.
   */
  public FragmentWcAuthorize2Binding(@NonNull ConstraintLayout rootView,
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
   * Satisfies ViewBinding by returning the root captured at bind time, typed as ConstraintLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the root of an inflated hierarchy that holds every required id. A root
   * that is not a ConstraintLayout passes all the lookups and then fails at the cast in the return
   * with a ClassCastException.
   */
  @NonNull
  public static FragmentWcAuthorize2Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // A failed lookup breaks out of this block instead of returning, which skips the constructor
    // and falls through to the error path below. A successful run leaves only through the return
    // at the end.
    missingId: {
      // The id is assigned before each lookup, and this order decides which id is reported when
      // several are absent. For example, if confirm and reject are found but the icon is not, id
      // equals R.id.fragment_wc_authorize_icon at the break.
      id = R.id.fragment_wc_authorize_btn_confirm;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id. Its result is cast to the declared type, so a view of another class under this id
      // throws a ClassCastException instead of returning null.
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

      // Found as a plain View because only the binding built over it on the next line is kept.
      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Runs only after the null check, so it never receives null. Anything thrown inside it
      // leaves this method directly, without the missing-id message.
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

      // Reached only when all fourteen lookups have succeeded.
      return new FragmentWcAuthorize2Binding((ConstraintLayout) rootView,
          fragmentWcAuthorizeBtnConfirm, fragmentWcAuthorizeBtnReject, fragmentWcAuthorizeIcon,
          fragmentWcAuthorizeName, fragmentWcAuthorizeRule1, fragmentWcAuthorizeRule2,
          fragmentWcAuthorizeTitle, fragmentWcAuthorizeUrl, fragmentWcAuthorizeWalletAddress,
          fragmentWcAuthorizeWalletName, ivClose, binding_titleBarView, viewAddressBg,
          viewCenterBg);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, such as package:id/fragment_wc_authorize_icon, so the message names the layout entry
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a dialog layout whose root is a ConstraintLayout, with confirm and reject
 * text views, a logo image, tips and url text views and a close image. bind looks up the six
 * children under the root by id, in field order, and returns a binding only when every lookup
 * succeeds. The first null jumps out of the labeled block and raises a NullPointerException that
 * names that id.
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

public final class DialogDappAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogAuthBtnConfirm;

  @NonNull
  public final TextView dialogAuthBtnReject;

  @NonNull
  public final ImageView dialogDappAuthLogo;

  @NonNull
  public final TextView dialogDappAuthTips;

  @NonNull
  public final TextView dialogDappAuthUrl;

  /**
   * Bound to iv_close_3, an id that other dialog bindings here also look up; each lookup is
   * limited to the root passed to bind, so the same id yields this dialog's own view.
   */
  @NonNull
  public final ImageView ivClose3;

  public DialogDappAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogAuthBtnConfirm, @NonNull TextView dialogAuthBtnReject,
      @NonNull ImageView dialogDappAuthLogo, @NonNull TextView dialogDappAuthTips,
      @NonNull TextView dialogDappAuthUrl, @NonNull ImageView ivClose3) {
    this.rootView = rootView;
    this.dialogAuthBtnConfirm = dialogAuthBtnConfirm;
    this.dialogAuthBtnReject = dialogAuthBtnReject;
    this.dialogDappAuthLogo = dialogDappAuthLogo;
    this.dialogDappAuthTips = dialogDappAuthTips;
    this.dialogDappAuthUrl = dialogDappAuthUrl;
    this.ivClose3 = ivClose3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDappAuthBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that the failure path after it can still read the last
    // id tried.
    int id;
    missingId: {
      id = R.id.dialog_auth_btn_confirm;
      TextView dialogAuthBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_auth_btn_reject;
      TextView dialogAuthBtnReject = ViewBindings.findChildViewById(rootView, id);
      if (dialogAuthBtnReject == null) {
        break missingId;
      }

      id = R.id.dialog_dapp_auth_logo;
      ImageView dialogDappAuthLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogDappAuthLogo == null) {
        break missingId;
      }

      id = R.id.dialog_dapp_auth_tips;
      TextView dialogDappAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogDappAuthTips == null) {
        break missingId;
      }

      id = R.id.dialog_dapp_auth_url;
      TextView dialogDappAuthUrl = ViewBindings.findChildViewById(rootView, id);
      if (dialogDappAuthUrl == null) {
        break missingId;
      }

      // If only the close image is missing, the five views found before it are discarded and the
      // message names iv_close_3.
      id = R.id.iv_close_3;
      ImageView ivClose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose3 == null) {
        break missingId;
      }

      return new DialogDappAuthBinding((ConstraintLayout) rootView, dialogAuthBtnConfirm,
          dialogAuthBtnReject, dialogDappAuthLogo, dialogDappAuthTips, dialogDappAuthUrl, ivClose3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a password-confirmation dialog with a ConstraintLayout root holding a confirm control, a
 * label, an InputTitle input, a close image and a title. bind resolves the five IDs in order and
 * passes them to the constructor. The first missing ID stops bind with a NullPointerException
 * naming it. getRoot returns the root that bind received.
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
import com.telnovia.wallet.ui.widget.InputTitle;

public final class DialogConfirmPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogConfirmPwdConfirm;

  @NonNull
  public final TextView dialogModifyWalletNameLabel;

  /**
   * Typed as InputTitle, so the view with this ID must be that class or a subclass, or the cast
   * inside bind throws.
   */
  @NonNull
  public final InputTitle etConfirmPwd;

  @NonNull
  public final ImageView ivClose3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the arguments unchanged; bind is the caller that checks each one was found.
   */
  public DialogConfirmPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogConfirmPwdConfirm, @NonNull TextView dialogModifyWalletNameLabel,
      @NonNull InputTitle etConfirmPwd, @NonNull ImageView ivClose3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogConfirmPwdConfirm = dialogConfirmPwdConfirm;
    this.dialogModifyWalletNameLabel = dialogModifyWalletNameLabel;
    this.etConfirmPwd = etConfirmPwd;
    this.ivClose3 = ivClose3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmPwdBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names the missing view. For
    // example, if iv_close_3 is absent, the first three lookups succeed and the message names
    // iv_close_3.
    int id;
    missingId: {
      id = R.id.dialog_confirm_pwd_confirm;
      TextView dialogConfirmPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmPwdConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_modify_wallet_name_label;
      TextView dialogModifyWalletNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogModifyWalletNameLabel == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      InputTitle etConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.iv_close_3;
      ImageView ivClose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose3 == null) {
        break missingId;
      }

      // R.id.tvTitle is a different ID from the R.id.tv_title used by other layouts; the dialog's
      // title must carry this exact camelCase id.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new DialogConfirmPwdBinding((ConstraintLayout) rootView, dialogConfirmPwdConfirm,
          dialogModifyWalletNameLabel, etConfirmPwd, ivClose3, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

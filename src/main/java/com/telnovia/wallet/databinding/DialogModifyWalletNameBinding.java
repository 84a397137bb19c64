/*
 * Gives typed access to a dialog layout whose root is a ConstraintLayout, with a confirm text, a
 * name EditText, a label, a close image and a title text. bind resolves the five children by id,
 * in field order. The first null jumps to the error path, which throws a NullPointerException
 * naming that id; only a full set reaches the constructor.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class DialogModifyWalletNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogModifyWalletNameConfirm;

  @NonNull
  public final EditText dialogModifyWalletNameEtName;

  @NonNull
  public final TextView dialogModifyWalletNameLabel;

  @NonNull
  public final ImageView ivClose3;

  @NonNull
  public final TextView tvTitle;

  public DialogModifyWalletNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogModifyWalletNameConfirm,
      @NonNull EditText dialogModifyWalletNameEtName, @NonNull TextView dialogModifyWalletNameLabel,
      @NonNull ImageView ivClose3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogModifyWalletNameConfirm = dialogModifyWalletNameConfirm;
    this.dialogModifyWalletNameEtName = dialogModifyWalletNameEtName;
    this.dialogModifyWalletNameLabel = dialogModifyWalletNameLabel;
    this.ivClose3 = ivClose3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyWalletNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_modify_wallet_name_confirm;
      TextView dialogModifyWalletNameConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogModifyWalletNameConfirm == null) {
        break missingId;
      }

      // findChildViewById is generic in its return type, so assigning the result to EditText casts
      // it implicitly. A view with this id that is not an EditText throws ClassCastException here
      // instead of the missing-view error.
      id = R.id.dialog_modify_wallet_name_et_name;
      EditText dialogModifyWalletNameEtName = ViewBindings.findChildViewById(rootView, id);
      if (dialogModifyWalletNameEtName == null) {
        break missingId;
      }

      id = R.id.dialog_modify_wallet_name_label;
      TextView dialogModifyWalletNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogModifyWalletNameLabel == null) {
        break missingId;
      }

      id = R.id.iv_close_3;
      ImageView ivClose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose3 == null) {
        break missingId;
      }

      // Looks up the camel-case id tvTitle, unlike the snake-case ids above; the error message
      // would show that exact name.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last step, after all five lookups succeed.
      return new DialogModifyWalletNameBinding((ConstraintLayout) rootView,
          dialogModifyWalletNameConfirm, dialogModifyWalletNameEtName, dialogModifyWalletNameLabel,
          ivClose3, tvTitle);
    }
    // getResourceName maps the numeric id back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

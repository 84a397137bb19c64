/*
 * Gives typed access to a dialog layout whose root is a ConstraintLayout, with a confirm text, a
 * close image, a tip text and a title text. bind finds the four children in field order. It either
 * returns the filled binding or throws a NullPointerException naming the first absent id.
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

public final class DialogRemoveWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogRemoveWalletBtnConfirm;

  @NonNull
  public final ImageView ivClose3;

  @NonNull
  public final TextView tvRemoveTip;

  @NonNull
  public final TextView tvTitle;

  public DialogRemoveWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogRemoveWalletBtnConfirm, @NonNull ImageView ivClose3,
      @NonNull TextView tvRemoveTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogRemoveWalletBtnConfirm = dialogRemoveWalletBtnConfirm;
    this.ivClose3 = ivClose3;
    this.tvRemoveTip = tvRemoveTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing confirm view is reported even if the others are also missing, because this
      // lookup runs first and breaks at once.
      id = R.id.dialog_remove_wallet_btn_confirm;
      TextView dialogRemoveWalletBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemoveWalletBtnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close_3;
      ImageView ivClose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose3 == null) {
        break missingId;
      }

      id = R.id.tv_remove_tip;
      TextView tvRemoveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveTip == null) {
        break missingId;
      }

      // Camel-case id tvTitle, also looked up by the wallet-name dialog binding; the search here
      // is limited to this root.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all four lookups.
      return new DialogRemoveWalletBinding((ConstraintLayout) rootView,
          dialogRemoveWalletBtnConfirm, ivClose3, tvRemoveTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

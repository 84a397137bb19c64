/*
 * Gives typed access to a dialog layout whose root is a ConstraintLayout and which holds a
 * RecyclerView and a close image. bind looks up the list first and then the close image. If one is
 * missing, it throws a NullPointerException with that id's resource name; otherwise it builds the
 * binding.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class DialogSelectTokenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dialogSelectTokenRv;

  @NonNull
  public final ImageView ivClose;

  public DialogSelectTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dialogSelectTokenRv, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.dialogSelectTokenRv = dialogSelectTokenRv;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTokenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_select_token_rv;
      RecyclerView dialogSelectTokenRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectTokenRv == null) {
        break missingId;
      }

      // Uses iv_close, not iv_close_3; a layout that has only the latter fails here with a message
      // naming iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root cast runs only after both children are found.
      return new DialogSelectTokenBinding((ConstraintLayout) rootView, dialogSelectTokenRv,
          ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

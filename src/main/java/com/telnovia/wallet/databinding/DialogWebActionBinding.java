/*
 * Gives typed access to a dialog layout whose root is a ConstraintLayout, with a cancel text and
 * three WebActionView children. bind checks the cancel view and then the collect, copy and refresh
 * views, in that order. It throws a NullPointerException naming the first missing id; otherwise it
 * builds the binding.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;
import com.telnovia.wallet.util.view.WebActionView;

public final class DialogWebActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogWebActionCancel;

  /**
   * Declared as WebActionView, so the view with id tv_collect must be of that class; a view of
   * another class there makes bind throw ClassCastException.
   */
  @NonNull
  public final WebActionView tvCollect;

  @NonNull
  public final WebActionView tvCopy;

  @NonNull
  public final WebActionView tvRefresh;

  public DialogWebActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogWebActionCancel, @NonNull WebActionView tvCollect,
      @NonNull WebActionView tvCopy, @NonNull WebActionView tvRefresh) {
    this.rootView = rootView;
    this.dialogWebActionCancel = dialogWebActionCancel;
    this.tvCollect = tvCollect;
    this.tvCopy = tvCopy;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_web_action_cancel;
      TextView dialogWebActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebActionCancel == null) {
        break missingId;
      }

      // The three WebActionView lookups share one pattern; if several are missing, tv_collect is
      // reported before tv_copy and tv_refresh.
      id = R.id.tv_collect;
      WebActionView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      WebActionView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      WebActionView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Reached only when all four views are found; the root cast is the last step that can fail.
      return new DialogWebActionBinding((ConstraintLayout) rootView, dialogWebActionCancel,
          tvCollect, tvCopy, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

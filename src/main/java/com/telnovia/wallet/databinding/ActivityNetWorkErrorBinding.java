/*
 * Binds an error screen's image view, confirm text and message text found under a ConstraintLayout
 * root. bind looks up the three children in order, and getRoot returns the root the binding was
 * built with.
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

public final class ActivityNetWorkErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvErrorMsg;

  public ActivityNetWorkErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivError,
      @NonNull TextView tvConfirm, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.tvConfirm = tvConfirm;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetWorkErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, confirm, message, and the first null skips the rest. id
    // still names that view, so the exception reports exactly which one is absent.
    missingId: {
      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // The cast assumes the caller passes the layout's own ConstraintLayout root. Any other root
      // type fails here with a ClassCastException, even after all three lookups succeed.
      return new ActivityNetWorkErrorBinding((ConstraintLayout) rootView, ivError, tvConfirm,
          tvErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

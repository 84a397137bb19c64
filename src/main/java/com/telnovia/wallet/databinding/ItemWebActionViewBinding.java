/*
 * Holds the close and more action images of a web action bar whose root is a ConstraintLayout.
 * bind finds both children by ID, close first, and throws with the name of the first one missing.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class ItemWebActionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActionClose;

  @NonNull
  public final ImageView ivActionMore;

  public ItemWebActionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActionClose, @NonNull ImageView ivActionMore) {
    this.rootView = rootView;
    this.ivActionClose = ivActionClose;
    this.ivActionMore = ivActionMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebActionViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path can name whichever lookup failed.
    int id;
    missingId: {
      id = R.id.iv_action_close;
      ImageView ivActionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivActionClose == null) {
        break missingId;
      }

      id = R.id.iv_action_more;
      ImageView ivActionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMore == null) {
        break missingId;
      }

      // Reached only when both images exist. The root must be a ConstraintLayout or the cast
      // throws.
      return new ItemWebActionViewBinding((ConstraintLayout) rootView, ivActionClose, ivActionMore);
    }
    // The missing view is reported as a NullPointerException carrying the resource name, never as
    // a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

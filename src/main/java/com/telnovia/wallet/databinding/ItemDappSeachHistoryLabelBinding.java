/*
 * Binds a ConstraintLayout row holding one required image, iv_clear_history. bind throws a
 * NullPointerException naming that id when it is absent.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class ItemDappSeachHistoryLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClearHistory;

  public ItemDappSeachHistoryLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClearHistory) {
    this.rootView = rootView;
    this.ivClearHistory = ivClearHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDappSeachHistoryLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_clear_history;
      // If this single lookup returns null, the block breaks to the throw, which names
      // iv_clear_history.
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ItemDappSeachHistoryLabelBinding((ConstraintLayout) rootView, ivClearHistory);
    }
    // getResourceName gives the full resource name of the missing id, and itself throws if the id
    // has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

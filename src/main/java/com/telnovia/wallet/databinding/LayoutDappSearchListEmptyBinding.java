/*
 * Gives typed access to an empty-state layout made of a ConstraintLayout root holding an image and
 * a text view; bind finds the two children by id and throws a NullPointerException naming the
 * first one missing.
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

public final class LayoutDappSearchListEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView icEmpty;

  @NonNull
  public final TextView txEmpty;

  public LayoutDappSearchListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView icEmpty, @NonNull TextView txEmpty) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.icEmpty = icEmpty;
    this.txEmpty = txEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDappSearchListEmptyBinding bind(@NonNull View rootView) {
    // clEmpty is the root itself, so it and rootView refer to one view; only icEmpty and tx_empty
    // are searched for.
    ConstraintLayout clEmpty = (ConstraintLayout) rootView;

    int id;
    // id is set before each search, so breaking out reports the view that was not found.
    missingId: {
      id = R.id.icEmpty;
      ImageView icEmpty = ViewBindings.findChildViewById(rootView, id);
      if (icEmpty == null) {
        break missingId;
      }

      id = R.id.tx_empty;
      TextView txEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txEmpty == null) {
        break missingId;
      }

      return new LayoutDappSearchListEmptyBinding((ConstraintLayout) rootView, clEmpty, icEmpty,
          txEmpty);
    }
    // Only a break reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

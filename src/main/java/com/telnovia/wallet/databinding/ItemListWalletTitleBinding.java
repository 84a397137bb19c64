/*
 * Binds a ConstraintLayout title row with two required TextViews, tv_type and tv_type2, looked up
 * by id. The first missing one ends bind with a NullPointerException naming it.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class ItemListWalletTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType2;

  public ItemListWalletTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvType,
      @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListWalletTitleBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks here to the throw, with id holding that view's id.
    missingId: {
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, and throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ItemListWalletTitleBinding((ConstraintLayout) rootView, tvType, tvType2);
    }
    // Example: with tv_type present and tv_type2 absent, the message carries tv_type2's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

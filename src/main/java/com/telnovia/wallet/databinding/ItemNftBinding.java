/*
 * Binds a ConstraintLayout row holding a RoundedImageView and a TextView tv_empty, both required
 * and found by id. bind throws a NullPointerException naming the first one missing.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telnovia.wallet.R;

public final class ItemNftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivNft;

  @NonNull
  public final TextView tvEmpty;

  public ItemNftBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivNft,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivNft = ivNft;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_nft;
      // The target is RoundedImageView, so a view of another class with this id throws
      // ClassCastException rather than reporting a missing id.
      RoundedImageView ivNft = ViewBindings.findChildViewById(rootView, id);
      if (ivNft == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Both views exist here; the root must be a ConstraintLayout or the cast throws.
      return new ItemNftBinding((ConstraintLayout) rootView, ivNft, tvEmpty);
    }
    // id names whichever lookup failed; iv_nft is checked first, so its absence hides any later
    // gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

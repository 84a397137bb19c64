/*
 * Binds a ConstraintLayout row with a RoundedImageView and an ImageView, both required and looked
 * up by id in that order. A missing one ends bind with a NullPointerException naming it.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telnovia.wallet.R;

public final class ItemNftSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivNft;

  @NonNull
  public final ImageView ivNftEmpty;

  public ItemNftSingleBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivNft,
      @NonNull ImageView ivNftEmpty) {
    this.rootView = rootView;
    this.ivNft = ivNft;
    this.ivNftEmpty = ivNftEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_nft;
      // Only a RoundedImageView satisfies this typed lookup; a view of another class with this id
      // throws ClassCastException.
      RoundedImageView ivNft = ViewBindings.findChildViewById(rootView, id);
      if (ivNft == null) {
        break missingId;
      }

      id = R.id.iv_nft_empty;
      // Reached only if iv_nft was found; a null here makes the message name iv_nft_empty.
      ImageView ivNftEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivNftEmpty == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last and throws ClassCastException for any other
      // root type.
      return new ItemNftSingleBinding((ConstraintLayout) rootView, ivNft, ivNftEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

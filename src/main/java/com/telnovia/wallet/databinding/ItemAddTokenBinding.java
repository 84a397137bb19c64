/*
 * Holds typed references to the five required child views of a ConstraintLayout-rooted row, found
 * once by bind and kept final. bind looks up each id in a fixed order and stops at the first one
 * that is absent, turning it into a NullPointerException that names that id. Only when all five
 * are found does it build the binding, casting the root to ConstraintLayout.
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

public final class ItemAddTokenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTokenAdd;

  @NonNull
  public final ImageView ivTokenImg;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvTokenAddress;

  @NonNull
  public final TextView tvTokenName;

  public ItemAddTokenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTokenAdd,
      @NonNull ImageView ivTokenImg, @NonNull View lineView, @NonNull TextView tvTokenAddress,
      @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.ivTokenAdd = ivTokenAdd;
    this.ivTokenImg = ivTokenImg;
    this.lineView = lineView;
    this.tvTokenAddress = tvTokenAddress;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTokenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the error path below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.iv_token_add;
      ImageView ivTokenAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenAdd == null) {
        break missingId;
      }

      id = R.id.iv_token_img;
      ImageView ivTokenImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenImg == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_token_address;
      TextView tvTokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAddress == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even though
      // every child was found.
      return new ItemAddTokenBinding((ConstraintLayout) rootView, ivTokenAdd, ivTokenImg, lineView,
          tvTokenAddress, tvTokenName);
    }
    // Example: if iv_token_add and iv_token_img exist but lineView does not, id is R.id.lineView
    // here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

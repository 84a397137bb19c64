/*
 * Binds a list-row layout with a ConstraintLayout root and exposes its two images and two text
 * views as public final fields. bind finds each view by ID in declaration order and passes them to
 * the constructor. It stops at the first missing ID and throws with that ID's resource name.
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

public final class AdapterItemCoinTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinNameFull;

  public AdapterItemCoinTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ImageView ivSelect, @NonNull TextView tvCoinName, @NonNull TextView tvCoinNameFull) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivSelect = ivSelect;
    this.tvCoinName = tvCoinName;
    this.tvCoinNameFull = tvCoinNameFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCoinTypeBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break the error names the view
    // that was missing. For example, if tv_coin_name is absent, the two image lookups succeed and
    // the message names tv_coin_name.
    int id;
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_coin_name_full;
      TextView tvCoinNameFull = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNameFull == null) {
        break missingId;
      }

      // The row's top view must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException even though every child was found.
      return new AdapterItemCoinTypeBinding((ConstraintLayout) rootView, ivCoin, ivSelect,
          tvCoinName, tvCoinNameFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the selection image and three texts of a ConstraintLayout row by id, in a fixed order.
 * bind returns a binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first id not found.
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

public final class ItemFeeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView trTransferTime;

  @NonNull
  public final TextView tvMaxFee;

  @NonNull
  public final TextView tvSpeed;

  public ItemFeeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView trTransferTime, @NonNull TextView tvMaxFee, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.trTransferTime = trTransferTime;
    this.tvMaxFee = tvMaxFee;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here, leaving id at the failed view so the message below names
    // it.
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.trTransferTime;
      TextView trTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (trTransferTime == null) {
        break missingId;
      }

      id = R.id.tvMaxFee;
      TextView tvMaxFee = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxFee == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // All four children exist by this point; a root of any type other than ConstraintLayout
      // throws ClassCastException.
      return new ItemFeeBinding((ConstraintLayout) rootView, ivSelect, trTransferTime, tvMaxFee,
          tvSpeed);
    }
    // Example: with ivSelect and trTransferTime present but tvMaxFee missing, tvSpeed is never
    // checked and the message names tvMaxFee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

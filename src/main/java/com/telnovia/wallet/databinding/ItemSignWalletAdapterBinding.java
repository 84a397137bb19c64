/*
 * Binds one sign-wallet list row by holding references to a status image and the address and name
 * text views under a ConstraintLayout root. bind looks up the three children by ID in a fixed
 * order, and the first one missing ends the lookups and raises an error that names it.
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

public final class ItemSignWalletAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iVStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  public ItemSignWalletAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iVStatus, @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iVStatus = iVStatus;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignWalletAdapterBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the shared error path below can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.iVStatus;
      ImageView iVStatus = ViewBindings.findChildViewById(rootView, id);
      if (iVStatus == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout, and any other type fails here even
      // though every child was found.
      return new ItemSignWalletAdapterBinding((ConstraintLayout) rootView, iVStatus, tvAddress,
          tvName);
    }
    // If the ID has no resource entry, getResourceName itself throws before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

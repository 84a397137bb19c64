/*
 * Binds an address-receive layout by holding its QR image and its root ConstraintLayout. bind
 * requires only the QR image to be found by ID. The root is exposed twice, through getRoot and
 * through rootView_, and both refer to the same view.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class LayoutAddressReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddressQr;

  /**
   * Set by bind to the very same object as rootView, because the layout gives its root an ID of
   * its own.
   */
  @NonNull
  public final ConstraintLayout rootView_;

  public LayoutAddressReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddressQr, @NonNull ConstraintLayout rootView_) {
    this.rootView = rootView;
    this.ivAddressQr = ivAddressQr;
    this.rootView_ = rootView_;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressReceiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAddressQr;
      ImageView ivAddressQr = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressQr == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail. The cast alone fixes the root's type.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new LayoutAddressReceiveBinding((ConstraintLayout) rootView, ivAddressQr, rootView_);
    }
    // Only ivAddressQr can lead here, since it is the one lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

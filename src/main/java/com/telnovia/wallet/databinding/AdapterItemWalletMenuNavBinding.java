/*
 * Binds a menu-navigation row with a ConstraintLayout root, exposing an image, a plain view and
 * the root again under a second name. bind finds the two children by ID in order and throws with
 * the resource name of the first one that is missing.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class AdapterItemWalletMenuNavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adapterItemWalletMenuNavIv;

  @NonNull
  public final View adapterItemWalletMenuNavView;

  @NonNull
  public final ConstraintLayout itemRoot;

  public AdapterItemWalletMenuNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adapterItemWalletMenuNavIv, @NonNull View adapterItemWalletMenuNavView,
      @NonNull ConstraintLayout itemRoot) {
    this.rootView = rootView;
    this.adapterItemWalletMenuNavIv = adapterItemWalletMenuNavIv;
    this.adapterItemWalletMenuNavView = adapterItemWalletMenuNavView;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWalletMenuNavBinding bind(@NonNull View rootView) {
    // After a break, id holds the ID that failed, and the error path reads it from there.
    int id;
    missingId: {
      id = R.id.adapter_item_wallet_menu_nav_iv;
      ImageView adapterItemWalletMenuNavIv = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemWalletMenuNavIv == null) {
        break missingId;
      }

      id = R.id.adapter_item_wallet_menu_nav_view;
      View adapterItemWalletMenuNavView = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemWalletMenuNavView == null) {
        break missingId;
      }

      // itemRoot is the root itself, cast rather than looked up. findChildViewById searches only
      // below the root, so a lookup by ID would not find it. As a result itemRoot and rootView
      // refer to the same object.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      // Both the rootView argument and itemRoot are built from the same view, so a
      // non-ConstraintLayout root already failed on the cast above.
      return new AdapterItemWalletMenuNavBinding((ConstraintLayout) rootView,
          adapterItemWalletMenuNavIv, adapterItemWalletMenuNavView, itemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

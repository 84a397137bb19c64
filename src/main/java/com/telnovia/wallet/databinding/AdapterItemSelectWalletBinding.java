/*
 * Wraps a row layout whose only referenced view is its ConstraintLayout root, so bind performs no
 * child lookups.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdapterItemSelectWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AdapterItemSelectWalletBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSelectWalletBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException naming rootView before the cast; a non-null
    // root that is not a ConstraintLayout still fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AdapterItemSelectWalletBinding((ConstraintLayout) rootView);
  }
}

/*
 * Wraps a layout with a ConstraintLayout root and no other bound views, exposing just the root.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCustomTokenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCustomTokenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTokenBinding bind(@NonNull View rootView) {
    // A null root is reported by name here; any root that is not a ConstraintLayout fails on the
    // following cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemCustomTokenBinding((ConstraintLayout) rootView);
  }
}

/*
 * Wraps a layout whose FrameLayout root is its only exposed view, with no child lookups.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCurrencyNoMoreDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemCurrencyNoMoreDataBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyNoMoreDataBinding bind(@NonNull View rootView) {
    // A null root is rejected with a named exception; a non-null root of another type fails on the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemCurrencyNoMoreDataBinding((FrameLayout) rootView);
  }
}

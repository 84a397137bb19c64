/*
 * Wraps a layout whose only referenced view is its FrameLayout root, so bind needs no child
 * lookups.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterRuleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public AdapterRuleItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRuleItemBinding bind(@NonNull View rootView) {
    // The named null check runs before the cast; a root that is not a FrameLayout still fails at
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AdapterRuleItemBinding((FrameLayout) rootView);
  }
}

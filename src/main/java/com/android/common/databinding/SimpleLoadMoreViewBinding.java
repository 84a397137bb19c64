/*
 * Exposes a load-more view's FrameLayout root through ViewBinding; bind checks for null and casts.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleLoadMoreViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public SimpleLoadMoreViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleLoadMoreViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The null check has passed, so only a root that is not a FrameLayout fails here, with
    // ClassCastException.
    return new SimpleLoadMoreViewBinding((FrameLayout) rootView);
  }
}

/*
 * Exposes a bottom tab layout's RelativeLayout root through ViewBinding; bind does nothing beyond
 * a null check and a cast.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTabBottomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutTabBottomBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Fails with ClassCastException if the root is not a RelativeLayout.
    return new LayoutTabBottomBinding((RelativeLayout) rootView);
  }
}

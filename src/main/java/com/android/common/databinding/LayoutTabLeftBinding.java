/*
 * Binds a tab layout whose root is a RelativeLayout, keeping only that root and looking up no
 * children.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTabLeftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutTabLeftBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabLeftBinding bind(@NonNull View rootView) {
    // A null root throws with the parameter name as its message, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutTabLeftBinding((RelativeLayout) rootView);
  }
}

/*
 * Exposes a top tab layout's RelativeLayout root through ViewBinding, with no child lookups.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTabTopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutTabTopBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabTopBinding bind(@NonNull View rootView) {
    // Null is rejected here with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutTabTopBinding((RelativeLayout) rootView);
  }
}

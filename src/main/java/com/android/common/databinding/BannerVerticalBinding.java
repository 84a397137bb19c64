/*
 * Exposes a view whose root is a LinearLayout through ViewBinding; bind only checks for null and
 * casts.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BannerVerticalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BannerVerticalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerVerticalBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so this explicit test is what turns a null
    // argument into a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BannerVerticalBinding((LinearLayout) rootView);
  }
}

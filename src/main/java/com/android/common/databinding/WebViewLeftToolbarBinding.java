/*
 * Wraps a toolbar layout's LinearLayout root in a ViewBinding; bind checks for null and casts,
 * with no child lookups.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebViewLeftToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WebViewLeftToolbarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewLeftToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the root is not a LinearLayout.
    return new WebViewLeftToolbarBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps a LinearLayout root in a ViewBinding; no children are looked up, so bind succeeds for any
 * non-null LinearLayout.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutJsBridgeWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutJsBridgeWebViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJsBridgeWebViewBinding bind(@NonNull View rootView) {
    // A null argument throws a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutJsBridgeWebViewBinding((LinearLayout) rootView);
  }
}

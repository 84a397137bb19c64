/*
 * Wraps a given view whose root is a FrameLayout so it can be handed out through the ViewBinding
 * interface; it looks up no child views.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityJsBridgeWebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityJsBridgeWebViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJsBridgeWebViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any other root type fails here with ClassCastException before a binding exists.
    return new ActivityJsBridgeWebViewBinding((FrameLayout) rootView);
  }
}

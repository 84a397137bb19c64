/*
 * Holds the root FrameLayout of a layout as a view binding, reached through getRoot. The layout
 * has no child views with ids, so bind only checks and casts the root it is given.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityLauncherBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the view passed in is not a FrameLayout.
    return new ActivityLauncherBinding((FrameLayout) rootView);
  }
}

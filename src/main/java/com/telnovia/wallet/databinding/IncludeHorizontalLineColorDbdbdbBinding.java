/*
 * Wraps a layout made of a single view, exposing that same view both as the binding root and as
 * lineView.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeHorizontalLineColorDbdbdbBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View lineView;

  public IncludeHorizontalLineColorDbdbdbBinding(@NonNull View rootView, @NonNull View lineView) {
    this.rootView = rootView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHorizontalLineColorDbdbdbBinding bind(@NonNull View rootView) {
    // Without this check a null root would be stored silently, because nothing else in bind
    // touches the view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root view is the line itself
    View lineView = rootView;

    // lineView and rootView are the same object here, so anything done to lineView also affects
    // what getRoot returns.
    return new IncludeHorizontalLineColorDbdbdbBinding(rootView, lineView);
  }
}

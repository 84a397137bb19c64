/*
 * Binds an error page layout whose root is a RelativeLayout, holding only that root; bind checks
 * for null and casts.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutWebViewErrorPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutWebViewErrorPageBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebViewErrorPageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // With no children to find, the cast is the only way bind can fail after the null check, which
    // happens when the root is not a RelativeLayout.
    return new LayoutWebViewErrorPageBinding((RelativeLayout) rootView);
  }
}

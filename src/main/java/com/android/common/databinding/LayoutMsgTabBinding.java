/*
 * Binds a tab layout whose root is a RelativeLayout, holding only that root; bind checks for null
 * and casts.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMsgTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutMsgTabBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root other than a RelativeLayout fails here with ClassCastException.
    return new LayoutMsgTabBinding((RelativeLayout) rootView);
  }
}

/*
 * Wraps an inflated layout that exposes no child views, handing back only its root through the
 * ViewBinding interface.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeHorizontalLineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public IncludeHorizontalLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHorizontalLineBinding bind(@NonNull View rootView) {
    // Fails at once with the parameter name in the message, because no child lookup follows that
    // would otherwise notice a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeHorizontalLineBinding((View) rootView);
  }
}

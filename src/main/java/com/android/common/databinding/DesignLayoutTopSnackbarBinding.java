/*
 * Binds a snackbar layout whose root is a SnackBarBaseLayout, exposing that root as the only
 * field; there are no children to look up.
 */
package com.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.common.view.snackbar.SnackBarBaseLayout;

public final class DesignLayoutTopSnackbarBinding implements ViewBinding {
  @NonNull
  public final SnackBarBaseLayout rootView;

  public DesignLayoutTopSnackbarBinding(@NonNull SnackBarBaseLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SnackBarBaseLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignLayoutTopSnackbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root itself must be a SnackBarBaseLayout; a parent that merely contains one fails this
    // cast with ClassCastException.
    return new DesignLayoutTopSnackbarBinding((SnackBarBaseLayout) rootView);
  }
}

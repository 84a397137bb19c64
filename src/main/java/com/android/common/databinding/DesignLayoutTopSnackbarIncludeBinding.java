/*
 * Binds a layout whose root is a SnackbarContentLayout, keeping that root as the only field; bind
 * checks for null and casts.
 */
package com.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.common.view.snackbar.SnackbarContentLayout;

public final class DesignLayoutTopSnackbarIncludeBinding implements ViewBinding {
  @NonNull
  public final SnackbarContentLayout rootView;

  public DesignLayoutTopSnackbarIncludeBinding(@NonNull SnackbarContentLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SnackbarContentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignLayoutTopSnackbarIncludeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DesignLayoutTopSnackbarIncludeBinding((SnackbarContentLayout) rootView);
  }
}

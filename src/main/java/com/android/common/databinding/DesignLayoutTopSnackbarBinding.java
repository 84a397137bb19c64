package com.android.common.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.common.view.snackbar.SnackBarBaseLayout;

/**
 * getRoot returns SnackBarBaseLayout itself, so callers need no cast to use it.
 */
public final class DesignLayoutTopSnackbarBinding implements ViewBinding {
  @NonNull
  public SnackBarBaseLayout rootView;

  @Override
  @NonNull
  public SnackBarBaseLayout getRoot() {
    return rootView;
  }

}

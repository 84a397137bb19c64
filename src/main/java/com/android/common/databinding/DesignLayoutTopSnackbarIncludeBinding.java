package com.android.common.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.common.view.snackbar.SnackbarContentLayout;

/**
 * Root-only binding whose root is the SnackbarContentLayout, returned uncast by getRoot.
 */
public final class DesignLayoutTopSnackbarIncludeBinding implements ViewBinding {
  @NonNull
  public SnackbarContentLayout rootView;

  @Override
  @NonNull
  public SnackbarContentLayout getRoot() {
    return rootView;
  }

}

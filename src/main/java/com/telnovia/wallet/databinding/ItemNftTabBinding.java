package com.telnovia.wallet.databinding;

import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is a CheckedTextView, which holds the tab's checked state.
 */
public final class ItemNftTabBinding implements ViewBinding {
  @NonNull
  public CheckedTextView rootView;

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }
}

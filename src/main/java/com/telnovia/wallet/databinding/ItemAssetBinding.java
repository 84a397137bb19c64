package com.telnovia.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telnovia.wallet.ui.widget.SwipeLayout;

/**
 * View binding whose root is a SwipeLayout, the row's swipe container.
 */
public final class ItemAssetBinding implements ViewBinding {
  @NonNull
  public SwipeLayout rootView;

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }
}

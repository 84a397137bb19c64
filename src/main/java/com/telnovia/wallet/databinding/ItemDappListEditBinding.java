package com.telnovia.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telnovia.wallet.ui.widget.SwipeLayout;

/**
 * View binding for the editable dapp row, rooted in a SwipeLayout.
 */
public final class ItemDappListEditBinding implements ViewBinding {
  @NonNull
  public SwipeLayout rootView;

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }
}

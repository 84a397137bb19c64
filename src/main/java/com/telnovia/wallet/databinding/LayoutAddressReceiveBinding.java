package com.telnovia.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAddressReceiveBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView_;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }
}

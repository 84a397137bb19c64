package com.telnovia.wallet.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * There is no bind method, and rootView is not final. getRoot returns whatever was last assigned,
 * or null if nothing was.
 */
public final class FragmentImportPrivateWalletBinding implements ViewBinding {
  @NonNull
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}

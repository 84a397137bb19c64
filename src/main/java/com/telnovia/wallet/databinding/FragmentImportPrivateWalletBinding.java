/*
 * Wraps a layout whose only referenced view is its LinearLayoutCompat root, so bind performs no
 * child lookups. bind rejects a null root with a NullPointerException and casts any other root
 * directly. A root that is not a LinearLayoutCompat throws ClassCastException.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class FragmentImportPrivateWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public FragmentImportPrivateWalletBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportPrivateWalletBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentImportPrivateWalletBinding((LinearLayoutCompat) rootView);
  }
}

/*
 * Abstract data-binding base for a row with an address TextView and a name TextView, holding one
 * bindable Signer variable that subclasses set and getItem reads back.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.Signer;

public abstract class ItemAddressAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Stays null until a subclass assigns it; getItem returns it as is.
   */
  @Bindable
  public Signer mItem;

  public ItemAddressAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Nullable
  public Signer getItem() {
    return mItem;
  }
}

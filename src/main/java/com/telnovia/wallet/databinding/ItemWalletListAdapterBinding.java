/*
 * Declares the four views of one wallet-list row: the address text, the name text, a plain view,
 * and a balance text. The constructor stores the views it is given, and no data variable is
 * declared.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWalletListAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView adapterItemWalletListAddr;

  @NonNull
  public final TextView adapterItemWalletListName;

  /**
   * Typed as a plain View, so the layout may use any view class here.
   */
  @NonNull
  public final View adapterItemWalletListView;

  @NonNull
  public final TextView ivBalance;

  public ItemWalletListAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adapterItemWalletListAddr, TextView adapterItemWalletListName,
      View adapterItemWalletListView, TextView ivBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterItemWalletListAddr = adapterItemWalletListAddr;
    this.adapterItemWalletListName = adapterItemWalletListName;
    this.adapterItemWalletListView = adapterItemWalletListView;
    this.ivBalance = ivBalance;
  }
}

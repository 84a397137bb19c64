/*
 * Holds the wallet-list popup's close icon, title and address RecyclerView as a data binding. The
 * constructor passes the binding component, root and local field count up to ViewDataBinding and
 * stores each view once in a final field.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopWalletListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final RecyclerView rvAddressList;

  public PopWalletListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView popTitle, RecyclerView rvAddressList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.popTitle = popTitle;
    this.rvAddressList = rvAddressList;
  }
}

/*
 * Declares the text views of a box-creation transfer layout, covering the box address, change
 * address, sender name, title and transaction hash. It also holds the TransferDetail those views
 * display. Subclasses implement setTransferDetail to store the detail, and getTransferDetail
 * returns whatever was last stored.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail;

public abstract class LayoutBoxCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView createBoxAddress;

  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvTransferTitle;

  @NonNull
  public final TextView tvTxHashId;

  /**
   * Null until a subclass stores a value. getTransferDetail returns it unchanged.
   */
  @Bindable
  public TransferDetail mTransferDetail;

  public LayoutBoxCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createBoxAddress, TextView tvChangeAddress, TextView tvFromName,
      TextView tvTransferTitle, TextView tvTxHashId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createBoxAddress = createBoxAddress;
    this.tvChangeAddress = tvChangeAddress;
    this.tvFromName = tvFromName;
    this.tvTransferTitle = tvTransferTitle;
    this.tvTxHashId = tvTxHashId;
  }

  /**
   * An implementation is expected to store the detail in mTransferDetail and request a rebind so
   * the texts reflect it.
   */
  public abstract void setTransferDetail(@Nullable TransferDetail transferDetail);

  @Nullable
  public TransferDetail getTransferDetail() {
    return mTransferDetail;
  }
}

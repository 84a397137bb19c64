/*
 * Declares the abstract data-binding base for a layout with six id-bearing text views and a
 * bindable TransferDetail variable. The constructor passes the component, root and observable
 * field count to ViewDataBinding, then stores the views. Subclasses supply setTransferDetail, and
 * getTransferDetail returns the stored mTransferDetail.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail;

public abstract class LayoutMultiSetingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTransferTitle;

  @NonNull
  public final TextView tvTxHashId;

  /**
   * Null until assigned; getTransferDetail returns it as is.
   */
  @Bindable
  public TransferDetail mTransferDetail;

  public LayoutMultiSetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChangeAddress, TextView tvFromName, TextView tvTaskTitle, TextView tvTo,
      TextView tvTransferTitle, TextView tvTxHashId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChangeAddress = tvChangeAddress;
    this.tvFromName = tvFromName;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTo = tvTo;
    this.tvTransferTitle = tvTransferTitle;
    this.tvTxHashId = tvTxHashId;
  }

  /**
   * Each subclass decides how storing the detail updates the views.
   */
  public abstract void setTransferDetail(@Nullable TransferDetail transferDetail);

  @Nullable
  public TransferDetail getTransferDetail() {
    return mTransferDetail;
  }
}

/*
 * Declares the base for a reject/replace layout binding. It holds four text views fixed at
 * construction and a bindable TransferDetail whose setter the generated subclass implements.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail;

public abstract class LayoutReplaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView rejectMark;

  @NonNull
  public final TextView tvRejectTransferTitle;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTxHashId;

  /**
   * Written by the subclass's setTransferDetail and read by its executeBindings and by
   * getTransferDetail; it may be null.
   */
  @Bindable
  public TransferDetail mTransferDetail;

  public LayoutReplaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rejectMark, TextView tvRejectTransferTitle, TextView tvTaskTitle,
      TextView tvTxHashId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rejectMark = rejectMark;
    this.tvRejectTransferTitle = tvRejectTransferTitle;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTxHashId = tvTxHashId;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setTransferDetail(@Nullable TransferDetail transferDetail);

  @Nullable
  public TransferDetail getTransferDetail() {
    return mTransferDetail;
  }
}

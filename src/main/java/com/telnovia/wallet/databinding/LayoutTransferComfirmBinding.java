/*
 * Declares the eight text views of the transfer section and the bindable TransferDetail they show.
 * The subclass fills the view fields from the inflated layout in its constructor and implements
 * setTransferDetail to store the detail and schedule a rebind. Callers set a detail and can read
 * it back through getTransferDetail.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail;

/**
 * Transfer section of a multi-sign task. The subclass shows it only for transfer tasks
 * (types 0 and 1) and fills the creation time; callers fill the other texts.
 */
public abstract class LayoutTransferComfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView transAmount;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvFromStatus;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTransferTitle;

  @NonNull
  public final TextView tvTxHashId;

  /**
   * Set by the subclass's setTransferDetail and null until then; a null detail keeps the section
   * hidden on the next bind.
   */
  @Bindable
  public TransferDetail mTransferDetail;

  public LayoutTransferComfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView transAmount, TextView tvFrom, TextView tvFromName, TextView tvFromStatus,
      TextView tvTaskTitle, TextView tvTo, TextView tvTransferTitle, TextView tvTxHashId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transAmount = transAmount;
    this.tvFrom = tvFrom;
    this.tvFromName = tvFromName;
    this.tvFromStatus = tvFromStatus;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTo = tvTo;
    this.tvTransferTitle = tvTransferTitle;
    this.tvTxHashId = tvTxHashId;
  }

  /**
   * The subclass stores the value in mTransferDetail, marks it dirty and requests a rebind, so the
   * views follow the new value on the next bind; passing null hides the section.
   */
  public abstract void setTransferDetail(@Nullable TransferDetail transferDetail);

  @Nullable
  public TransferDetail getTransferDetail() {
    return mTransferDetail;
  }
}

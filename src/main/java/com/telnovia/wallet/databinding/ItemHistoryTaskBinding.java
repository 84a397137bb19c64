/*
 * Abstract base for the history-task row: it holds seven view references and a bindable
 * ItemHistoryInfo, and leaves setItem to the generated subclass that pushes the item into the
 * views.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.ui.activity.multisig_wallet.queue.historyRecord.ItemHistoryInfo;

public abstract class ItemHistoryTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConfirms;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTasKMark;

  @NonNull
  public final TextView tvTransAmount;

  /**
   * Assigned by the subclass's setItem and returned as is by getItem; null until an item is set.
   */
  @Bindable
  public ItemHistoryInfo mItem;

  public ItemHistoryTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIndicator, View lineView, TextView tvAddress, TextView tvConfirms,
      TextView tvCreateTime, TextView tvTasKMark, TextView tvTransAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIndicator = ivIndicator;
    this.lineView = lineView;
    this.tvAddress = tvAddress;
    this.tvConfirms = tvConfirms;
    this.tvCreateTime = tvCreateTime;
    this.tvTasKMark = tvTasKMark;
    this.tvTransAmount = tvTransAmount;
  }

  /**
   * ItemHistoryTaskBindingImpl overrides this and also marks the item as changed and requests a
   * rebind.
   */
  public abstract void setItem(@Nullable ItemHistoryInfo item);

  @Nullable
  public ItemHistoryInfo getItem() {
    return mItem;
  }
}

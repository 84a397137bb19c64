/*
 * Declares the views of one task-queue list row: connector lines, an indicator image, and the
 * confirms, create-time, tag, mark and amount texts. It also holds the TaskQueueInfo the row
 * displays. Subclasses must implement setItem, and the layout's expressions read the stored item
 * to fill the views.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue.TaskQueueInfo;

/**
 * Suppresses unused-member warnings for view fields that callers may never touch.
 */
@SuppressWarnings("unused")
public abstract class ItemTaskQueueAdapterBinding extends ViewDataBinding {
  @NonNull
  public final View horizontal1;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvConfirms;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTasKMark;

  @NonNull
  public final TextView tvTransAmount;

  @NonNull
  public final View verticalBottom;

  @NonNull
  public final View verticalTop;

  /**
   * Written by a subclass's setItem. It stays null until then, and getItem returns it as is.
   */
  @Bindable
  public TaskQueueInfo mItem;

  public ItemTaskQueueAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View horizontal1, ImageView ivIndicator, View lineView, TextView tvConfirms,
      TextView tvCreateTime, TextView tvTag, TextView tvTasKMark, TextView tvTransAmount,
      View verticalBottom, View verticalTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontal1 = horizontal1;
    this.ivIndicator = ivIndicator;
    this.lineView = lineView;
    this.tvConfirms = tvConfirms;
    this.tvCreateTime = tvCreateTime;
    this.tvTag = tvTag;
    this.tvTasKMark = tvTasKMark;
    this.tvTransAmount = tvTransAmount;
    this.verticalBottom = verticalBottom;
    this.verticalTop = verticalTop;
  }

  /**
   * An implementation is expected to store the item in mItem and schedule a rebind so the views
   * reflect it.
   */
  public abstract void setItem(@Nullable TaskQueueInfo item);

  @Nullable
  public TaskQueueInfo getItem() {
    return mItem;
  }
}

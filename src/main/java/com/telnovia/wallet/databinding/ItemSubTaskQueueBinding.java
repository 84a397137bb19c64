/*
 * Declares the view fields of a sub task-queue row, a task flag text and a nested RecyclerView,
 * together with the TaskQueueInfo item the row shows. A subclass fills in the bindings and stores
 * the item, and getItem reads it back.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue.TaskQueueInfo;

public abstract class ItemSubTaskQueueBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final TextView tvTaskFlag;

  /**
   * Null until a subclass stores an item. getItem returns it unchanged.
   */
  @Bindable
  public TaskQueueInfo mItem;

  public ItemSubTaskQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTaskList, TextView tvTaskFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTaskList = rvTaskList;
    this.tvTaskFlag = tvTaskFlag;
  }

  @Nullable
  public TaskQueueInfo getItem() {
    return mItem;
  }
}

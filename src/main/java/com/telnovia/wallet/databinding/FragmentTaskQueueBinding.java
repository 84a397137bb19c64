/*
 * Declares a data-binding holder for a layout with a CustomSwipeRefreshLayout, a RecyclerView and
 * a slot for a view model. The two view fields are fixed at construction. The view model is
 * written through setVm, which a subclass must implement, and read back through getVm.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue.TaskQueueViewModel;
import com.telnovia.wallet.util.view.CustomSwipeRefreshLayout;

public abstract class FragmentTaskQueueBinding extends ViewDataBinding {
  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCurrentTask;

  /**
   * Left null until setVm assigns it, so getVm can return null and callers must allow for that.
   */
  @Bindable
  public TaskQueueViewModel mVm;

  /**
   * The framework arguments go straight to ViewDataBinding; the two views arrive already resolved
   * from the caller.
   */
  public FragmentTaskQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSwipeRefreshLayout refreshLayout, RecyclerView rvCurrentTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvCurrentTask = rvCurrentTask;
  }

  public abstract void setVm(@Nullable TaskQueueViewModel vm);

  @Nullable
  public TaskQueueViewModel getVm() {
    return mVm;
  }
}

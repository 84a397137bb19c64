/*
 * Declares the data-binding holder for a list screen: a custom swipe-refresh layout wrapping a
 * RecyclerView, plus a bindable view-model slot. The concrete subclass decides what setVm does.
 * getVm only reads mVm, so it returns null until a model has been assigned.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovia.wallet.ui.activity.multisig_wallet.queue.historyRecord.HistoryRecordViewModel;
import com.telnovia.wallet.util.view.CustomSwipeRefreshLayout;

public abstract class FragmentHistoryRecordBinding extends ViewDataBinding {
  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHistoryTask;

  @Bindable
  public HistoryRecordViewModel mVm;

  public FragmentHistoryRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSwipeRefreshLayout refreshLayout, RecyclerView rvHistoryTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvHistoryTask = rvHistoryTask;
  }

  /**
   * Abstract, so the concrete binding controls how an assigned model is stored and whether
   * assigning it marks anything for rebinding.
   */
  public abstract void setVm(@Nullable HistoryRecordViewModel vm);

  @Nullable
  public HistoryRecordViewModel getVm() {
    return mVm;
  }
}

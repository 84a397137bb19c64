/*
 * Declares the views and the view-model slot for the safe-management screen, while the generated
 * subclass does the binding. It holds a swipe-refresh container, a RecyclerView and a few controls
 * whose clickable state and visibility the subclass ties to the view model.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovia.wallet.ui.activity.multisig_wallet.safeManagement.SafeManagementViewModel;
import com.telnovia.wallet.util.view.CustomSwipeRefreshLayout;

public abstract class ActivitySafeManagementBinding extends ViewDataBinding {
  @Bindable
  public SafeManagementViewModel mVm;

  @NonNull
  public final ConstraintLayout clChangeSingCount;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvManager;

  @NonNull
  public final TextView tvAddManager;

  @NonNull
  public final TextView tvConfirms;

  /**
   * Only stores the references the subclass passes, in exactly this parameter order.
   */
  public ActivitySafeManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clChangeSingCount,
      CustomSwipeRefreshLayout refreshLayout, RecyclerView rvManager, TextView tvAddManager,
      TextView tvConfirms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChangeSingCount = clChangeSingCount;
    this.refreshLayout = refreshLayout;
    this.rvManager = rvManager;
    this.tvAddManager = tvAddManager;
    this.tvConfirms = tvConfirms;
  }

  /**
   * The implementation stores the vm in mVm, flags bit 0x2 and schedules a rebind.
   */
  public abstract void setVm(@Nullable SafeManagementViewModel vm);

  @Nullable
  public SafeManagementViewModel getVm() {
    return mVm;
  }
}

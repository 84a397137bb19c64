/*
 * Abstract binding for a layout with a swipe-refresh container and a wallet RecyclerView, both
 * handed in by a subclass constructor. It also holds a bindable BoxMainViewModel slot that
 * subclasses fill through setVm and callers read back through getVm.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovia.wallet.ui.activity.multisig_wallet.boxMain.BoxMainViewModel;
import com.telnovia.wallet.util.view.CustomSwipeRefreshLayout;

public abstract class ActivityBoxMainBinding extends ViewDataBinding {
  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWalletList;

  @Bindable
  public BoxMainViewModel mVm;

  public ActivityBoxMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSwipeRefreshLayout refreshLayout, RecyclerView rvWalletList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvWalletList = rvWalletList;
  }

  /**
   * Subclasses decide whether storing the model also schedules a rebind.
   */
  public abstract void setVm(@Nullable BoxMainViewModel vm);

  @Nullable
  public BoxMainViewModel getVm() {
    return mVm;
  }
}

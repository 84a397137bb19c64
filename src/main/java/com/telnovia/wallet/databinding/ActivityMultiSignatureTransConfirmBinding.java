/*
 * Holds final references to the views of one inflated layout, together with five nested layout
 * bindings and a view-model slot. The views include three step check boxes, two step-line views, a
 * scroll view, a swipe-refresh container, an address list and several text views. The constructor
 * only stores what a concrete subclass passes in, and that subclass's setVm fills mVm and
 * schedules a rebind, so getVm reads back whatever setVm last stored.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmViewModel;
import com.telnovia.wallet.util.view.CustomSwipeRefreshLayout;

public abstract class ActivityMultiSignatureTransConfirmBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ivStep1;

  @NonNull
  public final CheckBox ivStep2;

  @NonNull
  public final CheckBox ivStep3;

  @NonNull
  public final ConstraintLayout llBottomOp;

  @NonNull
  public final LayoutBoxCreateBinding llBoxCreate;

  @NonNull
  public final LayoutTransferComfirmBinding llConfirm;

  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final LayoutMultiSetingBinding llMultiSeting;

  @NonNull
  public final LayoutReplaceBinding llReplace;

  @NonNull
  public final LayoutTaskReceiveBinding llTaskReceive;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final View stepLine1;

  @NonNull
  public final View stepLine2;

  @NonNull
  public final TextView tvExeAddress;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvImplement;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvShareSign;

  @NonNull
  public final TextView tvShareTask;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTips;

  @Bindable
  public MultiSignatureTransConfirmViewModel mVm;

  /**
   * Takes every view already resolved and cast by the subclass and assigns each one to its field
   * by parameter position. Several parameters share a type, such as the eight TextViews, so
   * passing them in the wrong order would wire a field to the wrong view with no error here.
   */
  public ActivityMultiSignatureTransConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox ivStep1, CheckBox ivStep2, CheckBox ivStep3,
      ConstraintLayout llBottomOp, LayoutBoxCreateBinding llBoxCreate,
      LayoutTransferComfirmBinding llConfirm, LinearLayoutCompat llDetail,
      LayoutMultiSetingBinding llMultiSeting, LayoutReplaceBinding llReplace,
      LayoutTaskReceiveBinding llTaskReceive, NestedScrollView nestedScrollView,
      CustomSwipeRefreshLayout refreshLayout, RecyclerView rvAddressList, View stepLine1,
      View stepLine2, TextView tvExeAddress, TextView tvFinishTime, TextView tvImplement,
      TextView tvReject, TextView tvShareSign, TextView tvShareTask, TextView tvSign,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.llBottomOp = llBottomOp;
    this.llBoxCreate = llBoxCreate;
    this.llConfirm = llConfirm;
    this.llDetail = llDetail;
    this.llMultiSeting = llMultiSeting;
    this.llReplace = llReplace;
    this.llTaskReceive = llTaskReceive;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.rvAddressList = rvAddressList;
    this.stepLine1 = stepLine1;
    this.stepLine2 = stepLine2;
    this.tvExeAddress = tvExeAddress;
    this.tvFinishTime = tvFinishTime;
    this.tvImplement = tvImplement;
    this.tvReject = tvReject;
    this.tvShareSign = tvShareSign;
    this.tvShareTask = tvShareTask;
    this.tvSign = tvSign;
    this.tvTips = tvTips;
  }

  /**
   * Implementations must assign mVm and request a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable MultiSignatureTransConfirmViewModel vm);

  /**
   * Returns the value last given to setVm, or null if it has never been called.
   */
  @Nullable
  public MultiSignatureTransConfirmViewModel getVm() {
    return mVm;
  }
}

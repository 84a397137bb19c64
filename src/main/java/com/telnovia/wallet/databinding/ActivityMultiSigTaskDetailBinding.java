/*
 * Declares the view fields and the view model slot for a multisig task detail screen built on the
 * data binding library. The screen has three step check boxes joined by two line views, an address
 * RecyclerView, a tips text and two layout sections. Subclasses supply setVm, and getVm reads the
 * field that setVm writes.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovia.wallet.ui.activity.multisig_wallet.multiSigTaskDetail.MultiSigTaskDetailViewModel;

public abstract class ActivityMultiSigTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ivStep1;

  @NonNull
  public final CheckBox ivStep2;

  @NonNull
  public final CheckBox ivStep3;

  @NonNull
  public final LinearLayoutCompat llBottomOp;

  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final View stepLine1;

  @NonNull
  public final View stepLine2;

  @NonNull
  public final TextView tvTips;

  /**
   * Marked Bindable so the data binding library gives it a generated id, and setVm in the subclass
   * assigns it.
   */
  @Bindable
  public MultiSigTaskDetailViewModel mVm;

  /**
   * _localFieldCount is passed on unchanged to ViewDataBinding as the number of observable fields
   * the subclass tracks.
   */
  public ActivityMultiSigTaskDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox ivStep1, CheckBox ivStep2, CheckBox ivStep3,
      LinearLayoutCompat llBottomOp, LinearLayoutCompat llDetail, RecyclerView rvAddressList,
      View stepLine1, View stepLine2, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.llBottomOp = llBottomOp;
    this.llDetail = llDetail;
    this.rvAddressList = rvAddressList;
    this.stepLine1 = stepLine1;
    this.stepLine2 = stepLine2;
    this.tvTips = tvTips;
  }

  public abstract void setVm(@Nullable MultiSigTaskDetailViewModel vm);

  /**
   * Returns null until setVm has been called with a model.
   */
  @Nullable
  public MultiSigTaskDetailViewModel getVm() {
    return mVm;
  }
}

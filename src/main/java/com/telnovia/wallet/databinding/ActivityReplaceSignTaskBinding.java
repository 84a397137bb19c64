/*
 * Declares the view handles and the view-model slot for the replace-sign-task screen, leaving all
 * rebinding logic to the generated implementation subclass, which passes each view into the
 * constructor once. Three of the fields are child bindings for included layouts rather than plain
 * views, so they carry their own data and must be rebound together with this binding.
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

import com.telnovia.wallet.ui.activity.multisig_wallet.replaceSignTask.ReplaceSignTaskViewModel;

public abstract class ActivityReplaceSignTaskBinding extends ViewDataBinding {
  /**
   * Holds whatever setVm last stored, and stays null until a view model is set.
   */
  @Bindable
  public ReplaceSignTaskViewModel mVm;

  @NonNull
  public final CheckBox ivStep1;

  @NonNull
  public final CheckBox ivStep2;

  @NonNull
  public final CheckBox ivStep3;

  @NonNull
  public final CheckBox ivStep4;

  @NonNull
  public final LinearLayoutCompat llBottomOp;

  /**
   * Child binding of an included layout; the implementation forwards invalidation, the lifecycle
   * owner and the TransferDetail value to it, as it does for llMultiSeting and llReplace.
   */
  @NonNull
  public final LayoutTransferComfirmBinding llConfirm;

  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final LayoutMultiSetingBinding llMultiSeting;

  @NonNull
  public final LayoutReplaceBinding llReplace;

  @NonNull
  public final View stepLine1;

  @NonNull
  public final View stepLine2;

  @NonNull
  public final View stepLine3;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTips;

  /**
   * Only stores the passed references; the subclass supplies them in exactly this parameter order,
   * so adding a view means changing both signatures together.
   */
  public ActivityReplaceSignTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ivStep1, CheckBox ivStep2, CheckBox ivStep3, CheckBox ivStep4,
      LinearLayoutCompat llBottomOp, LayoutTransferComfirmBinding llConfirm,
      LinearLayoutCompat llDetail, LayoutMultiSetingBinding llMultiSeting,
      LayoutReplaceBinding llReplace, View stepLine1, View stepLine2, View stepLine3,
      TextView tvReject, TextView tvSign, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.llBottomOp = llBottomOp;
    this.llConfirm = llConfirm;
    this.llDetail = llDetail;
    this.llMultiSeting = llMultiSeting;
    this.llReplace = llReplace;
    this.stepLine1 = stepLine1;
    this.stepLine2 = stepLine2;
    this.stepLine3 = stepLine3;
    this.tvReject = tvReject;
    this.tvSign = tvSign;
    this.tvTips = tvTips;
  }

  /**
   * The implementation stores the vm in mVm, flags bit 0x10 and schedules a rebind.
   */
  public abstract void setVm(@Nullable ReplaceSignTaskViewModel vm);

  @Nullable
  public ReplaceSignTaskViewModel getVm() {
    return mVm;
  }
}

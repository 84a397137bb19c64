/*
 * Binding type for activity_other: it exposes no child views and holds only the optional
 * OtherActivityViewModel, which is set through setVm and read through getVm.
 */
package com.telnovia.multisig_wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.multisig_wallet.ui.activity.other.OtherActivityViewModel;

public abstract class ActivityOtherBinding extends ViewDataBinding {
  /**
   * The implementing class's setVm writes this field, and getVm returns it unchanged, which may be
   * null.
   */
  @Bindable
  public OtherActivityViewModel mVm;

  public ActivityOtherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable OtherActivityViewModel vm);

  @Nullable
  public OtherActivityViewModel getVm() {
    return mVm;
  }
}

/*
 * Declares the binding for a layout with a single referenced FrameLayout and one bindable
 * variable, vm, of type CreateBoxViewModel. getVm reads the stored field, while setVm is abstract,
 * so the subclass decides how a new value is stored and applied.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.ui.activity.createBox.CreateBoxViewModel;

public abstract class ActivityCreateBoxBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @Bindable
  public CreateBoxViewModel mVm;

  public ActivityCreateBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public abstract void setVm(@Nullable CreateBoxViewModel vm);

  @Nullable
  public CreateBoxViewModel getVm() {
    return mVm;
  }
}

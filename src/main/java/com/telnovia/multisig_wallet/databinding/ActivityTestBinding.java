/*
 * Binding type for activity_test: it exposes the five buttons and the text view that have ids in
 * the layout as final fields, plus the optional TestViewModel held in mVm. Subclasses pass the
 * views in through the constructor and implement setVm.
 */
package com.telnovia.multisig_wallet.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.multisig_wallet.ui.activity.TestViewModel;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClick;

  @NonNull
  public final Button btnFlowClick;

  @NonNull
  public final Button btnFlowClick2;

  @NonNull
  public final Button btnFlowClick3;

  @NonNull
  public final Button btnFlowClick4;

  @NonNull
  public final TextView tvContent;

  @Bindable
  public TestViewModel mVm;

  /**
   * ActivityTestBindingImpl passes the views in already found and cast, in this order: btnClick,
   * the four flow buttons, then tvContent.
   */
  public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClick, Button btnFlowClick, Button btnFlowClick2, Button btnFlowClick3,
      Button btnFlowClick4, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClick = btnClick;
    this.btnFlowClick = btnFlowClick;
    this.btnFlowClick2 = btnFlowClick2;
    this.btnFlowClick3 = btnFlowClick3;
    this.btnFlowClick4 = btnFlowClick4;
    this.tvContent = tvContent;
  }

  public abstract void setVm(@Nullable TestViewModel vm);

  @Nullable
  public TestViewModel getVm() {
    return mVm;
  }
}

/*
 * Holds the title bar and the tvNext text view of the create-box guide screen, plus the bound
 * CreateBoxViewModel. The subclass FragmentCreateGuideBindingImpl supplies the views and
 * implements setVm, and getVm returns what it stored.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.android.common.view.title.TitleBarView;
import com.telnovia.wallet.ui.activity.createBox.CreateBoxViewModel;

public abstract class FragmentCreateGuideBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView tvNext;

  @Bindable
  public CreateBoxViewModel mVm;

  /**
   * _localFieldCount is the number of observed value slots; the two views are stored in parameter
   * order.
   */
  public FragmentCreateGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBarView, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarView = titleBarView;
    this.tvNext = tvNext;
  }

  /**
   * Implementations store the model; null is accepted.
   */
  public abstract void setVm(@Nullable CreateBoxViewModel vm);

  @Nullable
  public CreateBoxViewModel getVm() {
    return mVm;
  }
}

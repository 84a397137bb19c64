/*
 * Declares the data-binding contract for a queue screen: typed fields for a divider, a radio group
 * with two buttons and a ViewPager, plus a bindable QueueViewModel. The subclass below supplies
 * setVm, which stores mVm, marks it dirty and requests a rebind. getVm only reads the field.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.telnovia.wallet.ui.activity.multisig_wallet.queue.QueueViewModel;

public abstract class ActivityQueueBinding extends ViewDataBinding {
  @NonNull
  public final View lineDevider;

  @NonNull
  public final RadioButton rbCurrentTask;

  @NonNull
  public final RadioGroup rgTask;

  @NonNull
  public final RadioButton rvHistoryRecorder;

  @NonNull
  public final ViewPager vpFragment;

  /**
   * The Data Bound ViewModel.
   */
  @Bindable
  public QueueViewModel mVm;

  public ActivityQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineDevider, RadioButton rbCurrentTask, RadioGroup rgTask, RadioButton rvHistoryRecorder,
      ViewPager vpFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineDevider = lineDevider;
    this.rbCurrentTask = rbCurrentTask;
    this.rgTask = rgTask;
    this.rvHistoryRecorder = rvHistoryRecorder;
    this.vpFragment = vpFragment;
  }

  /**
   * Abstract so the concrete binding can mark its dirty flags and schedule a rebind when the view
   * model changes. A null view model is allowed.
   */
  public abstract void setVm(@Nullable QueueViewModel vm);

  @Nullable
  public QueueViewModel getVm() {
    return mVm;
  }
}

/*
 * Declares the data-binding class for a box detail screen: seven final view references for the
 * constructor to fill, plus a bindable BoxDetailViewModel variable. The subclass supplies setVm,
 * which stores the model and schedules a rebind, while getVm only reads the stored field.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.ui.activity.multisig_wallet.boxDetail.BoxDetailViewModel;

public abstract class ActivityBoxDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBox;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvImportLabel;

  @NonNull
  public final TextView tvOpBox;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tvQueue;

  /**
   * Written by the subclass's setVm; it stays null until a model is set, and getVm returns null
   * until then.
   */
  @Bindable
  public BoxDetailViewModel mVm;

  public ActivityBoxDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clBox, ImageView ivIndicator, View line,
      TextView tvAddress, TextView tvImportLabel, TextView tvOpBox,
      androidx.constraintlayout.widget.ConstraintLayout tvQueue) {
    // Passes the binding component, the root and the count of observed fields to ViewDataBinding,
    // which sizes its observer slots from that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBox = clBox;
    this.ivIndicator = ivIndicator;
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvImportLabel = tvImportLabel;
    this.tvOpBox = tvOpBox;
    this.tvQueue = tvQueue;
  }

  public abstract void setVm(@Nullable BoxDetailViewModel vm);

  @Nullable
  public BoxDetailViewModel getVm() {
    return mVm;
  }
}

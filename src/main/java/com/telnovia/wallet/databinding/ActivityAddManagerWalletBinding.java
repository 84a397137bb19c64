/*
 * Declares the data-binding class for the add-manager-wallet layout: ten child views as final
 * fields, plus a bindable view-model field, mVm. ActivityAddManagerWalletBindingImpl supplies
 * setVm and the rebinding logic; getVm only returns whatever was last stored.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.ui.activity.multisig_wallet.addManagerWallet.AddManagerWalletViewModel;

public abstract class ActivityAddManagerWalletBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOpCount;

  @NonNull
  public final ConstraintLayout clWalletLayout;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleConfirms;

  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final EditText tvAddress;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ImageView tvSub;

  @Bindable
  public AddManagerWalletViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityAddManagerWalletBindingImpl passes 3.
   */
  public ActivityAddManagerWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOpCount, ConstraintLayout clWalletLayout, ImageView ivQr,
      ImageView ivWallet, TextView title, TextView titleConfirms, ImageView tvAdd,
      EditText tvAddress, TextView tvConfirm, ImageView tvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOpCount = clOpCount;
    this.clWalletLayout = clWalletLayout;
    this.ivQr = ivQr;
    this.ivWallet = ivWallet;
    this.title = title;
    this.titleConfirms = titleConfirms;
    this.tvAdd = tvAdd;
    this.tvAddress = tvAddress;
    this.tvConfirm = tvConfirm;
    this.tvSub = tvSub;
  }

  public abstract void setVm(@Nullable AddManagerWalletViewModel vm);

  @Nullable
  public AddManagerWalletViewModel getVm() {
    return mVm;
  }
}

/*
 * Abstract binding for a layout with add and subtract image views, a confirm text and a sign-info
 * text, plus a bindable ChangeSignPersonsViewModel slot. Subclasses supply the views through the
 * constructor and implement setVm, and getVm returns whatever was last stored.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.ChangeSignPersonsViewModel;

public abstract class ActivityChangeSignPersonsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final TextView tvConfrim;

  /**
   * The one view here whose text the subclass sets from the model's counts.
   */
  @NonNull
  public final TextView tvSignInfo;

  @NonNull
  public final ImageView tvSub;

  @Bindable
  public ChangeSignPersonsViewModel mVm;

  public ActivityChangeSignPersonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tvAdd, TextView tvConfrim, TextView tvSignInfo, ImageView tvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdd = tvAdd;
    this.tvConfrim = tvConfrim;
    this.tvSignInfo = tvSignInfo;
    this.tvSub = tvSub;
  }

  public abstract void setVm(@Nullable ChangeSignPersonsViewModel vm);

  @Nullable
  public ChangeSignPersonsViewModel getVm() {
    return mVm;
  }
}

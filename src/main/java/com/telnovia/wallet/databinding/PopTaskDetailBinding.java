/*
 * Declares the nine views of a task detail pop-up: the value, from, to, gas and info texts, two
 * address titles, the close icon and the done button. The layout binds no variables, so the
 * subclass only maps these views, and their texts come from the code holding the binding.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogOrderConfirmBtnDone;

  @NonNull
  public final TextView dialogOrderConfirmFrom;

  @NonNull
  public final TextView dialogOrderConfirmGas;

  @NonNull
  public final TextView dialogOrderConfirmInfo;

  @NonNull
  public final TextView dialogOrderConfirmTo;

  @NonNull
  public final TextView dialogOrderConfirmValue;

  @NonNull
  public final ImageView ivClose3;

  @NonNull
  public final TextView receiveAddressTitle;

  @NonNull
  public final TextView tvPayAddressTitle;

  /**
   * Stores each view as passed by the subclass's constructor.
   */
  public PopTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogOrderConfirmBtnDone, TextView dialogOrderConfirmFrom,
      TextView dialogOrderConfirmGas, TextView dialogOrderConfirmInfo,
      TextView dialogOrderConfirmTo, TextView dialogOrderConfirmValue, ImageView ivClose3,
      TextView receiveAddressTitle, TextView tvPayAddressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogOrderConfirmBtnDone = dialogOrderConfirmBtnDone;
    this.dialogOrderConfirmFrom = dialogOrderConfirmFrom;
    this.dialogOrderConfirmGas = dialogOrderConfirmGas;
    this.dialogOrderConfirmInfo = dialogOrderConfirmInfo;
    this.dialogOrderConfirmTo = dialogOrderConfirmTo;
    this.dialogOrderConfirmValue = dialogOrderConfirmValue;
    this.ivClose3 = ivClose3;
    this.receiveAddressTitle = receiveAddressTitle;
    this.tvPayAddressTitle = tvPayAddressTitle;
  }
}

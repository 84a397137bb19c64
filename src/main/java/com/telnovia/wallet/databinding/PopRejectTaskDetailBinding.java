/*
 * Declares the five views of a rejected-task detail pop-up: the done button, the from, gas and to
 * texts, and the close icon. The layout has no variables, so these fields are all the binding
 * offers, and their contents are set by the code holding it.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopRejectTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogOrderConfirmBtnDone;

  @NonNull
  public final TextView dialogOrderConfirmFrom;

  @NonNull
  public final TextView dialogOrderConfirmGas;

  @NonNull
  public final TextView dialogOrderConfirmTo;

  @NonNull
  public final ImageView ivClose3;

  /**
   * Stores each view as passed by the subclass's constructor.
   */
  public PopRejectTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogOrderConfirmBtnDone, TextView dialogOrderConfirmFrom,
      TextView dialogOrderConfirmGas, TextView dialogOrderConfirmTo, ImageView ivClose3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogOrderConfirmBtnDone = dialogOrderConfirmBtnDone;
    this.dialogOrderConfirmFrom = dialogOrderConfirmFrom;
    this.dialogOrderConfirmGas = dialogOrderConfirmGas;
    this.dialogOrderConfirmTo = dialogOrderConfirmTo;
    this.ivClose3 = ivClose3;
  }
}

/*
 * Declares the nine views of a change-owner task detail pop-up as fields, with lineView0 typed as
 * a plain View and ivClose3 as an ImageView. The layout binds no variables, so the subclass only
 * maps the views and never writes to them; any text or listener on them comes from the code
 * holding the binding.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopChangeOwnerTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogOrderConfirmBtnDone;

  @NonNull
  public final TextView dialogOrderConfirmTo;

  @NonNull
  public final TextView exeAddress;

  @NonNull
  public final ImageView ivClose3;

  @NonNull
  public final View lineView0;

  @NonNull
  public final TextView newSignCount;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvOwnerTitle;

  /**
   * Each view is stored as passed; the subclass supplies them from its bindings array.
   */
  public PopChangeOwnerTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogOrderConfirmBtnDone, TextView dialogOrderConfirmTo, TextView exeAddress,
      ImageView ivClose3, View lineView0, TextView newSignCount, TextView tvAddress,
      TextView tvFee, TextView tvOwnerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogOrderConfirmBtnDone = dialogOrderConfirmBtnDone;
    this.dialogOrderConfirmTo = dialogOrderConfirmTo;
    this.exeAddress = exeAddress;
    this.ivClose3 = ivClose3;
    this.lineView0 = lineView0;
    this.newSignCount = newSignCount;
    this.tvAddress = tvAddress;
    this.tvFee = tvFee;
    this.tvOwnerTitle = tvOwnerTitle;
  }
}

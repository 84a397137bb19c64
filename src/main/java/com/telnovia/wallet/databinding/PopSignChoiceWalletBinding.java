/*
 * Declares the views of a pop-up that lists addresses in a RecyclerView, together with a password
 * row, an InputTitle, a title, a close icon, a confirm button and a center background. No data is
 * bound to them, so filling the list, showing or hiding the password row and handling the button
 * fall to the code holding the binding.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovia.wallet.ui.widget.InputTitle;

public abstract class PopSignChoiceWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogAuthBtnConfirm;

  @NonNull
  public final InputTitle etPsd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llPsd;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final LinearLayoutCompat viewCenterBg;

  /**
   * Stores each view as passed; the subclass supplies them from its bindings array.
   */
  public PopSignChoiceWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogAuthBtnConfirm, InputTitle etPsd, ImageView ivClose, LinearLayoutCompat llPsd,
      TextView popTitle, RecyclerView rvAddressList, LinearLayoutCompat viewCenterBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogAuthBtnConfirm = dialogAuthBtnConfirm;
    this.etPsd = etPsd;
    this.ivClose = ivClose;
    this.llPsd = llPsd;
    this.popTitle = popTitle;
    this.rvAddressList = rvAddressList;
    this.viewCenterBg = viewCenterBg;
  }
}

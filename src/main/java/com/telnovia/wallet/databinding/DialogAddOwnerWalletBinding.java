/*
 * Declares the view references of an add-address dialog as an abstract data-binding base. The
 * subclass that builds it fills these fields from the views it has already mapped.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAddOwnerWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ConstraintLayout clWalletLayout;

  @NonNull
  public final TextView dialogSignMessageTitle;

  /**
   * This is the one view the binding implementation acts on during executeBindings.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final TextView tempLabel;

  /**
   * Hands the binding component, root and count of observed local fields to ViewDataBinding, then
   * stores each view without checks.
   */
  public DialogAddOwnerWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDone, ConstraintLayout clWalletLayout, TextView dialogSignMessageTitle,
      EditText etAddress, ImageView ivClose, ImageView ivQr, ImageView ivWallet,
      TextView tempLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.clWalletLayout = clWalletLayout;
    this.dialogSignMessageTitle = dialogSignMessageTitle;
    this.etAddress = etAddress;
    this.ivClose = ivClose;
    this.ivQr = ivQr;
    this.ivWallet = ivWallet;
    this.tempLabel = tempLabel;
  }
}

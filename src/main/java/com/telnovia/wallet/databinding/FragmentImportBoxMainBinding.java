/*
 * Declares the data-binding holder for an import form: an address field with a QR image, framed
 * rows for network, wallet name and address, a name field, a network label and a confirm text. It
 * only keeps the view references passed to its constructor. The concrete subclass maps them out of
 * the inflated tree and applies any bindings.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentImportBoxMainBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final FrameLayout flAddress;

  @NonNull
  public final FrameLayout flNet;

  @NonNull
  public final FrameLayout flWalletName;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvConfirm;

  /**
   * tvName is an editable field, and it is the only view in this holder that the concrete binding
   * attaches an input restriction to.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvNet;

  public FragmentImportBoxMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAddress, FrameLayout flAddress, FrameLayout flNet, FrameLayout flWalletName,
      ImageView ivQr, TextView tvConfirm, EditText tvName, TextView tvNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.flAddress = flAddress;
    this.flNet = flNet;
    this.flWalletName = flWalletName;
    this.ivQr = ivQr;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvNet = tvNet;
  }
}

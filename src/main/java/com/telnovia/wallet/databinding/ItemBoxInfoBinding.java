/*
 * Abstract base for the box-info row: it owns four view references and a bindable BoxInfo, and
 * leaves setItem to the generated subclass, which decides how the item reaches the views.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.ui.activity.multisig_wallet.boxMain.BoxInfo;

public abstract class ItemBoxInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConfirms;

  @NonNull
  public final TextView tvImportLabel;

  /**
   * Written by the subclass's setItem; getItem reads it back and returns null until then.
   */
  @Bindable
  public BoxInfo mItem;

  public ItemBoxInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIndicator, TextView tvAddress, TextView tvConfirms, TextView tvImportLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIndicator = ivIndicator;
    this.tvAddress = tvAddress;
    this.tvConfirms = tvConfirms;
    this.tvImportLabel = tvImportLabel;
  }

  /**
   * ItemBoxInfoBindingImpl overrides this to store the item, mark it dirty and request a rebind.
   */
  public abstract void setItem(@Nullable BoxInfo item);

  @Nullable
  public BoxInfo getItem() {
    return mItem;
  }
}

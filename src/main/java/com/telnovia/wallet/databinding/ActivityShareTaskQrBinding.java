/*
 * Data-binding base for a QR-sharing screen, holding final references to a ConstraintLayout, an
 * ImageView and three TextViews plus a ShareTaskQrViewModel variable. A subclass fills the views
 * through the constructor and implements setVm, while getVm only reads the stored field.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.ui.activity.multisig_wallet.shareTaskQr.ShareTaskQrViewModel;

public abstract class ActivityShareTaskQrBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSaveQrView;

  @NonNull
  public final ImageView ivAddressQr;

  @NonNull
  public final TextView tvQrContent;

  @NonNull
  public final TextView tvSaveQrView;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public ShareTaskQrViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
   */
  public ActivityShareTaskQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSaveQrView, ImageView ivAddressQr, TextView tvQrContent,
      TextView tvSaveQrView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSaveQrView = clSaveQrView;
    this.ivAddressQr = ivAddressQr;
    this.tvQrContent = tvQrContent;
    this.tvSaveQrView = tvSaveQrView;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable ShareTaskQrViewModel vm);

  @Nullable
  public ShareTaskQrViewModel getVm() {
    return mVm;
  }
}

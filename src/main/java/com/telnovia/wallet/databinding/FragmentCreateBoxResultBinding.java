/*
 * Holds the six views of the create-box result screen, one field each, with no bound variables.
 * The subclass FragmentCreateBoxResultBindingImpl locates the views and passes them to the
 * constructor.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreateBoxResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusSuccessTips;

  @NonNull
  public final TextView tvStatusTips;

  /**
   * The views must be passed in parameter order; _localFieldCount is zero because this screen
   * observes no values.
   */
  public FragmentCreateBoxResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvBackHome, TextView tvBtn, TextView tvStatus,
      TextView tvStatusSuccessTips, TextView tvStatusTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvBackHome = tvBackHome;
    this.tvBtn = tvBtn;
    this.tvStatus = tvStatus;
    this.tvStatusSuccessTips = tvStatusSuccessTips;
    this.tvStatusTips = tvStatusTips;
  }
}

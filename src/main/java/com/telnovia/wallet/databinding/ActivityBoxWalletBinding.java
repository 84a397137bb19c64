/*
 * Base binding with no named views or variables; it only forwards its three constructor arguments
 * to ViewDataBinding.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBoxWalletBinding extends ViewDataBinding {
  public ActivityBoxWalletBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Holds the one button of a no-network pop-up as a field; the layout binds no data, so the
 * button's text and click handling come from the code holding the binding.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopNotNetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnKnow;

  public PopNotNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKnow = btnKnow;
  }
}

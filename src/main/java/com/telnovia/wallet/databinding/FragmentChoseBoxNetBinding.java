/*
 * Abstract data-binding base that keeps one RecyclerView and passes the binding component, root
 * and local field count up to ViewDataBinding; FragmentChoseBoxNetBindingImpl finds the list and
 * supplies those values.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentChoseBoxNetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNetList;

  public FragmentChoseBoxNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNetList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNetList = rvNetList;
  }
}

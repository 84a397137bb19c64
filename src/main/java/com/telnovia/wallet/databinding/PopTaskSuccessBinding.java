/*
 * Holds the four text views of the task-success popup as a data binding. The constructor passes
 * the binding component, root and local field count up to ViewDataBinding, then stores each view
 * once in a final field.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopTaskSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPopTitle;

  @NonNull
  public final TextView tvToTaskDetail;

  public PopTaskSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvFinish, TextView tvPopTitle, TextView tvToTaskDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvFinish = tvFinish;
    this.tvPopTitle = tvPopTitle;
    this.tvToTaskDetail = tvToTaskDetail;
  }
}

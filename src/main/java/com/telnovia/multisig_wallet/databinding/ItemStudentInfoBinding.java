/*
 * Binding type for item_student_info: it exposes no child views and holds the optional StudentInfo
 * row shown by the item view, set through setItem and read through getItem.
 */
package com.telnovia.multisig_wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.multisig_wallet.ui.adapter.StudentInfo;

public abstract class ItemStudentInfoBinding extends ViewDataBinding {
  @Bindable
  public StudentInfo mItem;

  public ItemStudentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable StudentInfo item);

  @Nullable
  public StudentInfo getItem() {
    return mItem;
  }
}

/*
 * Binds activity_test: it finds the root and the six views that have ids in one pass and hands
 * them to the base class. The layout has no expressions, so binding only resets the dirty flags,
 * and setVm only stores the model.
 */
package com.telnovia.multisig_wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovia.multisig_wallet.R;
import com.telnovia.multisig_wallet.ui.activity.TestViewModel;

public class ActivityTestBindingImpl extends ActivityTestBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps each view id to a slot in the bindings array; mapBindings puts each view in the slot
    // its id maps to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnClick, 1);
    sViewsWithIds.put(R.id.btnFlowClick, 2);
    sViewsWithIds.put(R.id.btnFlowClick2, 3);
    sViewsWithIds.put(R.id.btnFlowClick3, 4);
    sViewsWithIds.put(R.id.btnFlowClick4, 5);
    sViewsWithIds.put(R.id.tvContent, 6);
  }

  @NonNull
  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ActivityTestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at 0, plus the six views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // These casts must follow sViewsWithIds: slot 1 is btnClick, slots 2 to 5 are the flow buttons
    // and slot 6 is tvContent; changing one table without the other swaps views or throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (Button) bindings[3]
        , (Button) bindings[4]
        , (Button) bindings[5]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, so the initial -1 becomes 0x2; hasPendingBindings then stays true until
      // executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is vm's id in DataBinderMapperImpl's variable table.
    if (3 == variableId) {
      setVm((TestViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable TestViewModel Vm) {
    // Sets no dirty bit and requests no rebind, because executeBindings reads nothing from the
    // model.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for that layout. The constructor maps the inflated views into an array by
 * index, passes the refresh layout and list to the parent, wraps slot 1 as a title bar binding,
 * then marks everything dirty. Dirty state lives in mDirtyFlags under the object lock:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it. No view
 * property here reads the model, so a binding pass only resets the flags.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.R;

public class ActivityBoxMainBindingImpl extends ActivityBoxMainBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots in the bindings array, refreshLayout to 2 and rvWalletList to 3; the
    // second constructor casts exactly those slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.rvWalletList, 3);
  }

  @Nullable
  public final com.android.common.databinding.TitleBarBinding mboundView0;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

  public long mDirtyFlags = -1L;

  public ActivityBoxMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root layout, 1 the optional title bar, and 2 and 3 the ids registered
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActivityBoxMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    , (com.telnovia.wallet.util.view.CustomSwipeRefreshLayout) bindings[2]
    , (androidx.recyclerview.widget.RecyclerView) bindings[3]
    );
    // Slot 1 may be null, in which case no title bar binding is created and mboundView0 stays
    // null.
    this.mboundView0 = bindings[1] != null ? com.android.common.databinding.TitleBarBinding.bind((android.view.View) bindings[1]) : null;
    this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 0x2 is the only flag this class sets, and it stands for a full refresh; any nonzero
        // value counts as pending.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 3 is the view model; any other id returns false so the caller knows it was not
    // handled.
    if (3 == variableId) {
      setVm((com.telnovia.wallet.ui.activity.multisig_wallet.boxMain.BoxMainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.telnovia.wallet.ui.activity.multisig_wallet.boxMain.BoxMainViewModel Vm) {
    // Only stores the model, with no dirty bit or rebind request, since executeBindings reads
    // nothing from it.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

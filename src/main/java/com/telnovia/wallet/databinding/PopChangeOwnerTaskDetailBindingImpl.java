/*
 * Maps the change-owner pop-up's views into the base class's fields and keeps the binding
 * bookkeeping for a layout with no variables. Because nothing is bound, executeBindings only
 * clears the dirty flag and leaves every view as inflated.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.R;

public class PopChangeOwnerTaskDetailBindingImpl extends PopChangeOwnerTaskDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps view ids to slots 1 to 9 of the bindings array; slot 0 is the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close_3, 1);
    sViewsWithIds.put(R.id.tvOwnerTitle, 2);
    sViewsWithIds.put(R.id.tvAddress, 3);
    sViewsWithIds.put(R.id.lineView0, 4);
    sViewsWithIds.put(R.id.newSignCount, 5);
    sViewsWithIds.put(R.id.dialog_order_confirm_to, 6);
    sViewsWithIds.put(R.id.exeAddress, 7);
    sViewsWithIds.put(R.id.tvFee, 8);
    sViewsWithIds.put(R.id.dialog_order_confirm_btn_done, 9);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * -1 marks the binding pending until invalidateAll sets the single bit 0x1 and executeBindings
   * clears it.
   */
  public long mDirtyFlags = -1L;

  public PopChangeOwnerTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root plus the nine views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public PopChangeOwnerTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, so slot 9 comes first as the done button and
    // slot 2 last as tvOwnerTitle. Changing a slot number in the table means moving its cast here
    // too.
    super(bindingComponent, root, 0
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[1]
        , (View) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough, because with no variables a full invalidation is the only change there
      // is.
      mDirtyFlags = 0x1L;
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
    // No variables exist, so every id is reported as not set.
    return false;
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
    // Clearing the flag is the whole bind, so hasPendingBindings turns false after the first pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

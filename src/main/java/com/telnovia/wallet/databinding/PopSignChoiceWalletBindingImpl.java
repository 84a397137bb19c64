/*
 * Maps the address-choice pop-up's seven views and its root into fields, and tracks a single
 * pending-bind bit. The layout has no variables, so executeBindings only clears that bit and every
 * view keeps what the holding code set on it.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.widget.InputTitle;

public class PopSignChoiceWalletBindingImpl extends PopSignChoiceWalletBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps view ids to slots 1 to 7 of the bindings array; slot 0 is the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.pop_title, 2);
    sViewsWithIds.put(R.id.view_center_bg, 3);
    sViewsWithIds.put(R.id.rvAddressList, 4);
    sViewsWithIds.put(R.id.llPsd, 5);
    sViewsWithIds.put(R.id.etPsd, 6);
    sViewsWithIds.put(R.id.dialog_auth_btn_confirm, 7);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * -1 keeps the binding pending until invalidateAll narrows it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public PopSignChoiceWalletBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root and the seven views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public PopSignChoiceWalletBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order: slot 7 is the confirm button, slot 6 the
    // InputTitle, slot 5 the password row and slot 3 the center background. Each cast must match
    // the view type declared at that slot.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (InputTitle) bindings[6]
        , (ImageView) bindings[1]
        , (LinearLayoutCompat) bindings[5]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[4]
        , (LinearLayoutCompat) bindings[3]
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
    // Clearing the flag is the whole bind; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

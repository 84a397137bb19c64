/*
 * Binds item_student_info: the root LinearLayout and one TextView without an id show
 * StudentInfo.getInfo(). setItem sets bit 0x1 and asks for a rebind. executeBindings then takes
 * and clears the flags under the lock, and writes the text when either the item bit or the
 * invalidate-all bit 0x2 is set.
 */
package com.telnovia.multisig_wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovia.multisig_wallet.ui.adapter.StudentInfo;

public class ItemStudentInfoBindingImpl extends ItemStudentInfoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final TextView mboundView1;

  public long mDirtyFlags = -1L;

  public ItemStudentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root at 0 and the text view at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ItemStudentInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (1 == variableId) {
      setItem((StudentInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable StudentInfo Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps any pending invalidate-all bit; notifyPropertyChanged(1) uses item's variable id.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed in one locked step, so a setItem that runs during this
      // call sets a fresh bit and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StudentInfo item = mItem;
    java.lang.String itemInfo = null;
    // The mask 0x3 covers both bits: flags are 0x2 after construction and 0x1 after setItem alone,
    // and either one refreshes the text.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves itemInfo null, which is passed to setText instead of being
      // dereferenced.
      if (item != null) {
        // read item.info
        itemInfo = item.getInfo();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemInfo);
    }
  }
}

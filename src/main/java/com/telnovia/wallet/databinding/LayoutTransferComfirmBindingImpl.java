/*
 * Binds a TransferDetail to the transfer section. setTransferDetail marks a dirty bit and requests
 * a rebind, and executeBindings later reads the detail's type and creation time to set the root's
 * visibility and the time text. The dirty flags use two bits, 0x1 for a changed detail and 0x2 for
 * a full invalidation, both guarded by the object's lock. executeBindings copies and clears them
 * before it reads its inputs.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.common.utils.TimeUtils;
import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail;

public class LayoutTransferComfirmBindingImpl extends LayoutTransferComfirmBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps view ids to slots 2 to 9 of the bindings array; slot 0 is the root and slot 1 the time
    // text, which are bound here rather than passed to the base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTransferTitle, 2);
    sViewsWithIds.put(R.id.transAmount, 3);
    sViewsWithIds.put(R.id.tvFromStatus, 4);
    sViewsWithIds.put(R.id.tvFromName, 5);
    sViewsWithIds.put(R.id.tvFrom, 6);
    sViewsWithIds.put(R.id.tvTo, 7);
    sViewsWithIds.put(R.id.tvTaskTitle, 8);
    sViewsWithIds.put(R.id.tvTxHashId, 9);
  }

  @NonNull
  public final LinearLayoutCompat mboundView0;

  @NonNull
  public final TextView mboundView1;

  /**
   * Starting at -1 (every bit set) makes the binding count as pending until the constructor's
   * invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public LayoutTransferComfirmBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root, the time text and the eight views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public LayoutTransferComfirmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 3 goes first as
    // transAmount and slot 2 comes seventh as tvTransferTitle. Moving a view to another slot means
    // changing its cast here as well as the table above.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Schedules a first bind with no detail, so the section starts hidden and the time text empty.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation bit; executeBindings treats it like a changed detail because
      // it tests the mask 0x3.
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
    // 2 is the id of the transferDetail variable, the same id notifyPropertyChanged uses below;
    // any other id is left alone and reported as not set.
    if (2 == variableId) {
      setTransferDetail((TransferDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTransferDetail(@Nullable TransferDetail TransferDetail) {
    this.mTransferDetail = TransferDetail;
    synchronized(this) {
      // The bit is raised under the same lock executeBindings takes, so it cannot be lost between
      // that method's copy and its clear.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
      // Copying and clearing under one lock means a detail set after this point raises a fresh bit
      // and a fresh bind instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TransferDetail transferDetail = mTransferDetail;
    long creatTime = 0;
    int transferDetailType = 0;
    java.lang.String mboundView1Text = null;
    int transferDetailVisibility = 0;
    // Either bit recomputes both outputs. For example type 1 with creat_time 0 gives VISIBLE and
    // an empty time text, while type 2 gives GONE whatever its time.
    if ((dirtyFlags & 0x3L) != 0) {
      if (transferDetail != null) {
        // read transferDetail.creat_time
        creatTime = transferDetail.getCreat_time();
        // read transferDetail.type
        transferDetailType = transferDetail.getType();
      }
      // A detail that has not arrived yet keeps the section hidden.
      transferDetailVisibility = ((transferDetail != null
          && (transferDetailType == 0 || transferDetailType == 1))
          ? (View.VISIBLE) : (View.GONE));
      // read transferDetail.creat_time > 0 ? TimeUtils.millis2String(transferDetail.creat_time, "yyyy-MM-dd HH:mm:ss") : ''
      mboundView1Text = ((creatTime > 0)
          ? (TimeUtils.millis2String(creatTime, "yyyy-MM-dd HH:mm:ss")) : (""));
    }
    // The views are written only when a bit was set; otherwise the defaults above (visibility 0,
    // null text) would overwrite the current state.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView0.setVisibility(transferDetailVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
    }
  }
}

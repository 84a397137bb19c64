/*
 * Concrete binding that shows the model's signer count and total count as a signer/total string in
 * tvSignInfo. Setting the model, or a change in either observed IntLiveData, sets a bit in
 * mDirtyFlags and a rebind follows. executeBindings copies and clears the flags under the lock,
 * re-registers the two LiveData objects as observed local fields 0 and 1, reads their values and
 * writes the text. Because the constructor calls invalidateAll, the first pass sees a nonzero
 * mask.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnovia.wallet.R;
import com.telnovia.wallet.mvi.liveData.IntLiveData;
import com.telnovia.wallet.ui.activity.multisig_wallet.BoxWalletViewModel;

public class ActivityChangeSignPersonsBindingImpl extends ActivityChangeSignPersonsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slots 3, 4 and 5 hold the subtract image, add image and confirm text; slot 1 is the
    // sign-info text and slot 2 the title bar, neither of which has an entry here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvSub, 3);
    sViewsWithIds.put(R.id.tvAdd, 4);
    sViewsWithIds.put(R.id.tvConfrim, 5);
  }

  @Nullable
  public final com.android.common.databinding.TitleBarBinding mboundView0;

  @NonNull
  public final LinearLayout mboundView01;

  public long mDirtyFlags = -1L;

  public ActivityChangeSignPersonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ActivityChangeSignPersonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed local fields, matching the signer and total LiveData indexes
    // 0 and 1 used by onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = bindings[2] != null ? com.android.common.databinding.TitleBarBinding.bind((android.view.View) bindings[2]) : null;
    this.mboundView01 = (LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.tvSignInfo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 0x8 means full refresh. Bits 0x1, 0x2 and 0x4 are set by the signer handler, the
        // total handler and setVm respectively.
        mDirtyFlags = 8;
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
    if (3 == variableId) {
      setVm((com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.ChangeSignPersonsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.ChangeSignPersonsViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Marks the model as changed before notifying property id 3 and asking for a rebind, so the
      // next executeBindings sees a nonzero mask.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the signer-count LiveData and 1 the total-count LiveData, matching the
    // indexes passed to updateLiveDataRegistration; unknown indexes return false.
    switch (localFieldId) {
      case 0 :
        return onChangeVmSignerCount((com.telnovia.wallet.mvi.liveData.IntLiveData) object, fieldId);
      case 1 :
        return onChangeVmTotalCount((com.telnovia.wallet.mvi.liveData.IntLiveData) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVmSignerCount(com.telnovia.wallet.mvi.liveData.IntLiveData Vm, int fieldId) {
    // Only fieldId 0, the whole-value change, sets the bit and returns true; any other id is
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVmTotalCount(com.telnovia.wallet.mvi.liveData.IntLiveData Vm, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a change that arrives during binding sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BoxWalletViewModel vm = mVm;
    IntLiveData vmSignerCount = null;
    IntLiveData vmTotalCount = null;
    java.lang.Integer vmSignerCountGetValue = null;
    java.lang.Integer vmTotalCountGetValue = null;
    java.lang.String vmSignerCountGetValueVmTotalCountGetValue = null;

    // Mask 0xf covers all four bits, so any single change recomputes the whole string from both
    // counts.
    if ((dirtyFlags & 0xfL) != 0) {


        if (vm != null) {
          // read Vm.signerCount
          vmSignerCount = vm.getSignerCount();
          // read Vm.totalCount
          vmTotalCount = vm.getTotalCount();
        }
        // Registration runs on every pass, so the observers follow the current LiveData objects
        // and are passed null when there is no model.
        updateLiveDataRegistration(0, vmSignerCount);
        updateLiveDataRegistration(1, vmTotalCount);


        if (vmSignerCount != null) {
          // read Vm.signerCount.getValue()
          vmSignerCountGetValue = vmSignerCount.getValue();
        }
        if (vmTotalCount != null) {
          // read Vm.totalCount.getValue()
          vmTotalCountGetValue = vmTotalCount.getValue();
        }


        // read ((Vm.signerCount.getValue()) + ("/")) + (Vm.totalCount.getValue())
        vmSignerCountGetValueVmTotalCountGetValue = ((vmSignerCountGetValue) + ("/")) + (vmTotalCountGetValue);
    }
    if ((dirtyFlags & 0xfL) != 0) {
      TextViewBindingAdapter.setText(this.tvSignInfo, vmSignerCountGetValueVmTotalCountGetValue);
    }
  }
}

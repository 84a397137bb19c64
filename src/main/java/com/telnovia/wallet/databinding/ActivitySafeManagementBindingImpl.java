/*
 * Binds the safe-management screen to its view model through a single Boolean LiveData,
 * isContainData. setVm, a change in that LiveData or invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings clears those bits, re-observes the current vm's LiveData and
 * turns its value into a clickable state for one ConstraintLayout and a visibility for two text
 * views. The constructor resolves 8 view slots, sets the bound views' tags to null and forces a
 * first full pass.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public class ActivitySafeManagementBindingImpl extends ActivitySafeManagementBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 5 to 7; slots 0 to 4 are filled with no entry here, and slot 4
        // holds the title bar.
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.tvConfirms, 6);
        sViewsWithIds.put(R.id.rvManager, 7);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView01;
    @Nullable
    public final TitleBarBinding mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    /**
     * Bits: 0x1 isContainData changed, 0x2 vm replaced, 0x4 full invalidate; the 0x7 mask tests
     * all three at once.
     */
    public long mDirtyFlags = -1L;

    public ActivitySafeManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySafeManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes isContainData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.telnovia.wallet.util.view.CustomSwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.clChangeSingCount.setTag(null);
        // Slot 4 may be empty, leaving the title bar binding null.
        this.mboundView0 = bindings[4] != null ? TitleBarBinding.bind((View) bindings[4]) : null;
        this.mboundView01 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAddManager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops the other bits, since any single bit already triggers the
                // full read.
                mDirtyFlags = 0x4L;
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
        // 3: id of the vm variable
        if (3 == variableId) {
            setVm((com.telnovia.wallet.ui.activity.multisig_wallet.safeManagement.SafeManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telnovia.wallet.ui.activity.multisig_wallet.safeManagement.SafeManagementViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the only observed field, so any other id returns false.
                return onChangeVmIsContainData((com.telnovia.wallet.mvi.liveData.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when fieldId is 0, the whole LiveData value; any other field id returns
     * false and sets no bit.
     */
    public final boolean onChangeVmIsContainData(com.telnovia.wallet.mvi.liveData.BooleanLiveData VmIsContainData, int fieldId) {
        // 0: the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass is
        // kept for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnovia.wallet.mvi.liveData.BooleanLiveData vmIsContainData = null;
        java.lang.Boolean vmIsContainDataGetValue = null;
        com.telnovia.wallet.ui.activity.multisig_wallet.safeManagement.SafeManagementViewModel vm = mVm;
        // Starts false and stays false when nothing can be read, so a missing vm leaves the
        // controls unclickable and hidden.
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsContainDataGetValue = false;
        int vmIsContainDataGetValueViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read Vm.isContainData
                    vmIsContainData = vm.isContainData();
                }
                // Re-registers slot 0 on each pass so the observer follows the current vm; a null
                // vm leaves the slot unobserved.
                updateLiveDataRegistration(0, vmIsContainData);


                if ((dirtyFlags & 0x7L) != 0) {
                    // The safeUnbox call below turns a null Boolean, from a missing vm, LiveData
                    // or value, into false.
                    if (vmIsContainData != null) {
                        // read Vm.isContainData.getValue()
                        vmIsContainDataGetValue = vmIsContainData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.isContainData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsContainDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsContainDataGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsContainDataGetValue) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(Vm.isContainData.getValue()) ? View.VISIBLE : View.INVISIBLE
                    vmIsContainDataGetValueViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsContainDataGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: true makes the layout clickable and both text views VISIBLE; false or null
            // makes it unclickable and sets both to INVISIBLE, so they still keep their space in
            // the layout.
            this.clChangeSingCount.setClickable(androidxDatabindingViewDataBindingSafeUnboxVmIsContainDataGetValue);
            this.mboundView2.setVisibility(vmIsContainDataGetValueViewVISIBLEViewINVISIBLE);
            this.tvAddManager.setVisibility(vmIsContainDataGetValueViewVISIBLEViewINVISIBLE);
        }
    }
}

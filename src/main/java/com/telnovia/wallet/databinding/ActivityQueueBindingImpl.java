/*
 * Keeps a divider's visibility in step with the view model's showHistoryDivider live data. Setting
 * the view model, or a change in that live data, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock, reads the current value, and
 * makes the divider visible when it is true and invisible otherwise.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public class ActivityQueueBindingImpl extends ActivityQueueBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 of the bindings array hold the outer layout, the inner layout, the divider
        // and the two includes. Views that have IDs but no expression get the fixed slots 5 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rgTask, 5);
        sViewsWithIds.put(R.id.rbCurrentTask, 6);
        sViewsWithIds.put(R.id.rvHistoryRecorder, 7);
        sViewsWithIds.put(R.id.vpFragment, 8);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @Nullable
    public final TitleBarBinding mboundView11;
    @Nullable
    public final IncludeHorizontalLineColorDbdbdbBinding mboundView12;

    // it is used to drive the rebinding in each bind expression
    public long mDirtyFlags = -1L;

    public ActivityQueueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityQueueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings uses for the
        // showHistoryDivider live data.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.lineDevider.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // The includes are bound only when their slot is non-null; otherwise the field stays null
        // instead of failing.
        this.mboundView11 = bindings[3] != null ? TitleBarBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView12 = bindings[4] != null ? IncludeHorizontalLineColorDbdbdbBinding.bind((android.view.View) bindings[4]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone forces a full rebind, because executeBindings tests the 0x7
                // mask that contains it.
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
        // 3 is the variable ID for vm, the same ID passed to notifyPropertyChanged in setVm. Any
        // other ID is ignored and reported by returning false.
        if (3 == variableId) {
            setVm((com.telnovia.wallet.ui.activity.multisig_wallet.queue.QueueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telnovia.wallet.ui.activity.multisig_wallet.queue.QueueViewModel Vm) {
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
                return onChangeVmShowHistoryDivider((com.telnovia.wallet.mvi.liveData.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true. Any other field ID leaves the flags unchanged
     * and returns false.
     */
    public final boolean onChangeVmShowHistoryDivider(com.telnovia.wallet.mvi.liveData.BooleanLiveData VmShowHistoryDivider, int fieldId) {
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
        // The flags are copied and cleared under the same lock the setters use, so a change
        // arriving mid-pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnovia.wallet.mvi.liveData.BooleanLiveData vmShowHistoryDivider = null;
        boolean vmShowHistoryDividerGet = false;
        com.telnovia.wallet.ui.activity.multisig_wallet.queue.QueueViewModel vm = mVm;
        int vmShowHistoryDividerVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.showHistoryDivider
                    vmShowHistoryDivider = vm.getShowHistoryDivider();
                }
                // Registering slot 0 on every pass moves the observer to the current view model's
                // live data, or drops it when there is none.
                updateLiveDataRegistration(0, vmShowHistoryDivider);


                if (vmShowHistoryDivider != null) {
                    // read vm.showHistoryDivider.get()
                    vmShowHistoryDividerGet = ViewDataBinding.safeUnbox(vmShowHistoryDivider.getValue());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmShowHistoryDividerGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.showHistoryDivider.get() ? View.VISIBLE : View.INVISIBLE
                vmShowHistoryDividerVisibility = ((vmShowHistoryDividerGet) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.lineDevider.setVisibility(vmShowHistoryDividerVisibility);
        }
    }
}

/*
 * Concrete binding for the history list screen. The public constructor maps the inflated view tree
 * into a two-slot array, with slot 0 holding the root refresh layout and slot 1 the RecyclerView
 * found by ID. It then hands the array to the second constructor, which stores the views, marks
 * the binding dirty and requests a rebind. Dirty state lives in mDirtyFlags and is guarded by
 * synchronizing on this. setVm only stores the model, and executeBindings only clears the flags.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.historyRecord.HistoryRecordViewModel;
import com.telnovia.wallet.util.view.CustomSwipeRefreshLayout;

public class FragmentHistoryRecordBindingImpl extends FragmentHistoryRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the RecyclerView's ID to array slot 1. The root takes slot 0 without an entry here,
        // which is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.rvHistoryTask, 1);
    }

    public FragmentHistoryRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentHistoryRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomSwipeRefreshLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set on invalidation. hasPendingBindings therefore reports
                // true from here until executeBindings resets the flags to 0.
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
        // 3 is the generated variable id of "vm"
        if (3 == variableId) {
            setVm((HistoryRecordViewModel) variable);
        }
        else {
            // Any other variable ID leaves the binding untouched and returns false, telling the
            // caller that this variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable HistoryRecordViewModel Vm) {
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
    /**
     * Starts with every bit set, so the binding counts as pending from the moment the field is
     * initialised. invalidateAll in the constructor then replaces this with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

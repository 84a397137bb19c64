/*
 * Concrete data binding for the multisig task detail layout. A static table maps each view id to a
 * slot number. The first constructor has ViewDataBinding.mapBindings fill an eleven-slot array
 * from the inflated tree, and the second casts the slots into the fields, wraps slot 1 in a title
 * bar binding, tags the root and marks the binding dirty. invalidateAll, hasPendingBindings and
 * executeBindings share the dirty flags under the object's lock, and executeBindings only clears
 * them without writing to any view.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.R;

public class ActivityMultiSigTaskDetailBindingImpl extends ActivityMultiSigTaskDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTips, 2);
        sViewsWithIds.put(R.id.llDetail, 3);
        sViewsWithIds.put(R.id.ivStep1, 4);
        sViewsWithIds.put(R.id.stepLine1, 5);
        sViewsWithIds.put(R.id.ivStep2, 6);
        sViewsWithIds.put(R.id.rvAddressList, 7);
        sViewsWithIds.put(R.id.stepLine2, 8);
        sViewsWithIds.put(R.id.ivStep3, 9);
        sViewsWithIds.put(R.id.llBottomOp, 10);
    }
    // views
    @Nullable
    public final com.android.common.databinding.TitleBarBinding mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public ActivityMultiSigTaskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityMultiSigTaskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are watched, and onFieldChange
        // below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // If slot 1 was not filled, the title bar binding stays null, which is why this field is
        // Nullable while the root field is not.
        this.mboundView0 = bindings[1] != null ? com.android.common.databinding.TitleBarBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carried, and setRootTag then stores this binding on the
        // root so it can be looked up from the view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them, so any other bits set earlier
                // are dropped; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so after construction this returns true until
            // executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the vm variable
        if (3 == variableId) {
            setVm((com.telnovia.wallet.ui.activity.multisig_wallet.multiSigTaskDetail.MultiSigTaskDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telnovia.wallet.ui.activity.multisig_wallet.multiSigTaskDetail.MultiSigTaskDetailViewModel Vm) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the add-address dialog's data binding. The static table maps view IDs to slots in the
 * array that mapBindings fills. The constructor pulls the typed views from those slots, clears the
 * binding tags and marks the binding dirty. executeBindings then applies the one binding
 * expression, on the address input, whenever the dirty bit is set. Dirty state is read and cleared
 * under the object's lock.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telnovia.wallet.R;

public class DialogAddOwnerWalletBindingImpl extends DialogAddOwnerWalletBinding  {

    /**
     * Null because the layout nests no included bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each ID to its slot in the bindings array. Slot 0 is the root and slot 1 is the
        // address input; neither appears here because both are located by their binding tags
        // rather than by ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.dialog_sign_message_title, 3);
        sViewsWithIds.put(R.id.btn_done, 4);
        sViewsWithIds.put(R.id.temp_label, 5);
        sViewsWithIds.put(R.id.clWalletLayout, 6);
        sViewsWithIds.put(R.id.ivWallet, 7);
        sViewsWithIds.put(R.id.ivQr, 8);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public DialogAddOwnerWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 9 slots: root at 0, the input at 1, and the seven mapped IDs at 2 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogAddOwnerWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by index, not in field order; for example, btnDone comes from slot 4 and
        // etAddress from slot 1. A changed index in the table must be matched here. The 0 means no
        // observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that was used to locate these views, so it is not left on them after
        // binding.
        this.etAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs the input setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists, so bit 0 stands for all bindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so a concurrent invalidateAll is either
        // seen in this pass or left for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after the constructor the flags are 0x1, so the snapshot is 1, the flags
        // drop to 0, and the setter runs once. A second call with no new invalidation sees 0 and
        // skips it.
        if ((dirtyFlags & 0x1L) != 0) {

                // Called with true on the address input each time bit 0 was dirty.
                com.telnovia.wallet.mvi.utils.BindAdapterObj.setLimitInputSpecialSymbol(this.etAddress, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

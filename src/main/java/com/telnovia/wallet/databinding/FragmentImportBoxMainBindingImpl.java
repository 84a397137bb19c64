/*
 * Concrete binding for the import form. The public constructor maps the inflated tree into a
 * ten-slot array. Slot 0 is the ConstraintLayout root, slot 1 the name field and slot 2 an
 * included title bar view, while slots 3 to 9 are the views registered by ID in sViewsWithIds. The
 * second constructor passes these to the parent, wraps slot 2 in a TitleBarBinding when it is
 * present, and calls invalidateAll. That single dirty bit makes executeBindings apply the
 * special-symbol input limit to the name field.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;
import com.telnovia.wallet.mvi.utils.BindAdapterObj;

public class FragmentImportBoxMainBindingImpl extends FragmentImportBoxMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Entries here fix slots 3 to 9. Slots 0 to 2 have no entry here but are still read in the
        // constructor, which gives the total of 10 passed to mapBindings.
        sViewsWithIds.put(R.id.tvConfirm, 3);
        sViewsWithIds.put(R.id.fl_net, 4);
        sViewsWithIds.put(R.id.tv_net, 5);
        sViewsWithIds.put(R.id.fl_wallet_name, 6);
        sViewsWithIds.put(R.id.fl_address, 7);
        sViewsWithIds.put(R.id.etAddress, 8);
        sViewsWithIds.put(R.id.ivQr, 9);
    }
    @Nullable
    public final TitleBarBinding mboundView0;
    @NonNull
    public final ConstraintLayout mboundView01;

    public FragmentImportBoxMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentImportBoxMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[9]
            , (TextView) bindings[3]
            , (EditText) bindings[1]
            , (TextView) bindings[5]
            );
        // The title bar slot may be empty. mboundView0 is then null rather than a binding wrapped
        // around nothing, so callers must check it before use.
        this.mboundView0 = (bindings[2] != null) ? TitleBarBinding.bind((View) bindings[2]) : null;
        this.mboundView01 = (ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding ever tests. Setting it schedules the input
                // limit to be reapplied on the next executeBindings.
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
        boolean variableSet = true;
            // Returns true for every variable ID without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared together under the lock. A concurrent invalidateAll
        // therefore either lands before the copy or sets a fresh bit for the next pass, and is
        // never lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when bit 0x1 was set, for example after construction or invalidateAll. A
        // second executeBindings with no invalidation in between skips it, because the flags were
        // reset to 0 above.
        if ((dirtyFlags & 0x1L) != 0) {
            BindAdapterObj.setLimitInputSpecialSymbol(this.tvName, true);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete data binding for a layout whose root is a LinearLayout. The first constructor has
 * mapBindings collect three slots: slot 0 is the root, slot 2 the list, and slot 1, when present,
 * goes to TitleBarBinding.bind. The layout has no variables, so the dirty flag only tracks whether
 * a rebind is pending.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public class FragmentChoseBoxNetBindingImpl extends FragmentChoseBoxNetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the list's id to slot 2 of the array that mapBindings fills; the second constructor
        // reads bindings[2] for it.
        sViewsWithIds.put(R.id.rvNetList, 2);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 1; zero means
     * nothing is pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final TitleBarBinding mboundView0;
    @NonNull
    public final LinearLayout mboundView01;

    public FragmentChoseBoxNetBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public FragmentChoseBoxNetBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
        );
        // A null slot 1 leaves mboundView0 null, which is why it is @Nullable, unlike the other
        // views.
        this.mboundView0 = bindings[1] != null ? TitleBarBinding.bind((View) bindings[1])
                : null;
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks this object so that the flag write here and the read in hasPendingBindings do not
        // interleave across threads.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing, since this binding declares no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag: with no variables or observed fields, there is nothing to push
        // into the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

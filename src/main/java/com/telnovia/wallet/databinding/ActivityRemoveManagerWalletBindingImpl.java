/*
 * Binds the remove-manager-wallet screen to its view model and keeps one text view showing the
 * signer count, a slash and the total count. The view model arrives through setVm or setVariable,
 * and both counts are observed as LiveData. A count change, a new vm or invalidateAll sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * object lock, re-registers the two observers against the current vm, reads both values and writes
 * the combined text. The constructor looks up the views once and forces a first full pass.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.activity.multisig_wallet.BoxWalletViewModel;

public class ActivityRemoveManagerWalletBindingImpl extends ActivityRemoveManagerWalletBinding  {

    /**
     * Null here, so no included layout is resolved through an include table; the title bar in slot
     * 2 is bound by hand in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views with ids fixed slots 3 to 11 in the array that mapBindings fills. The base
        // constructor below reads slots by these numbers, so a slot changed here must also change
        // at its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.clWalletInfo, 4);
        sViewsWithIds.put(R.id.tvAddress, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.titleConfirms, 7);
        sViewsWithIds.put(R.id.clOpCount, 8);
        sViewsWithIds.put(R.id.tvSub, 9);
        sViewsWithIds.put(R.id.tvAdd, 10);
        sViewsWithIds.put(R.id.tvRemoveConfirm, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @Nullable
    public final TitleBarBinding mboundView0;

    /**
     * Bits: 0x1 signerCount changed, 0x2 totalCount changed, 0x4 vm replaced, 0x8 full invalidate.
     * Every bit starts set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ActivityRemoveManagerWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 12 slots, one for each view index used below, 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityRemoveManagerWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields: slot 0 holds signerCount and slot 1
        // holds totalCount, matching updateLiveDataRegistration and onFieldChange. The casts must
        // follow the parameter order of the abstract constructor.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            );
        // Slot 2 may be empty, and the title bar binding then stays null.
        this.mboundView0 = bindings[2] != null ? TitleBarBinding.bind((View) bindings[2]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.tvSignerCount.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the text is set even before any vm arrives; with no vm both
        // values are null and the text reads null/null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 already falls inside the 0xf read mask and
                // a full pass rereads everything.
                mDirtyFlags = 0x8L;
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
            // A value of any other type fails this cast with a ClassCastException; any variable id
            // other than 3 returns false.
            setVm((com.telnovia.wallet.ui.activity.multisig_wallet.removeManagerWallet.RemoveManagerWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telnovia.wallet.ui.activity.multisig_wallet.removeManagerWallet.RemoveManagerWalletViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners that property 3, the vm, changed, then schedules a pass that bit 0x4
        // lets reread both counts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local field ids here are the registration slots used in executeBindings.
                return onChangeVmSignerCount((com.telnovia.wallet.mvi.liveData.IntLiveData) object, fieldId);
            case 1 :
                return onChangeVmTotalCount((com.telnovia.wallet.mvi.liveData.IntLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when fieldId is 0, the whole LiveData value; any other field id returns
     * false and sets no bit.
     */
    public final boolean onChangeVmSignerCount(com.telnovia.wallet.mvi.liveData.IntLiveData VmSignerCount, int fieldId) {
        // 0: the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmTotalCount(com.telnovia.wallet.mvi.liveData.IntLiveData VmTotalCount, int fieldId) {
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
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmSignerCountGetValue = null;
        java.lang.String tvSignerCountJavaLangStringVmSignerCountGetValueTvSignerCountAndroidStringSlash = null;
        BoxWalletViewModel vm = mVm;
        com.telnovia.wallet.mvi.liveData.IntLiveData vmTotalCount = null;
        java.lang.Integer vmTotalCountGetValue = null;
        com.telnovia.wallet.mvi.liveData.IntLiveData vmSignerCount = null;

        // 0xf covers all four bits, so any change rereads both counts together; the two values are
        // never refreshed separately.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read Vm.signerCount
                    vmSignerCount = vm.getSignerCount();
                    // read Vm.totalCount
                    vmTotalCount = vm.getTotalCount();
                }
                // Registration runs even with a null vm, so the observers always follow the
                // current vm's LiveData; a null argument leaves that slot unobserved.
                updateLiveDataRegistration(0, vmSignerCount);
                updateLiveDataRegistration(1, vmTotalCount);


                if ((dirtyFlags & 0xfL) != 0) {
                    if (vmSignerCount != null) {
                        // read Vm.signerCount.getValue()
                        vmSignerCountGetValue = vmSignerCount.getValue();
                    }
                    // Either value may stay null, and string concatenation then writes the word
                    // null: signerCount 2 and totalCount 3 give 2/3, while a missing totalCount
                    // gives 2/null.
                    if (vmTotalCount != null) {
                        // read Vm.totalCount.getValue()
                        vmTotalCountGetValue = vmTotalCount.getValue();
                    }


                    // read (Vm.signerCount.getValue()) + ("/")
                    tvSignerCountJavaLangStringVmSignerCountGetValueTvSignerCountAndroidStringSlash = (vmSignerCountGetValue) + ("/");
                    // read ((Vm.signerCount.getValue()) + ("/")) + (Vm.totalCount.getValue())
                    tvSignerCountJavaLangStringVmSignerCountGetValueTvSignerCountAndroidStringSlash = (tvSignerCountJavaLangStringVmSignerCountGetValueTvSignerCountAndroidStringSlash) + (vmTotalCountGetValue);
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Uses the same mask as the read block, so the text is written exactly when it was
            // recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignerCount, tvSignerCountJavaLangStringVmSignerCountGetValueTvSignerCountAndroidStringSlash);
        }
    }
}

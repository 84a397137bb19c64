/*
 * Connects the add-manager-wallet layout to an AddManagerWalletViewModel. The constructor maps the
 * layout's views into a thirteen-slot array, stores them and requests a first bind. After that,
 * setVm and LiveData changes set bits in mDirtyFlags and request a rebind, and executeBindings
 * reads and clears those bits under a lock and updates only the views whose bits are set. Text
 * typed into the address field flows back into the view model's address LiveData through an
 * inverse listener, which makes the link two-way.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;
import com.telnovia.wallet.mvi.liveData.IntLiveData;
import com.telnovia.wallet.mvi.liveData.StringLiveData;
import com.telnovia.wallet.ui.activity.multisig_wallet.addManagerWallet.AddManagerWalletViewModel;

public class ActivityAddManagerWalletBindingImpl extends ActivityAddManagerWalletBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view ID to its slot in the bindings array. The constructor reads slots 0 to 3
        // as the root, the address field, the count text and the title bar; this table covers
        // slots 4 to 12.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.clWalletLayout, 5);
        sViewsWithIds.put(R.id.ivWallet, 6);
        sViewsWithIds.put(R.id.ivQr, 7);
        sViewsWithIds.put(R.id.titleConfirms, 8);
        sViewsWithIds.put(R.id.clOpCount, 9);
        sViewsWithIds.put(R.id.tvSub, 10);
        sViewsWithIds.put(R.id.tvAdd, 11);
        sViewsWithIds.put(R.id.tvConfirm, 12);
    }
    // views
    @Nullable
    public final TitleBarBinding mboundView0;
    @NonNull
    public final ConstraintLayout mboundView01;
    @NonNull
    public final TextView mboundView2;
    // Inverse Binding Event Handlers
    public InverseBindingListener tvAddressandroidTextAttrChanged = new InverseBindingListener() {
        // Called when the address EditText's text changes. It copies the text into
        // vm.getAddressData() and does nothing if either the view model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of vm.getAddressData()
            //         is vm.getAddressData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvAddress);
            // localize variables for thread safety
            // vm
            com.telnovia.wallet.ui.activity.multisig_wallet.addManagerWallet.AddManagerWalletViewModel vm = mVm;
            // vm.getAddressData()
            com.telnovia.wallet.mvi.liveData.StringLiveData vmAddressData = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getAddressData() != null
            boolean vmAddressDataJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAddressData = vm.getAddressData();

                vmAddressDataJavaLangObjectNull = (vmAddressData) != (null);
                if (vmAddressDataJavaLangObjectNull) {




                    vmAddressData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits are 0x1 signer count, 0x2 address data, 0x4 total count, 0x8 view model and 0x10 full
     * refresh. The starting value of -1 sets every bit until invalidateAll in the constructor
     * replaces it.
     */
    public long mDirtyFlags = -1L;

    public ActivityAddManagerWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12, cover the highest index, 12, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityAddManagerWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            );
        // Slot 3 may be null, so the included title bar binding is optional, unlike the other
        // views.
        this.mboundView0 = bindings[3] != null ? TitleBarBinding.bind((View) bindings[3]) : null;
        this.mboundView01 = (ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        // 3 is the ID of the vm variable, the same value setVm passes to notifyPropertyChanged.
        // Any other ID is reported as not set.
        if (3 == variableId) {
            setVm((com.telnovia.wallet.ui.activity.multisig_wallet.addManagerWallet.AddManagerWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable AddManagerWalletViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in both the 0x1d and 0x1a masks, so a new view model refreshes both the count
            // text and the address field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field IDs 0, 1 and 2 are the same indices that executeBindings passes to
        // updateLiveDataRegistration for signer count, address data and total count.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSignerCount((com.telnovia.wallet.mvi.liveData.IntLiveData) object, fieldId);
            case 1 :
                return onChangeVmAddressData((com.telnovia.wallet.mvi.liveData.StringLiveData) object, fieldId);
            case 2 :
                return onChangeVmTotalCount((com.telnovia.wallet.mvi.liveData.IntLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmSignerCount(IntLiveData VmSignerCount, int fieldId) {
        // Only fieldId 0 marks the count text dirty; any other field ID is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmAddressData(StringLiveData VmAddressData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmTotalCount(IntLiveData VmTotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A change that arrives while
            // views are being updated therefore sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.getAddressData().getValue()
        java.lang.String VmAddressDataGetValue = null;
        // vm
        com.telnovia.wallet.ui.activity.multisig_wallet.addManagerWallet.AddManagerWalletViewModel Vm = mVm;
        // "signerCount/totalCount"
        java.lang.String signerTotalText = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d is 0x10|0x8|0x4|0x1, so a full refresh, a new view model or a change to either
            // count rebuilds the text. For example, signer count 2 and total count 3 give "2/3"; a
            // null value prints as null.
            if ((dirtyFlags & 0x1dL) != 0) {
                IntLiveData VmSignerCount = null;
                IntLiveData VmTotalCount = null;
                if (Vm != null) {
                    VmSignerCount = Vm.getSignerCount();
                    VmTotalCount = Vm.getTotalCount();
                }
                // Registration is redone on every pass, so observation moves to the current view
                // model's LiveData objects, or is dropped when they are null.
                updateLiveDataRegistration(0, VmSignerCount);
                updateLiveDataRegistration(2, VmTotalCount);
                java.lang.Integer VmSignerCountGetValue = VmSignerCount != null ? VmSignerCount.getValue() : null;
                java.lang.Integer VmTotalCountGetValue = VmTotalCount != null ? VmTotalCount.getValue() : null;
                signerTotalText = VmSignerCountGetValue + "/" + VmTotalCountGetValue;
            }
            // 0x1a is 0x10|0x8|0x2, so only a full refresh, a new view model or an address change
            // touches the address field.
            if ((dirtyFlags & 0x1aL) != 0) {
                StringLiveData VmAddressData = Vm != null ? Vm.getAddressData() : null;
                updateLiveDataRegistration(1, VmAddressData);
                if (VmAddressData != null) {
                    VmAddressDataGetValue = VmAddressData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, signerTotalText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, VmAddressDataGetValue);
        }
        // Runs only on a full refresh, so the setLimitInputSpecialSymbol adapter and the text
        // watcher that calls tvAddressandroidTextAttrChanged are attached once, not on every data
        // change.
        if ((dirtyFlags & 0x10L) != 0) {
            com.telnovia.wallet.mvi.utils.BindAdapterObj.setLimitInputSpecialSymbol(this.tvAddress, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAddressandroidTextAttrChanged);
        }
    }
}

/*
 * Binds the create-box main layout to a CreateBoxViewModel. It locates the views, observes four
 * LiveData values on the model, and writes them into the enabled state of tvDone, the text of
 * tvGas and the owner-count text of tvOwnerMin. Each change source sets its own bit in
 * mDirtyFlags: setVm, onFieldChange when an observed LiveData emits, or invalidateAll. A requested
 * rebind then runs executeBindings, which takes and clears the bits under the lock. It re-reads
 * only the model values whose bits are set, refreshes the LiveData observers and updates the
 * affected views.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnovia.wallet.R;

public class FragmentCreateBoxMainBindingImpl extends FragmentCreateBoxMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array. Slots 6 to 18 are found by id; slots 0 to
     * 5 are not in this table and mapBindings fills them from the layout itself.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_net, 6);
        sViewsWithIds.put(R.id.tv_net, 7);
        sViewsWithIds.put(R.id.fl_wallet_name, 8);
        sViewsWithIds.put(R.id.rv_owner, 9);
        sViewsWithIds.put(R.id.fl_add_owner, 10);
        sViewsWithIds.put(R.id.fl_set_min_owner, 11);
        sViewsWithIds.put(R.id.temp_iv_owner, 12);
        sViewsWithIds.put(R.id.iv_owner_num_add, 13);
        sViewsWithIds.put(R.id.iv_owner_num_sub, 14);
        sViewsWithIds.put(R.id.fl_gas, 15);
        sViewsWithIds.put(R.id.fl_pay_wallet, 16);
        sViewsWithIds.put(R.id.iv_temp_1, 17);
        sViewsWithIds.put(R.id.tv_pay_addr, 18);
    }
    /**
     * Binding for the view in slot 5; it is null when that slot holds no view, so check it before
     * use.
     */
    @Nullable
    public final com.android.common.databinding.TitleBarBinding mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Holds one bit per change source, as listed in the flag mapping at the end of the class. It
     * starts with every bit set and becomes 0x20 as soon as the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentCreateBoxMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array: one slot for each index from 0 to 18 read by the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentCreateBoxMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, matching cases 0 to 3 in onFieldChange and the
        // updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags of the views that were not located through sViewsWithIds.
        this.etWalletName.setTag(null);
        Object _mboundView0 = bindings[5];
        this.mboundView0 = (_mboundView0 != null) ? com.android.common.databinding.TitleBarBinding.bind((android.view.View) _mboundView0) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.tvDone.setTag(null);
        this.tvGas.setTag(null);
        this.tvOwnerMin.setTag(null);
        setRootTag(root);
        // This call must come after every field is set, because the rebind it requests reads these
        // view fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough for a full pass. Each mask tested in executeBindings (0x31,
                // 0x36, 0x38 and 0x3f) contains it, and it is the only bit that triggers
                // setLimitInputSpecialSymbol.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; executeBindings is the only place that clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for id 3; any other id returns false, so the caller learns this layout
        // has no such variable.
        boolean variableSet = true;
        // 3 is the id of the vm variable
        if (3 == variableId) {
            setVm((com.telnovia.wallet.ui.activity.createBox.CreateBoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.telnovia.wallet.ui.activity.createBox.CreateBoxViewModel Vm) {
        // Bit 0x10 is part of every group mask, so the next pass re-reads all four LiveData
        // values. notifyPropertyChanged(3) reports the new vm to listeners on this binding, and
        // requestRebind schedules executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each slot sets its own
        // bit, from 0x1 for slot 0 to 0x8 for slot 3. A true result reports that a bit was set; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmComitEenableResult((com.telnovia.wallet.mvi.liveData.BooleanLiveData) object, fieldId);
            case 1 :
                return onChangeVmMinSignNum((com.telnovia.wallet.mvi.liveData.IntLiveData) object, fieldId);
            case 2 :
                return onChangeVmOwnerNum((com.telnovia.wallet.mvi.liveData.IntLiveData) object, fieldId);
            case 3 :
                return onChangeVmGasFee((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole object changed
    public final boolean onChangeVmComitEenableResult(com.telnovia.wallet.mvi.liveData.BooleanLiveData VmComitEenableResult, int fieldId) {
        // Only a whole-value change sets bit 0x1, which feeds the enabled state of tvDone; any
        // other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 here, like 0x4 in onChangeVmOwnerNum, falls in mask 0x36, so a change to either
     * count rebuilds the whole owner text.
     */
    public final boolean onChangeVmMinSignNum(com.telnovia.wallet.mvi.liveData.IntLiveData VmMinSignNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmOwnerNum(com.telnovia.wallet.mvi.liveData.IntLiveData VmOwnerNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls only in masks 0x38 and 0x3f, so a gas fee change updates tvGas alone.
     */
    public final boolean onChangeVmGasFee(androidx.lifecycle.MutableLiveData<java.lang.String> VmGasFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a change that arrives while views
        // are being written sets a fresh bit. That change then gets its own later pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmComitEenableResultGetValue = false;
        // The model is read once into a local, so every group below works on the same model.
        com.telnovia.wallet.ui.activity.createBox.CreateBoxViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> vmGasFee = null;
        com.telnovia.wallet.mvi.liveData.BooleanLiveData vmComitEenableResult = null;
        com.telnovia.wallet.mvi.liveData.IntLiveData vmMinSignNum = null;
        com.telnovia.wallet.mvi.liveData.IntLiveData vmOwnerNum = null;
        java.lang.String vmGasFeeGetValue = null;
        java.lang.Integer vmMinSignNumGetValue = null;
        java.lang.Integer vmOwnerNumGetValue = null;
        java.lang.String vmMinSignNumAndVmOwnerNumJavaLangString = null;
        java.lang.String vmMinSignNumAndVmOwnerNum = null;

        // 0x3f covers all six bits. Each group below re-reads only the values behind its own mask;
        // for example, a minSignNum change (0x2) enters only the 0x36 group.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (vm != null) {
                    // read vm.comitEenableResult
                    vmComitEenableResult = vm.getComitEenableResult();
                }
                // Slot 0 links this LiveData to case 0 of onFieldChange, and passing null drops
                // the observer on the previous model. safeUnbox then turns a missing value into
                // false, which leaves tvDone disabled.
                updateLiveDataRegistration(0, vmComitEenableResult);


                // read vm.comitEenableResult.getValue()
                vmComitEenableResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmComitEenableResult != null ? vmComitEenableResult.getValue() : null);
            }
            // Both counts are re-read together because tvOwnerMin shows them in one string.
            if ((dirtyFlags & 0x36L) != 0) {

                if (vm != null) {
                    // read vm.minSignNum
                    vmMinSignNum = vm.getMinSignNum();
                    // read vm.ownerNum
                    vmOwnerNum = vm.getOwnerNum();
                }
                // Slots 1 and 2 route changes to onChangeVmMinSignNum and onChangeVmOwnerNum
                // through onFieldChange.
                updateLiveDataRegistration(1, vmMinSignNum);
                updateLiveDataRegistration(2, vmOwnerNum);


                // With minSignNum 2 and ownerNum 3, the concatenation below first gives "2/" and
                // then "2/3".
                if (vmMinSignNum != null) {
                    // read vm.minSignNum.getValue()
                    vmMinSignNumGetValue = vmMinSignNum.getValue();
                }
                if (vmOwnerNum != null) {
                    // read vm.ownerNum.getValue()
                    vmOwnerNumGetValue = vmOwnerNum.getValue();
                }


                // read (vm.minSignNum.getValue()) + ("/")
                vmMinSignNumAndVmOwnerNumJavaLangString = (vmMinSignNumGetValue) + ("/");
                // read ((vm.minSignNum.getValue()) + ("/")) + (vm.ownerNum.getValue())
                vmMinSignNumAndVmOwnerNum = (vmMinSignNumAndVmOwnerNumJavaLangString) + (vmOwnerNumGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (vm != null) {
                    // read vm.getGasFee()
                    vmGasFee = vm.getGasFee();
                }
                // Slot 3 routes gas fee changes to onChangeVmGasFee.
                updateLiveDataRegistration(3, vmGasFee);


                if (vmGasFee != null) {
                    // read vm.gasFee.getValue()
                    vmGasFeeGetValue = vmGasFee.getValue();
                }
            }
        }
        // Only invalidateAll sets bit 0x20, so this input rule on the wallet name field is applied
        // on full passes, not on each model change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.telnovia.wallet.mvi.utils.BindAdapterObj.setLimitInputSpecialSymbol(this.etWalletName, true);
        }
        // Views are written after all values are computed and outside the lock. Each write reuses
        // the mask of the group that computed its value.
        if ((dirtyFlags & 0x31L) != 0) {

            this.tvDone.setEnabled(vmComitEenableResultGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGas, vmGasFeeGetValue);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwnerMin, vmMinSignNumAndVmOwnerNum);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.comitEenableResult
        flag 1 (0x2L): vm.minSignNum
        flag 2 (0x4L): vm.ownerNum
        flag 3 (0x8L): vm.gasFee
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Binds the replace-sign-task screen to its view model, whose one bound value is a TransferDetail
 * LiveData handed unchanged to three included child bindings. The constructor fills 18 slots from
 * the layout, the three children among them, links those children to this binding and starts a
 * full bind. A new vm, a TransferDetail change or invalidateAll sets bits in mDirtyFlags;
 * executeBindings clears them, re-observes the LiveData, pushes its current value into each child
 * and then runs each child's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the children, so the four bindings act as one unit.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public class ActivityReplaceSignTaskBindingImpl extends ActivityReplaceSignTaskBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the FrameLayout, hosts three included layouts whose bindings land in slots 3, 4
        // and 5; names, slots and layout ids line up by position across the three arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"layout_transfer_comfirm", "layout_replace", "layout_multi_seting"},
            new int[] {3, 4, 5},
            new int[] {com.telnovia.wallet.R.layout.layout_transfer_comfirm, com.telnovia.wallet.R.layout.layout_replace, com.telnovia.wallet.R.layout.layout_multi_seting});
        // Plain views with ids take slots 6 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTips, 6);
        sViewsWithIds.put(R.id.llDetail, 7);
        sViewsWithIds.put(R.id.ivStep1, 8);
        sViewsWithIds.put(R.id.stepLine1, 9);
        sViewsWithIds.put(R.id.ivStep2, 10);
        sViewsWithIds.put(R.id.stepLine2, 11);
        sViewsWithIds.put(R.id.ivStep3, 12);
        sViewsWithIds.put(R.id.stepLine3, 13);
        sViewsWithIds.put(R.id.ivStep4, 14);
        sViewsWithIds.put(R.id.llBottomOp, 15);
        sViewsWithIds.put(R.id.tvSign, 16);
        sViewsWithIds.put(R.id.tvReject, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @Nullable
    public final TitleBarBinding mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    /**
     * Bits: 0x1 llConfirm, 0x2 llMultiSeting, 0x4 llReplace, 0x8 transferDetail value, 0x10 vm
     * replaced, 0x20 full invalidate.
     */
    public long mDirtyFlags = -1L;

    public ActivityReplaceSignTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityReplaceSignTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: ids 0 to 2 for the child bindings and 3 for the transferDetail
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (com.telnovia.wallet.databinding.LayoutTransferComfirmBinding) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.telnovia.wallet.databinding.LayoutMultiSetingBinding) bindings[5]
            , (com.telnovia.wallet.databinding.LayoutReplaceBinding) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            );
        // Links each child to this binding so that a rebind the child requests is routed through
        // this one, which pairs with the executeBindingsOn calls at the end of executeBindings.
        setContainedBinding(this.llConfirm);
        setContainedBinding(this.llMultiSeting);
        setContainedBinding(this.llReplace);
        // Slot 2 may be empty, leaving the title bar binding null.
        this.mboundView0 = bindings[2] != null ? TitleBarBinding.bind((View) bindings[2]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x20, which lies inside the 0x38 read mask, then marks
                // each child dirty too, so the coming pass rebuilds the whole screen.
                mDirtyFlags = 0x20L;
        }
        llConfirm.invalidateAll();
        llReplace.invalidateAll();
        llMultiSeting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the screen; the children are checked
        // only after the parent's own flags.
        if (llConfirm.hasPendingBindings()) {
            return true;
        }
        if (llReplace.hasPendingBindings()) {
            return true;
        }
        if (llMultiSeting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: id of the vm variable
        if (3 == variableId) {
            setVm((com.telnovia.wallet.ui.activity.multisig_wallet.replaceSignTask.ReplaceSignTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telnovia.wallet.ui.activity.multisig_wallet.replaceSignTask.ReplaceSignTaskViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners that property 3, the vm, changed, then schedules a pass in which bit
        // 0x10 makes transferDetail be read from the new vm.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each child, so LiveData in all four bindings is tied to one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        llConfirm.setLifecycleOwner(lifecycleOwner);
        llReplace.setLifecycleOwner(lifecycleOwner);
        llMultiSeting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 are the child bindings and 3 is the TransferDetail LiveData; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlConfirm((com.telnovia.wallet.databinding.LayoutTransferComfirmBinding) object, fieldId);
            case 1 :
                return onChangeLlMultiSeting((com.telnovia.wallet.databinding.LayoutMultiSetingBinding) object, fieldId);
            case 2 :
                return onChangeLlReplace((com.telnovia.wallet.databinding.LayoutReplaceBinding) object, fieldId);
            case 3 :
                return onChangeVmTransferDetail((androidx.lifecycle.MutableLiveData<com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail>) object, fieldId);
        }
        return false;
    }
    /**
     * A child change sets only one of bits 0x1 to 0x4, outside the 0x38 mask, so it never causes
     * transferDetail to be read again.
     */
    public final boolean onChangeLlConfirm(com.telnovia.wallet.databinding.LayoutTransferComfirmBinding LlConfirm, int fieldId) {
        // 0: the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLlMultiSeting(com.telnovia.wallet.databinding.LayoutMultiSetingBinding LlMultiSeting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLlReplace(com.telnovia.wallet.databinding.LayoutReplaceBinding LlReplace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmTransferDetail(androidx.lifecycle.MutableLiveData<com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail> VmTransferDetail, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail vmTransferDetailGetValue = null;
        androidx.lifecycle.LiveData<com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail> vmTransferDetail = null;
        com.telnovia.wallet.ui.activity.multisig_wallet.replaceSignTask.ReplaceSignTaskViewModel vm = mVm;

        // 0x38 is 0x8, 0x10 and 0x20 together. Example: a change in llReplace alone leaves
        // dirtyFlags at 0x4, and 0x4 & 0x38 is 0, so this block and the setTransferDetail calls
        // are skipped while executeBindingsOn below still runs.
        if ((dirtyFlags & 0x38L) != 0) {



                if (vm != null) {
                    // read Vm.transferDetail
                    vmTransferDetail = vm.getTransferDetail();
                }
                // Re-registers slot 3 on each pass so the observer follows the current vm; a null
                // vm or null LiveData leaves the slot unobserved.
                updateLiveDataRegistration(3, vmTransferDetail);


                if ((dirtyFlags & 0x38L) != 0) {
                    if (vmTransferDetail != null) {
                        // read Vm.transferDetail.getValue()
                        vmTransferDetailGetValue = vmTransferDetail.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // All three children receive the same value, which is null when the vm or its LiveData
            // is missing.
            this.llConfirm.setTransferDetail(vmTransferDetailGetValue);
            this.llMultiSeting.setTransferDetail(vmTransferDetailGetValue);
            this.llReplace.setTransferDetail(vmTransferDetailGetValue);
        }
        // Runs each child's pending bindings only after the new value is pushed, so the children
        // show it in this same pass.
        executeBindingsOn(llConfirm);
        executeBindingsOn(llReplace);
        executeBindingsOn(llMultiSeting);
    }
}

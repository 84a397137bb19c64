/*
 * Binds three LiveData values of a view model to the views of one layout and hands the model's
 * transfer detail to five nested layout bindings. Each change arrives through onFieldChange and
 * sets one bit per source in mDirtyFlags, while setVm and invalidateAll set the vm bit and the
 * catch-all bit. executeBindings snapshots and clears those bits, recomputes only the groups whose
 * masks they hit, writes the results into the views, and then runs each nested binding's pending
 * work. Construction maps the views into 31 slots and then invalidates everything, so the first
 * pass computes every value.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMultiSignatureTransConfirmBindingImpl extends ActivityMultiSignatureTransConfirmBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the slot count, the same number the public constructor passes to mapBindings. Slot
        // 3 is the parent view that holds the five included layouts, and each one lands in the
        // slot beside its name, from layout_transfer_comfirm in 13 through layout_task_receive in
        // 17. The constructor reads them back from those same slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(3, 
            new String[] {"layout_transfer_comfirm", "layout_replace", "layout_multi_seting", "layout_box_create", "layout_task_receive"},
            new int[] {13, 14, 15, 16, 17},
            new int[] {com.telnovia.wallet.R.layout.layout_transfer_comfirm, com.telnovia.wallet.R.layout.layout_replace, com.telnovia.wallet.R.layout.layout_multi_seting, com.telnovia.wallet.R.layout.layout_box_create, com.telnovia.wallet.R.layout.layout_task_receive});
        // Views located by their id rather than by a binding tag go into slots 18 through 30. The
        // constructor casts them from the same numbers, for example refreshLayout from 18 and
        // tvImplement from 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telnovia.wallet.R.id.refreshLayout, 18);
        sViewsWithIds.put(com.telnovia.wallet.R.id.tvTips, 19);
        sViewsWithIds.put(com.telnovia.wallet.R.id.nestedScrollView, 20);
        sViewsWithIds.put(com.telnovia.wallet.R.id.llDetail, 21);
        sViewsWithIds.put(com.telnovia.wallet.R.id.ivStep1, 22);
        sViewsWithIds.put(com.telnovia.wallet.R.id.rvAddressList, 23);
        sViewsWithIds.put(com.telnovia.wallet.R.id.tvShareSign, 24);
        sViewsWithIds.put(com.telnovia.wallet.R.id.tvShareTask, 25);
        sViewsWithIds.put(com.telnovia.wallet.R.id.tvExeAddress, 26);
        sViewsWithIds.put(com.telnovia.wallet.R.id.llBottomOp, 27);
        sViewsWithIds.put(com.telnovia.wallet.R.id.tvReject, 28);
        sViewsWithIds.put(com.telnovia.wallet.R.id.tvSign, 29);
        sViewsWithIds.put(com.telnovia.wallet.R.id.tvImplement, 30);
    }
    /**
     * The mboundView fields hold views from slots 0 through 5 that have no public field in the
     * parent class; the constructor clears their tags after mapping.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView01;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * Bound from slot 12 only when mapping found a view there, so this field may be null.
     */
    @Nullable
    public final com.telnovia.wallet.databinding.LayoutBaseListEmptyBinding mboundView11;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    public final android.widget.FrameLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Same rule as mboundView11, using slot 11.
     */
    @Nullable
    public final com.android.common.databinding.TitleBarBinding mboundView0;

    /**
     * mapBindings walks the root's view hierarchy once and fills a 31-slot array using sIncludes
     * and sViewsWithIds; the array constructor then takes every field out of that array.
     */
    public ActivityMultiSignatureTransConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public ActivityMultiSignatureTransConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local field ids, 0 through 7, which are the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.telnovia.wallet.databinding.LayoutBoxCreateBinding) bindings[16]
            , (com.telnovia.wallet.databinding.LayoutTransferComfirmBinding) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (com.telnovia.wallet.databinding.LayoutMultiSetingBinding) bindings[15]
            , (com.telnovia.wallet.databinding.LayoutReplaceBinding) bindings[14]
            , (com.telnovia.wallet.databinding.LayoutTaskReceiveBinding) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (com.telnovia.wallet.util.view.CustomSwipeRefreshLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            );
        // After mapping, the layout's marker tags are removed from these views by setting their
        // tags to null.
        this.ivStep2.setTag(null);
        this.ivStep3.setTag(null);
        // Links each nested binding to this one as its containing binding.
        setContainedBinding(this.llBoxCreate);
        setContainedBinding(this.llConfirm);
        setContainedBinding(this.llMultiSeting);
        setContainedBinding(this.llReplace);
        setContainedBinding(this.llTaskReceive);
        // Slots 11 and 12 are optional: each is bound with its own bind() only if mapping filled
        // it, and otherwise the field stays null.
        this.mboundView0 = bindings[11] != null ? com.android.common.databinding.TitleBarBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView01 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[12] != null ? com.telnovia.wallet.databinding.LayoutBaseListEmptyBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.stepLine1.setTag(null);
        this.stepLine2.setTag(null);
        this.tvFinishTime.setTag(null);
        // Stores this binding on the root view. invalidateAll then forces a full first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        llConfirm.invalidateAll();
        llReplace.invalidateAll();
        llMultiSeting.invalidateAll();
        llBoxCreate.invalidateAll();
        llTaskReceive.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llConfirm.hasPendingBindings()) {
            return true;
        }
        if (llReplace.hasPendingBindings()) {
            return true;
        }
        if (llMultiSeting.hasPendingBindings()) {
            return true;
        }
        if (llBoxCreate.hasPendingBindings()) {
            return true;
        }
        if (llTaskReceive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of "vm"
        if (3 == variableId) {
            setVm((com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llConfirm.setLifecycleOwner(lifecycleOwner);
        llReplace.setLifecycleOwner(lifecycleOwner);
        llMultiSeting.setLifecycleOwner(lifecycleOwner);
        llBoxCreate.setLifecycleOwner(lifecycleOwner);
        llTaskReceive.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlConfirm((com.telnovia.wallet.databinding.LayoutTransferComfirmBinding) object, fieldId);
            case 1 :
                return onChangeVmTransStatus((com.telnovia.wallet.mvi.liveData.IntLiveData) object, fieldId);
            case 2 :
                return onChangeVmTransferDetail((androidx.lifecycle.MutableLiveData<com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail>) object, fieldId);
            case 3 :
                return onChangeLlTaskReceive((com.telnovia.wallet.databinding.LayoutTaskReceiveBinding) object, fieldId);
            case 4 :
                return onChangeVmRequestData((com.telnovia.wallet.mvi.liveData.BooleanLiveData) object, fieldId);
            case 5 :
                return onChangeLlMultiSeting((com.telnovia.wallet.databinding.LayoutMultiSetingBinding) object, fieldId);
            case 6 :
                return onChangeLlBoxCreate((com.telnovia.wallet.databinding.LayoutBoxCreateBinding) object, fieldId);
            case 7 :
                return onChangeLlReplace((com.telnovia.wallet.databinding.LayoutReplaceBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id the library reports when the whole observed
     * object changes, as a LiveData value change does. It sets its source's bit, here 0x1, and
     * returns true so the caller schedules a rebind. Any other field id returns false.
     */
    public final boolean onChangeLlConfirm(com.telnovia.wallet.databinding.LayoutTransferComfirmBinding LlConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies inside mask 0x302, so it recomputes only ivStep3's checked state and text.
     */
    public final boolean onChangeVmTransStatus(com.telnovia.wallet.mvi.liveData.IntLiveData VmTransStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies inside mask 0x304. It recomputes the step lines, ivStep2, the finish time, the
     * type-based visibility and the detail handed to the nested layouts.
     */
    public final boolean onChangeVmTransferDetail(androidx.lifecycle.MutableLiveData<com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail> VmTransferDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLlTaskReceive(com.telnovia.wallet.databinding.LayoutTaskReceiveBinding LlTaskReceive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 lies inside mask 0x310 and recomputes only the visibilities of mboundView1 and
     * mboundView2.
     */
    public final boolean onChangeVmRequestData(com.telnovia.wallet.mvi.liveData.BooleanLiveData VmRequestData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLlMultiSeting(com.telnovia.wallet.databinding.LayoutMultiSetingBinding LlMultiSeting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLlBoxCreate(com.telnovia.wallet.databinding.LayoutBoxCreateBinding LlBoxCreate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLlReplace(com.telnovia.wallet.databinding.LayoutReplaceBinding LlReplace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
        // vm is read once, so every group in this pass works from the same model even if setVm is
        // called meanwhile.
        com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmViewModel vm = mVm;
        boolean vmTransStatusInt3 = false;
        java.lang.String ivStep3Text = null;
        com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail vmTransferDetailValue = null;
        int vmTransferDetailType = 0;
        boolean vmTransferDetailTypeInt7 = false;
        boolean vmTransferDetailBlockTimeGreaterThan0 = false;
        boolean vmTransferDetailStatusGreaterThan1 = false;
        int stepLine2Color = 0;
        int stepLine1Color = 0;
        long vmTransferDetailBlockTime = 0L;
        int mboundView2Visibility = 0;
        int mboundView1Visibility = 0;

        // 0x316 is the union of the three groups below (0x2, 0x4 and 0x10) with the vm bit 0x100
        // and the catch-all bit 0x200. When only nested-binding bits are set, this whole block is
        // skipped.
        if ((dirtyFlags & 0x316L) != 0) {


            if ((dirtyFlags & 0x302L) != 0) {
                    // For example, status 3 checks ivStep3 and picks string ext_finish. A null or
                    // any other status leaves it unchecked with string ext, because safeUnbox maps
                    // null to 0.
                    com.telnovia.wallet.mvi.liveData.IntLiveData vmTransStatus = null;

                    if (vm != null) {
                        // read vm.transStatus
                        vmTransStatus = vm.getTransStatus();
                    }
                    // Registering under id 1 sends later value changes to onFieldChange case 1. A
                    // different LiveData, or null when vm is null, replaces whatever was
                    // registered under that id.
                    updateLiveDataRegistration(1, vmTransStatus);


                    // read vm.transStatus.getValue() == 3
                    vmTransStatusInt3 = androidx.databinding.ViewDataBinding.safeUnbox(vmTransStatus != null ? vmTransStatus.getValue() : null) == 3;
                if((dirtyFlags & 0x302L) != 0) {
                    if(vmTransStatusInt3) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read vm.transStatus == 3 ? @string/ext_finish : @string/ext
                    ivStep3Text = ivStep3.getResources().getString(vmTransStatusInt3 ? com.telnovia.wallet.R.string.ext_finish : com.telnovia.wallet.R.string.ext);
            }
            // This group turns one TransferDetail into the step-line colors, the ivStep2 state,
            // the finish time text and the type-based visibility.
            if ((dirtyFlags & 0x304L) != 0) {
                    androidx.lifecycle.LiveData<com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail> vmTransferDetail = null;
                    java.lang.Long vmTransferDetailBlockTimeBoxed = null;
                    java.lang.Integer vmTransferDetailStatusBoxed = null;

                    if (vm != null) {
                        // read vm.transferDetail
                        vmTransferDetail = vm.getTransferDetail();
                    }
                    // Id 2 matches case 2 in onFieldChange.
                    updateLiveDataRegistration(2, vmTransferDetail);


                    if (vmTransferDetail != null) {
                        // read vm.transferDetail.getValue()
                        vmTransferDetailValue = vmTransferDetail.getValue();
                    }


                    // When the detail value is null (no model, no LiveData, or no value yet),
                    // block time, status and type all stay 0. Status 0 gives both step lines
                    // c_b3b3b3 and unchecks ivStep2, and block time 0 leaves the finish time
                    // empty.
                    if (vmTransferDetailValue != null) {
                        // read vm.transferDetail.getValue().block_time
                        vmTransferDetailBlockTimeBoxed = vmTransferDetailValue.getBlock_time();
                        // read vm.transferDetail.getValue().status
                        vmTransferDetailStatusBoxed = vmTransferDetailValue.getStatus();
                        // read vm.transferDetail.getValue().type
                        vmTransferDetailType = vmTransferDetailValue.getType();
                    }


                    // safeUnbox maps a null boxed block_time or status to 0.
                    vmTransferDetailBlockTime = androidx.databinding.ViewDataBinding.safeUnbox(vmTransferDetailBlockTimeBoxed);
                    int vmTransferDetailStatus = androidx.databinding.ViewDataBinding.safeUnbox(vmTransferDetailStatusBoxed);


                    // read type == 7
                    vmTransferDetailTypeInt7 = vmTransferDetailType == 7;
                if((dirtyFlags & 0x304L) != 0) {
                    // Bit 0x4000000 is set only when type is not 7, and it alone allows the type
                    // == 10 test below, so 10 is compared only after 7 failed.
                    if(vmTransferDetailTypeInt7) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read block_time > 0
                    vmTransferDetailBlockTimeGreaterThan0 = vmTransferDetailBlockTime > 0L;
                    // read status >= 3
                    boolean vmTransferDetailStatusAtLeast3 = vmTransferDetailStatus >= 3;
                    // read status >= 1
                    boolean vmTransferDetailStatusAtLeast1 = vmTransferDetailStatus >= 1;
                    // read status > 1
                    vmTransferDetailStatusGreaterThan1 = vmTransferDetailStatus > 1;
                if((dirtyFlags & 0x304L) != 0) {
                    // Bit 0x800, meaning block time is positive, allows the finish-time string to
                    // be built below. With 0x400 that step is skipped and the text stays null.
                    if(vmTransferDetailBlockTimeGreaterThan0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Worked example for status 2: stepLine1 gets color_0166ff because 2 >= 1,
                // stepLine2 gets c_b3b3b3 because 2 < 3, and ivStep2 is checked because 2 > 1.
                if((dirtyFlags & 0x304L) != 0) {
                    if(vmTransferDetailStatusAtLeast3) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(vmTransferDetailStatusAtLeast1) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(vmTransferDetailStatusGreaterThan1) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read status >= 3 ? @color/color_0166ff : @color/c_b3b3b3
                    stepLine2Color = ((vmTransferDetailStatusAtLeast3) ? (androidx.databinding.ViewDataBinding.getColorFromResource(stepLine2, com.telnovia.wallet.R.color.color_0166ff)) : (androidx.databinding.ViewDataBinding.getColorFromResource(stepLine2, com.telnovia.wallet.R.color.c_b3b3b3)));
                    // read status >= 1 ? @color/color_0166ff : @color/c_b3b3b3
                    stepLine1Color = ((vmTransferDetailStatusAtLeast1) ? (androidx.databinding.ViewDataBinding.getColorFromResource(stepLine1, com.telnovia.wallet.R.color.color_0166ff)) : (androidx.databinding.ViewDataBinding.getColorFromResource(stepLine1, com.telnovia.wallet.R.color.c_b3b3b3)));
            }
            // Group for the requestData flag, recomputed when bit 0x10, vm or the catch-all bit is
            // set.
            if ((dirtyFlags & 0x310L) != 0) {
                com.telnovia.wallet.mvi.liveData.BooleanLiveData vmRequestData = null;

                if (vm != null) {
                    // read vm.requestData
                    vmRequestData = vm.getRequestData();
                }
                // Id 4 matches case 4 in onFieldChange.
                updateLiveDataRegistration(4, vmRequestData);


                // read vm.requestData.getValue()
                boolean vmRequestDataValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRequestData != null ? vmRequestData.getValue() : null);
            // A true value makes mboundView2 VISIBLE and mboundView1 GONE. False, or null unboxed
            // to false, makes mboundView2 INVISIBLE and mboundView1 VISIBLE.
            if((dirtyFlags & 0x310L) != 0) {
                if(vmRequestDataValue) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000000L;
                }
            }


                // read vm.requestData ? View.VISIBLE : View.INVISIBLE
                mboundView2Visibility = ((vmRequestDataValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read vm.requestData ? View.GONE : View.VISIBLE
                mboundView1Visibility = ((vmRequestDataValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // The type tests form a short-circuit chain, where each later comparison runs only if its
        // gating bit shows all earlier ones failed. For type 11: 7 fails and sets 0x4000000, 10
        // fails and sets 0x40000, 11 matches, so 0x10000 is never set and 12 and 13 are never
        // compared, and the result is still true.
        boolean vmTransferDetailTypeInt10 = false;
        if ((dirtyFlags & 0x4000000L) != 0) {

                // read type == 10
                vmTransferDetailTypeInt10 = vmTransferDetailType == 10;
        }
        java.lang.String finishTimeText = null;
        // Runs only with bit 0x800. It formats block_time through TimeUtils.millis2String with
        // pattern yyyy-MM-dd HH:mm:ss and puts the exe_finish_time string and a space in front.
        if ((dirtyFlags & 0x800L) != 0) {

                // read TimeUtils.millis2String(block_time, "yyyy-MM-dd HH:mm:ss")
                java.lang.String vmTransferDetailBlockTimeText = com.android.common.utils.TimeUtils.millis2String(vmTransferDetailBlockTime, "yyyy-MM-dd HH:mm:ss");
                // read @string/exe_finish_time + " " + formatted block_time
                finishTimeText = tvFinishTime.getResources().getString(com.telnovia.wallet.R.string.exe_finish_time) + " " + vmTransferDetailBlockTimeText;
        }
        java.lang.String tvFinishTimeText = null;
        boolean vmTransferDetailTypeInt7Or10 = false;
        // A block time of 0 or less gives the view an empty string instead of the null left by the
        // skipped formatting step.
        if ((dirtyFlags & 0x304L) != 0) {

                // read block_time > 0 ? finish time text : ""
                tvFinishTimeText = ((vmTransferDetailBlockTimeGreaterThan0) ? (finishTimeText) : (""));
                // read type == 7 || type == 10
                vmTransferDetailTypeInt7Or10 = ((vmTransferDetailTypeInt7) || (vmTransferDetailTypeInt10));
            if((dirtyFlags & 0x304L) != 0) {
                if(vmTransferDetailTypeInt7Or10) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        boolean vmTransferDetailTypeInt11 = false;
        // Reached only when neither 7 nor 10 matched.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read type == 11
                vmTransferDetailTypeInt11 = vmTransferDetailType == 11;
        }
        boolean vmTransferDetailTypeUpTo11 = false;
        if ((dirtyFlags & 0x304L) != 0) {

                // read type == 7 || type == 10 || type == 11
                vmTransferDetailTypeUpTo11 = ((vmTransferDetailTypeInt7Or10) || (vmTransferDetailTypeInt11));
            if((dirtyFlags & 0x304L) != 0) {
                if(vmTransferDetailTypeUpTo11) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        boolean vmTransferDetailTypeInt12 = false;
        // Reached only when none of 7, 10 or 11 matched.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read type == 12
                vmTransferDetailTypeInt12 = vmTransferDetailType == 12;
        }
        boolean vmTransferDetailTypeUpTo12 = false;
        if ((dirtyFlags & 0x304L) != 0) {

                // read type == 7 || type == 10 || type == 11 || type == 12
                vmTransferDetailTypeUpTo12 = ((vmTransferDetailTypeUpTo11) || (vmTransferDetailTypeInt12));
            if((dirtyFlags & 0x304L) != 0) {
                if(vmTransferDetailTypeUpTo12) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        boolean vmTransferDetailTypeInt13 = false;
        // Reached only when none of 7, 10, 11 or 12 matched.
        if ((dirtyFlags & 0x400000L) != 0) {

                // read type == 13
                vmTransferDetailTypeInt13 = vmTransferDetailType == 13;
        }
        int mboundView4Visibility = 0;
        // Type 7, 10, 11, 12 or 13 makes the value GONE; any other type, including 0 from a null
        // detail, makes it VISIBLE. mboundView4 and mboundView5 share this value.
        if ((dirtyFlags & 0x304L) != 0) {

                // read type in (7, 10, 11, 12, 13)
                boolean vmTransferDetailTypeUpTo13 = ((vmTransferDetailTypeUpTo12) || (vmTransferDetailTypeInt13));
            if((dirtyFlags & 0x304L) != 0) {
                if(vmTransferDetailTypeUpTo13) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }


                // read type in (7, 10, 11, 12, 13) ? View.GONE : View.VISIBLE
                mboundView4Visibility = ((vmTransferDetailTypeUpTo13) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Applies the detail group. The same detail value, which may be null, goes to all five
        // nested bindings, and their own passes run at the end of this method. The step-line
        // colors become drawable backgrounds through convertColorToDrawable.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ivStep2, vmTransferDetailStatusGreaterThan1);
            this.llBoxCreate.setTransferDetail(vmTransferDetailValue);
            this.llConfirm.setTransferDetail(vmTransferDetailValue);
            this.llMultiSeting.setTransferDetail(vmTransferDetailValue);
            this.llReplace.setTransferDetail(vmTransferDetailValue);
            this.llTaskReceive.setTransferDetail(vmTransferDetailValue);
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView5.setVisibility(mboundView4Visibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.stepLine1, androidx.databinding.adapters.Converters.convertColorToDrawable(stepLine1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.stepLine2, androidx.databinding.adapters.Converters.convertColorToDrawable(stepLine2Color));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinishTime, tvFinishTimeText);
        }
        // Applies the transStatus group to ivStep3's checked state and text.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ivStep3, vmTransStatusInt3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivStep3, ivStep3Text);
        }
        // Applies the requestData group to mboundView1 and mboundView2.
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        // Runs each nested binding's pending bindings, so the detail values set above reach their
        // views within this same pass.
        executeBindingsOn(llConfirm);
        executeBindingsOn(llReplace);
        executeBindingsOn(llMultiSeting);
        executeBindingsOn(llBoxCreate);
        executeBindingsOn(llTaskReceive);
    }
    /* flag mapping
        flag 0 (0x1L): llConfirm
        flag 1 (0x2L): vm.transStatus
        flag 2 (0x4L): vm.transferDetail
        flag 3 (0x8L): llTaskReceive
        flag 4 (0x10L): vm.requestData
        flag 5 (0x20L): llMultiSeting
        flag 6 (0x40L): llBoxCreate
        flag 7 (0x80L): llReplace
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;
}

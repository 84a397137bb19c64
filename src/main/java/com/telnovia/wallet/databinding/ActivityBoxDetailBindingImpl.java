/*
 * Implements the box detail binding. It maps the inflated views into slots, observes the view
 * model's boxInfoData LiveData, and on each rebind sets mboundView1's visibility and tvOpBox's
 * text and background from the current BoxInfo. setVm and LiveData changes record dirty bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears those bits,
 * re-registers the observer and applies the results. With no model, no LiveData or no value, both
 * flags read false and the import defaults are shown.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.activity.multisig_wallet.boxMain.BoxInfo;

public class ActivityBoxDetailBindingImpl extends ActivityBoxDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the ten-slot bindings array that mapBindings fills.
        // Slots 0 to 3 are not in this map; the constructor casts them as the root, mboundView1,
        // tvOpBox and the title bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.clBox, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.tv_import_label, 7);
        sViewsWithIds.put(R.id.tvQueue, 8);
        sViewsWithIds.put(R.id.ivIndicator, 9);
    }
    // views
    @Nullable
    public final com.android.common.databinding.TitleBarBinding mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    public final android.widget.TextView mboundView1;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x4. Bit
     * 0x1 marks a change of the observed boxInfoData, 0x2 a new vm, and 0x4 a full refresh.
     */
    public long mDirtyFlags = -1L;
    public ActivityBoxDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityBoxDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: slot 0, which executeBindings registers for
        // vm.boxInfoData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // The title bar slot may be empty, in which case mboundView0 stays null instead of holding
        // a nested binding.
        this.mboundView0 = bindings[3] != null ? com.android.common.databinding.TitleBarBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvOpBox.setTag(null);
        setRootTag(root);
        // Requesting a full rebind here makes the first executeBindings pass the 0x7 test and show
        // the default text, background and visibility even before setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already passes the 0x7 test in
                // executeBindings and makes it recompute everything.
                mDirtyFlags = 0x4L;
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
        // 3 is the id of the "vm" variable
        if (3 == variableId) {
            setVm((com.telnovia.wallet.ui.activity.multisig_wallet.boxDetail.BoxDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telnovia.wallet.ui.activity.multisig_wallet.boxDetail.BoxDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in 0x2 so that a pending LiveData change or full refresh is kept.
            // notifyPropertyChanged(3) then tells observers of this binding that vm changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmBoxInfoData((MutableLiveData<BoxInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the change of the whole observed object, which a LiveData update reports. Other
     * ids return false and mark nothing.
     */
    public final boolean onChangeVmBoxInfoData(MutableLiveData<BoxInfo> VmBoxInfoData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmBoxInfoDataIsImport = false;
        com.telnovia.wallet.ui.activity.multisig_wallet.boxMain.BoxInfo vmBoxInfoDataData = null;
        LiveData vmBoxInfoData = null;
        int vmBoxInfoDataIs_one_queueViewVISIBLEViewINVISIBLE = 0;
        boolean vmBoxInfoDataIs_one_queue = false;
        java.lang.String vmBoxInfoDataIsImportTvOpBoxAndroidStringRemoveBoxTvOpBoxAndroidStringImportSafeBox = null;
        android.graphics.drawable.Drawable vmBoxInfoDataIsImportTvOpBoxAndroidDrawableShape_eb4747_8cirTvOpBoxContextGetDrawableTvOpBoxAndroidDrawableShape_0166ff_8cir = null;
        com.telnovia.wallet.ui.activity.multisig_wallet.boxDetail.BoxDetailViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.boxInfoData
                    vmBoxInfoData = vm.getBoxInfoData();
                }
                // Runs even when vm is null: registering null drops the observer from any earlier
                // LiveData, so a replaced model no longer triggers rebinds.
                updateLiveDataRegistration(0, vmBoxInfoData);


                if (vmBoxInfoData != null) {
                    // read vm.boxInfoData.data
                    vmBoxInfoDataData = (BoxInfo) vmBoxInfoData.getValue();
                }


                if (vmBoxInfoDataData != null) {
                    // read vm.boxInfoData.data.is_one_queue
                    vmBoxInfoDataIs_one_queue = vmBoxInfoDataData.is_one_queue();
                    // read vm.boxInfoData.data.isImport
                    vmBoxInfoDataIsImport = vmBoxInfoDataData.isImport();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmBoxInfoDataIs_one_queue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmBoxInfoDataIsImport) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read vm.boxInfoData.is_one_queue ? View.VISIBLE : View.INVISIBLE
                vmBoxInfoDataIs_one_queueViewVISIBLEViewINVISIBLE = ((vmBoxInfoDataIs_one_queue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                if((dirtyFlags & 0x7L) != 0) {
                    // For example, a BoxInfo with isImport true gives remove_box as tvOpBox's text
                    // and shape_eb4747_8cir as its background. isImport false, or no BoxInfo at
                    // all, gives import_safe_box and shape_0166ff_8cir.
                    if(vmBoxInfoDataIsImport) {
                            vmBoxInfoDataIsImportTvOpBoxAndroidStringRemoveBoxTvOpBoxAndroidStringImportSafeBox = tvOpBox.getResources().getString(R.string.remove_box);
                    }
                    else {
                            vmBoxInfoDataIsImportTvOpBoxAndroidStringRemoveBoxTvOpBoxAndroidStringImportSafeBox = tvOpBox.getResources().getString(R.string.import_safe_box);
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmBoxInfoDataIsImport) {
                            vmBoxInfoDataIsImportTvOpBoxAndroidDrawableShape_eb4747_8cirTvOpBoxContextGetDrawableTvOpBoxAndroidDrawableShape_0166ff_8cir = AppCompatResources.getDrawable(tvOpBox.getContext(), R.drawable.shape_eb4747_8cir);
                    }
                    else {
                            vmBoxInfoDataIsImportTvOpBoxAndroidDrawableShape_eb4747_8cirTvOpBoxContextGetDrawableTvOpBoxAndroidDrawableShape_0166ff_8cir = AppCompatResources.getDrawable(tvOpBox.getContext(), R.drawable.shape_0166ff_8cir);
                    }
                }
        }
        // Views are touched only when one of the bits 0x1, 0x2 or 0x4 was set, so a rebind with
        // nothing pending changes nothing on screen.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(vmBoxInfoDataIs_one_queueViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvOpBox, vmBoxInfoDataIsImportTvOpBoxAndroidDrawableShape_eb4747_8cirTvOpBoxContextGetDrawableTvOpBoxAndroidDrawableShape_0166ff_8cir);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpBox, vmBoxInfoDataIsImportTvOpBoxAndroidStringRemoveBoxTvOpBoxAndroidStringImportSafeBox);
        }
    }
}

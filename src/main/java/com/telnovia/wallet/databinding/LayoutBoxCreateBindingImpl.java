/*
 * Binds a TransferDetail to a small layout. The root LinearLayoutCompat is visible only when the
 * detail's type is 7. An unnamed TextView shows the creation time, formatted as yyyy-MM-dd
 * HH:mm:ss, when that time is positive. setTransferDetail, or setVariable with id 2, stores the
 * object, sets dirty bit 0x1 and requests a rebind; executeBindings later takes and clears
 * mDirtyFlags under the instance lock and writes both views. Views that have ids are handed to the
 * superclass, while the two without ids are kept here.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnovia.wallet.R;

public class LayoutBoxCreateBindingImpl extends LayoutBoxCreateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the 7-element array from mapBindings; slots 0 and 1 hold the
        // root and the text view that has no id, so ids start at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTransferTitle, 2);
        sViewsWithIds.put(R.id.createBoxAddress, 3);
        sViewsWithIds.put(R.id.tvChangeAddress, 4);
        sViewsWithIds.put(R.id.tv_from_name, 5);
        sViewsWithIds.put(R.id.tv_tx_hash_id, 6);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public LayoutBoxCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutBoxCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: createBoxAddress 3,
        // tvChangeAddress 4, tv_from_name 5, tvTransferTitle 2, tv_tx_hash_id 6; the 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass even when no TransferDetail is set, which hides the root and empties
        // the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR; 0x2 lies inside the 0x3 mask, so every branch of
                // executeBindings still runs.
                mDirtyFlags = 0x2L;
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
        // 2 is the id of the transferDetail variable
        if (2 == variableId) {
            setTransferDetail((com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail) variable);
        }
        else {
            // Unknown ids return false instead of throwing; a wrong object type for id 2 fails at
            // the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransferDetail(@Nullable com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail TransferDetail) {
        this.mTransferDetail = TransferDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a set arriving during this pass raises
            // fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail transferDetail = mTransferDetail;
        java.lang.String transferDetailTimeStampFormatted = null;
        boolean transferDetailTimeStampLargerThanZero = false;
        int transferDetailType = 0;
        long transferDetailTimeStamp = 0;
        boolean transferDetailTypeIsSeven = false;
        int transferDetailTypeVisibility = 0;
        java.lang.String transferDetailTimeStampText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null detail keeps time 0 and type 0, giving GONE and an empty string.
                if (transferDetail != null) {
                    // read transferDetail.creat_time
                    transferDetailTimeStamp = transferDetail.getCreat_time();
                    // read transferDetail.type
                    transferDetailType = transferDetail.getType();
                }


                // read transferDetail.creat_time > 0
                transferDetailTimeStampLargerThanZero = (transferDetailTimeStamp) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(transferDetailTimeStampLargerThanZero) {
                        // Bits 0x4 and 0x8 go only into the local copy to record which side of the
                        // time test was taken, and only 0x8 enables formatting. Example:
                        // creat_time 0 sets 0x4, formatting is skipped and the text becomes empty.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read transferDetail.type == 7
                transferDetailTypeIsSeven = (transferDetailType) == (7);
            if((dirtyFlags & 0x3L) != 0) {
                if(transferDetailTypeIsSeven) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read transferDetail.type == 7 ? View.VISIBLE : View.GONE
                transferDetailTypeVisibility = ((transferDetailTypeIsSeven) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // read TimeUtils.millis2String(transferDetail.creat_time,"yyyy-MM-dd HH:mm:ss")
                transferDetailTimeStampFormatted = com.android.common.utils.TimeUtils.millis2String(transferDetailTimeStamp,"yyyy-MM-dd HH:mm:ss");
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read transferDetail.creat_time > 0 ? TimeUtils.millis2String(transferDetail.creat_time,"yyyy-MM-dd HH:mm:ss") : ""
                transferDetailTimeStampText = ((transferDetailTimeStampLargerThanZero) ? (transferDetailTimeStampFormatted) : (""));
        }

        // Views change only when bit 0x1 or 0x2 was dirty, so an unrelated rebind leaves them
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(transferDetailTypeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, transferDetailTimeStampText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observable fields there is nothing to react to.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transferDetail
        flag 1 (0x2L): null
        flag 2 (0x4L): transferDetail.creat_time > 0 is false
        flag 3 (0x8L): transferDetail.creat_time > 0 is true
        flag 4 (0x10L): transferDetail.type == 7 is false
        flag 5 (0x20L): transferDetail.type == 7 is true
      flag mapping end*/
}

/*
 * Binds a TransferDetail to a receive-task layout: the root's visibility follows the record's
 * type, and one text view shows its update_time as a date. setTransferDetail and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * lock. It then builds the type check as a chain of single comparisons, each run only when the
 * ones before it failed, and records each result as a local flag bit. The views are written only
 * when bit 0x1 or 0x2 was set.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.common.utils.TimeUtils;
import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail;

public class LayoutTaskReceiveBindingImpl extends LayoutTaskReceiveBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 hold the four id-only views; slots 0 and 1 are the bound root and the date
     * text.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTransferTitle, 2);
        sViewsWithIds.put(R.id.transAmount, 3);
        sViewsWithIds.put(R.id.tv_to, 4);
        sViewsWithIds.put(R.id.tv_tx_hash_id, 5);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public LayoutTaskReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutTaskReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor: transAmount 3, tvTo 4, tvTransferTitle 2,
        // tvTxHashId 5, matching sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass writes both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2 is handled; any other id returns false without changes.
        if (2 == variableId) {
            setTransferDetail((com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransferDetail(@Nullable com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail TransferDetail) {
        // null is allowed and binds as type 0 with update_time 0, which hides the root and blanks
        // the date.
        this.mTransferDetail = TransferDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example with type 12: type 10 fails, so 0x4 is set. Type 11 then fails, so 0x400 is set.
     * Type 12 matches, which sets 0x20. 0x10 stays clear, so the type-13 comparison is skipped,
     * but the earlier match carries forward and the root becomes visible. With type 14 every
     * comparison fails and the root is GONE.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int transferDetailType = 0;
        long update_time = 0;
        boolean transferDetailUpdate_timeGT0 = false;
        boolean transferDetailTypeEQ10 = false;
        boolean transferDetailTypeEQ10Or11 = false;
        boolean transferDetailTypeEQ10To12 = false;
        boolean transferDetailTypeEQ10To13 = false;
        TransferDetail transferDetail = mTransferDetail;
        java.lang.String updateTimeText = null;
        java.lang.String mboundView1Text = null;
        int transferDetailVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (transferDetail != null) {
                    // read transferDetail.type
                    transferDetailType = transferDetail.getType();
                    // read transferDetail.update_time
                    update_time = transferDetail.getUpdate_time();
                }


                // read transferDetail.type == 10
                transferDetailTypeEQ10 = (transferDetailType) == (10);
                // read transferDetail.update_time > 0
                transferDetailUpdate_timeGT0 = (update_time) > (0);
        // 0x4 means the type is not 10, and it enables the type-11 comparison that follows.
        if((dirtyFlags & 0x3L) != 0) {
            if(transferDetailTypeEQ10) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // 0x200 marks a positive update_time and gates the formatting; 0x100 is set otherwise.
        if((dirtyFlags & 0x3L) != 0) {
            if(transferDetailUpdate_timeGT0) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        }
        // read transferDetail.type == 11
        transferDetailTypeEQ10Or11 = ((dirtyFlags & 0x4L) != 0) && ((transferDetailType) == (11));
        // Only a positive update_time is formatted, as yyyy-MM-dd HH:mm:ss.
        if((dirtyFlags & 0x200L) != 0) {
                // read TimeUtils.millis2String(transferDetail.update_time, "yyyy-MM-dd HH:mm:ss")
                updateTimeText = TimeUtils.millis2String(update_time, "yyyy-MM-dd HH:mm:ss");
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // A type-10 match is carried forward, so this flag holds "10 or 11" from here on.
                if (transferDetailTypeEQ10) {
                    transferDetailTypeEQ10Or11 = true;
                }
                // read transferDetail.update_time > 0 ? TimeUtils.millis2String(transferDetail.update_time, "yyyy-MM-dd HH:mm:ss") : ''
                mboundView1Text = ((transferDetailUpdate_timeGT0) ? (updateTimeText) : (""));
        // 0x400 means neither 10 nor 11 matched, and it enables the type-12 comparison.
        if((dirtyFlags & 0x3L) != 0) {
            if(transferDetailTypeEQ10Or11) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        }
        else {
                // With no 0x3 bit nothing is written later, so the chain stays false.
                transferDetailTypeEQ10Or11 = false;
        }
        // read transferDetail.type == 12
        transferDetailTypeEQ10To12 = ((dirtyFlags & 0x400L) != 0) && ((transferDetailType) == (12));
        if ((dirtyFlags & 0x3L) != 0) {
                // Earlier matches carry forward into the "10 to 12" flag.
                if (transferDetailTypeEQ10Or11) {
                    transferDetailTypeEQ10To12 = true;
                }
        // 0x10 means none of 10, 11 or 12 matched, and it enables the type-13 comparison.
        if((dirtyFlags & 0x3L) != 0) {
            if(transferDetailTypeEQ10To12) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        }
        else {
                transferDetailTypeEQ10To12 = false;
        }
        // read transferDetail.type == 13
        transferDetailTypeEQ10To13 = ((dirtyFlags & 0x10L) != 0) && ((transferDetailType) == (13));
        if ((dirtyFlags & 0x3L) != 0) {
                // Earlier matches carry forward into the final flag that decides the root's
                // visibility.
                if (transferDetailTypeEQ10To12) {
                    transferDetailTypeEQ10To13 = true;
                }
        if((dirtyFlags & 0x3L) != 0) {
            if(transferDetailTypeEQ10To13) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
                // shown only for types 10 to 13
                transferDetailVisibility = ((transferDetailTypeEQ10To13) ? (View.VISIBLE) : (View.GONE));
        }

        // The date text and the root visibility are written together, and only when the detail bit
        // or the invalidate bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(transferDetailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
        }
    }
    // dirty flag: 0x1L transferDetail changed, 0x2L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

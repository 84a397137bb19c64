/*
 * Binds a TransferDetail to a layout that is visible only for type 9 and shows the record's
 * creation time. setTransferDetail and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, and derives the visibility and the
 * date text from one snapshot. It writes both views only when bit 0x1 or 0x2 was set. The four
 * other text views are found by id only and are handed to the base class.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.common.utils.TimeUtils;
import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail;

public class LayoutReplaceBindingImpl extends LayoutReplaceBinding  {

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
        sViewsWithIds.put(R.id.tvRejectTransferTitle, 2);
        sViewsWithIds.put(R.id.rejectMark, 3);
        sViewsWithIds.put(R.id.tvTaskTitle, 4);
        sViewsWithIds.put(R.id.tvTxHashId, 5);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public LayoutReplaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutReplaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor's parameters: rejectMark 3,
        // tvRejectTransferTitle 2, tvTaskTitle 4, tvTxHashId 5, matching sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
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
        // null is allowed and binds as type 0 with creat_time 0, which hides the root and blanks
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
     * Example: type 9 with a positive creat_time gives VISIBLE and a formatted date. Type 3 gives
     * GONE. A creat_time of 0 gives an empty string whatever the type.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a change made during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int transferDetailType = 0;
        long creat_time = 0;
        boolean transferDetailCreat_timeGT0 = false;
        boolean transferDetailTypeEQ9 = false;
        TransferDetail transferDetail = mTransferDetail;
        java.lang.String creatTimeText = null;
        java.lang.String mboundView1Text = null;
        int transferDetailVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (transferDetail != null) {
                    // read transferDetail.creat_time
                    creat_time = transferDetail.getCreat_time();
                    // read transferDetail.type
                    transferDetailType = transferDetail.getType();
                }


                // read transferDetail.creat_time > 0
                transferDetailCreat_timeGT0 = (creat_time) > (0);
                // read transferDetail.type == 9
                transferDetailTypeEQ9 = (transferDetailType) == (9);
        // 0x8 gates the call to TimeUtils.millis2String, so a time of 0 or less is never
        // formatted.
        if((dirtyFlags & 0x3L) != 0) {
            if(transferDetailCreat_timeGT0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(transferDetailTypeEQ9) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
                // read transferDetail.type == 9 ? View.VISIBLE : View.GONE
                transferDetailVisibility = ((transferDetailTypeEQ9) ? (View.VISIBLE) : (View.GONE));
        }
        if((dirtyFlags & 0x8L) != 0) {

                // read TimeUtils.millis2String(transferDetail.creat_time, "yyyy-MM-dd HH:mm:ss")
                creatTimeText = TimeUtils.millis2String(creat_time, "yyyy-MM-dd HH:mm:ss");
        }

        // The empty string replaces the unformatted null when creat_time is not positive.
        if ((dirtyFlags & 0x3L) != 0) {
                // read transferDetail.creat_time > 0 ? TimeUtils.millis2String(transferDetail.creat_time, "yyyy-MM-dd HH:mm:ss") : ''
                mboundView1Text = ((transferDetailCreat_timeGT0) ? (creatTimeText) : (""));
        }
        // Both views are left untouched unless the detail bit or the invalidate bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(transferDetailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
        }
    }
    // dirty flag: 0x1L transferDetail changed, 0x2L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

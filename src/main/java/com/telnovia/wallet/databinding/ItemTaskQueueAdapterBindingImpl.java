/*
 * Concrete binding for the task-queue row, and the only one shown that derives view content from
 * data. It maps eleven view slots into typed fields and keeps a dirty bit mask. setItem and
 * invalidateAll set bits and request a rebind, and executeBindings later reads and clears the
 * mask. From the item's creation time it derives a formatted date, or an empty string, and writes
 * that to tvCreateTime.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.common.utils.TimeUtils;
import com.telnovia.wallet.R;

@SuppressWarnings("unchecked")
public class ItemTaskQueueAdapterBindingImpl extends ItemTaskQueueAdapterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 10 are found by ID. Slot 0 is the root and slot 1, which becomes
        // tvCreateTime, has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontal1, 2);
        sViewsWithIds.put(R.id.verticalTop, 3);
        sViewsWithIds.put(R.id.verticalBottom, 4);
        sViewsWithIds.put(R.id.tvTasKMark, 5);
        sViewsWithIds.put(R.id.tvConfirms, 6);
        sViewsWithIds.put(R.id.ivIndicator, 7);
        sViewsWithIds.put(R.id.lineView, 8);
        sViewsWithIds.put(R.id.tvTransAmount, 9);
        sViewsWithIds.put(R.id.tvTag, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTaskQueueAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the root plus ten children, which matches the highest index read below,
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemTaskQueueAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices follow the parameter order of the abstract constructor, not slot
        // order. For example, slot 1 becomes tvCreateTime and slot 2 becomes horizontal1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvCreateTime is the only child whose tag is cleared, and it is the one view that
        // executeBindings writes.
        this.tvCreateTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces executeBindings through the 0x3 mask even when no item has been
                // set.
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
        // variable id 1 is the "item" variable
        if (1 == variableId) {
            setItem((com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue.TaskQueueInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue.TaskQueueInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records that the item changed. It is set under the same lock that
            // executeBindings uses to read and clear the mask.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the item, matching the variable id checked in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared in one locked step, so an item set while binding runs
        // sets a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue.TaskQueueInfo item = mItem;
        long itemCreat_time = 0;
        boolean itemCreat_timeJava1LangLongValueGt0 = false;
        java.lang.String stringValueOfSimpleDateFormatItemCreat_timeYyyyMmDdTHhMmSs = null;
        java.lang.String tvCreateTimeAndroidStringCCCCDashCCDashCCCSpaceCCCCCSpaceCCDotDotDot = null;

        // 0x3 covers both the item-changed bit and the full-invalidate bit, so either one
        // recomputes the date text.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves itemCreat_time at 0, which takes the empty-text branch.
                if (item != null) {
                    // read item.creat_time
                    itemCreat_time = item.getCreat_time();
                }

                // read ((item.getCreat_time()) > (0))
                itemCreat_timeJava1LangLongValueGt0 = (itemCreat_time) > (0);
            // Records the outcome as bit 0x8 for a positive time or 0x4 otherwise, and the later
            // steps test these local bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCreat_timeJava1LangLongValueGt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Formats only for a positive time. For example, creat_time 0 or -5 skips formatting and
        // yields "".
        if ((dirtyFlags & 0x8L) != 0) {

                // read TimeUtils.millis2String(item.creat_time, "yyyy-MM-dd HH:mm:ss")
                stringValueOfSimpleDateFormatItemCreat_timeYyyyMmDdTHhMmSs = TimeUtils.millis2String(itemCreat_time, "yyyy-MM-dd HH:mm:ss");
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read ((item.getCreat_time()) > (0)) ? (TimeUtils.millis2String(item.getCreat_time(),"yyyy-MM-dd HH:mm:ss")) : ("")
                tvCreateTimeAndroidStringCCCCDashCCDashCCCSpaceCCCCCSpaceCCDotDotDot = ((itemCreat_timeJava1LangLongValueGt0) ? (stringValueOfSimpleDateFormatItemCreat_timeYyyyMmDdTHhMmSs) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever the item changed or all bindings were invalidated, so a cleared item
            // also blanks the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, tvCreateTimeAndroidStringCCCCDashCCDashCCCSpaceCCCCCSpaceCCDotDotDot);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Drives the history-task row from an ItemHistoryInfo. setItem stores the item, sets dirty bit 0x1
 * and requests a rebind, and executeBindings reads the item once to fill tvConfirms with a
 * signed/threshold count and tvCreateTime with a formatted block time. The flags are read and
 * cleared under the object lock, and a local copy of them also tracks whether the time needs
 * formatting at all.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.common.utils.TimeUtils;
import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.historyRecord.ItemHistoryInfo;

public class ItemHistoryTaskBindingImpl extends ItemHistoryTaskBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids for the five views executeBindings never writes; slots 0 to 2 hold the root,
    // tvCreateTime and tvConfirms, taken by position in the second constructor.
    sViewsWithIds.put(R.id.tvTasKMark, 3);
    sViewsWithIds.put(R.id.tvTransAmount, 4);
    sViewsWithIds.put(R.id.tvAddress, 5);
    sViewsWithIds.put(R.id.ivIndicator, 6);
    sViewsWithIds.put(R.id.lineView, 7);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  // 0x1: item changed, 0x2: full rebind requested
  public long mDirtyFlags = -1L;

  public ItemHistoryTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root, the two written TextViews and the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ItemHistoryTaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (View) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvConfirms.setTag(null);
    this.tvCreateTime.setTag(null);
    setRootTag(root);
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
    if (1 == variableId) {
      setItem((ItemHistoryInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ItemHistoryInfo Item) {
    this.mItem = Item;
    synchronized(this) {
      // Set under the lock that executeBindings uses to copy and zero the flags, so a change is
      // not dropped between the read and the reset.
      mDirtyFlags |= 0x1L;
    }
    // Property id 1 matches the id setVariable accepts for the item.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    long itemGetBlock_time = 0;
    java.lang.String itemGetBlock_timeMillis2StringItemGetBlock_timeYyyyMMDdHhMmSs0 = null;
    int itemCurrent_sign_count = 0;
    java.lang.String itemCurrent_sign_countItemGetThreshold = null;
    int itemThreshold = 0;
    boolean itemBlock_timeLong0 = false;
    com.telnovia.wallet.ui.activity.multisig_wallet.queue.historyRecord.ItemHistoryInfo item = mItem;
    java.lang.String tvCreateTimeAndroidStringEmpty = null;


    // Either the item bit or the full-rebind bit triggers the recomputation below.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves block_time, current_sign_count and threshold at 0, so tvConfirms
        // shows 0/0 and tvCreateTime is empty.
        if (item != null) {
          // read item.block_time
          itemGetBlock_time = item.getBlock_time();
          // read item.current_sign_count
          itemCurrent_sign_count = item.getCurrent_sign_count();
          // read item.threshold
          itemThreshold = item.getThreshold();
        }


        // read item.block_time > 0
        itemBlock_timeLong0 = (itemGetBlock_time) > (0);
        // read item.current_sign_count + ("/")
        itemCurrent_sign_countItemGetThreshold = (itemCurrent_sign_count + ("/"));
        // Bit 0x8 marks a positive block time and is checked below to decide whether formatting is
        // needed; 0x4 marks the other case and is not read again.
        if((dirtyFlags & 0x3L) != 0) {
          if(itemBlock_timeLong0) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }


        // read ((item.current_sign_count) + ("/")) + (item.threshold)
        itemCurrent_sign_countItemGetThreshold = (itemCurrent_sign_countItemGetThreshold) + (itemThreshold);
    }

    // Formatting runs only for a positive block time, so a zero or negative value never reaches
    // millis2String.
    if ((dirtyFlags & 0x8L) != 0) {

        // read TimeUtils.millis2String(item.block_time, "yyyy-MM-dd HH:mm:ss")
        itemGetBlock_timeMillis2StringItemGetBlock_timeYyyyMMDdHhMmSs0 = TimeUtils.millis2String(itemGetBlock_time, "yyyy-MM-dd HH:mm:ss");
    }

    // Example: block_time 0 gives an empty string, while any positive millisecond value is shown
    // in the yyyy-MM-dd HH:mm:ss pattern.
    if ((dirtyFlags & 0x3L) != 0) {

        // read item.block_time > 0 ? TimeUtils.millis2String(item.block_time, "yyyy-MM-dd HH:mm:ss") : ""
        tvCreateTimeAndroidStringEmpty = itemBlock_timeLong0 ? itemGetBlock_timeMillis2StringItemGetBlock_timeYyyyMMDdHhMmSs0 : "";

    }
    // Example: current_sign_count 1 and threshold 3 first give 1/ and then 1/3 in tvConfirms.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvConfirms, itemCurrent_sign_countItemGetThreshold);
      TextViewBindingAdapter.setText(this.tvCreateTime, tvCreateTimeAndroidStringEmpty);
    }
  }
}

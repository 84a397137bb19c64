/*
 * Drives the box-info row from a BoxInfo. setItem stores the item, sets dirty bit 0x1 and requests
 * a rebind, and executeBindings later reads the item once, builds a threshold/total label and a
 * visibility, and writes both to the views. mDirtyFlags links the two steps and is only touched
 * under the object lock.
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

import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.activity.multisig_wallet.boxMain.BoxInfo;

public class ItemBoxInfoBindingImpl extends ItemBoxInfoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids for the three views executeBindings never writes; slots 0 to 2 hold the root, tvConfirms
    // and mboundView2, which the second constructor takes by position.
    sViewsWithIds.put(R.id.tv_address, 3);
    sViewsWithIds.put(R.id.tv_import_label, 4);
    sViewsWithIds.put(R.id.ivIndicator, 5);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  @NonNull
  public final TextView mboundView2;

  // 0x1: item changed, 0x2: full rebind requested
  public long mDirtyFlags = -1L;

  public ItemBoxInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root, the two written views and the three id-mapped ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ItemBoxInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvConfirms.setTag(null);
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
      setItem((BoxInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable BoxInfo Item) {
    this.mItem = Item;
    synchronized(this) {
      // Set under the same lock that executeBindings uses to read and zero the flags, so the
      // change is either consumed by a rebind already in progress or left for the next one.
      mDirtyFlags |= 0x1L;
    }
    // Uses property id 1, the same id setVariable accepts for the item.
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
      // Copying and zeroing in one locked step keeps a setItem that arrives during the view writes
      // from being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemIs_one_queue = false;
    java.lang.String itemGetThreshold0 = null;
    int itemThreshold = 0;
    java.lang.String itemGetTotal = null;
    int itemTotal = 0;
    com.telnovia.wallet.ui.activity.multisig_wallet.boxMain.BoxInfo item = mItem;
    java.lang.String itemGetThresholdItemGetTotal = null;
    int itemIs_one_queueViewVISIBLEViewINVISIBLE = 0;

    // 0x3 covers both the item-changed bit and the full-rebind bit, so either one recomputes
    // everything below.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item the defaults stand: threshold and total are 0 and is_one_queue is
        // false, which gives the label 0/0 and an INVISIBLE mboundView2.
        if (item != null) {
          // read item.is_one_queue
          itemIs_one_queue = item.is_one_queue();
          // read item.threshold
          itemThreshold = item.getThreshold();
          // read item.total
          itemTotal = item.getTotal();
        }
        // These bits only mark the chosen visibility branch in the local copy; they are never
        // written back to mDirtyFlags.
        if((dirtyFlags & 0x3L) != 0) {
          if(itemIs_one_queue) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }


        // read item.getThreshold()
        itemGetThreshold0 = itemThreshold + "";


        // read item.getTotal()
        itemGetTotal = itemTotal + "";


        // read ("/") + (item.getTotal())
        itemGetThresholdItemGetTotal = ("/") + (itemGetTotal);


        // read (item.getThreshold()) + (("/") + (item.getTotal()))
        itemGetThresholdItemGetTotal = itemGetThreshold0 + (itemGetThresholdItemGetTotal);


        // read item.is_one_queue ? View.VISIBLE : View.INVISIBLE
        itemIs_one_queueViewVISIBLEViewINVISIBLE = ((itemIs_one_queue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // Example: threshold 2 and total 3 put 2/3 in tvConfirms; is_one_queue false makes mboundView2
    // INVISIBLE, so it still takes up its space in the layout.
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView2.setVisibility(itemIs_one_queueViewVISIBLEViewINVISIBLE);
      TextViewBindingAdapter.setText(this.tvConfirms, itemGetThresholdItemGetTotal);
    }
  }
}

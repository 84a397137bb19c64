/*
 * Binds a TransferDetail to a multisig settings row. It turns the record's type, creation time and
 * threshold into title text, date text and visibility for the root and the owner rows.
 * setTransferDetail and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object's lock and writes every view
 * in one pass. Each type it handles picks its own title string, and the higher flag bits live only
 * in the local copy during that pass, as markers for which branch of each type test was taken.
 */
package com.telnovia.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.common.utils.TimeUtils;
import com.telnovia.wallet.R;
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail;

public class LayoutMultiSetingBindingImpl extends LayoutMultiSetingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the four views without binding expressions to slots 6 to 9 of the bindings
     * array; mapBindings fills slots 0 to 5 from the tags on the bound views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvChangeAddress, 6);
        sViewsWithIds.put(R.id.tv_from_name, 7);
        sViewsWithIds.put(R.id.tvTaskTitle, 8);
        sViewsWithIds.put(R.id.tv_tx_hash_id, 9);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Gets the same per-type title as tvTransferTitle, and shares ownerVisibility with
     * mboundView3, so the two hide and show together.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    /**
     * Receives the formatted creation time, or an empty string when creat_time is not positive.
     */
    @NonNull
    public final android.widget.TextView mboundView5;

    /**
     * mapBindings walks root and fills a 10-slot array, which the three-argument constructor then
     * unpacks.
     */
    public LayoutMultiSetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LayoutMultiSetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 to 9 match the sViewsWithIds entries. Slots 1 and 4 are bound views and become
        // the base fields tvTo and tvTransferTitle that are written below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each bound view's layout tag is only needed by mapBindings to find it, so the tag is
        // cleared once the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTo.setTag(null);
        this.tvTransferTitle.setTag(null);
        // Stores this binding on the root view's tag, so it can be looked up from the view later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that with
        // 0x2, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2, not OR-ing it, is enough, because every write path tests the 0x3 mask,
        // which covers both this bit and the change bit.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2 left by construction, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id this layout accepts. For any other id nothing changes and
        // false is returned.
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
        // null is accepted. executeBindings then works with type 0, creation time 0 and a null
        // threshold, which leaves the root GONE.
        this.mTransferDetail = TransferDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are notified before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable local fields (count 0), so there is never a
        // field change to react to.
        return false;
    }

    /**
     * Computes every view value from one snapshot of mTransferDetail and the flags. The type tests
     * are chained: type 4 is tested first, and types 5 and then 6 are tested only on the branch
     * where the earlier test failed. Each outcome is recorded as a bit in the local dirtyFlags.
     * Example: type 6 takes 0x4000 from the first test, then 0x1000000 and 0x40000. Both titles
     * become change_sign_confim_count, ownerVisibility becomes GONE, and the root is visible.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared together under the lock, so a setTransferDetail arriving
        // during the pass leaves a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer transferDetailChange_threshold_to = null;
        java.lang.String tvToText = null;
        int transferDetailType = 0;
        TransferDetail transferDetail = mTransferDetail;
        long transferDetailCreat_time = 0;
        boolean transferDetailCreat_timeGT0 = false;
        boolean transferDetailTypeEQ4 = false;
        boolean transferDetailTypeEQ5 = false;
        boolean transferDetailTypeEQ6 = false;
        int ownerVisibility = 0;
        int rootVisibility = View.GONE;
        java.lang.String creatTimeText = null;
        java.lang.String mboundView2Title = null;
        java.lang.String tvTransferTitleTitle = null;
        java.lang.String mboundView2Text = null;
        java.lang.String tvTransferTitleText = null;
        if ((dirtyFlags & 0x3L) != 0) {



                if (transferDetail != null) {
                    // read transferDetail.change_threshold_to
                    transferDetailChange_threshold_to = transferDetail.getChange_threshold_to();
                    // read transferDetail.creat_time
                    transferDetailCreat_time = transferDetail.getCreat_time();
                    // read transferDetail.type
                    transferDetailType = transferDetail.getType();
                }


                // read (transferDetail.change_threshold_to) + ('')
                tvToText = ((transferDetailChange_threshold_to)) + ("");
                // read transferDetail.creat_time > 0
                transferDetailCreat_timeGT0 = (transferDetailCreat_time) > (0);
                // read transferDetail.type == 4
                transferDetailTypeEQ4 = (transferDetailType) == (4);
        // 0x8 marks a positive creat_time and gates the date formatting below; 0x4 marks zero or
        // less.
        if((dirtyFlags & 0x3L) != 0) {
            if(transferDetailCreat_timeGT0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // Type 4 sets the first bit of each pair. Any other type sets 0x40, 0x100, 0x1000 and
        // 0x4000, which open the type-5 block.
        if((dirtyFlags & 0x3L) != 0) {
            if(transferDetailTypeEQ4) {
                    dirtyFlags |= 0x80L | 0x200L | 0x2000L | 0x8000L;
            }
            else {
                    dirtyFlags |= 0x40L | 0x100L | 0x1000L | 0x4000L;
            }
        }
        }
        // 0x5140 is the union of the four bits set for a type other than 4, so this block and its
        // getType call run only in that case.
        if ((dirtyFlags & 0x5140L) != 0) {

                if (transferDetail != null) {
                    // read transferDetail.type
                    transferDetailType = transferDetail.getType();
                }
                // read transferDetail.type == 5
                transferDetailTypeEQ5 = (transferDetailType) == (5);
        if((dirtyFlags & 0x1000L) != 0) {
            if(transferDetailTypeEQ5) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x40L) != 0) {
            if(transferDetailTypeEQ5) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if((dirtyFlags & 0x100L) != 0) {
            if(transferDetailTypeEQ5) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        if((dirtyFlags & 0x4000L) != 0) {
            if(transferDetailTypeEQ5) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
                // Here the type is not 4, so the owner rows are visible for type 5 and GONE for
                // any other type. For type 4 this block is skipped and the value is set just
                // below.
                ownerVisibility = (((dirtyFlags & 0x4000L) != 0) && !transferDetailTypeEQ5) ? (View.GONE) : (View.VISIBLE);
        }
        // Formatting as yyyy-MM-dd HH:mm:ss happens only for a positive creat_time.
        if ((dirtyFlags & 0x8L) != 0) {
                // read TimeUtils.millis2String(transferDetail.creat_time, "yyyy-MM-dd HH:mm:ss")
                creatTimeText = TimeUtils.millis2String(transferDetailCreat_time, "yyyy-MM-dd HH:mm:ss");
        }
        if ((dirtyFlags & 0x3L) != 0) {
                if (!transferDetailCreat_timeGT0) {
                    // A creat_time of 0 or less, which includes a null detail, shows an empty date
                    // instead of a formatted time.
                    creatTimeText = "";
                }
                // owner rows are shown for type 4 and type 5
                if (transferDetailTypeEQ4) {
                    ownerVisibility = View.VISIBLE;
                }
        }
        else {
                creatTimeText = null;
                ownerVisibility = View.VISIBLE;
        }
        // 0x40000, 0x10000 and 0x10 are set only when the type is neither 4 nor 5, so the type-6
        // test runs only then.
        if ((dirtyFlags & 0x50010L) != 0) {

                // read transferDetail.type == 6
                transferDetailTypeEQ6 = (transferDetailType) == (6);
        if((dirtyFlags & 0x40000L) != 0) {
            if(transferDetailTypeEQ6) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x10000L) != 0) {
            if(transferDetailTypeEQ6) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        if((dirtyFlags & 0x10L) != 0) {
            if(transferDetailTypeEQ6) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
                if ((dirtyFlags & 0x40000L) != 0) {
                    // read transferDetail.type == 6 ? @string/change_sign_confim_count : ''
                    mboundView2Title = ((transferDetailTypeEQ6) ? (mboundView2.getResources().getString(R.string.change_sign_confim_count)) : (""));
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    // read transferDetail.type == 6 ? @string/change_sign_confim_count : ''
                    tvTransferTitleTitle = ((transferDetailTypeEQ6) ? (tvTransferTitle.getResources().getString(R.string.change_sign_confim_count)) : (""));
                }
                // For a type other than 4, 5 or 6, 0x10 is set and the type-6 test fails, so
                // rootVisibility stays GONE here.
                if ((dirtyFlags & 0x10L) == 0 || transferDetailTypeEQ6) {
                    rootVisibility = View.VISIBLE;
                }
        }
        else {
                // Types 4 and 5 never set these bits, so they reach this branch.
                rootVisibility = View.VISIBLE;
        }
        // 0x1000 is clear for type 4. For the other types only type 5 passes, so types outside 4
        // to 6 still keep GONE.
        if ((dirtyFlags & 0x1000L) == 0 || transferDetailTypeEQ5) {
                rootVisibility = View.VISIBLE;
        }
        // Type 5 overrides the title with remove_owner_wallet. Type 6 keeps
        // change_sign_confim_count, and any other type keeps the empty string.
        if ((dirtyFlags & 0x40L) != 0) {
                if (transferDetailTypeEQ5) {
                    // read transferDetail.type == 5 ? @string/remove_owner_wallet
                    tvTransferTitleTitle = tvTransferTitle.getResources().getString(R.string.remove_owner_wallet);
                }
        }
        else {
                // With 0x40 clear the type is 4, whose title comes from add_owner_wallet below, so
                // the intermediate value is reset.
                tvTransferTitleTitle = null;
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (transferDetailTypeEQ5) {
                    // read transferDetail.type == 5 ? @string/remove_owner_wallet
                    mboundView2Title = mboundView2.getResources().getString(R.string.remove_owner_wallet);
                }
        }
        else {
                mboundView2Title = null;
        }
        // Type 4 takes add_owner_wallet directly. Otherwise the per-type titles worked out above
        // are used: remove_owner_wallet for 5, change_sign_confim_count for 6, and an empty string
        // for any other type.
        if ((dirtyFlags & 0x3L) != 0) {

                // read transferDetail.type == 4 ? @string/add_owner_wallet : tvTransferTitleTitle
                tvTransferTitleText = ((transferDetailTypeEQ4) ? (tvTransferTitle.getResources().getString(R.string.add_owner_wallet)) : (tvTransferTitleTitle));
                // read transferDetail.type == 4 ? @string/add_owner_wallet : mboundView2Title
                mboundView2Text = ((transferDetailTypeEQ4) ? (mboundView2.getResources().getString(R.string.add_owner_wallet)) : (mboundView2Title));
                // the whole layout is shown only for types 4, 5 and 6
                if (transferDetailTypeEQ4) {
                    rootVisibility = View.VISIBLE;
                }
        }
        // All six view writes happen together, and only when the detail changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(rootVisibility);
            this.mboundView3.setVisibility(ownerVisibility);
            this.mboundView2.setVisibility(ownerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, creatTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTo, tvToText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferTitle, tvTransferTitleText);
        }
    }
    // dirty flag: 0x1L transferDetail changed, 0x2L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

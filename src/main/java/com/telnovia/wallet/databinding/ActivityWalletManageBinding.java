/*
 * Binds a layout whose root is a LinearLayout by finding each required child view by resource id
 * and keeping typed, final references to them. Callers use the static bind method: it looks up
 * every child in a fixed order, wraps the title bar view in its own TitleBarBinding, casts the
 * root, and passes everything to the constructor, which only stores the references. A missing
 * child stops bind with a NullPointerException naming that resource, so no half-filled binding is
 * ever returned. Once built, the fields never change, and getRoot hands back the same root view
 * that was bound.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

/**
 * Every field is public, final and set exactly once in the constructor, so a binding object is
 * only a fixed snapshot of the views present when bind ran.
 */
public final class ActivityWalletManageBinding implements ViewBinding {
    /**
     * The root of the bound hierarchy, also returned by getRoot; bind produces it by casting the
     * View it was given.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout flAdvanceMode;

    @NonNull
    public final ConstraintLayout flName;

    @NonNull
    public final ImageView ivAdvanceMode;

    @NonNull
    public final LinearLayout llAdvanceOp;

    @NonNull
    public final LinearLayout llBoxLayout;

    /**
     * Declared as a TextView, because bind looks it up with that type even though its name starts
     * with ll.
     */
    @NonNull
    public final TextView llExportKey;

    @NonNull
    public final TextView llExportMnemonic;

    @NonNull
    public final LinearLayout llOldWalletLayout;

    @NonNull
    public final TextView llWalletAddress;

    @NonNull
    public final ConstraintLayout modifyPsdCl;

    /**
     * Holds the nested binding built from the title bar view, not the raw view, so callers reach
     * the title bar's own children through this object.
     */
    @NonNull
    public final TitleBarBinding titleBarView;

    @NonNull
    public final TextView tvAddrLabel;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAdvanceModeLabel;

    @NonNull
    public final TextView tvBox;

    @NonNull
    public final TextView tvBoxManage;

    @NonNull
    public final TextView tvModifyTip;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameLabel;

    @NonNull
    public final TextView tvRemove;

    @NonNull
    public final TextView tvRemoveSafeBox;

    @NonNull
    public final TextView tvTask;

    @NonNull
    public final View viewAdvanceMode;

    @NonNull
    public final View viewLine;

    /**
     * Stores references only and does no lookups or checks, so the nullness of each argument
     * depends on the caller. Its parameter order must match the argument order of the single call
     * in bind, or views would land in the wrong fields.
     */
    public ActivityWalletManageBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout flAdvanceMode, @NonNull ConstraintLayout flName,
            @NonNull ImageView ivAdvanceMode, @NonNull LinearLayout llAdvanceOp,
            @NonNull LinearLayout llBoxLayout, @NonNull TextView llExportKey,
            @NonNull TextView llExportMnemonic, @NonNull LinearLayout llOldWalletLayout,
            @NonNull TextView llWalletAddress, @NonNull ConstraintLayout modifyPsdCl,
            @NonNull TitleBarBinding titleBarView, @NonNull TextView tvAddrLabel,
            @NonNull TextView tvAddress, @NonNull TextView tvAdvanceModeLabel,
            @NonNull TextView tvBox, @NonNull TextView tvBoxManage, @NonNull TextView tvModifyTip,
            @NonNull TextView tvName, @NonNull TextView tvNameLabel, @NonNull TextView tvRemove,
            @NonNull TextView tvRemoveSafeBox, @NonNull TextView tvTask,
            @NonNull View viewAdvanceMode, @NonNull View viewLine) {
        this.rootView = rootView;
        this.flAdvanceMode = flAdvanceMode;
        this.flName = flName;
        this.ivAdvanceMode = ivAdvanceMode;
        this.llAdvanceOp = llAdvanceOp;
        this.llBoxLayout = llBoxLayout;
        this.llExportKey = llExportKey;
        this.llExportMnemonic = llExportMnemonic;
        this.llOldWalletLayout = llOldWalletLayout;
        this.llWalletAddress = llWalletAddress;
        this.modifyPsdCl = modifyPsdCl;
        this.titleBarView = titleBarView;
        this.tvAddrLabel = tvAddrLabel;
        this.tvAddress = tvAddress;
        this.tvAdvanceModeLabel = tvAdvanceModeLabel;
        this.tvBox = tvBox;
        this.tvBoxManage = tvBoxManage;
        this.tvModifyTip = tvModifyTip;
        this.tvName = tvName;
        this.tvNameLabel = tvNameLabel;
        this.tvRemove = tvRemove;
        this.tvRemoveSafeBox = tvRemoveSafeBox;
        this.tvTask = tvTask;
        this.viewAdvanceMode = viewAdvanceMode;
        this.viewLine = viewLine;
    }

    /**
     * Returns the same LinearLayout instance that was passed to bind, not a copy or a fresh
     * lookup.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Searches the views under rootView for each required id in turn and stops at the first one it
     * can't find. The root itself must be a LinearLayout, or the cast at the return throws
     * ClassCastException after all lookups have passed.
     */
    @NonNull
    public static ActivityWalletManageBinding bind(@NonNull View rootView) {
        // The first missing child breaks out of the block with its id kept for the error message.
        int id;
        // Inside this block, every path either breaks or returns. The code after the block
        // therefore runs only after a failed lookup, with id still holding that lookup's resource
        // id.
        missingId: {
            id = R.id.fl_advance_mode;
            // findChildViewById returns null when no view under rootView has this id; a view of
            // another class under the same id would fail at this typed assignment instead.
            ConstraintLayout flAdvanceMode = ViewBindings.findChildViewById(rootView, id);
            if (flAdvanceMode == null) {
                break missingId;
            }

            id = R.id.fl_name;
            ConstraintLayout flName = ViewBindings.findChildViewById(rootView, id);
            if (flName == null) {
                break missingId;
            }

            id = R.id.iv_advance_mode;
            ImageView ivAdvanceMode = ViewBindings.findChildViewById(rootView, id);
            if (ivAdvanceMode == null) {
                break missingId;
            }

            id = R.id.ll_advance_op;
            LinearLayout llAdvanceOp = ViewBindings.findChildViewById(rootView, id);
            if (llAdvanceOp == null) {
                break missingId;
            }

            id = R.id.llBoxLayout;
            LinearLayout llBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBoxLayout == null) {
                break missingId;
            }

            id = R.id.ll_export_key;
            TextView llExportKey = ViewBindings.findChildViewById(rootView, id);
            if (llExportKey == null) {
                break missingId;
            }

            id = R.id.ll_export_mnemonic;
            TextView llExportMnemonic = ViewBindings.findChildViewById(rootView, id);
            if (llExportMnemonic == null) {
                break missingId;
            }

            id = R.id.llOldWalletLayout;
            LinearLayout llOldWalletLayout = ViewBindings.findChildViewById(rootView, id);
            if (llOldWalletLayout == null) {
                break missingId;
            }

            id = R.id.ll_wallet_address;
            TextView llWalletAddress = ViewBindings.findChildViewById(rootView, id);
            if (llWalletAddress == null) {
                break missingId;
            }

            id = R.id.modify_psd_cl;
            ConstraintLayout modifyPsdCl = ViewBindings.findChildViewById(rootView, id);
            if (modifyPsdCl == null) {
                break missingId;
            }

            // The title bar is fetched as a plain View because only its presence is checked here;
            // its typed children are resolved by TitleBarBinding.bind below.
            id = R.id.titleBar_view;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // Runs only after the null check above, so TitleBarBinding.bind always receives an
            // existing view; the resulting binding is what the constructor stores.
            TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

            id = R.id.tv_addr_label;
            TextView tvAddrLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAddrLabel == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_advance_mode_label;
            TextView tvAdvanceModeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvanceModeLabel == null) {
                break missingId;
            }

            id = R.id.tvBox;
            TextView tvBox = ViewBindings.findChildViewById(rootView, id);
            if (tvBox == null) {
                break missingId;
            }

            id = R.id.tvBoxManage;
            TextView tvBoxManage = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxManage == null) {
                break missingId;
            }

            id = R.id.tv_modify_tip;
            TextView tvModifyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyTip == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_label;
            TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLabel == null) {
                break missingId;
            }

            id = R.id.tv_remove;
            TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvRemove == null) {
                break missingId;
            }

            id = R.id.tv_remove_safe_box;
            TextView tvRemoveSafeBox = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveSafeBox == null) {
                break missingId;
            }

            id = R.id.tvTask;
            TextView tvTask = ViewBindings.findChildViewById(rootView, id);
            if (tvTask == null) {
                break missingId;
            }

            id = R.id.view_advance_mode;
            View viewAdvanceMode = ViewBindings.findChildViewById(rootView, id);
            if (viewAdvanceMode == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded, so every argument is non-null. The cast
            // applies only to the root; children were already typed by their lookups.
            return new ActivityWalletManageBinding((LinearLayout) rootView, flAdvanceMode, flName,
                    ivAdvanceMode, llAdvanceOp, llBoxLayout, llExportKey, llExportMnemonic,
                    llOldWalletLayout, llWalletAddress, modifyPsdCl, binding_titleBarView, tvAddrLabel,
                    tvAddress, tvAdvanceModeLabel, tvBox, tvBoxManage, tvModifyTip, tvName,
                    tvNameLabel, tvRemove, tvRemoveSafeBox, tvTask, viewAdvanceMode, viewLine);
        }
        // Turns the numeric id into its resource name. For example, if fl_name is absent, the
        // first lookup passes, the second breaks out with id equal to R.id.fl_name, and that id's
        // name is reported here; later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses NullPointerException to signal a layout that lacks a required view, so callers get
        // no binding at all rather than one with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

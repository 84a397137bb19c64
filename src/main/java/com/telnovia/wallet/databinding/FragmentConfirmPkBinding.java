/*
 * Gives typed access to a layout whose root is a ConstraintLayout and which has sixteen child
 * views: confirm and show-QR texts, lock and QR images, a nested ConstraintLayout, four rule
 * texts, four plain views, a private-key text and two label texts. bind resolves them by id in
 * field order. The first lookup that returns null ends the search with a NullPointerException
 * naming that resource. Only a complete set reaches the constructor, which stores each view
 * positionally in its field. getRoot returns the outer root, not the nested layout.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class FragmentConfirmPkBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnShowQr;

    @NonNull
    public final ImageView ivPrivateLock;

    @NonNull
    public final ImageView ivPrivateQr;

    /**
     * A second ConstraintLayout, found by id qr_cl; it is distinct from rootView, and getRoot
     * never returns it.
     */
    @NonNull
    public final ConstraintLayout qrCl;

    @NonNull
    public final TextView tempRule1;

    @NonNull
    public final TextView tempRule2;

    @NonNull
    public final TextView tempRule3;

    @NonNull
    public final TextView tempRule4;

    /**
     * tempView1 to tempView4 are plain View fields; callers must cast them before using
     * widget-specific methods.
     */
    @NonNull
    public final View tempView1;

    @NonNull
    public final View tempView2;

    @NonNull
    public final View tempView3;

    @NonNull
    public final View tempView4;

    @NonNull
    public final TextView tvPrivateKey;

    @NonNull
    public final TextView tvTopLabel;

    @NonNull
    public final TextView tvTopLabelTips;

    /**
     * Seventeen positional parameters, nine of them TextView and four View, so two swapped
     * arguments of one type still compile and bind the wrong views; keep the call order equal to
     * the field order.
     */
    public FragmentConfirmPkBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnConfirm,
            @NonNull TextView btnShowQr,
            @NonNull ImageView ivPrivateLock,
            @NonNull ImageView ivPrivateQr,
            @NonNull ConstraintLayout qrCl,
            @NonNull TextView tempRule1,
            @NonNull TextView tempRule2,
            @NonNull TextView tempRule3,
            @NonNull TextView tempRule4,
            @NonNull View tempView1,
            @NonNull View tempView2,
            @NonNull View tempView3,
            @NonNull View tempView4,
            @NonNull TextView tvPrivateKey,
            @NonNull TextView tvTopLabel,
            @NonNull TextView tvTopLabelTips) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnShowQr = btnShowQr;
        this.ivPrivateLock = ivPrivateLock;
        this.ivPrivateQr = ivPrivateQr;
        this.qrCl = qrCl;
        this.tempRule1 = tempRule1;
        this.tempRule2 = tempRule2;
        this.tempRule3 = tempRule3;
        this.tempRule4 = tempRule4;
        this.tempView1 = tempView1;
        this.tempView2 = tempView2;
        this.tempView3 = tempView3;
        this.tempView4 = tempView4;
        this.tvPrivateKey = tvPrivateKey;
        this.tvTopLabel = tvTopLabel;
        this.tvTopLabelTips = tvTopLabelTips;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmPkBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // btn_confirm is snake case, while the next three ids, btnShowQr, ivPrivateLock and
            // ivPrivateQr, are camel case; error messages carry the exact id names.
            id = R.id.btn_confirm;
            TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnShowQr;
            TextView btnShowQr = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnShowQr == null) {
                break missingId;
            }

            id = R.id.ivPrivateLock;
            ImageView ivPrivateLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPrivateLock == null) {
                break missingId;
            }

            id = R.id.ivPrivateQr;
            ImageView ivPrivateQr = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPrivateQr == null) {
                break missingId;
            }

            id = R.id.qr_cl;
            // Cast to ConstraintLayout: a view of another class with id qr_cl throws
            // ClassCastException here instead of taking the null branch.
            ConstraintLayout qrCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (qrCl == null) {
                break missingId;
            }

            // The four rule lookups run from 1 to 4; with rules 2 and 4 both missing, the message
            // names temp_rule_2.
            id = R.id.temp_rule_1;
            TextView tempRule1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tempRule1 == null) {
                break missingId;
            }

            id = R.id.temp_rule_2;
            TextView tempRule2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tempRule2 == null) {
                break missingId;
            }

            id = R.id.temp_rule_3;
            TextView tempRule3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tempRule3 == null) {
                break missingId;
            }

            id = R.id.temp_rule_4;
            TextView tempRule4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tempRule4 == null) {
                break missingId;
            }

            // The four temp_view lookups assign to View without a cast, so they check only that
            // each id is present.
            id = R.id.temp_view_1;
            View tempView1 = ViewBindings.findChildViewById(rootView, id);
            if (tempView1 == null) {
                break missingId;
            }

            id = R.id.temp_view_2;
            View tempView2 = ViewBindings.findChildViewById(rootView, id);
            if (tempView2 == null) {
                break missingId;
            }

            id = R.id.temp_view_3;
            View tempView3 = ViewBindings.findChildViewById(rootView, id);
            if (tempView3 == null) {
                break missingId;
            }

            id = R.id.temp_view_4;
            View tempView4 = ViewBindings.findChildViewById(rootView, id);
            if (tempView4 == null) {
                break missingId;
            }

            // Followed by the two label lookups; with the private key and a label both missing,
            // tv_private_key is the one reported.
            id = R.id.tv_private_key;
            TextView tvPrivateKey = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrivateKey == null) {
                break missingId;
            }

            id = R.id.tv_top_label;
            TextView tvTopLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopLabel == null) {
                break missingId;
            }

            id = R.id.tv_top_label_tips;
            TextView tvTopLabelTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopLabelTips == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups pass; the cast of the outer root is the last
            // thing that can fail, with ClassCastException for a root that is not a
            // ConstraintLayout.
            return new FragmentConfirmPkBinding((ConstraintLayout) rootView, btnConfirm, btnShowQr,
                    ivPrivateLock, ivPrivateQr, qrCl, tempRule1, tempRule2, tempRule3, tempRule4,
                    tempView1, tempView2, tempView3, tempView4, tvPrivateKey, tvTopLabel,
                    tvTopLabelTips);
        }
        // id holds the value set just before the failing lookup, and getResourceName maps it to
        // its name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

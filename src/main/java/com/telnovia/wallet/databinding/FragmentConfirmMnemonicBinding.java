/*
 * Gives typed access to a layout whose root is a ConstraintLayout, with a confirm text, a
 * RecyclerView, rule and label texts and two plain views. bind looks up the eight children in
 * field order and stops at the first null with a NullPointerException naming its resource.
 * Otherwise it hands the full set to the constructor positionally.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class FragmentConfirmMnemonicBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final RecyclerView chatRecyclerMnemonic;

    @NonNull
    public final TextView tempRule2;

    /**
     * tempView1 and tempView2 are typed as plain View, so any view class with ids temp_view_1 and
     * temp_view_2 satisfies bind.
     */
    @NonNull
    public final View tempView1;

    @NonNull
    public final View tempView2;

    @NonNull
    public final TextView tvRule1;

    @NonNull
    public final TextView tvTopLabel;

    @NonNull
    public final TextView tvTopLabelTips;

    /**
     * Five parameters are TextView and two are View; argument order alone decides which view lands
     * in which field, so calls must follow this order.
     */
    public FragmentConfirmMnemonicBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnConfirm,
            @NonNull RecyclerView chatRecyclerMnemonic,
            @NonNull TextView tempRule2,
            @NonNull View tempView1,
            @NonNull View tempView2,
            @NonNull TextView tvRule1,
            @NonNull TextView tvTopLabel,
            @NonNull TextView tvTopLabelTips) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.chatRecyclerMnemonic = chatRecyclerMnemonic;
        this.tempRule2 = tempRule2;
        this.tempView1 = tempView1;
        this.tempView2 = tempView2;
        this.tvRule1 = tvRule1;
        this.tvTopLabel = tvTopLabel;
        this.tvTopLabelTips = tvTopLabelTips;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmMnemonicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            // The explicit casts match the declared types; a view of another class under one of
            // these ids throws ClassCastException before its null check.
            TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.chat_recycler_mnemonic;
            RecyclerView chatRecyclerMnemonic = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (chatRecyclerMnemonic == null) {
                break missingId;
            }

            // temp_rule_2 and tv_rule_1 follow different naming but are equally required; the
            // first one missing in field order is the one reported.
            id = R.id.temp_rule_2;
            TextView tempRule2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tempRule2 == null) {
                break missingId;
            }

            // Assigned to View with no cast, so this check proves only that a view with the id
            // exists.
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

            id = R.id.tv_rule_1;
            TextView tvRule1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRule1 == null) {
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

            // The root cast runs after all eight lookups, so a wrong root class shows up as
            // ClassCastException only when all the children are present.
            return new FragmentConfirmMnemonicBinding((ConstraintLayout) rootView, btnConfirm,
                    chatRecyclerMnemonic, tempRule2, tempView1, tempView2, tvRule1, tvTopLabel,
                    tvTopLabelTips);
        }
        // Turns the last id tried into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

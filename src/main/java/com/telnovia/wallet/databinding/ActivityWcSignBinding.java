/*
 * Binds a layout whose root is a ConstraintLayout by finding each required child by resource id
 * and storing typed, final references to them. The static bind method looks up the children in a
 * fixed order, stops at the first missing one with a NullPointerException naming its resource, and
 * wraps the title bar view in its own TitleBarBinding. It then casts the root and passes
 * everything to the constructor, which only assigns fields. The result never changes after
 * construction, and getRoot returns the very root view given to bind.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * All fields are public and final, assigned once in the constructor, so the object reflects the
 * view tree exactly as it was when bind succeeded.
 */
public final class ActivityWcSignBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnDone;

    @NonNull
    public final TextView dialogSignMessageTitle;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as RoundedImageView from the rounded-image library, so bind's lookup for iv_head must
     * find a view of that class.
     */
    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final TitleBarBinding titleBarView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvUrl;

    @NonNull
    public final View viewAddressBg;

    @NonNull
    public final TextView viewAddressLabel;

    @NonNull
    public final View viewBack;

    @NonNull
    public final View viewCenterBg;

    @NonNull
    public final TextView viewMsgLabel;

    /**
     * Only assigns fields, with no lookups or checks. Its parameter order must match the single
     * call in bind, which passes the nested title bar binding in the sixth position.
     */
    public ActivityWcSignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDone,
            @NonNull TextView dialogSignMessageTitle, @NonNull ImageView ivClose,
            @NonNull RoundedImageView ivHead, @NonNull TitleBarBinding titleBarView,
            @NonNull TextView tvAddress, @NonNull TextView tvContent, @NonNull TextView tvName,
            @NonNull TextView tvTips, @NonNull TextView tvUrl, @NonNull View viewAddressBg,
            @NonNull TextView viewAddressLabel, @NonNull View viewBack, @NonNull View viewCenterBg,
            @NonNull TextView viewMsgLabel) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.dialogSignMessageTitle = dialogSignMessageTitle;
        this.ivClose = ivClose;
        this.ivHead = ivHead;
        this.titleBarView = titleBarView;
        this.tvAddress = tvAddress;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTips = tvTips;
        this.tvUrl = tvUrl;
        this.viewAddressBg = viewAddressBg;
        this.viewAddressLabel = viewAddressLabel;
        this.viewBack = viewBack;
        this.viewCenterBg = viewCenterBg;
        this.viewMsgLabel = viewMsgLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a ConstraintLayout, since it is cast at the return; a different root
     * type fails there only after every child lookup has passed.
     */
    @NonNull
    public static ActivityWcSignBinding bind(@NonNull View rootView) {
        // The first missing child breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btn_done;
            TextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.dialog_sign_message_title;
            TextView dialogSignMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogSignMessageTitle == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_head;
            // A view with id iv_head that is not a RoundedImageView fails at this typed assignment
            // rather than at the null check below.
            RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.titleBar_view;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // Only the title bar's presence is checked in this method. TitleBarBinding.bind then
            // resolves its inner views, and that nested binding, not the raw View, is what the
            // titleBarView field holds.
            TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_url;
            TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvUrl == null) {
                break missingId;
            }

            id = R.id.view_address_bg;
            View viewAddressBg = ViewBindings.findChildViewById(rootView, id);
            if (viewAddressBg == null) {
                break missingId;
            }

            id = R.id.view_address_label;
            TextView viewAddressLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewAddressLabel == null) {
                break missingId;
            }

            id = R.id.view_back;
            View viewBack = ViewBindings.findChildViewById(rootView, id);
            if (viewBack == null) {
                break missingId;
            }

            id = R.id.view_center_bg;
            View viewCenterBg = ViewBindings.findChildViewById(rootView, id);
            if (viewCenterBg == null) {
                break missingId;
            }

            id = R.id.view_msg_label;
            TextView viewMsgLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewMsgLabel == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view, so no argument is null; the lookups
            // already typed the children, leaving only the root to be cast.
            return new ActivityWcSignBinding((ConstraintLayout) rootView, btnDone,
                    dialogSignMessageTitle, ivClose, ivHead, binding_titleBarView, tvAddress,
                    tvContent, tvName, tvTips, tvUrl, viewAddressBg, viewAddressLabel, viewBack,
                    viewCenterBg, viewMsgLabel);
        }
        // id still holds the lookup that failed. For example, if btn_done exists but iv_close does
        // not, the third lookup breaks out and the message names iv_close; ids after it are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

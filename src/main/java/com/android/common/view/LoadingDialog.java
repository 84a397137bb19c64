/*
 * Builds a loading dialog's views in code rather than from a layout, and configures it from a
 * LoadingDialog.Option. The constructor reads the option's touch-outside flag and cancel listener
 * once. onCreate reads its message. onBackPressed reads the back listener and back flag on each
 * press. Message changes are stored in the option, so a message set before the views exist still
 * appears.
 */
package com.android.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog: a spinner with an optional message, on a dark rounded box. Its Option says
 * whether a touch outside (cancelable) and the back key (backCancelable) close it, who is told of
 * the back key and of the cancel.
 */
public class LoadingDialog extends Dialog {

    private final Option mOption;
    private TextView mMessageView;

    public LoadingDialog(Context context, Option option) {
        super(context);
        mOption = option == null ? new Option() : option;
        setCanceledOnTouchOutside(mOption.isCancelable());
        // Handed over once here, so assigning the option's mListener afterwards does not reach
        // this dialog.
        setOnCancelListener(mOption.mListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below, since a window feature can't be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getContext().getResources().getDisplayMetrics().density;
        // Twenty dp in pixels, truncated: at density 2.75 this is 55.
        int pad = (int) (20 * density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth((int) (100 * density));
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(getContext()));
        mMessageView = new TextView(getContext());
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageView.setPadding(0, pad / 2, 0, 0);
        box.addView(mMessageView);
        setContentView(box);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Applies any message stored before onCreate, while mMessageView was still null.
        setMessage(mOption.getMsg());
    }

    /**
     * Shows the message under the spinner; an empty one hides the line.
     */
    public void setMessage(String msg) {
        // Kept in the option first so a message given before onCreate is shown once the view is
        // built.
        mOption.setMessage(msg);
        if (mMessageView != null) {
            mMessageView.setText(msg);
            mMessageView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The back listener is told on every press, even when backCancelable is false and the
        // dialog stays open.
        if (mOption.mBackListener != null) {
            mOption.mBackListener.onBack();
        }
        if (mOption.isBackCancelable()) {
            // Going through cancel fires the option's cancel listener too. Because
            // super.onBackPressed is never called, Dialog's own cancelable flag has no say over
            // the back key.
            cancel();
        }
    }

    public static class Option {

        /**
         * Has no setter, so assign it before constructing the dialog. By default both close paths
         * are on, the message is empty and there are no listeners.
         */
        public DialogInterface.OnCancelListener mListener = null;
        public PopupDialog.IBackListener mBackListener = null;
        public boolean mCancelable = true;
        public boolean mBackCancelable = true;
        public String mMsg = "";

        public Option setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Option setBackCancelable(boolean backCancelable) {
            mBackCancelable = backCancelable;
            return this;
        }

        public Option setMessage(String msg) {
            this.mMsg = msg;
            return this;
        }

        public Option setBackListener(PopupDialog.IBackListener backListener) {
            this.mBackListener = backListener;
            return this;
        }

        public boolean isCancelable() {
            return mCancelable;
        }

        public boolean isBackCancelable() {
            return mBackCancelable;
        }

        public String getMsg() {
            return mMsg;
        }
    }
}

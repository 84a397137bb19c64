package com.android.common.view;

import android.content.DialogInterface;

/**
 * Options for a loading dialog. Each setter returns this so calls can chain. Both cancel flags
 * default to true.
 */
public class LoadingDialog$Option {

    public DialogInterface.OnCancelListener mListener = null;
    public PopupDialog.IBackListener mBackListener = null;
    public boolean mCancelable = true;
    /**
     * Kept apart from mCancelable so that back-key cancelling can be set independently of the
     * general cancel flag.
     */
    public boolean mBackCancelable = true;
    public String mMsg = "";

    public LoadingDialog$Option setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public LoadingDialog$Option setBackCancelable(boolean backCancelable) {
        mBackCancelable = backCancelable;
        return this;
    }

    public LoadingDialog$Option setMessage(String msg) {
        this.mMsg = msg;
        return this;
    }

    public LoadingDialog$Option setBackListener(PopupDialog.IBackListener backListener) {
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

/*
 * Routes the WalletConnect core's debug and error lines to Logcat with the tag unchanged.
 */
package com.telnovia.wallet.connect;

import android.util.Log;

import com.telnovia.walletconnect.core.callback.LogCallBack;

/**
 * Writes the WalletConnect core's log lines to Logcat.
 */
public class WalletLog implements LogCallBack {
    @Override
    public void d(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

package com.telnovia.walletconnect.core.utils;

import com.telnovia.walletconnect.core.callback.LogCallBack;

/**
 * The core's log: lines go to the callback given in init, and nowhere before it.
 */
public class WCLogUtil {
    private static LogCallBack logCallBack;

    public static void init(LogCallBack callBack) {
        logCallBack = callBack;
    }

    public static void d(String tag, String msg) {
        LogCallBack cb = logCallBack;
        if (cb != null) {
            cb.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        LogCallBack cb = logCallBack;
        if (cb != null) {
            cb.e(tag, msg);
        }
    }
}

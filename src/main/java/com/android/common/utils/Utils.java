package com.android.common.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the other utils; {@link #init} runs in
 * BaseApplication.onCreate, so it is set before any screen or service reads it.
 */
public final class Utils {

    private static Context sContext;

    private Utils() {
    }

    /** Keeps the application context and sets up Blankj's utils, which several utils hand on to. */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
        com.blankj.utilcode.util.Utils.init((Application) sContext);
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("Utils.init has not run");
        }
        return sContext;
    }
}

/*
 * Reports the screen width and height in pixels, either from Blankj's ScreenUtils or from a
 * context passed in.
 */
package com.android.common.utils;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }

    /** Width in pixels of the display that [context] draws on. */
    public static int getScreenWidth(Context context) {
        // Reads only the given context's own resources, so the result follows that context's
        // display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
    }
}

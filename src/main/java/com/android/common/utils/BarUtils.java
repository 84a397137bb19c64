package com.android.common.utils;

import android.content.Context;

public final class BarUtils {

    private BarUtils() {
    }

    /** The system status bar height in pixels, 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}

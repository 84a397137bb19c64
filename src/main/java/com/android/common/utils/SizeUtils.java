package com.android.common.utils;

public final class SizeUtils {

    private SizeUtils() {
    }

    /** dp to whole pixels of the current display. */
    public static int dp2px(float dpValue) {
        return com.blankj.utilcode.util.SizeUtils.dp2px(dpValue);
    }
}

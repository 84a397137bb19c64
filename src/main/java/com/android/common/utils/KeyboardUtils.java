package com.android.common.utils;

import android.content.Context;
import android.view.View;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Focuses [view] and shows the soft keyboard for it. */
    public static void showSoftInput(View view) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view);
    }

    public static void hideSoftInput(Context context, View view) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
    }
}

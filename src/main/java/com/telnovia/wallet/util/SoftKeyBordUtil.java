/*
 * Hides the soft keyboard for the window that a given view belongs to.
 */
package com.telnovia.wallet.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyBordUtil {
    ///隐藏键盘
    public static void hideSoftInput(View v) {
        if (v == null) {
            return;
        }
        Context ctx = v.getContext();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A detached view has no window token; HIDE_NOT_ALWAYS keeps a keyboard the user
        // explicitly opened.
        if (imm != null && v.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS );
        }
    }
}

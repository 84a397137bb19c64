/*
 * Copies a string to the system clipboard as plain text and reports success as a boolean.
 */
package com.telnovia.wallet.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class CopyUtils {

    /**
     * Returns false for null or empty data, a missing clipboard service, or any exception, which
     * is swallowed; it returns true only after the clip is set.
     */
    public static boolean copy(Context context, String data) {
        try {
            if (TextUtils.isEmpty(data)) {
                return false;
            }

            ClipboardManager clipboard =
                    (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", data);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}

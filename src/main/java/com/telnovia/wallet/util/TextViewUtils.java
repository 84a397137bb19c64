package com.telnovia.wallet.util;

/**
 * Text shortening for labels.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    /**
     * The first len characters followed by "..." when the text is longer; null gives "".
     */
    public static String subStrByLen(String str, int len) {
        if (str == null) {
            return "";
        }
        return str.length() > len ? str.substring(0, len) + "..." : str;
    }
}

/*
 * Tests whether text is a URL with Blankj's RegexUtils pattern.
 */
package com.android.common.utils;

public final class RegexUtils {

    private RegexUtils() {
    }

    public static boolean isURL(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isURL(input);
    }
}

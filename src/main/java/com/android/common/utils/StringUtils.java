/*
 * Forwards string emptiness and equality checks to Blankj's StringUtils, and adds a test for
 * characters of the Han script.
 */
package com.android.common.utils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return com.blankj.utilcode.util.StringUtils.isEmpty(s);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return com.blankj.utilcode.util.StringUtils.equals(a, b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return com.blankj.utilcode.util.StringUtils.equalsIgnoreCase(a, b);
    }

    /** Whether [s] holds a Chinese (Han) character. */
    public static boolean isChinese(String s) {
        // Walks code points rather than chars, so a Han character stored as a surrogate pair still
        // matches; an empty s gives false, a null s throws NullPointerException.
        return s.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
    }
}

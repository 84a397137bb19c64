/*
 * Forwards string lookups to ResUtils, so they follow its context and language rules.
 */
package com.android.common.utils;

import androidx.annotation.StringRes;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getString(@StringRes int id) {
        return ResUtils.getString(id);
    }
}

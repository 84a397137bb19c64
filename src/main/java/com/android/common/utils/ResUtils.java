/*
 * Looks up strings, formatted strings, colors and drawables by resource id in the context that
 * Utils holds. Each call therefore throws IllegalStateException until Utils.init has run.
 */
package com.android.common.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Resources of the application context, in the app language that MultiLanguages set.
 */
public final class ResUtils {

    private ResUtils() {
    }

    public static String getString(@StringRes int id) {
        return Utils.getContext().getString(id);
    }

    /**
     * formatArgs fill the string's format specifiers in order, as String.format does.
     */
    public static String getString(@StringRes int id, Object... formatArgs) {
        return Utils.getContext().getString(id, formatArgs);
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(Utils.getContext(), id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(Utils.getContext(), id);
    }
}

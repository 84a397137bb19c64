package com.android.common.utils;

import android.widget.TextView;

import androidx.annotation.DrawableRes;

public final class ViewUtils {

    private ViewUtils() {
    }

    /** Sets the compound drawables of [view] at their own size; 0 leaves a side empty. */
    public static void setTextDrawable(TextView view, @DrawableRes int left, @DrawableRes int top,
                                       @DrawableRes int right, @DrawableRes int bottom) {
        view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}

package com.android.common.loader;

import android.content.Context;

/**
 * Rounds the given corners of the image by [radius] pixels, inset by [margin]; the work is done by
 * wasabeef's transformation of the same name.
 */
public class RoundedCornersTransformation extends jp.wasabeef.glide.transformations.RoundedCornersTransformation {

    public RoundedCornersTransformation(Context context, int radius, int margin, com.android.common.loader.CornerType cornerType) {
        super(radius, margin, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.valueOf(cornerType.name()));
    }
}

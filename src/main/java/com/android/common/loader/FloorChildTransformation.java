/*
 * Crops a loaded bitmap for Glide to a top band of the full width whose height is at most three
 * quarters of that width. The crop size comes only from the source bitmap's own dimensions.
 */
package com.android.common.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * 楼层图标
 */
public class FloorChildTransformation implements Transformation<Bitmap> {

    public ImageView view;

    public FloorChildTransformation(ImageView view) {
        this.view = view;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Key is the class name only, identical for every instance.
        messageDigest.update(FloorChildTransformation.class.getName().getBytes(CHARSET));
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Keeps a full-width band from the top whose height is three quarters of the width, capped at the source height.
        Bitmap source = resource.get();
        // Null or zero-height sources are returned untouched.
        if (source == null) {
            return resource;
        }
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        if (sourceHeight == 0) {
            return resource;
        }
        float percent = 0.75f;

        int changeWidth = sourceWidth;
        // Example: a 400x600 source gives min(300, 600) = 300, a 400x300 crop; a 400x200 source
        // gives min(300, 200) = 200, the whole bitmap. The cast truncates, so 401 wide gives 300.
        int changeHeight = Math.min((int) (changeWidth * percent), sourceHeight);
        int pY;
        if (sourceWidth > sourceHeight) {
            pY = (sourceWidth - sourceHeight / 2) / 2;
        } else {
            int divide = sourceWidth / 2;
            int quarter = sourceWidth / 4;
            pY = (sourceHeight - sourceWidth) / 2;
        }
        // Crops from the top-left corner at up to a 4:3 ratio of the full width
        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, changeWidth, changeHeight, null, false);
        // When the crop covers the whole immutable source, createBitmap may return the source
        // object itself; handing back the original resource then keeps one bitmap from being owned
        // by two resources.
        if (bitmap == source) {
            return resource;
        }
        // The new bitmap is wrapped with Glide's pool so it can be recycled once the request
        // releases it.
        return BitmapResource.obtain(bitmap, Glide.get(context).getBitmapPool());
    }
}

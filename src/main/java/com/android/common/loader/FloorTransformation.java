/*
 * Scales a loaded bitmap to the target ImageView's current width while keeping its aspect ratio,
 * for use as a Glide transformation. Until the view has a width, or when the scaled height would
 * round down to zero, the image passes through unchanged.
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
 * 特价窝楼层图片
 */
public class FloorTransformation implements Transformation<Bitmap> {

    public ImageView view;

    public FloorTransformation(ImageView view) {
        this.view = view;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(FloorTransformation.class.getName().getBytes(CHARSET));
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = view.getWidth();
        if (source == null || width == 0) {
            return resource;
        }
        if (source.getHeight() == 0) {
            return resource;
        }
        double height = source.getHeight();
        // Computed in double so the ratio keeps its fraction: a 300x200 source in a 600-pixel-wide
        // view gives 200 / 300 * 600 = 400, so 600x400, where integer division would give 0.
        double change = height / source.getWidth() * width;
        if ((int) change == 0 || width == 0) {
            return resource;
        }
        // The result may be the source itself when the size already matches, which the next check
        // handles by returning the original resource.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, (int) change, false);
        if (bitmap == source) {
            return resource;
        }
        return BitmapResource.obtain(bitmap, Glide.get(context).getBitmapPool());
    }
}

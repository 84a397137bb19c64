/*
 * Scales a loaded bitmap to the target ImageView's width, keeping the source aspect ratio, as a
 * Glide transformation. The view's height only gates the work: if either view dimension is still
 * zero, for example before layout, the image passes through unchanged, and the output height comes
 * from the ratio rather than from the view.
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
 * 首页轮播美图
 */
public class HomeBannerTransformation implements Transformation<Bitmap> {

    public ImageView view;

    public HomeBannerTransformation(ImageView view) {
        this.view = view;
    }

    /**
     * 转换的主要方法
     */
    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int targetWidth = view.getWidth();
        int targetHeight = view.getHeight();

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        // Height-to-width ratio in double, so 500 / 1000 gives 0.5 rather than integer 0.
        double percent = (double) sourceHeight / (double) sourceWidth;

        if (source.getWidth() == 0 || source.getHeight() == 0 || targetWidth == 0 || targetHeight == 0) {
            return resource;
        }
        // Example: a 1000x500 source in a 360-pixel-wide view becomes 360 x (int)(360 * 0.5) =
        // 360x180.
        Bitmap scaled = Bitmap.createScaledBitmap(source, targetWidth, (int) (targetWidth * percent), false);
        // Getting the same bitmap back means no scaling happened, so the original resource is
        // kept.
        if (scaled == source) {
            return resource;
        }
        return BitmapResource.obtain(scaled, Glide.get(context).getBitmapPool());
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(HomeBannerTransformation.class.getName().getBytes(CHARSET));
    }

}

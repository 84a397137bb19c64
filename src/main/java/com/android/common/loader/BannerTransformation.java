/*
 * Turns a loaded bitmap into one sized exactly to the target ImageView with rounded corners, for
 * use as a Glide bitmap transformation. The view's width and height are read inside transform, so
 * the view must already be laid out; until then the image passes through unchanged. The source is
 * first stretched to the view size, then painted through a shader into a pooled ARGB_8888 bitmap,
 * and only the area inside a rounded rectangle is drawn.
 */
package com.android.common.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.android.common.utils.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * 中间轮播美图
 */
public class BannerTransformation implements Transformation<Bitmap> {

    /**
     * Read only for its measured size when transform runs.
     */
    public ImageView view;

    public BannerTransformation(ImageView view) {
        this.view = view;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the class name goes into the disk-cache key, so every instance contributes the same
        // bytes whatever view it was built with.
        messageDigest.update(BannerTransformation.class.getName().getBytes(CHARSET));
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap source = resource.get();
        int targetWidth = view.getWidth();
        int targetHeight = view.getHeight();
        // Zero sizes would make createScaledBitmap or createBitmap throw, so the unchanged
        // resource is handed back instead.
        if (source.getWidth() == 0 || source.getHeight() == 0 || targetWidth == 0 || targetHeight == 0) {
            return resource;
        }
        // Stretches without keeping the aspect ratio: an 800x400 source in a 300x300 view becomes
        // 300x300. Filtering is off, so no smoothing is applied while scaling.
        Bitmap scaled = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // Glide's pool hands out a reused bitmap of exactly this size and config with transparent
        // pixels, so the area outside the rounded rectangle stays transparent.
        Bitmap bitmap = Glide.get(context).getBitmapPool().get(targetWidth, targetHeight, config);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(targetWidth, targetHeight, config);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader bitmap matches the canvas size, so each canvas pixel maps one to one and
        // CLAMP only affects points past the edges.
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Corner radius is 16dp on both axes, converted to pixels for the current screen density.
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, targetWidth, targetHeight), SizeUtils.dp2px(16.0F), SizeUtils.dp2px(16.0F), paint);
        // Wrapping with the pool lets Glide return the output bitmap to the pool when the resource
        // is released.
        return BitmapResource.obtain(bitmap, Glide.get(context).getBitmapPool());
    }
}

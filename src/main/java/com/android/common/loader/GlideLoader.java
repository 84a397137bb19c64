/*
 * Implements the image-loading interface with Glide: each load method builds a request through the
 * request manager for the view's context and funnels it into load, which turns an Options object
 * into placeholder, error, thumbnail and shape settings before binding the request to the
 * ImageView. Options given to init are kept as defaults for the overloads that take none.
 * loadListener instead fetches a Bitmap with no view and reports the result only through the
 * callback.
 */
package com.android.common.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.android.common.utils.SizeUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Glide加载器
 */
public class GlideLoader implements ILoader<ImageView> {

    /**
     * Defaults set by init; null until init runs, in which case load falls back to a fresh
     * Options.
     */
    public Options mOptions;

    @Override
    public void init(Context context, Options options) {
        mOptions = options;
    }

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    /**
     * 加载网络图片
     */
    @Override
    public void loadNet(ImageView target, String url, Options options) {
        load(getRequestManager(target.getContext()).load(url), target, options);
    }

    @Override
    public void loadNet(ImageView target, String url) {
        load(getRequestManager(target.getContext()).load(url), target, mOptions);
    }

    /**
     * 加载资源图片
     */
    @Override
    public void loadResource(ImageView target, int resId) {
        // Always uses the init defaults, since there is no resource overload taking Options.
        load(getRequestManager(target.getContext()).load(resId), target, mOptions);
    }

    /**
     * 加载本地图片
     */
    @Override
    public void loadFile(ImageView target, File file, Options options) {
        load(getRequestManager(target.getContext()).load(file), target, options);
    }

    @Override
    public void loadListener(Context context, Object model, final IOnImageLoadListener listener) {
        // submit starts the request without a view target, so the listener is the only way the
        // bitmap reaches the caller.
        getRequestManager(context).asBitmap().load(model).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Glide may report failure with no exception; a new NullPointerException is passed
                // instead so onFail always receives a Throwable.
                if (e != null) {
                    listener.onFail(e.fillInStackTrace());
                } else {
                    listener.onFail(new NullPointerException().fillInStackTrace());
                }
                // Returning false lets Glide carry on with its normal handling after the callback.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                listener.onSuccess(model, resource);
                return false;
            }
        }).submit();
    }

    @Override
    public void clear(ImageView target) {
        Context context = target.getContext();
        // Cancels any pending request on the view and frees what it had loaded.
        getRequestManager(context).clear(target);
    }

    @Override
    public RequestManager getRequestManager(Context context) {
        return GlideApp.with(context);
    }

    @SuppressLint("CheckResult")
    public final void load(RequestBuilder<? extends Drawable> requestBuilder, ImageView target, Options options) {
        if (options == null) {
            options = new Options();
        }

        // An Options built without request options holds null here; a fresh RequestOptions is used
        // then.
        RequestOptions requestOptions = options.getRequestOptions();
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
        }

        // -1 is the not-set value for the placeholder, error and thumbnail fields, matching the
        // defaults in Options.
        if (options.getLoadingResId() != -1) {
            // Return values are dropped because an unlocked RequestOptions changes itself in
            // place; the settings therefore stay on the object held by options for later loads.
            requestOptions.placeholder(options.getLoadingResId());
        }
        if (options.getLoadErrorResId() != -1) {
            requestOptions.error(options.getLoadErrorResId());
        }
        if (options.getThumbnail() != -1f) {
            // The float is a size multiplier for a preview load, e.g. 0.1f asks for a tenth-size
            // version shown until the full image arrives.
            requestBuilder.thumbnail(options.getThumbnail());
        }
        if (options.getType() != -1) {
            // Values outside 1 to 6 add no shape. Cases 3 to 6 receive the target view so their
            // transformation can read its laid-out size.
            switch (options.getType()) {
                // circle
                case 1:
                    requestOptions.circleCrop();
                    break;
                // rounded corners
                case 2:
                    requestOptions.transform(new RoundedCornersTransformation(target.getContext(), SizeUtils.dp2px(options.getRadius()), 0, options.getCornerType()));
                    break;
                // floor
                case 3:
                    requestOptions.transform(new FloorTransformation(target));
                    break;
                // middle banner
                case 4:
                    requestOptions.transform(new BannerTransformation(target));
                    break;
                // floor child
                case 5:
                    requestOptions.transform(new FloorChildTransformation(target));
                    break;
                // home banner
                case 6:
                    requestOptions.transform(new HomeBannerTransformation(target));
                    break;
            }
        }
        // apply merges the options into this request, then into binds it to the view, cancelling
        // whatever the view was loading before.
        requestBuilder.apply(requestOptions).into(target);
    }

}

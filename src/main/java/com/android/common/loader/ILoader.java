/*
 * Abstracts image loading so callers work with ImageView targets and Options rather than the
 * library directly; GlideLoader is the implementation here. Loads go into a view or, for
 * loadListener, to a callback.
 */
package com.android.common.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * 图片加载
 */
public interface ILoader<T extends ImageView> {

    void init(Context context, Options options);

    T createImageView(Context context);

    /**
     * 加载网络图片
     */
    void loadNet(ImageView target, String url, Options options);

    void loadNet(ImageView target, String url);

    /**
     * 加载资源图片
     */
    void loadResource(ImageView target, int resId);

    void loadFile(ImageView target, File file, Options options);

    void loadListener(Context context, Object object, IOnImageLoadListener listener);

    void clear(ImageView target);

    RequestManager getRequestManager(Context context);
}

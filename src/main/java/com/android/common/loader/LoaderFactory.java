package com.android.common.loader;

import android.widget.ImageView;

/**
 * The app's image loader: one GlideLoader, set up by the application with LoaderFactory.getLoader().init.
 */
public final class LoaderFactory {

    private static final ILoader<ImageView> LOADER = new GlideLoader();

    private LoaderFactory() {
    }

    public static ILoader<ImageView> getLoader() {
        return LOADER;
    }
}

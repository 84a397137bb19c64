package com.android.common.base;

import android.app.Application;

import com.android.common.utils.Utils;

/**
 * The application base: sets up the shared utils before the app's own start-up runs.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}

/*
 * Callback for a view-less bitmap load: the loaded model and Bitmap on success, or the failure
 * cause.
 */
package com.android.common.loader;

import android.graphics.Bitmap;

public interface IOnImageLoadListener {

    void onSuccess(Object model, Bitmap resource);

    void onFail(Throwable throwable);

}

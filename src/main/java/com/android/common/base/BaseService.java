/*
 * Service base that sends the framework's onBind to an abstract two-argument onBind, always
 * passing 0 as the integer.
 */
package com.android.common.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public abstract class BaseService extends  Service {



    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return onBind(intent, 0);
    }

    public abstract IBinder onBind(Intent intent, int i);

}

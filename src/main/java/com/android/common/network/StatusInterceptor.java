/*
 * Adds three fixed headers named "v", "os" and "app" to every outgoing request and passes the
 * rebuilt request down the chain.
 */
package com.android.common.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class StatusInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originRequest = chain.request();
        originRequest.headers().newBuilder();

        Request.Builder builder = originRequest.newBuilder();
        // addHeader appends rather than replaces, so a request already carrying one of these names
        // sends both values.
        builder.addHeader("v", "11111");
        builder.addHeader("os", "android");
        builder.addHeader("app", "345");

        return chain.proceed(builder.build());
    }
}

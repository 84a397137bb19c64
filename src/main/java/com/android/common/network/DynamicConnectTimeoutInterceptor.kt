/*
 * Lengthens the timeouts for some requests: any URL containing nft-query proceeds with 60-second
 * connect, read and write timeouts, while every other request keeps the client's configured
 * timeouts.
 */
package com.android.common.network

import android.util.Log

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

class DynamicConnectTimeoutInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        Log.d("http", "time out catch=>$url")
        // This is a plain substring match, so the text anywhere in the URL, query included,
        // triggers it.
        val needMoreTime = url.contains("nft-query")
        Log.d("http", "need retry more time:$needMoreTime")
        return if (needMoreTime) {
            chain
                .withConnectTimeout(60, TimeUnit.SECONDS)
                .withReadTimeout(60, TimeUnit.SECONDS)
                .withWriteTimeout(60, TimeUnit.SECONDS)
                .proceed(request)
        } else chain.proceed(request)
    }
}

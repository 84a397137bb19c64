/*
 * Sets up the HTTP stack by overriding two BaseNetApi hooks: the OkHttp builder gets connect,
 * write and read timeouts plus the logger interceptor, and the Retrofit builder gets a Moshi JSON
 * converter.
 */
package com.telnovia.wallet.mvi.http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

open class NetApi : BaseNetApi() {
    private val DEFAULT_CONNECT_TIMEOUT_MILLIS = 20000

    //写超时
    private val DEFAULT_WIRTE_TIMEOUT_MILLS = 20000

    //读超时
    private val DEFAULT_READ_TIMEOUOT_MILLS = 20000


    /**
     * Timeouts are given in milliseconds, so 20000 means 20 seconds each; the same builder is
     * returned for chaining.
     */
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS.toLong(), TimeUnit.MILLISECONDS)
        builder.writeTimeout(DEFAULT_WIRTE_TIMEOUT_MILLS.toLong(),TimeUnit.MILLISECONDS)
        builder.readTimeout(DEFAULT_READ_TIMEOUOT_MILLS.toLong(),TimeUnit.MILLISECONDS)
        builder.addInterceptor(logger)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // create() with no argument uses a default Moshi instance, so no custom adapters are
        // registered here.
        builder.addConverterFactory(MoshiConverterFactory.create())  //json解析器
        return builder
    }


}

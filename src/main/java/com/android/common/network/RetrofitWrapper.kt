package com.android.common.network

import com.android.common.network.factory.GsonHtmlUtils
import com.android.common.network.factory.NetFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitWrapper {

    /**
     * Adds the common headers. needSsl asks for TLS through the platform's SSL provider, which
     * OkHttp already uses by default (Conscrypt once WalletApplication installed it).
     */
    @Suppress("UNUSED_PARAMETER")
    fun createOkHttpBuilder(builder: OkHttpClient.Builder, needSsl: Boolean): OkHttpClient.Builder {
        builder.addInterceptor(StatusInterceptor())
        return builder
    }

    /**
     * converter "encryption" signs and decrypts through NetFactory (the caller adds
     * TokenInterceptor); any other value reads plain JSON with Gson. Services may return RxJava 3
     * types.
     */
    fun createInstance(
        baseUrl: String,
        converter: String,
        interceptors: List<Interceptor>,
        needSsl: Boolean
    ): Retrofit {
        val builder = OkHttpClient.Builder()
        interceptors.forEach { builder.addInterceptor(it) }
        createOkHttpBuilder(builder, needSsl)
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(
                if (converter == "encryption") NetFactory.create()
                else GsonConverterFactory.create(GsonHtmlUtils.gson)
            )
            .build()
    }
}

/*
 * Builds Retrofit service proxies: subclasses adjust the OkHttp and Retrofit builders through the
 * two abstract hooks, and getApi assembles client, converters and base URL around them. Each
 * getApi call builds a fresh OkHttpClient and a fresh Moshi, so returned services share neither.
 * The companion's four environment URLs decide whether NetFactoryMvi is installed.
 */
package com.telnovia.wallet.mvi.http

import com.android.common.network.ApiHost
import com.android.common.network.RetrofitWrapper
import com.android.common.network.factory.NetFactoryMvi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class BaseNetApi {

    /**
     * 设置BaseHttp配置
     *
     * @return OkHttpClient.Builder
     */
    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    /**
     * 设置BaseRetrofit配置
     *
     * @return Retrofit.Builder
     */
    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    /**
     * Recomputed on every read: the subclass hook runs first, then
     * RetrofitWrapper.createOkHttpBuilder works on the same builder before build.
     */
    private val okHttpClient: OkHttpClient
        get() {
            val builder = setHttpClientBuilder(OkHttpClient.Builder())
            RetrofitWrapper.createOkHttpBuilder(builder, true)
            return builder.build()
        }

    fun <T> getApi(server: Class<T>, baseUrl: String): T {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
             // NetFactoryMvi is added only for the four environment URLs below. Retrofit asks
             // converters in the order they were added, so this one comes before Moshi.
             if(baseUrl == devbaseUrl ||baseUrl == morebaseUrl ||baseUrl== prodbaseUrl ||
                baseUrl== testbaseUrl
        ){
            builder.addConverterFactory(NetFactoryMvi.create())
        }
        builder.addConverterFactory(MoshiConverterFactory.create(MoshiUtil.moshiBuild.build()))
        // This hook runs after both converters are added, so any converter it adds is consulted
        // after Moshi.
        return setRetrofitBuilder(builder)
            .build()
            .create(server)

    }

    companion object {
        //开发环境地址
        val devbaseUrl = ApiHost.of("http://192.168.124.13:16666/api/v2/")

        //测试环境地址
        const val testbaseUrl = "https://api-test.example/api/v2/"

        //预发布环境地址
        const val morebaseUrl = "https://api.staging.example/nftwallet/api/v2/"

        //生产环境地址
        const val prodbaseUrl = "https://api.example/api/v2/"
    }
}

/*
 * Builds and caches one Retrofit proxy per service interface behind a single lazily created
 * WalletApi. On first use, getService creates a client with logging and dynamic connect-timeout
 * interceptors. Every interface except NftService also gets TokenInterceptor and the "encryption"
 * option, while NftService gets "gson". Later calls return the cached proxy.
 */
package com.telnovia.wallet.api

import com.android.common.network.ApiHost
import com.android.common.network.DynamicConnectTimeoutInterceptor
import com.android.common.network.RetrofitWrapper
import com.telnovia.wallet.mvi.http.logger
import kotlin.LazyThreadSafetyMode
import okhttp3.Interceptor

class WalletApi {

    /**
     * Keyed by interface class name; this map is also the lock in getService, so concurrent first
     * calls build a service only once.
     */
    private val stringRetrofitMap: MutableMap<String, Any> = LinkedHashMap()

    companion object {

        val instance: WalletApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WalletApi()
        }

        /** The function form most callers reach [instance] through. */
        @JvmName("sharedInstance")
        fun getInstance(): WalletApi = instance
    }

    /** Property forms of getWalletService() and getNftService(), as callers read them. */
    @get:JvmName("walletService")
    val walletService: WalletService get() = getWalletService()

    @get:JvmName("nftService")
    val nftService: NftService get() = getNftService()

    /**
     * Reads the shared instance's cache, not this object's, so a separately constructed WalletApi
     * still returns the same proxies.
     */
    fun getWalletService(): WalletService {
        return instance.getService(WalletService::class.java)
    }

    fun getNftService(): NftService {
        return instance.getService(NftService::class.java)
    }

    fun <T> getService(retrofitClass: Class<T>): T {
        synchronized(stringRetrofitMap) {
            var t: Any? = stringRetrofitMap[retrofitClass.name]
            if (t == null) {
                val apiConfig = ApiConfig
                val nftService = apiConfig.isNFTService(retrofitClass)

                val interceptors: MutableList<Interceptor> = ArrayList(5)
                interceptors.add(logger)
                interceptors.add(DynamicConnectTimeoutInterceptor())
                // isNeedSSLFactory is the negation of isNFTService, so it passes true in this
                // branch and false in the other.
                if (!nftService) {   //NFT api 请求不加密
                    interceptors.add(TokenInterceptor())
                    t = RetrofitWrapper.createInstance(
                        ApiHost.of("https://api.wallet.example/nftwallet/api/v2/"),
                        "encryption",
                        interceptors,
                        apiConfig.isNeedSSLFactory(retrofitClass)
                    ).create(retrofitClass)
                } else {
                    t = RetrofitWrapper.createInstance(
                        ApiHost.of("https://api.wallet.example/nftwallet/api/v2/"),
                        "gson",
                        interceptors,
                        apiConfig.isNeedSSLFactory(retrofitClass)
                    ).create(retrofitClass)
                }
                stringRetrofitMap[retrofitClass.name] = t!!
            }
            // Unchecked cast; it holds because each entry is stored under the name of the class it
            // was created from.
            return t as T
        }
    }
}

/*
 * Serves as the wallet API URL provider and as the per-interface switch the Retrofit setup reads;
 * code uses the companion instance, and both checks compare the class name to NftService ignoring
 * case.
 */
package com.telnovia.wallet.api

import android.content.Context
import com.android.common.network.ApiHost
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnovia.wallet.mvi.router.provider.UrlService
import io.horizontalsystems.tronkit.network.Network

@Route(path = "/http/url_service")
open class ApiConfig : UrlService {

    /** ARouter builds its own instance through the public constructor; code uses this one. */
    companion object : ApiConfig()

    override val baseUrl: String
        get() {
            return ApiHost.of("https://api.wallet.example/nftwallet/api/v2/")
        }

    override fun init(context: Context?) {

    }


    /**
     * Exact opposite of isNFTService: false only for NftService, true for every other interface.
     */
    fun <T> isNeedSSLFactory(retrofitClass: Class<T>): Boolean {
        val bool =
            retrofitClass.name.equals(NftService::class.java.name, true)
        return !bool
    }

    fun <T> isNFTService(retrofitClass: Class<T>): Boolean {
        val bool =
            retrofitClass.name.equals(NftService::class.java.name, true)
        return bool
    }

    //默认网络
    val mTronNetwork: Network = Network.Mainnet
}

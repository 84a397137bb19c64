/*
 * Builds web3j clients over OkHttp with 30-second timeouts. One shared instance is created lazily
 * from the default network URL, can be rebuilt on request, and separate instances can be made for
 * other RPC URLs.
 */
package com.telnovia.wallet

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.web3j.protocol.Web3j
import org.web3j.protocol.http.HttpService

object Web3jUtil {
    lateinit var web3j: Web3j

    @Synchronized
    fun initWeb3j():Web3j {
        // Builds only on the first call, and later calls return the cached instance.
        if (!this::web3j.isInitialized) {
            web3j = Web3j.build(HttpService(GlobalSpUtil.getDefaultNetUrl(),createOkHttpClient(),false))
        }
        return web3j
    }


    @Synchronized
    fun updateWeb3j() {
        // Replaces the instance unconditionally, and callers keep any old reference they already
        // hold.
        web3j = Web3j.build(HttpService(GlobalSpUtil.getDefaultNetUrl(),createOkHttpClient(),false))
    }


    fun newWeb3jInstance(rpcUrl: String):Web3j{
        return  Web3j.build(HttpService(rpcUrl,createOkHttpClient(),false))
    }

    /**
     * Each call builds a new client with 30000 ms write and connect timeouts.
     */
    fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().run {
            writeTimeout(30000L, TimeUnit.MILLISECONDS)
            connectTimeout(30000L, TimeUnit.MILLISECONDS)
            retryOnConnectionFailure(true)
            build()
        }
    }
}

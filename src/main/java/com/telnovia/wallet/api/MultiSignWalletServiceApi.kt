/*
 * Keeps one NetApi subclass and, through it, one MultiSignWalletService bound to the safe-box base
 * URL; both are built on first read and reused after that.
 */
package com.telnovia.wallet.api

import com.android.common.network.ApiHost
import com.telnovia.wallet.mvi.http.NetApi
import kotlin.LazyThreadSafetyMode

class MultiSignWalletServiceApi : NetApi() {
    companion object {
        val INSTANCE: MultiSignWalletServiceApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MultiSignWalletServiceApi()
        }

        /**
         * Plain lazy is synchronized by default, so concurrent first reads call getApi only once.
         */
        val service: MultiSignWalletService by lazy {
            INSTANCE.getApi(
                MultiSignWalletService::class.java,
                ApiHost.of("https://api.wallet.example/safeapi/wallet-safe/v1/")
            )
        }

        /** The function form some callers reach [service] through. */
        @JvmName("serviceOf")
        fun getService(): MultiSignWalletService = service
    }
}

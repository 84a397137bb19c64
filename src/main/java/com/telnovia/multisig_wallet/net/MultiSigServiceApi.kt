/*
 * Supplies one lazily built MultiSigService. On first access, it looks up the URL provider through
 * ARouter and asks the shared NetApi instance for a client bound to that base URL. Later accesses
 * reuse the same service.
 */
package com.telnovia.multisig_wallet.net

import com.alibaba.android.arouter.launcher.ARouter
import com.telnovia.wallet.mvi.http.NetApi
import com.telnovia.wallet.mvi.router.provider.UrlService

class MultiSigServiceApi :NetApi(){
    companion object{

        /**
         * 伴生类单例
         */
        private val INSTANCE: MultiSigServiceApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MultiSigServiceApi()
        }

        /**
         * 外部调用实例
         */
        val service: MultiSigService by lazy {
            val urlService = ARouter.getInstance()
                .build("/http/url_service")
                .navigation() as UrlService
            INSTANCE.getApi(MultiSigService::class.java,urlService.baseUrl)
        }
    }
}

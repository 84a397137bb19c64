package com.telnovia.wallet.mvi.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Gives the backend's base URL; found through ARouter at "/http/url_service".
 */
interface UrlService : IProvider {
    val baseUrl: String
}

/*
 * Keeps the test and release API base URLs; the mutable baseUrl starts as release.
 */
package com.telnovia.wallet.mvi.http

object UrlHelper {
    private var BASE_URL_TEST: String = "https://wallet2-api.wallet.example/api/v2/"

    private var BASE_URL_RELEASE: String = "https://wallet-api.wallet.example/api/v2/"

    var baseUrl: String =  BASE_URL_RELEASE
}

package com.android.common.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The one setting that moves the backend's fixed base URLs to another host: the system property
 * "wallet.api.host" (e.g. http://127.0.0.1:8080). When it is set, each URL keeps its path and
 * takes that scheme, host and port; unset, the code's own URLs stay.
 */
object ApiHost {

    const val PROPERTY = "wallet.api.host"

    @JvmStatic
    fun of(url: String): String {
        val host = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return url
        return url.toHttpUrl().newBuilder().scheme(host.scheme).host(host.host).port(host.port)
            .build().toString()
    }
}

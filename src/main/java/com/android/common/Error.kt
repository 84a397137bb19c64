/*
 * Turns any Throwable from a network call into an ApiException, so callers handle a single error
 * type. The first matching branch wins, and the text comes from string resources for known network
 * failures.
 */
package com.android.common

import com.android.common.network.base2.ApiException
import com.android.common.utils.ResUtils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import retrofit2.HttpException

fun createApiException(t: Throwable): ApiException {
    return when (t) {
        is ApiException -> {
            // An existing ApiException is returned as is rather than wrapped again.
            t
        }

        is HttpException -> {
            // A 403 gets the shared connect_common_error text, while other statuses keep the HTTP
            // message; both keep the status code.
            if (t.code() == 403) {
                ApiException(ResUtils.getString(R.string.connect_common_error), t.code())
            } else {
                ApiException(t.message, t.code())
            }
        }
        is SSLHandshakeException -> {
            ApiException(ResUtils.getString(R.string.connect_common_error))
        }
        is UnsupportedOperationException -> {
            ApiException(ResUtils.getString(R.string.verify_tokenid_error))
        }
        is UnknownHostException, is ConnectException -> {
            ApiException(ResUtils.getString(R.string.net_error))
        }
        is SocketTimeoutException -> {
            ApiException(ResUtils.getString(R.string.request_time))
        }
        else -> {
            // Any other throwable keeps only its own message.
            ApiException(t.message)
        }
    }
}

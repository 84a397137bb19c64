/*
 * Fetches the multisig wallet's pending transaction nonce from the backend and hands it to a
 * callback on the main thread. On success the presenter's onLineNonce field is updated when a safe
 * transaction exists. Unsuccessful responses and thrown exceptions instead hide loading and show a
 * toast, without calling the callback.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import android.util.Log
import com.android.common.network.base2.ApiException
import com.android.common.utils.ResUtils
import com.blankj.utilcode.util.GsonUtils
import com.telnovia.dao.util.formatEip55Address
import com.telnovia.wallet.api.MultiSignWalletServiceApi
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

/**
 * 获取线上nonce
 */
suspend fun TransferCoinPresenter.fetchOnLineNonce(walletAddress: String, chainId : Int, nonceCallback: (Int?)->Unit) {
    val requestMap = mutableMapOf<String, Any>()
    requestMap["safe_box_address"] = walletAddress.formatEip55Address()
    requestMap["net_id"] = chainId
    val jsonStr = GsonUtils.toJson(requestMap)
    Log.i("TAG", "jsonStr--->$jsonStr")
    val body = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
    try {
        val multiSign = MultiSignWalletServiceApi.service.getMultiTransDetail(body)
        if (multiSign.isSuccess) {
            withContext(Dispatchers.Main) {
                if (null != multiSign.data?.safe_tx) {
                    // Only a non-null safe_tx overwrites onLineNonce, and the callback receives
                    // the updated field.
                    onLineNonce = multiSign.data?.safe_tx?.nonce!!.toInt()
                    nonceCallback(onLineNonce)
                } else {
                    // With no pending transaction, the callback gets whatever onLineNonce already
                    // held, either from an earlier call or its initial value.
                    nonceCallback(onLineNonce)
                }
            }
        } else {
            // The callback is never invoked on this path, so callers only see the toast and the
            // hidden loader.
            withContext(Dispatchers.Main) {
                view?.hideLoading()
                val apiException = ApiException(multiSign.responseMsg, multiSign.code)
                view?.showToast(apiException.message, true)
            }
        }
    } catch (throwable: Exception) {
        // Every exception is mapped to an ApiException so that one toast path handles all of them.
        // For example, a SocketTimeoutException yields the request_time string.
        val apiException = when (throwable) {
            is ApiException -> throwable
            is HttpException -> if (throwable.code() == 403) {
                ApiException(ResUtils.getString(com.android.common.R.string.connect_common_error), throwable.code())
            } else {
                ApiException(throwable.message, throwable.code())
            }
            is SSLHandshakeException -> ApiException(ResUtils.getString(com.android.common.R.string.connect_common_error))
            is UnsupportedOperationException -> ApiException(ResUtils.getString(com.android.common.R.string.verify_tokenid_error))
            is UnknownHostException, is ConnectException -> ApiException(ResUtils.getString(com.android.common.R.string.net_error))
            is SocketTimeoutException -> ApiException(ResUtils.getString(com.android.common.R.string.request_time))
            else -> ApiException(throwable.message)
        }
        // This also catches exceptions thrown inside the main-thread blocks above, such as a
        // failed nonce conversion.
        withContext(Dispatchers.Main) {
            view?.hideLoading()
            view?.showToast(apiException.message, true)
        }
    }
}

/*
 * Wraps suspend calls into a RequestState: network responses become success or an ApiException
 * error, while local values always count as success.
 */
package com.telnovia.wallet.mvi

import com.android.common.network.ApiResponse
import com.android.common.network.base2.ApiException

inline suspend fun <T> doResult(
    crossinline block: suspend () -> ApiResponse<T>
): RequestState<T> {
    val result = block()
    return if (result.isSuccess()) {
        RequestState.onAppSuccess(result.responseData)
    } else {
        // The failure carries the response message and code as an ApiException; anything thrown
        // inside block is not caught here.
        RequestState.onAppError(ApiException(result.responseMsg, result.responseCode))
    }
}

inline suspend fun <T> doLocalResult(
    crossinline block: suspend () -> T
): RequestState<T> = RequestState.onAppSuccess(block())

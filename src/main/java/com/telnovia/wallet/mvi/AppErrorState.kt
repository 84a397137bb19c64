/*
 * Ignores the incoming request state and replaces it with an app-error state carrying the stored
 * ApiException.
 */
package com.telnovia.wallet.mvi

import com.android.common.network.base2.ApiException

internal class AppErrorState(private val appException: ApiException) : (RequestState<*>) -> RequestState<*> {
    override fun invoke(state: RequestState<*>): RequestState<*> {
        return RequestState.onAppError(appException)
    }
}

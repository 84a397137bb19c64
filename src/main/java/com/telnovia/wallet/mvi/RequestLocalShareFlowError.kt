/*
 * Converts a request failure into an app error on the shared flow, after clearing the loading
 * indicator and optionally posting the error message as a hint.
 */
package com.telnovia.wallet.mvi

import com.android.common.network.base2.ApiException
import com.telnovia.wallet.mvi.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** Turns a failure into an app error state on the shared flow. */
internal class RequestLocalShareFlowError(
    private val loadingMessage: String?,
    private val showErrorToast: Boolean,
    private val model: BaseViewModel,
    private val sharedFlow: MutableSharedFlow<RequestState<*>>
) {
    suspend operator fun invoke(collector: FlowCollector<RequestState<*>>, e: Throwable) {
        // The original throwable is kept as cause alongside the result of handleResponseError(e).
        val apiException = ApiException(handleResponseError(e), e)
        loadingMessage?.apply {
            model.hideAppLoading.value = true
        }
        if (showErrorToast) {
            model.hintMsg.value = apiException.message
        }
        sharedFlow.emit(RequestState.onAppError(apiException))
    }
}

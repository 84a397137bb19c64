/*
 * Converts a request failure into an app error stored in the view status. Unlike the shared-flow
 * variant, it posts the hint before clearing loading, and it sets the state rather than emitting
 * it.
 */
package com.telnovia.wallet.mvi

import com.android.common.network.base2.ApiException
import com.telnovia.wallet.mvi.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** Turns a failure into an app error state on the view status. */
internal class RequestLocalStatusFlowError(
    private val showErrorToast: Boolean,
    private val model: BaseViewModel,
    private val loadingMessage: String?,
    private val viewStatus: MutableStateFlow<RequestState<*>>
) {
    suspend operator fun invoke(collector: FlowCollector<RequestState<*>>, e: Throwable) {
        // The throwable is kept as cause alongside the result of handleResponseError(e).
        val apiException = ApiException(handleResponseError(e), e)
        if (showErrorToast) {
            model.hintMsg.value = apiException.message
        }
        loadingMessage?.apply {
            model.hideAppLoading.value = true
        }
        viewStatus.setState {
            RequestState.onAppError(apiException)
        }
    }
}

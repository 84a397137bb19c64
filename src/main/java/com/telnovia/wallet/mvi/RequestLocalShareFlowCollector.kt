package com.telnovia.wallet.mvi

import com.telnovia.wallet.mvi.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** Hides the loading indicator and forwards each state to the shared flow. */
internal class RequestLocalShareFlowCollector(
    private val loadingMessage: String?,
    private val sharedFlow: MutableSharedFlow<RequestState<*>>,
    private val model: BaseViewModel
) : FlowCollector<RequestState<*>> {

    override suspend fun emit(value: RequestState<*>) {
        // Runs for every emitted state, so the first value already hides the indicator, not only
        // the last.
        loadingMessage?.run {
            model.hideAppLoading.value = true
        }
        sharedFlow.emit(value)
    }
}

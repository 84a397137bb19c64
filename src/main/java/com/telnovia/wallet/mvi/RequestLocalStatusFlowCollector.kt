/*
 * Collects request states into a state flow, replacing the view status with each emitted value.
 */
package com.telnovia.wallet.mvi

import com.telnovia.wallet.mvi.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** Hides the loading indicator and stores each state in the view status. */
internal class RequestLocalStatusFlowCollector(
    private val loadingMessage: String?,
    private val viewStatus: MutableStateFlow<RequestState<*>>,
    private val model: BaseViewModel
) : FlowCollector<RequestState<*>> {

    override suspend fun emit(value: RequestState<*>) {
        // The indicator is hidden only when a loading message exists, the same condition under
        // which the loading step shows it.
        loadingMessage?.run {
            model.hideAppLoading.value = true
        }
        viewStatus.setState {
            value
        }
    }
}

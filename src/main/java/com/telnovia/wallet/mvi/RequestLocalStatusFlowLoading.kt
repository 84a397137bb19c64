package com.telnovia.wallet.mvi

import com.telnovia.wallet.mvi.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Shows the loading indicator when the flow starts, if a message is given. */
internal class RequestLocalStatusFlowLoading(
    private val loadingMessage: String?,
    private val model: BaseViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<RequestState<*>>) {
        // A null message leaves the loading flag untouched; the message itself becomes the shown
        // text.
        loadingMessage?.apply {
            model.showAppLoading.value = this
        }
    }
}

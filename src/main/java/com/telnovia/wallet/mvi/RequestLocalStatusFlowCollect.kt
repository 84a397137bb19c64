package com.telnovia.wallet.mvi

import kotlinx.coroutines.flow.FlowCollector

/** Runs the block and emits its result into the flow. */
internal class RequestLocalStatusFlowCollect(
    private val block: suspend () -> com.android.common.network.ApiResponse<Any?>
) {
    suspend operator fun invoke(collector: FlowCollector<RequestState<*>>) {
        // Each call runs the block again; anything it throws reaches the caller.
        collector.emit(doResult(block))
    }
}

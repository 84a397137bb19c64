package com.telnovia.wallet.mvi

import kotlinx.coroutines.flow.FlowCollector

/** Runs the local block and emits its result into the flow. */
internal class RequestLocalShareFlowCollect(
    private val block: suspend () -> Any
) {
    /**
     * Each call runs the block again; anything it throws reaches the caller.
     */
    suspend operator fun invoke(collector: FlowCollector<RequestState<*>>) {
        collector.emit(doLocalResult(block))
    }
}

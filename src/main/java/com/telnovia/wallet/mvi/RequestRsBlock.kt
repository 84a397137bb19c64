package com.telnovia.wallet.mvi

import kotlinx.coroutines.CoroutineScope

/** Runs the block inside the given scope and returns its result. */
internal class RequestRsBlock(
    private val block: suspend () -> Any
) {
    /**
     * Returns the block's result unchanged; anything the block throws reaches the caller.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any {
        return block()
    }
}

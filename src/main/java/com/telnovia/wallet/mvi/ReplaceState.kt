/*
 * Returns the fixed state given at construction and discards whichever state it receives.
 */
package com.telnovia.wallet.mvi

internal class ReplaceState(private val state: RequestState<*>) : (RequestState<*>) -> RequestState<*> {
    override fun invoke(_state: RequestState<*>): RequestState<*> {
        return state
    }
}

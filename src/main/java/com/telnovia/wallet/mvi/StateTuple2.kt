/*
 * Immutable holder pairing two typed state values, with generated equality and copy.
 */
package com.telnovia.wallet.mvi

data class StateTuple2<A, B>(
    val a: A,
    val b: B,
)

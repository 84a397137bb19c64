/*
 * Immutable holder of three typed state values, with generated equality, copy and destructuring.
 */
package com.telnovia.wallet.mvi

data class StateTuple3<A, B, C>(
    val a: A,
    val b: B,
    val c: C,
)

/*
 * Each operation maps through value() to a number: Call to 0 and DelegateCall to 1.
 */
package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger

enum class Operation {
    Call,
    DelegateCall;

    fun value(): BigInteger = when(this) {
        Call -> BigInteger.valueOf(0)
        DelegateCall -> BigInteger.valueOf(1)
    }
}

/*
 * A plain Transaction that holds a Safe call's gas token, value, target and nonce, all of them
 * mutable.
 */
package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger

class SafeTransaction(
    override var gasToken: String,
    override var value: BigInteger,
    override var to: String,
    override var nonce: BigInteger
) : Transaction()

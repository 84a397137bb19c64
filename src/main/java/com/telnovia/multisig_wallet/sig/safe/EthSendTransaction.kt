/*
 * A transaction that overrides only value, recipient and nonce, all as mutable properties.
 */
package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger

class EthSendTransaction(
    override var value: BigInteger,
    override var to: String,
    override var nonce: BigInteger
) : Transaction()

/*
 * A transaction that overrides gas token, value, recipient and nonce, all as mutable properties.
 */
package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger

class ERC20TransferTransaction(
    override var gasToken: String,
    override var value: BigInteger,
    override var to: String,
    override var nonce: BigInteger
) : Transaction()

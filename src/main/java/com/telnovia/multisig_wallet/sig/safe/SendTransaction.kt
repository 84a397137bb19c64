package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger

/**
 * A Transaction that sets only the target, operation, data and nonce.
 */
class SendTransaction(
    override var to: String,
    override var operation: Operation,
    override var data: ByteArray,
    override var nonce: BigInteger
) : Transaction()

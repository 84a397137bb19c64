package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger

/**
 * Every field starts as zero, the zero address, Call or empty data until a caller sets it.
 */
abstract class Transaction {
    var to: String = "0x0000000000000000000000000000000000000000"
    var value: BigInteger = BigInteger.ZERO
    var operation: Operation = Operation.Call
    var safeTxGas: BigInteger = BigInteger.ZERO
    var baseGas: BigInteger = BigInteger.ZERO
    var gasPrice: BigInteger = BigInteger.ZERO
    var gasToken: String = "0x0000000000000000000000000000000000000000"
    var refundReceiver: String = "0x0000000000000000000000000000000000000000"
    var nonce: BigInteger = BigInteger.ZERO
    var data: ByteArray = byteArrayOf()
}

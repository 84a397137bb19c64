/*
 * Holds the mutable fields of a Safe-style transaction, with defaults of the zero address, zero
 * amounts, a Call operation and empty data; the open properties may be overridden by subclasses,
 * while the gas and refund receiver fields cannot.
 */
package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger

abstract class Transaction {
    open var to: String = "0x0000000000000000000000000000000000000000"
    open var value: BigInteger = BigInteger.ZERO
    open var operation: Operation = Operation.Call
    var safeTxGas: BigInteger = BigInteger.ZERO
    var baseGas: BigInteger = BigInteger.ZERO
    var gasPrice: BigInteger = BigInteger.ZERO
    open var gasToken: String = "0x0000000000000000000000000000000000000000"
    var refundReceiver: String = "0x0000000000000000000000000000000000000000"
    open var nonce: BigInteger = BigInteger.ZERO
    open var data: ByteArray = byteArrayOf()
}

/*
 * Mutable Safe setup settings. They default to no owners, a zero threshold, zero addresses for
 * handler, target, payment token and receiver, empty data, zero payment and an empty name.
 */
package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger

open class SetupConfig {
    var owners: Array<String> = arrayOf()
    var threshold: BigInteger = BigInteger.ZERO
    var handler: String = "0x0000000000000000000000000000000000000000"
    var to: String = "0x0000000000000000000000000000000000000000"
    var data: ByteArray = byteArrayOf()
    var paymentToken: String = "0x0000000000000000000000000000000000000000"
    var payment: BigInteger = BigInteger.ZERO
    var paymentReceiver: String = "0x0000000000000000000000000000000000000000"
    var name = ""
}

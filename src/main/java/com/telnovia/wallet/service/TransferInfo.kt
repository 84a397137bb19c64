/*
 * Carries a transaction hex string together with its nonce, gas, value and gas price, all kept as
 * strings.
 */
package com.telnovia.wallet.service

data class TransferInfo(
    val transHex: String,
    val nonce: String,
    val realGas: String,
    val value: String,
    val gasPrice: String
)

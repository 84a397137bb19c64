/*
 * Holds ten transaction parameters, each kept as a String, with value-based equality and copy from
 * the data class.
 */
package com.telnovia.multisig_wallet.entity

data class SafeTxEntity(
    val base_gas: String,
    val data: String,
    val gas_price: String,
    val gas_token: String,
    val nonce: String,
    val operation: String,
    val refund_receiver: String,
    val safe_tx_gas: String,
    val to: String,
    val value: String
) {
}

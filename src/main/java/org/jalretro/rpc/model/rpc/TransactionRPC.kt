package org.jalretro.rpc.model.rpc

/**
 * A transaction as eth_getTransactionByHash returns it, quantities kept as 0x-prefixed hex strings.
 * The block members are null while it is pending, and to is null for a contract creation.
 */
data class TransactionRPC(
    val hash: String,
    val nonce: String,
    val from: String,
    val to: String?,
    val value: String,
    val gas: String,
    val gasPrice: String?,
    val input: String,
    val blockHash: String?,
    val blockNumber: String?,
    val transactionIndex: String?
)

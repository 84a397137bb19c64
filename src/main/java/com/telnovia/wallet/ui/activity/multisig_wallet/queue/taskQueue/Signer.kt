/*
 * Moshi-decoded record of one signature on a safe transaction, tying a signer's wallet and owner
 * entry to its sign and sign_hash strings.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Signer(
    val chain_id: Int,
    val creat_time: Long,
    val id: Long,
    val owner_id: Long,
    val safe_box_id: Long,
    val safe_transaction_id: Long,
    val sign: String,
    val sign_hash: String,
    val update_time: Long,
    val wallet_address: String,
    val wallet_name: String
)

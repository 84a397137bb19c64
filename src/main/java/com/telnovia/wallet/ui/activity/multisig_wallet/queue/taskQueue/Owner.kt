/*
 * Moshi-decoded record linking one wallet address to a safe box on a chain, keyed by exact JSON
 * names.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Owner(
    val chain_id: Int,
    val creat_time: Long,
    val id: Long,
    val safe_box_id: Long,
    val status: Int,
    val update_time: Long,
    val wallet_address: String
)

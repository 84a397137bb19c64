/*
 * Holds one multisig history record parsed from JSON, with the snake_case property names used as
 * the JSON keys; ItemHistoryTaskAdapter reads it to fill each list row.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue.historyRecord

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter for this class at compile time.
 */
@JsonClass(generateAdapter = true)
data class ItemHistoryInfo(
    val chain_id: Int,
    val creat_time: Long,
    val block_time: Long,
    val current_sign_count: Int,
    val data: String? = "",
    val id: Long,
    val safe_box_address: String,
    val safe_box_id: Long?,
    val threshold: Int,
    val token_address: String? = "",
    val token_decimals: Int? = 0,
    val token_name: String? = "",
    val transaction_id: Long?,
    val tx_hash: String,
    val tx_height: Int,
    val tx_index: Int,
    val type: Int,
    val update_time: Long
)

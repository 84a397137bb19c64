/*
 * The history response, parsed by a Moshi-generated adapter; the row list and total may be null.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue.historyRecord

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryTask(
    val inner_data: List<ItemHistoryInfo>?,
    val page: Int,
    val size: Int,
    val total: Int?
)

/*
 * Moshi-generated JSON model holding a single transaction_id as a Long.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MutiTransferInfo(val transaction_id: Long)

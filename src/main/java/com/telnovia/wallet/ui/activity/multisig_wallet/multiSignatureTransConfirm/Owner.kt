/*
 * Holds one owner wallet of a safe box; Moshi reads it from JSON through a generated adapter, and
 * it can be passed between Android components as a Parcelable.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only update_time has a default (0), so JSON without it still parses, while a missing required
 * field fails Moshi parsing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Owner(
    val chain_id: String,
    val id: String,
    val safe_box_id: Long,
    val status: Int,
    val update_time: Long = 0,
    val wallet_address: String
) : Parcelable

/*
 * Holds one signer's signature on a safe transaction, parsed from JSON by Moshi and carried as a
 * Parcelable.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field is required, with no defaults, so a missing field fails Moshi parsing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Signer(
    val chain_id: Int,
    val owner_id: Long,
    val safe_box_id: String,
    val safe_transaction_id: Long,
    val sign: String,
    val sign_hash: String,
    val wallet_address: String,
    val wallet_name: String
) : Parcelable

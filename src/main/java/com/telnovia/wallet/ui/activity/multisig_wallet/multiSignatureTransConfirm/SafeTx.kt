/*
 * Holds the fields of one safe transaction, parsed from JSON by Moshi and carried as a Parcelable.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * nonce, operation and refund_receiver may be absent or null; operation is a var, so it can change
 * after parsing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SafeTx(
    val base_gas: String,
    val data: String,
    val gas_price: String,
    val gas_token: String,
    val nonce: String?="",
    var operation: Int?=0,
    val refund_receiver: String?=null,
    val safe_tx_gas: String,
    val to: String,
    val value: String
) : Parcelable

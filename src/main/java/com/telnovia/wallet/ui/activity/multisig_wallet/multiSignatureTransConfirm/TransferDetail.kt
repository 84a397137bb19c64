/*
 * Holds one multi-signature transfer record, decoded from JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable or Serializable. The var fields can be changed
 * after decoding.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the constructor properties to the parcel in declaration order. The non-nullable
 * properties that have no default must be present in the JSON, or Moshi throws during decoding.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TransferDetail(
    val chain_id: Long,
    val creat_time: Long,
    val update_time: Long,
    var block_time: Long? = 0,
    val data: String? = "",
    var executor: String? = "",
    val from: String,
    val gas_token: String? = "",
    val safe_box_address: String,
    var hash: String? = "",
    val id: Long,
    val merge_sign: List<String>? = listOf(),
    var operation: Int? = 0,
    val owners: List<Owner>? = listOf(),
    var payment: String? = "",
    val token_decimals: Int? = 0, //相当于精度
    val token_name: String? = "",
    val safe_tx: SafeTx?,
    val change_owner: String? = "",
    val signers: List<Signer>,
    var status: Int? = 0,
    val threshold: Int? = 0,
    val to: String,
    val tx_hash: String? = "",
    val change_threshold_to: Int? = 0,
    var is_replaced_transaction_id: Long? = 0,
    var token_address: String? = "",
    val transaction_id: Long,
    var is_ex: Boolean? = false,
    var type: Int,
) : Parcelable, Serializable

/*
 * Holds one network's settings for the multisig wallet: node RPC URL, chain id and name, token
 * display data, and the deployed addresses of the Safe contracts.
 */
package com.telnovia.multisig_wallet

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Moshi's generated adapter reads JSON keys named exactly like these snake_case properties, and
 * Parcelize lets an instance travel in Android bundles.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MultiSignConfig(
    val bg_color: String,
    val token_name: String,
    val compatibility_fallback_handler_address: String,
    val create_call_address: String,
    val erc20_address: String,
    val gnosis_safe_address: String,
    val gnosis_safe_l2_address: String,
    val multi_send_address: String,
    val multi_send_call_only_address: String,
    val net_id: Int,
    val net_name: String,
    val net_type: String,
    val proxy_factory_address: String,
    val rpc_url: String,
    val sign_message_lib_address: String,
    val simulate_tx_accessor_address: String,
    val token_decimals: Int
) : Parcelable

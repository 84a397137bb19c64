package com.zalrivo.wcv2.model

import com.google.gson.annotations.SerializedName

/**
 * The transaction object of eth_sendTransaction / eth_signTransaction, hex strings as the dapp
 * sent them; dapps name the gas limit "gas".
 */
data class WCEthereumTransaction(
    val from: String?,
    val to: String?,
    val nonce: String?,
    val gasPrice: String?,
    @SerializedName("gas", alternate = ["gasLimit"])
    val gasLimit: String?,
    val maxFeePerGas: String?,
    val maxPriorityFeePerGas: String?,
    val value: String?,
    val data: String?
)

/*
 * Gas-fee response from the server: three tier prices and a suggested base fee, all as strings.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

data class FeeData(
    val fastGasPrice: String = "",
    val proposeGasPrice: String = "",
    val safeGasPrice: String = "",
    val suggestBaseFee: String = ""
)

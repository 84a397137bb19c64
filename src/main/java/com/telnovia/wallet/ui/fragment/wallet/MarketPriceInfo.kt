/*
 * Holds market prices as decimal strings, each defaulting to "0"; AssetValueUtil reads CNY as a
 * per-dollar rate.
 */
package com.telnovia.wallet.ui.fragment.wallet

data class MarketPriceInfo(
    val BNB: String = "0",
    val CNY: String = "0",
    val ETH: String = "0",
    val USDC: String = "0",
    val BTC: String = "0",
    val TRX: String = "0"
)

/*
 * Event holding the total assets value as a String rather than a number.
 */
package com.telnovia.wallet.ui.fragment.coin_list.event

data class AssetEvent(
    val totalAssets : String//总资产
)

/*
 * Event carrying a single Boolean that tells receivers whether assets should be visible.
 */
package com.telnovia.wallet.ui.fragment.coin_list.event

data class AssetVisibleEvent(val isVisible : Boolean)

/*
 * Callback through which WebSocketUtil hands out each market price update.
 */
package com.telnovia.wallet.web

import com.telnovia.wallet.ui.fragment.wallet.MarketPriceInfo

interface ChatListener {
    fun onGetMessage(info: MarketPriceInfo)
}

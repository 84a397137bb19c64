/*
 * Receives market price messages through ChatListener and stores each one in
 * TransferCoinActivity's shared marketPriceInfo, replacing the last.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import com.telnovia.wallet.ui.fragment.wallet.MarketPriceInfo
import com.telnovia.wallet.web.ChatListener

class TransferCoinActivityChatListener : ChatListener {


    override fun onGetMessage(info: MarketPriceInfo) {
        TransferCoinActivity.marketPriceInfo = info
    }
}

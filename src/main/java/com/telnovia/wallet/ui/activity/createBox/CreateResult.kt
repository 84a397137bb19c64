package com.telnovia.wallet.ui.activity.createBox

import com.telnovia.dao.entity.WalletInfo

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Sticky event carrying the wallet whose box creation result is shown
 */
data class CreateResult(val walletInfo: WalletInfo) : LiveEvent

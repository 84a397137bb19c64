/*
 * Sealed family of LiveEventBus events for the box creation flow, letting a `when` over
 * CreateBoxEvent cover create, import, result, guide and network selection.
 */
package com.telnovia.wallet.ui.activity.createBox

import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.entity.WalletInfo

import com.jeremyliao.liveeventbus.core.LiveEvent

sealed class CreateBoxEvent : LiveEvent {
    data class Create(val netType: NetTypeBean) : CreateBoxEvent()
    data class Import(val netType: NetTypeBean) : CreateBoxEvent()
    data class CreateResult(val walletInfo: WalletInfo) : CreateBoxEvent()
    object Guide : CreateBoxEvent()
    data class SelectNet(val type: Int) : CreateBoxEvent()
}

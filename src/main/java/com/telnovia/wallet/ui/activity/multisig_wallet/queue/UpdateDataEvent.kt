/*
 * LiveEventBus event that carries a transaction id and that transaction's new status.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue

import com.jeremyliao.liveeventbus.core.LiveEvent

class UpdateDataEvent(
    val transActionId: Long,
    val status: Int,
    ) : LiveEvent

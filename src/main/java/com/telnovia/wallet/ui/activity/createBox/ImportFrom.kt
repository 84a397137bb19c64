/*
 * LiveEventBus event carrying the network type chosen for importing.
 */
package com.telnovia.wallet.ui.activity.createBox

import com.telnovia.dao.entity.NetTypeBean

import com.jeremyliao.liveeventbus.core.LiveEvent

data class ImportFrom(val netType: NetTypeBean) : LiveEvent

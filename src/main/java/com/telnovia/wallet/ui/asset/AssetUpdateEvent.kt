package com.telnovia.wallet.ui.asset

/**
 * 资产增删事件
 */
data class AssetUpdateEvent(
    val isNeedUpdate: Boolean
)

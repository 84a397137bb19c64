/*
 * Holds two nullable string lists, black and risk, both null unless set.
 */
package com.telnovia.wallet.ui.activity.broswer

data class DangerUrlData(
    //黑名单列表
    var black: List<String>? = null,
    //风险名单列表
    var risk: List<String>? = null
)

/*
 * Mutable data holder for one selectable wallet list menu entry.
 */
package com.telnovia.wallet.bean

data class WalletListMenuBean(
    var key: Int,
    var selectRes: Int,
    var unselectRes: Int,
    var title: String,
    var title2: String = "",
    var selected: Boolean = false
)

/*
 * One chain row: its type, labels, icon resource and a mutable selected flag.
 */
package com.telnovia.wallet.ui.activity.chain

 data class ChooseChainData(
    val chainType: Int,
    val name: String,
    val icon: Int,
    val title: String,
    var isChoose: Boolean
)

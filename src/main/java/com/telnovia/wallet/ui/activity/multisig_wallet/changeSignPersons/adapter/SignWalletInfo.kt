/*
 * Row model whose mutable isSelect drives the row's selected icon.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter

data class SignWalletInfo(val info:String, val address:String, var isSelect:Boolean) {

}

/*
 * Row type codes; WALLET_ITEM is the default type of WalletListItemBean.
 */
package com.telnovia.wallet.bean

const val WALLET_TITLE = 0
const val WALLET_ITEM = 1

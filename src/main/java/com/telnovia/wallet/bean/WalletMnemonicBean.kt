/*
 * Mutable holder for a mnemonic name with click and cancelable flags.
 */
package com.telnovia.wallet.bean

data class WalletMnemonicBean(
    val mnemonicName: String?,
    var mnemonicClick: Boolean = true,
    var cancelable: Boolean = false
)

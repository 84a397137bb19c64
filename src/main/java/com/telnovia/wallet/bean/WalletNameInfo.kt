/*
 * Holds a wallet name with check and NFT tab flags.
 */
package com.telnovia.wallet.bean

data class WalletNameInfo(
    var walletName: String = "",
    var isCheck: Boolean = false,
    var isNftTab: Boolean = false,
)

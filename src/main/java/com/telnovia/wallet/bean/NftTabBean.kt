package com.telnovia.wallet.bean

/**
 * One tab of the NFT tab bar.
 */
data class NftTabBean(val name: String, var isSelected: Boolean)

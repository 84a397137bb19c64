/*
 * Immutable value pairing an NFT image reference with its display name.
 */
package com.telnovia.wallet.ui.fragment.nft

data class NftInfo(
    val image: String,
    val name: String
)

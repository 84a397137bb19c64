/*
 * NFT metadata value where every field is nullable, so absent entries stay null.
 */
package com.telnovia.wallet.ui.fragment.nft

data class NftInfo1155(
    val animation_url: String?,
    val description: String?,
    val external_link: String?,
    val image: String?,
    val name: String?
)

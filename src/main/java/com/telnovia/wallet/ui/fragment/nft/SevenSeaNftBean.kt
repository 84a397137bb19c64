/*
 * Holds one NFT item from the paged list response, which NftPresenter maps into AuthNftDetailBean.
 */
package com.telnovia.wallet.ui.fragment.nft

import com.telnovia.wallet.bean.SevenSeaMetaDataNetBean

data class SevenSeaNftBean(
    val uri: String,
    val walletAddress: String,
    val tokenId: String,
    val name: String,
    val contractAddress: String,
    val image: String,
    val metaData: SevenSeaMetaDataNetBean
)

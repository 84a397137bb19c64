package com.telnovia.wallet.bean

import com.telnovia.wallet.ui.fragment.nft.SevenSeaNftBean

/**
 * One page of NFTs a wallet owns, from the backend's nft-query/ownedNew.
 */
data class SevenSeaNetBean(val list: List<SevenSeaNftBean>?)

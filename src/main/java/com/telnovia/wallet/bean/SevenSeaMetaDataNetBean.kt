package com.telnovia.wallet.bean

/**
 * Metadata of an owned NFT; nameZh is its Chinese name.
 */
data class SevenSeaMetaDataNetBean(val image: String?, val name: String?, val nameZh: String?)

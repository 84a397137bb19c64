/*
 * One row of a multi-type list adapter: key selects a blockchain whose title and name fill
 * chainTitle and chainName by default, and type, reported as itemType, tells the adapter which row
 * layout to use.
 */
package com.telnovia.wallet.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnovia.dao.util.BlockchainType

data class WalletListItemBean(
    var key: Int,
    var name: String,
    var address: String,
    var owner: String = "",
    var isMulit:Boolean = false,
    var active :Boolean = true,
    var boxHex:String="" ,//盒子hex值，可有可无
    val type: Int = WALLET_ITEM,
    val chainTitle: String =
        when (key){
            /**
             * A key equal to none of the three chain types falls back to Ethereum's title, and
             * chainName below does the same.
             */
            BlockchainType.Ethereum.type -> BlockchainType.Ethereum.title
            BlockchainType.Bitcoin.type -> BlockchainType.Bitcoin.title
            BlockchainType.Tron.type -> BlockchainType.Tron.title
            else -> BlockchainType.Ethereum.title
        },
    val chainName: String =
        when (key){
            BlockchainType.Ethereum.type -> BlockchainType.Ethereum.name
            BlockchainType.Bitcoin.type -> BlockchainType.Bitcoin.name
            BlockchainType.Tron.type -> BlockchainType.Tron.name
            else -> BlockchainType.Ethereum.name
        },
) : MultiItemEntity {
    override val itemType: Int
        get() = type
}

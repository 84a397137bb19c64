package com.telnovia.dao.util

/**
 * The chains a wallet or token row belongs to. type is the value stored in WalletInfo.chainType
 * and CurrencyCoinInfoEntity.parentChainType (null there means Ethereum), title is the native coin
 * symbol compared with token_name, and name is the chain's display name.
 */
sealed class BlockchainType(@JvmField val type: Int, val title: String, val name: String) {

    /** Kotlin callers read type both as a property and through getType(), Java through getType(). */
    fun getType(): Int = type

    object Ethereum : BlockchainType(0, "ETH", "Ethereum")

    object Bitcoin : BlockchainType(1, "BTC", "Bitcoin")

    object Tron : BlockchainType(2, "TRX", "Tron") {
        /** token_name of the TRC-20 USDT token. */
        const val USDT = "USDT"
    }
}

package com.telnovia.wallet.util

import com.telnovia.wallet.util.wallet.TronManger

/**
 * The TRON transaction pages of the token detail's tabs, read through TronManger from TronGrid.
 * onlyTo keeps incoming and onlyFrom outgoing transfers; null keeps both. The String is the
 * fingerprint of the next page.
 */
class Web3Util private constructor() {

    suspend fun loadTronMyTransaction(address: String, limit: Int, fingerprint: String?, onlyTo: Boolean?, onlyFrom: Boolean?) =
        TronManger.getTransactions(address, onlyTo, onlyFrom, limit, fingerprint)

    suspend fun loadTronMyContractTransaction(address: String, limit: Int, fingerprint: String?, onlyTo: Boolean?, onlyFrom: Boolean?) =
        TronManger.getContractTransactions(address, onlyTo, onlyFrom, limit, fingerprint)

    companion object {
        private val instance = Web3Util()

        @JvmStatic
        fun getInstance() = instance
    }
}

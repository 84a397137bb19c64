/*
 * Stand-in for tron-kit's TransactionSender (the fork no registry serves): the node builds the
 * transaction, the wallet signs the SHA-256 hash of its raw data and broadcasts it.
 */
package io.horizontalsystems.tronkit.transaction

import com.google.gson.JsonArray
import io.horizontalsystems.tronkit.hexToBytes
import io.horizontalsystems.tronkit.models.Contract
import io.horizontalsystems.tronkit.network.BroadcastTransactionResponse
import io.horizontalsystems.tronkit.network.CreatedTransaction
import io.horizontalsystems.tronkit.network.TronGridService
import io.horizontalsystems.tronkit.toRawHexString
import org.web3j.crypto.Hash

class TransactionSender(private val tronGridService: TronGridService) {

    suspend fun createTransaction(contract: Contract, feeLimit: Long?): CreatedTransaction =
        tronGridService.createTransaction(contract, feeLimit)

    suspend fun broadcastTransaction(transaction: CreatedTransaction, signer: Signer): BroadcastTransactionResponse {
        val hash = Hash.sha256(transaction.rawDataHex.hexToBytes())
        check(hash.toRawHexString() == transaction.txID) { "Transaction id does not match its raw data" }
        val signed = transaction.json.deepCopy().apply {
            add("signature", JsonArray().apply { add(signer.sign(hash).toRawHexString()) })
        }
        return tronGridService.broadcastTransaction(signed)
    }
}

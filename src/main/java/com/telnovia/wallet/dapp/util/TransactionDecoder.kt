package com.telnovia.wallet.dapp.util

import android.content.Context
import com.telnovia.walletconnect.core.entity.Web3Transaction

/**
 * Reads the token calls a dapp asks to send (ERC-20 transfer, transferFrom and approve, and NFT
 * safeTransferFrom) from a transaction's call data.
 */
class TransactionDecoder {

    /**
     * chainId and walletAddress name the network and account the transaction is for; the call
     * data alone decides the result.
     */
    fun decodeInput(tx: Web3Transaction, chainId: Number, walletAddress: String): TransactionInput {
        val data = Utils.clearPrefix(tx.payload ?: "")
        if (data.isEmpty()) return TransactionInput(TransactionType.SEND, emptyList(), emptyList(), "")
        val function = FUNCTIONS[data.take(8).lowercase()]
        // Each argument is one 32-byte word (64 hex digits) after the selector.
        val words = data.drop(8).chunked(64).take(function?.third?.length ?: 0)
        if (function == null || words.size < function.third.length || words.any { it.length < 64 }) {
            return TransactionInput(TransactionType.CONTRACT_CALL, emptyList(), emptyList(), "")
        }
        val addresses = ArrayList<String>()
        val miscData = ArrayList<String>()
        // 'a' is an address (the word's last 20 bytes), 'u' a uint256 kept as 64 hex digits.
        function.third.forEachIndexed { i, kind ->
            if (kind == 'a') addresses.add("0x" + words[i].takeLast(40)) else miscData.add(words[i])
        }
        return TransactionInput(function.first, addresses, miscData, function.second)
    }

    companion object {
        /** selector -> (type, Solidity function name, argument kinds) */
        private val FUNCTIONS = mapOf(
            "a9059cbb" to Triple(TransactionType.TRANSFER, "transfer", "au"),
            "23b872dd" to Triple(TransactionType.TRANSFER_FROM, "transferFrom", "aau"),
            "095ea7b3" to Triple(TransactionType.APPROVE, "approve", "au"),
            "42842e0e" to Triple(TransactionType.SAFE_TRANSFER, "safeTransferFrom", "aau"),
            "b88d4fde" to Triple(TransactionType.SAFE_TRANSFER, "safeTransferFrom", "aau"),
        )
    }
}

/**
 * A decoded call: the address arguments in order, the number arguments as hex without "0x", and
 * the Solidity function name ("" when the call data is empty or unknown).
 */
class TransactionInput(
    val type: TransactionType,
    val addresses: List<String>,
    val miscData: List<String>,
    private val functionName: String,
) {
    /** The called function's name. */
    fun getOperationTitle(context: Context): String = functionName
}

package com.zalrivo.wcv2.model

import com.zalrivo.wcv2.utils.CryptoFunctions
import com.telnovia.walletconnect.core.entity.Signable

/**
 * An eth_signTypedData message (EIP-712 JSON) of the session sessionTopic, request id.
 */
class EthereumTypedMessage(
    override val message: String,
    val sessionTopic: String,
    val id: Long,
    private val cryptoFunctions: CryptoFunctions
) : Signable {
    override val userMessage: CharSequence
        get() = cryptoFunctions.formatTypedMessage(message)
}

/*
 * Represents a typed-data sign request. BaseRequest parses it with the TYPED_MESSAGE sign type,
 * and each getSignable call builds an EthereumTypedMessage around getMessage() with a new
 * CryptoFunctions instance.
 */
package com.zalrivo.wcv2.base

import com.zalrivo.wcv2.model.EthereumTypedMessage
import com.zalrivo.wcv2.model.WCEthereumSignMessage
import com.zalrivo.wcv2.utils.CryptoFunctions
import com.telnovia.walletconnect.core.entity.Signable

class SignTypedDataRequest(params: String) : BaseRequest(
    rawParams = params,
    type = WCEthereumSignMessage.WCSignType.TYPED_MESSAGE
) {

    /**
     * The address is the first parameter, ahead of the typed data.
     */
    override fun getWalletAddress(): String = params[0]

    override fun getSignable(): Signable {
        return EthereumTypedMessage(
            message = getMessage(),
            sessionTopic = "",
            id = 0L,
            cryptoFunctions = CryptoFunctions()
        )
    }

    /**
     * The origin becomes the session topic and callbackId becomes the id.
     */
    override fun getSignable(callbackId: Long, origin: String): Signable {
        return EthereumTypedMessage(
            message = getMessage(),
            sessionTopic = origin,
            id = callbackId,
            cryptoFunctions = CryptoFunctions()
        )
    }
}

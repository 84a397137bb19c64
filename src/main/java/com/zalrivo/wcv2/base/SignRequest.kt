/*
 * Represents a plain message sign request. BaseRequest parses it with the MESSAGE sign type, and
 * both getSignable variants wrap getMessage() in an EthereumMessage tagged SIGN_MESSAGE.
 */
package com.zalrivo.wcv2.base

import com.zalrivo.wcv2.model.EthereumMessage
import com.zalrivo.wcv2.model.WCEthereumSignMessage
import com.telnovia.walletconnect.core.entity.SignMessageType
import com.telnovia.walletconnect.core.entity.Signable

class SignRequest(params: String) : BaseRequest(
    rawParams = params,
    type = WCEthereumSignMessage.WCSignType.MESSAGE
) {

    /**
     * The address is the first parameter, following eth_sign's address-then-data order.
     */
    override fun getWalletAddress(): String = params[0]

    /**
     * Without a callback, the session topic is empty and the id is 0.
     */
    override fun getSignable(): Signable {
        return EthereumMessage(
            message = getMessage(),
            sessionTopic = "",
            id = 0L,
            type = SignMessageType.SIGN_MESSAGE
        )
    }

    override fun getSignable(callbackId: Long, origin: String): Signable {
        return EthereumMessage(
            message = getMessage(),
            sessionTopic = origin,
            id = callbackId,
            type = SignMessageType.SIGN_MESSAGE
        )
    }

}

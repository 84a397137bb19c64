/*
 * Represents a personal-message sign request. BaseRequest parses it with the PERSONAL_MESSAGE sign
 * type, and both getSignable variants wrap getMessage() in an EthereumMessage tagged
 * SIGN_PERSONAL_MESSAGE.
 */
package com.zalrivo.wcv2.base

import com.zalrivo.wcv2.model.EthereumMessage
import com.zalrivo.wcv2.model.WCEthereumSignMessage
import com.telnovia.walletconnect.core.entity.SignMessageType
import com.telnovia.walletconnect.core.entity.Signable

class SignPersonalRequest(params: String) : BaseRequest(
    rawParams = params,
    type = WCEthereumSignMessage.WCSignType.PERSONAL_MESSAGE
) {

    /**
     * The address is the second parameter, following personal_sign's message-then-address order.
     */
    override fun getWalletAddress(): String = params[1]

    /**
     * Without a callback, the session topic is empty and the id is 0.
     */
    override fun getSignable(): Signable {
        return EthereumMessage(
            message = getMessage(),
            sessionTopic = "",
            id = 0L,
            type = SignMessageType.SIGN_PERSONAL_MESSAGE
        )
    }

    /**
     * The caller's origin becomes the session topic and callbackId becomes the id.
     */
    override fun getSignable(callbackId: Long, origin: String): Signable {
        return EthereumMessage(
            message = getMessage(),
            sessionTopic = origin,
            id = callbackId,
            type = SignMessageType.SIGN_PERSONAL_MESSAGE
        )
    }

}

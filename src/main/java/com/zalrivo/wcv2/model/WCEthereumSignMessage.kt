package com.zalrivo.wcv2.model

/**
 * The params of a sign request. data is the message: eth_sign and eth_signTypedData send
 * [address, message], personal_sign sends [message, address].
 */
class WCEthereumSignMessage(val raw: List<String>, val type: WCSignType) {
    enum class WCSignType { MESSAGE, PERSONAL_MESSAGE, TYPED_MESSAGE }

    val data: String
        get() = when (type) {
            WCSignType.PERSONAL_MESSAGE -> raw[0]
            WCSignType.MESSAGE, WCSignType.TYPED_MESSAGE -> raw[1]
        }
}

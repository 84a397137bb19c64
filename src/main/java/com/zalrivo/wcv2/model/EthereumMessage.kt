package com.zalrivo.wcv2.model

import com.telnovia.walletconnect.core.entity.SignMessageType
import com.telnovia.walletconnect.core.entity.Signable
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction

/**
 * An eth_sign or personal_sign message of the session sessionTopic, request id. A hex message that
 * is UTF-8 text is shown as that text; any other is shown as it came.
 */
class EthereumMessage(
    override val message: String,
    val sessionTopic: String,
    val id: Long,
    val type: SignMessageType
) : Signable {
    override val userMessage: CharSequence
        get() {
            val hex = message.removePrefix("0x")
            if (!message.startsWith("0x") || hex.length % 2 != 0 || !hex.all { Character.digit(it, 16) >= 0 }) return message
            val bytes = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
            return try {
                Charsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes)).toString()
            } catch (e: CharacterCodingException) {
                message
            }
        }
}

/*
 * isWalletConnectProtocol is parseWalletConnectProtocol with its failures caught, so the two
 * accept exactly the same strings.
 */
package com.telnovia.walletconnect.core.utils

import com.telnovia.walletconnect.core.Session
import java.net.URLDecoder

/**
 * Reads WalletConnect v1 URIs: `wc:{handshakeTopic}@1?bridge={url-encoded bridge URL}&key={64 hex}`.
 */
object WalletConnectUtil {
    private val KEY = Regex("[0-9a-fA-F]{64}")

    @JvmStatic
    fun isWalletConnectProtocol(uri: String?): Boolean =
        uri != null && runCatching { parseWalletConnectProtocol(uri) }.isSuccess

    /** Throws IllegalArgumentException for anything but a v1 URI with a topic, a bridge and a key. */
    @JvmStatic
    fun parseWalletConnectProtocol(uri: String): Session.Config {
        require(uri.startsWith("wc:")) { "not a wc: URI" }
        val at = uri.indexOf('@')
        val query = uri.indexOf('?', at + 1)
        // at > 3 requires a non-empty topic. For "wc:abc@1?bridge=…", at is 6 and query is 8,
        // which gives the version text "1".
        require(at > 3 && query > at + 1) { "no topic or version" }
        val version = uri.substring(at + 1, query).toIntOrNull()
        require(version == 1) { "not a v1 URI" }
        val params = uri.substring(query + 1).split('&').mapNotNull {
            val pair = it.split('=', limit = 2)
            // Only values are URL-decoded. A part with no '=' is dropped, and a repeated name
            // keeps its last value once toMap runs.
            if (pair.size == 2) pair[0] to URLDecoder.decode(pair[1], "UTF-8") else null
        }.toMap()
        val bridge = params["bridge"]
        val key = params["key"]
        require(!bridge.isNullOrEmpty()) { "no bridge" }
        require(key != null && KEY.matches(key)) { "no 32-byte hex key" }
        // The topic is the text between "wc:" and '@'.
        return Session.Config(uri.substring(3, at), bridge, key, "wc", version)
    }
}

/*
 * parse opens an incoming payload and sorts its JSON-RPC object into a MethodCall by method name,
 * and prepare does the reverse for outgoing calls. Both take the same hex key: parse hands the hex
 * string to decrypt, while prepare decodes it and gives the bytes to encrypt. A reply is told
 * apart from a request by having no method. A known method whose params lack the expected shape
 * falls through to Custom.
 */
package com.telnovia.walletconnect.core.impls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telnovia.walletconnect.core.Session
import com.telnovia.walletconnect.core.Session.MethodCall
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.toByteString

/**
 * The payloads of WalletConnect v1: a JSON-RPC call or reply, AES-256-CBC encrypted under the
 * session key (64 hex), sent as `{"data","hmac","iv"}` in hex, where hmac is HMAC-SHA256 under the
 * same key of data followed by iv. A payload whose hmac does not match is refused.
 */
class MoshiPayloadAdapter(moshi: Moshi) : Session.PayloadAdapter {
    /**
     * A map adapter for untyped values. Moshi reads JSON numbers into it as Double, which is why
     * parse goes through Number casts.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    /**
     * One SecureRandom is shared by every encrypt call, for the IVs.
     */
    private val random = SecureRandom()

    override fun parse(payload: String, key: String): MethodCall {
        // This is the outer hex envelope. A literal JSON null yields null here and is refused.
        val encrypted = mapAdapter.fromJson(payload) ?: throw IllegalArgumentException("empty payload")
        val rpc = mapAdapter.fromJson(decrypt(encrypted, key)) ?: throw IllegalArgumentException("empty call")
        // The id arrives as a Double, e.g. 1.0, and becomes the long 1. A missing or non-numeric
        // id is refused.
        val id = (rpc["id"] as? Number)?.toLong() ?: throw IllegalArgumentException("call without id")
        // Having no method marks a reply. Result and error are passed on exactly as read.
        val method = rpc["method"] as? String ?: return MethodCall.Response(id, rpc["result"], rpc["error"])
        // Missing params become an empty list. The eth_sign branch then sees size 0, and the call
        // ends as Custom.
        val params = rpc["params"] as? List<*> ?: emptyList<Any>()
        val first = params.firstOrNull() as? Map<*, *>
        return when {
            // peerId is cast without a check. A session request whose first param lacks it throws
            // here instead of becoming Custom.
            method == "wc_sessionRequest" && first != null -> MethodCall.SessionRequest(
                id, Session.PeerData(first["peerId"] as String, peerMeta(first["peerMeta"] as? Map<*, *>))
            )
            // approved counts only when it is the boolean true; anything else, including absence,
            // reads as false. WCSession takes an unapproved update as the end of the session.
            // chainId 1.0 becomes 1.
            method == "wc_sessionUpdate" && first != null -> MethodCall.SessionUpdate(
                id, Session.SessionParams(first["approved"] == true, (first["chainId"] as? Number)?.toLong(), strings(first["accounts"]))
            )
            // Absent fields get defaults: from and to become empty, value becomes "0x0" and data
            // becomes empty. nonce and gasPrice stay null, and gas falls back to gasLimit, then to
            // null.
            method == "eth_sendTransaction" && first != null -> MethodCall.SendTransaction(
                id,
                first["from"] as? String ?: "",
                first["to"] as? String ?: "",
                first["nonce"]?.toString(),
                first["gasPrice"]?.toString(),
                (first["gas"] ?: first["gasLimit"])?.toString(),
                first["value"] as? String ?: "0x0",
                first["data"] as? String ?: ""
            )
            // The first two params are passed in the order received. Nothing here decides which
            // one is the address and which is the message.
            method == "eth_sign" && params.size >= 2 -> MethodCall.SignMessage(id, params[0] as String, params[1] as String)
            else -> MethodCall.Custom(id, method, params)
        }
    }

    /** Writes the calls this wallet sends (and a dapp's session request or other calls, as Custom). */
    override fun prepare(data: MethodCall, key: String): String {
        // A Response carries error when it has one and result otherwise, never both.
        val rpc = when (data) {
            is MethodCall.Response ->
                mapOf("id" to data.id, "jsonrpc" to "2.0", if (data.error != null) "error" to data.error else "result" to data.result)
            is MethodCall.SessionUpdate -> request(data.id, "wc_sessionUpdate", listOf(
                mapOf("approved" to data.params.approved, "chainId" to data.params.chainId, "accounts" to data.params.accounts)
            ))
            is MethodCall.SessionRequest -> request(data.id, "wc_sessionRequest", listOf(
                mapOf("peerId" to data.peer.id, "peerMeta" to data.peer.meta)
            ))
            is MethodCall.Custom -> request(data.id, data.method, data.params ?: emptyList<Any>())
            else -> throw IllegalArgumentException("${data::class.simpleName} is not sent by this side")
        }
        // The call is written to JSON, encrypted into the hex envelope, then written to JSON
        // again. The 64 hex digits of the key decode to 32 bytes, which selects AES-256.
        return mapAdapter.toJson(encrypt(mapAdapter.toJson(rpc).toByteArray(), key.decodeHex().toByteArray()))
    }

    private fun request(id: Long, method: String, params: List<*>) =
        mapOf("id" to id, "jsonrpc" to "2.0", "method" to method, "params" to params)

    private fun peerMeta(meta: Map<*, *>?): Session.PeerMeta? = meta?.let {
        Session.PeerMeta(it["url"] as? String, it["name"] as? String, it["description"] as? String, strings(it["icons"]))
    }

    private fun strings(list: Any?): List<String>? = (list as? List<*>)?.map { it.toString() }

    private fun encrypt(plain: ByteArray, key: ByteArray): Map<String, String> {
        // A fresh random 16-byte IV is made for each payload and sent openly beside data.
        val iv = ByteArray(16).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        val data = cipher.doFinal(plain)
        // The MAC covers the ciphertext, not the plaintext, so decrypt can check it without
        // decrypting first.
        return mapOf("data" to data.toByteString().hex(), "hmac" to hmac(key, data, iv).toByteString().hex(), "iv" to iv.toByteString().hex())
    }

    private fun decrypt(payload: Map<String, Any?>, keyHex: String): String {
        val key = keyHex.decodeHex().toByteArray()
        val data = (payload["data"] as String).decodeHex().toByteArray()
        val iv = (payload["iv"] as String).decodeHex().toByteArray()
        val hmac = (payload["hmac"] as String).decodeHex().toByteArray()
        // The MAC is checked before the cipher is touched, so a payload that fails the check is
        // refused without being decrypted.
        if (!MessageDigest.isEqual(hmac, hmac(key, data, iv))) throw IllegalArgumentException("payload hmac does not match")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return String(cipher.doFinal(data))
    }

    /**
     * The MAC covers data and then iv: update feeds data, and doFinal appends iv and returns the
     * 32-byte MAC. The sender must use the same order.
     */
    private fun hmac(key: ByteArray, data: ByteArray, iv: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(key, "HmacSHA256"))
            update(data)
            doFinal(iv)
        }
}

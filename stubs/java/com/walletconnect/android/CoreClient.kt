// Stand-in for the WalletConnect Kotlin SDK (android-core), not served at the version the app
// calls: only the members the wallet's wrapper (com.zalrivo.wcv2) uses. See stubs/README.md.
// CoreClient keeps one WebSocket to the relay (stubs/wc2-relay), follows topics there and holds the
// key of each; every message is a JSON-RPC 2.0 text sealed with its topic's key (AES-256-GCM,
// Base64 of iv || ciphertext || tag). A pairing URI wc:{topic}@2?relay-protocol=irn&symKey={hex}
// gives the first topic and key; the Sign part (SignClient) reads and writes the messages.
package com.walletconnect.android

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.walletconnect.android.relay.ConnectionType
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

object CoreClient {
    internal lateinit var metaData: Core.Model.AppMetaData
    private lateinit var application: Application
    private var relayUrl: String? = null
    private val http = OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build()
    private val retry = Executors.newSingleThreadScheduledExecutor { Thread(it, "wc2-relay").apply { isDaemon = true } }
    private val random = SecureRandom()
    private val keys = ConcurrentHashMap<String, ByteArray>()
    private val outbox = mutableListOf<String>()
    private var socket: WebSocket? = null
    private var open = false
    private var wanted = false
    internal var onMessage: (topic: String, json: JSONObject) -> Unit = { _, _ -> }
    internal var onConnection: (Boolean) -> Unit = {}
    internal val storage: SharedPreferences get() = application.getSharedPreferences("wc2_sdk", Context.MODE_PRIVATE)

    fun initialize(
        metaData: Core.Model.AppMetaData,
        relayServerUrl: String,
        connectionType: ConnectionType,
        application: Application,
        onError: (Core.Model.Error) -> Unit = {}
    ) {
        this.metaData = metaData
        this.application = application
        relayUrl = relayServerUrl
        if (connectionType == ConnectionType.AUTOMATIC) Relay.connect(onError)
    }

    object Pairing {
        private val uriForm = Regex("^wc:([0-9a-fA-F]{64})@2\\?(.+)$")

        fun pair(pair: Core.Params.Pair, onSuccess: (Core.Params.Pair) -> Unit = {}, onError: (Core.Model.Error) -> Unit) {
            val match = uriForm.find(pair.uri.trim())
            val query = match?.groupValues?.get(2)?.split('&')?.associate { it.substringBefore('=') to it.substringAfter('=') }
            val symKey = query?.get("symKey")
            if (match == null || symKey == null || !symKey.matches(Regex("[0-9a-fA-F]{64}"))) {
                return onError(Core.Model.Error(IllegalArgumentException("Invalid pairing URI")))
            }
            subscribe(match.groupValues[1], fromHex(symKey))
            onSuccess(pair)
        }
    }

    object Relay {
        fun connect(onError: (Core.Model.Error) -> Unit) {
            val url = relayUrl ?: return onError(Core.Model.Error(IllegalStateException("CoreClient is not initialized")))
            synchronized(CoreClient) {
                wanted = true
                if (socket == null) openSocket(url)
            }
        }

        fun disconnect(onError: (Core.Model.Error) -> Unit) {
            val ws = synchronized(CoreClient) {
                wanted = false
                socket.also { socket = null; open = false }
            } ?: return
            ws.close(1000, null)
            onConnection(false)
        }
    }

    private fun openSocket(url: String) {
        socket = http.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                synchronized(CoreClient) {
                    if (webSocket !== socket) return
                    open = true
                    keys.keys.forEach { webSocket.send(frame("sub", it)) }
                    outbox.forEach { webSocket.send(it) }
                    outbox.clear()
                }
                onConnection(true)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val frame = JSONObject(text)
                if (frame.optString("method") != "msg") return
                val topic = frame.getString("topic")
                val key = keys[topic] ?: return
                val json = try {
                    JSONObject(unseal(key, frame.getString("message")))
                } catch (e: Exception) {
                    return
                }
                onMessage(topic, json)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
                lost(webSocket)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = lost(webSocket)
        })
    }

    /** The link dropped: tell the Sign part and, while a connection is wanted, try again in 3 s. */
    private fun lost(webSocket: WebSocket) {
        synchronized(this) {
            if (webSocket !== socket) return
            socket = null
            open = false
        }
        onConnection(false)
        retry.schedule({
            synchronized(this) { if (wanted && socket == null) relayUrl?.let(::openSocket) }
        }, 3, TimeUnit.SECONDS)
    }

    /**
     * Relay frames here are bare method and topic objects, with a message added when publishing.
     * The SDK sends irn_subscribe, irn_unsubscribe and irn_publish JSON-RPC 2.0 requests to a
     * WalletConnect relay, so only a relay that reads this bare form can serve the stub.
     */
    private fun frame(method: String, topic: String) = JSONObject().put("method", method).put("topic", topic).toString()

    private fun send(frame: String) = synchronized(this) {
        if (open) socket?.send(frame) else outbox.add(frame)
    }

    internal fun subscribe(topic: String, key: ByteArray) {
        keys[topic] = key
        send(frame("sub", topic))
    }

    internal fun unsubscribe(topic: String) {
        keys.remove(topic)
        send(frame("unsub", topic))
    }

    internal fun keyOf(topic: String): ByteArray? = keys[topic]

    internal fun publish(topic: String, json: JSONObject) {
        val key = keys[topic] ?: return
        send(JSONObject().put("method", "pub").put("topic", topic).put("message", seal(key, json.toString())).toString())
    }

    internal fun randomKey() = ByteArray(32).also(random::nextBytes)

    /**
     * The SDK seals with ChaCha20-Poly1305 in an envelope that begins with a type byte. A peer
     * running the real WalletConnect protocol therefore cannot open what this stub seals, and this
     * stub cannot open what such a peer sends.
     */
    private fun seal(key: ByteArray, text: String): String {
        val iv = ByteArray(12).also(random::nextBytes)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(text.toByteArray()))
    }

    private fun unseal(key: ByteArray, message: String): String {
        val sealed = Base64.getDecoder().decode(message)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, sealed, 0, 12))
        return String(cipher.doFinal(sealed, 12, sealed.size - 12))
    }

    internal fun toHex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    internal fun fromHex(hex: String) = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}

/*
 * Keeps at most one socket. connect opens one only when none is held, close drops it, and the
 * listener callbacks drop it only while it is still the held one. connect, send, close and drop
 * share the object's lock. The listener methods run on OkHttp's threads and pass every status and
 * frame straight to the two handlers.
 */
package com.telnovia.walletconnect.core.impls

import com.squareup.moshi.Moshi
import com.telnovia.walletconnect.core.Session
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * A WebSocket to the bridge (http(s) or ws(s) URL) carrying `{"topic","type","payload"}` frames.
 * Opening reports Connected; a failure reports Error(TransportError) and then Disconnected; a close
 * reports Disconnected. Only "pub" frames reach the message handler; it is the frames' receiver that
 * answers them with an "ack".
 */
class OkHttpTransport(
    private val client: OkHttpClient,
    private val serverUrl: String,
    private val statusHandler: (Session.Status) -> Unit,
    private val messageHandler: (Session.Transport.Message) -> Unit,
    moshi: Moshi
) : WebSocketListener(), Session.Transport {
    private val adapter = moshi.adapter(Session.Transport.Message::class.java)
    private var socket: WebSocket? = null

    @Synchronized
    override fun connect(): Boolean {
        // Returns false while a socket is held, open or still opening. After a close or failure,
        // drop clears the socket so connect can open a new one.
        if (socket != null) return false
        socket = client.newWebSocket(Request.Builder().url(serverUrl).build(), this)
        return true
    }

    @Synchronized
    override fun send(message: Session.Transport.Message) {
        // When no socket is held, the frame is dropped without notice.
        socket?.send(adapter.toJson(message))
    }

    @Synchronized
    override fun close() {
        // 1000 is the WebSocket close code for a normal closure.
        socket?.close(1000, null)
        socket = null
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        statusHandler(Session.Status.Connected)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val message = runCatching { adapter.fromJson(text) }.getOrNull() ?: return
        if (message.type != "pub") return
        // The ack is sent before the handler runs, so the bridge gets it even if the handler
        // throws.
        webSocket.send(adapter.toJson(Session.Transport.Message(message.topic, "ack", "")))
        messageHandler(message)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Answers the peer's close, so that onClosed follows.
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        drop(webSocket)
        statusHandler(Session.Status.Disconnected)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        drop(webSocket)
        statusHandler(Session.Status.Error(Session.TransportError(t)))
        statusHandler(Session.Status.Disconnected)
    }

    @Synchronized
    private fun drop(webSocket: WebSocket) {
        // This is an identity check. A late close or failure from an old socket leaves a newer
        // socket in place.
        if (socket === webSocket) socket = null
    }

    class Builder(private val client: OkHttpClient, private val moshi: Moshi) : Session.Transport.Builder {
        override fun build(
            url: String,
            statusHandler: (Session.Status) -> Unit,
            messageHandler: (Session.Transport.Message) -> Unit
        ): Session.Transport = OkHttpTransport(client, url, statusHandler, messageHandler, moshi)
    }
}

package com.telnovia.walletconnect.core

/**
 * One WalletConnect v1 session between this wallet and a dapp (the peer). Both sides talk through
 * a bridge server: each subscribes to a topic of its own and publishes encrypted JSON-RPC payloads
 * to the other's topic. The dapp's first request goes to the handshake topic of its `wc:` URI.
 */
interface Session {
    /** Connects to the bridge and subscribes to the handshake topic and the client id. */
    fun init()

    fun addCallback(cb: Callback)

    fun clearCallbacks()

    /** Answers the session request: the dapp may use these accounts on this chain. */
    fun approve(accounts: List<String>, chainId: Long)

    /** Tells the dapp of new accounts or a new chain. */
    fun update(accounts: List<String>, chainId: Long)

    /** Refuses the session request and ends the session. */
    fun reject()

    /** Closes the session; with [needDestroyCache] the dapp is told and the stored state removed. */
    fun kill(needDestroyCache: Boolean)

    fun approveRequest(id: Long, response: Any)

    fun rejectRequest(id: Long, errorCode: Long, errorMsg: String)

    /** What the `wc:{handshakeTopic}@{version}?bridge={bridge}&key={key}` URI holds. */
    data class Config(
        val handshakeTopic: String,
        val bridge: String,
        val key: String,
        val protocol: String = "wc",
        val version: Int = 1
    )

    data class PeerMeta(
        val url: String? = null,
        val name: String? = null,
        val description: String? = null,
        val icons: List<String>? = null
    )

    data class PeerData(val id: String, val meta: PeerMeta?)

    /** The parameters of wc_sessionUpdate; approved false ends the session. */
    data class SessionParams(val approved: Boolean, val chainId: Long?, val accounts: List<String>?)

    sealed class Status {
        object Connected : Status()
        object Disconnected : Status()
        object Approved : Status()
        object Closed : Status()
        data class Error(val throwable: Throwable) : Status()
    }

    /** A failure of the link to the bridge, with what caused it. */
    class TransportError(override val cause: Throwable) : RuntimeException("Transport error: ${cause.message}", cause)

    interface Callback {
        fun onStatus(status: Status)
        fun onMethodCall(call: MethodCall)
    }

    /** The JSON-RPC calls of a session, by method; [Response] is a reply to a call of ours. */
    sealed class MethodCall {
        abstract val id: Long

        data class SessionRequest(override val id: Long, val peer: PeerData) : MethodCall()

        data class SessionUpdate(override val id: Long, val params: SessionParams) : MethodCall()

        data class SendTransaction(
            override val id: Long,
            val from: String,
            val to: String,
            val nonce: String?,
            val gasPrice: String?,
            val gasLimit: String?,
            val value: String,
            val data: String
        ) : MethodCall()

        data class SignMessage(override val id: Long, val address: String, val message: String) : MethodCall()

        data class Custom(override val id: Long, val method: String, val params: List<*>?) : MethodCall()

        data class Response(override val id: Long, val result: Any?, val error: Any? = null) : MethodCall()
    }

    /** Turns calls into the encrypted payload text the bridge carries, and back. */
    interface PayloadAdapter {
        fun parse(payload: String, key: String): MethodCall
        fun prepare(data: MethodCall, key: String): String
    }

    /** The link to the bridge: frames of type "pub", "sub" or "ack" by topic. */
    interface Transport {
        fun connect(): Boolean
        fun send(message: Message)
        fun close()

        data class Message(val topic: String, val type: String, val payload: String)

        interface Builder {
            fun build(url: String, statusHandler: (Status) -> Unit, messageHandler: (Message) -> Unit): Transport
        }
    }
}

package com.telnovia.walletconnect.core.impls

import com.telnovia.walletconnect.core.Session
import com.telnovia.walletconnect.core.Session.MethodCall
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.random.Random

/**
 * The wallet's side of a v1 session. The state kept for the handshake topic (client id, peer,
 * handshake id, accounts, chain) is taken up when present, so that a stored session goes on with
 * the same ids; it is stored again after each change. The dapp publishes to the handshake topic
 * and then to [clientId]'s topic; this side publishes to the dapp's peer id.
 */
class WCSession(
    private val config: Session.Config,
    private val payloadAdapter: Session.PayloadAdapter,
    private val sessionStore: WCSessionStore,
    transportBuilder: Session.Transport.Builder,
    clientMeta: Session.PeerMeta,
    clientId: String
) : Session {
    private val callbacks = CopyOnWriteArraySet<Session.Callback>()
    private val transport = transportBuilder.build(config.bridge, ::handleStatus, ::handleMessage)
    private val clientData: Session.PeerData
    private val currentKey: String

    @Volatile private var peerData: Session.PeerData? = null
    @Volatile private var handshakeId: Long? = null
    @Volatile private var approvedAccounts: List<String>? = null
    @Volatile private var chainId: Long? = null
    @Volatile private var ended = false

    init {
        val state = sessionStore.load(config.handshakeTopic)
        clientData = Session.PeerData(state?.clientData?.id ?: clientId, clientMeta)
        currentKey = state?.currentKey ?: config.key
        peerData = state?.peerData
        handshakeId = state?.handshakeId
        approvedAccounts = state?.approvedAccounts
        chainId = state?.chainId
    }

    override fun init() {
        transport.connect()
    }

    override fun addCallback(cb: Session.Callback) {
        callbacks.add(cb)
    }

    override fun clearCallbacks() {
        callbacks.clear()
    }

    override fun approve(accounts: List<String>, chainId: Long) {
        val id = handshakeId ?: return
        approvedAccounts = accounts
        this.chainId = chainId
        storeSession()
        send(MethodCall.Response(id, mapOf(
            "approved" to true, "chainId" to chainId, "accounts" to accounts,
            "peerId" to clientData.id, "peerMeta" to clientData.meta
        )))
        propagate(Session.Status.Approved)
    }

    override fun update(accounts: List<String>, chainId: Long) {
        approvedAccounts = accounts
        this.chainId = chainId
        storeSession()
        send(MethodCall.SessionUpdate(callId(), Session.SessionParams(true, chainId, accounts)))
    }

    override fun reject() {
        handshakeId?.let { send(MethodCall.Response(it, mapOf("approved" to false))) }
        endSession(true)
    }

    /**
     * With [needDestroyCache] the session ends for both sides: the dapp is told and the stored state
     * removed. Without, only this side's link closes and the state stays, to be taken up again.
     */
    override fun kill(needDestroyCache: Boolean) {
        if (needDestroyCache) send(MethodCall.SessionUpdate(callId(), Session.SessionParams(false, null, null)))
        endSession(needDestroyCache)
    }

    override fun approveRequest(id: Long, response: Any) {
        send(MethodCall.Response(id, response))
    }

    override fun rejectRequest(id: Long, errorCode: Long, errorMsg: String) {
        send(MethodCall.Response(id, null, mapOf("code" to errorCode, "message" to errorMsg)))
    }

    private fun handleStatus(status: Session.Status) {
        // After Closed the link's own close is not reported: that would come as a second ending.
        if (ended) return
        if (status == Session.Status.Connected) {
            // Subscribed again on each (re)connect; the bridge holds what came meanwhile.
            subscribe(config.handshakeTopic)
            subscribe(clientData.id)
        }
        propagate(status)
    }

    private fun handleMessage(message: Session.Transport.Message) {
        val call = try {
            payloadAdapter.parse(message.payload, currentKey)
        } catch (e: Exception) {
            propagate(Session.Status.Error(e))
            return
        }
        if (call is MethodCall.SessionRequest) {
            handshakeId = call.id
            peerData = call.peer
            storeSession()
        }
        callbacks.forEach { it.onMethodCall(call) }
        if (call is MethodCall.SessionUpdate && !call.params.approved) endSession(true)
    }

    private fun endSession(destroy: Boolean) {
        ended = true
        if (destroy) sessionStore.remove(config.handshakeTopic)
        transport.close()
        propagate(Session.Status.Closed)
    }

    private fun storeSession() {
        sessionStore.store(config.handshakeTopic, WCSessionStore.State(
            config, clientData, peerData, handshakeId, currentKey, approvedAccounts, chainId
        ))
    }

    private fun subscribe(topic: String) = transport.send(Session.Transport.Message(topic, "sub", ""))

    private fun send(call: MethodCall) {
        val topic = peerData?.id ?: return
        transport.send(Session.Transport.Message(topic, "pub", payloadAdapter.prepare(call, currentKey)))
    }

    private fun propagate(status: Session.Status) = callbacks.forEach { it.onStatus(status) }

    private fun callId() = System.currentTimeMillis() * 1000 + Random.nextInt(1000)
}

// Stand-in for the WalletConnect Kotlin Sign SDK (sign 2.x), not served at the version the app
// calls: the wallet side only, with the members the wrapper (com.zalrivo.wcv2) uses. See
// stubs/README.md. It speaks JSON-RPC 2.0 over CoreClient's topics:
//   pairing topic  <- wc_sessionPropose {proposer{publicKey, metadata}, requiredNamespaces}
//                  -> result {relay, sessionKey} (session topic = hex SHA-256 of that key) or error
//   session topic  -> wc_sessionSettle {relay, controller{metadata}, namespaces, expiry}, <- result
//                  <- wc_sessionRequest {request{method, params}, chainId}, -> result or error
//                  <-> wc_sessionDelete {code, message}; -> wc_sessionEvent {event{name, data}, chainId}
// Settled sessions and their keys are kept in the app's preferences ("wc2_sdk").
package com.walletconnect.sign.client

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.walletconnect.android.CoreClient
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import org.json.JSONArray
import org.json.JSONObject

object SignClient {
    interface WalletDelegate {
        fun onSessionProposal(sessionProposal: Sign.Model.SessionProposal)
        fun onSessionRequest(sessionRequest: Sign.Model.SessionRequest)
        fun onSessionDelete(deletedSession: Sign.Model.DeletedSession)
        fun onSessionSettleResponse(settleSessionResponse: Sign.Model.SettledSessionResponse)
        fun onConnectionStateChange(state: Sign.Model.ConnectionState)
        fun onError(error: Sign.Model.Error)
    }

    private class Pending(val pairingTopic: String, val requestId: Long, val proposal: Sign.Model.SessionProposal)

    private const val WEEK = 7 * 24 * 3600L
    private val gson = Gson()
    private var delegate: WalletDelegate? = null
    private val proposals = ConcurrentHashMap<String, Pending>()
    private val sessions = ConcurrentHashMap<String, Sign.Model.Session>()
    private val settling = ConcurrentHashMap<Long, Sign.Model.Session>()

    fun initialize(init: Sign.Params.Init, onError: (Sign.Model.Error) -> Unit) {
        try {
            for ((name, value) in init.core.storage.all) {
                if (!name.startsWith("session:")) continue
                val saved = JSONObject(value as String)
                val session = gson.fromJson(saved.getString("session"), Sign.Model.Session::class.java)
                if (session.expiry < now()) forget(session.topic)
                else {
                    sessions[session.topic] = session
                    CoreClient.subscribe(session.topic, CoreClient.fromHex(saved.getString("key")))
                }
            }
        } catch (e: Exception) {
            onError(Sign.Model.Error(e))
        }
        CoreClient.onMessage = ::onMessage
        CoreClient.onConnection = { delegate?.onConnectionStateChange(Sign.Model.ConnectionState(it)) }
    }

    fun setWalletDelegate(delegate: WalletDelegate) {
        this.delegate = delegate
    }

    fun getListOfSettledSessions(): List<Sign.Model.Session> = sessions.values.sortedBy { it.expiry }

    /**
     * Approved namespaces are sent exactly as given, with no check against the proposal's
     * requiredNamespaces. The Sign SDK validates them and calls onError when a required chain,
     * method or event is missing, so a mismatch that passes in this stub can fail against the real
     * library.
     */
    fun approveSession(approve: Sign.Params.Approve, onSuccess: (Sign.Params.Approve) -> Unit = {}, onError: (Sign.Model.Error) -> Unit) {
        val pending = proposals.remove(approve.proposerPublicKey)
            ?: return onError(Sign.Model.Error(IllegalStateException("No proposal from ${approve.proposerPublicKey}")))
        val key = CoreClient.randomKey()
        val topic = CoreClient.toHex(MessageDigest.getInstance("SHA-256").digest(key))
        CoreClient.subscribe(topic, key)
        reply(pending.pairingTopic, rpc(pending.requestId).put("result", JSONObject().put("relay", relay()).put("sessionKey", CoreClient.toHex(key))))
        val proposal = pending.proposal
        val session = Sign.Model.Session(topic, now() + WEEK, approve.namespaces,
            Sign.Model.AppMetaData(proposal.name, proposal.description, proposal.url, proposal.icons, null))
        val settleId = newId()
        settling[settleId] = session
        val self = CoreClient.metaData
        val params = JSONObject().put("relay", relay()).put("expiry", session.expiry)
            .put("controller", JSONObject().put("metadata", JSONObject(gson.toJson(self))))
            .put("namespaces", JSONObject(gson.toJson(approve.namespaces)))
        reply(topic, rpc(settleId).put("method", "wc_sessionSettle").put("params", params))
        onSuccess(approve)
    }

    fun rejectSession(reject: Sign.Params.Reject, onSuccess: (Sign.Params.Reject) -> Unit = {}, onError: (Sign.Model.Error) -> Unit) {
        val pending = proposals.remove(reject.proposerPublicKey)
            ?: return onError(Sign.Model.Error(IllegalStateException("No proposal from ${reject.proposerPublicKey}")))
        reply(pending.pairingTopic, rpc(pending.requestId).put("error", error(5000, reject.reason)))
        onSuccess(reject)
    }

    fun respond(response: Sign.Params.Response, onSuccess: (Sign.Params.Response) -> Unit = {}, onError: (Sign.Model.Error) -> Unit) {
        if (!sessions.containsKey(response.sessionTopic)) {
            return onError(Sign.Model.Error(IllegalStateException("No session ${response.sessionTopic}")))
        }
        val json = when (val r = response.jsonRpcResponse) {
            is Sign.Model.JsonRpcResponse.JsonRpcResult -> rpc(r.id).put("result", r.result)
            is Sign.Model.JsonRpcResponse.JsonRpcError -> rpc(r.id).put("error", error(r.code, r.message))
        }
        reply(response.sessionTopic, json)
        onSuccess(response)
    }

    /**
     * The event name and chainId are sent without being checked against the session's approved
     * namespaces. The Sign SDK rejects, through onError, an event or chain that the session did
     * not approve.
     */
    fun emit(emit: Sign.Params.Emit, onSuccess: (Sign.Params.Emit) -> Unit = {}, onError: (Sign.Model.Error) -> Unit) {
        if (!sessions.containsKey(emit.topic)) return onError(Sign.Model.Error(IllegalStateException("No session ${emit.topic}")))
        val event = JSONObject().put("name", emit.event.name).put("data", emit.event.data)
        reply(emit.topic, rpc(newId()).put("method", "wc_sessionEvent").put("params", JSONObject().put("event", event).put("chainId", emit.chainId)))
        onSuccess(emit)
    }

    fun disconnect(disconnect: Sign.Params.Disconnect, onSuccess: (Sign.Params.Disconnect) -> Unit = {}, onError: (Sign.Model.Error) -> Unit) {
        val topic = disconnect.sessionTopic
        if (!sessions.containsKey(topic)) return onError(Sign.Model.Error(IllegalStateException("No session $topic")))
        reply(topic, rpc(newId()).put("method", "wc_sessionDelete").put("params", error(6000, "User disconnected.")))
        forget(topic)
        onSuccess(disconnect)
    }

    private fun onMessage(topic: String, json: JSONObject) {
        val id = json.optLong("id")
        val params = json.optJSONObject("params") ?: JSONObject()
        when (json.optString("method")) {
            "wc_sessionPropose" -> {
                val proposer = params.getJSONObject("proposer")
                val meta = proposer.optJSONObject("metadata") ?: JSONObject()
                val icons = meta.optJSONArray("icons") ?: JSONArray()
                val namespaces: Map<String, Sign.Model.Namespace.Proposal> = gson.fromJson(
                    params.getJSONObject("requiredNamespaces").toString(),
                    object : TypeToken<Map<String, Sign.Model.Namespace.Proposal>>() {}.type
                )
                val proposal = Sign.Model.SessionProposal(topic, meta.optString("name"), meta.optString("description"),
                    meta.optString("url"), List(icons.length()) { icons.getString(it) }, namespaces, proposer.getString("publicKey"))
                proposals[proposal.proposerPublicKey] = Pending(topic, id, proposal)
                delegate?.onSessionProposal(proposal)
            }
            "wc_sessionRequest" -> {
                val session = sessions[topic] ?: return reply(topic, rpc(id).put("error", error(7001, "No session")))
                val request = params.getJSONObject("request")
                delegate?.onSessionRequest(Sign.Model.SessionRequest(topic, params.optString("chainId").ifEmpty { null }, session.metaData,
                    Sign.Model.SessionRequest.JSONRPCRequest(id, request.getString("method"), request.opt("params")?.toString() ?: "[]")))
            }
            "wc_sessionDelete" -> {
                reply(topic, rpc(id).put("result", true))
                if (sessions.containsKey(topic)) {
                    forget(topic)
                    delegate?.onSessionDelete(Sign.Model.DeletedSession.Success(topic, params.optString("message")))
                }
            }
            "" -> {
                val session = settling.remove(id) ?: return
                if (json.has("result")) {
                    sessions[session.topic] = session
                    val saved = JSONObject().put("session", gson.toJson(session)).put("key", CoreClient.toHex(CoreClient.keyOf(session.topic)!!))
                    CoreClient.storage.edit().putString("session:${session.topic}", saved.toString()).apply()
                    delegate?.onSessionSettleResponse(Sign.Model.SettledSessionResponse.Result(session))
                } else {
                    CoreClient.unsubscribe(session.topic)
                    val message = json.optJSONObject("error")?.optString("message") ?: "Session not settled"
                    delegate?.onSessionSettleResponse(Sign.Model.SettledSessionResponse.Error(message))
                }
            }
            else -> reply(topic, rpc(id).put("error", error(-32601, "Method not found")))
        }
    }

    private fun forget(topic: String) {
        sessions.remove(topic)
        CoreClient.storage.edit().remove("session:$topic").apply()
        CoreClient.unsubscribe(topic)
    }

    private fun reply(topic: String, json: JSONObject) = CoreClient.publish(topic, json)

    private fun rpc(id: Long) = JSONObject().put("id", id).put("jsonrpc", "2.0")

    private fun error(code: Int, message: String) = JSONObject().put("code", code).put("message", message)

    private fun relay() = JSONObject().put("protocol", "irn")

    private fun newId() = System.currentTimeMillis() * 1000 + Random.nextInt(1000)

    private fun now() = System.currentTimeMillis() / 1000
}

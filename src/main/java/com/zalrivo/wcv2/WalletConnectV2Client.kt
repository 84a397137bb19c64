/*
 * create must run first. It initialises CoreClient with manual relay connection, then SignClient,
 * registers this object as the wallet delegate and connects. Incoming proposals and requests wait
 * in two maps until the approve, reject or answer methods take them out. Session rows are inserted
 * on settle, pruned by lastStoredSession and deleted by removed. removed also clears
 * WalletConnectInteract when its current session ends.
 */
package com.zalrivo.wcv2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.db.gen.WC2SessionDao
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.telnovia.dao.entity.WC2Session
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.walletconnect.core.WalletConnConfig
import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.android.relay.ConnectionType
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import com.zalrivo.wcv2.event.NetStateChangeEvent
import com.zalrivo.wcv2.event.ProposalEvent
import com.zalrivo.wcv2.event.SessionListChangedEvent
import com.zalrivo.wcv2.event.SessionSettleEvent
import com.zalrivo.wcv2.event.SignErrorEvent
import com.zalrivo.wcv2.event.WcV2RequestEvent
import com.zalrivo.wcv2.model.NamespaceParser
import com.zalrivo.wcv2.model.SignatureFromKey
import com.zalrivo.wcv2.model.SignatureReturnType
import com.zalrivo.wcv2.model.WCEthereumTransaction
import com.zalrivo.wcv2.model.WalletConnectV2SessionItem
import com.zalrivo.wcv2.utils.WCv2Util
import com.zalrivo.wcv2.utils.createWeb3Transaction
import com.zalrivo.wcv2.utils.getSignRequest
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.EventBus

/**
 * The wallet's WalletConnect v2 client over the Sign SDK. Proposals wait under their dapp url,
 * requests under their id; settled sessions are kept by the SDK and, with the wallet address and
 * chain they were connected with, in the WC2_SESSION table. Results reach the screens as EventBus
 * events; the callbacks given to pair, approveSession and rejectSession run on the main thread.
 */
class WalletConnectV2Client private constructor() : SignClient.WalletDelegate {

    /** One request of a settled session; handle passes it to the screens. */
    class RequestHandler(val request: Sign.Model.SessionRequest) {
        val appMetaData: Sign.Model.AppMetaData?
            get() = request.peerMetaData

        /**
         * eth_sendTransaction and eth_signTransaction go to handleTransaction, with the first
         * param read as a transaction. Every other method must be readable by getSignRequest or it
         * is rejected.
         */
        fun handle(activity: Activity, web3RequestHandler: Web3RequestHandler) {
            val id = request.request.id
            val method = request.request.method
            // An empty string stands in when the request names no chain.
            val chain = request.chainId ?: ""
            try {
                if (method == "eth_sendTransaction" || method == "eth_signTransaction") {
                    val params = JsonParser.parseString(request.request.params).asJsonArray
                    val tx = Gson().fromJson(params[0], WCEthereumTransaction::class.java)
                    // The flag is true only for eth_signTransaction. A missing from becomes an
                    // empty string.
                    web3RequestHandler.handleTransaction(createWeb3Transaction(tx, id), method == "eth_signTransaction", chain, tx.from ?: "", false)
                } else {
                    val signRequest = getSignRequest(request)
                    // This answers the dapp through answer, which also drops the stored handler.
                    if (signRequest == null) instance.rejectTransaction(id, "$method is not supported")
                    else web3RequestHandler.handleSignMessage(chain, signRequest, id, false)
                }
            } catch (e: Exception) {
                Log.e(TAG, "bad request $method ${request.request.params}", e)
                // Any failure while reading, such as empty params, becomes an error reply so the
                // dapp is not left waiting.
                instance.rejectTransaction(id, "Invalid params of $method")
            }
        }
    }

    companion object {
        private const val TAG = "wcv2"
        /** A system property that points the relay elsewhere, e.g. ws://127.0.0.1:8810. */
        const val RELAY_PROPERTY = "wc2.relay.url"
        /**
         * This is the relay used when RELAY_PROPERTY is not set.
         */
        private const val RELAY_URL = "wss://relay.walletconnect.com"

        /**
         * A single eager instance. The constructor is private, so all callers share the maps
         * below.
         */
        @JvmField
        val instance = WalletConnectV2Client()

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * Moves callbacks onto the main thread.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * Keyed by the dapp's url. A second proposal from the same url replaces the first, and
     * onSessionProposal reports this through isNewSame.
     */
    private val proposals = ConcurrentHashMap<String, Sign.Model.SessionProposal>()
    /**
     * Keyed by JSON-RPC id. Entries leave this map only through answer.
     */
    private val requests = ConcurrentHashMap<Long, RequestHandler>()

    /** Whether the relay is connected. */
    @Volatile
    var isAvailable = false
        /**
         * Set only from onConnectionStateChange.
         */
        private set

    fun create(context: Context, application: Application) {
        val metaData = Core.Model.AppMetaData(
            WalletConnConfig.APP_NAME, WalletConnConfig.APP_DESCRIPTION, WalletConnConfig.APP_URL,
            listOf(WalletConnConfig.APP_ICON_URL), null
        )
        val relay = System.getProperty(RELAY_PROPERTY) ?: RELAY_URL
        // With ConnectionType.MANUAL, the relay opens only through CoreClient.Relay.connect, which
        // connect() calls.
        CoreClient.initialize(metaData, relay, ConnectionType.MANUAL, application) { Log.e(TAG, "core", it.throwable) }
        SignClient.initialize(Sign.Params.Init(CoreClient)) { Log.e(TAG, "sign", it.throwable) }
        SignClient.setWalletDelegate(this)
        connect()
    }

    /** Connects the relay unless it is connected (after shutDown, say). */
    fun connect() {
        // The guard reads isAvailable, which follows the SDK's connection-state callback.
        if (!isAvailable) CoreClient.Relay.connect { Log.e(TAG, "relay", it.throwable) }
    }

    fun shutDown() {
        CoreClient.Relay.disconnect { Log.e(TAG, "relay", it.throwable) }
    }

    /** Pairs with a wc:...@2 URI; the dapp's proposal comes as a ProposalEvent. */
    fun pair(uri: String, onError: (String) -> Unit) {
        // Brings the relay up before pairing. A pairing error reaches onError on the main thread,
        // with a fallback text when the throwable has no message.
        connect()
        CoreClient.Pairing.pair(Core.Params.Pair(uri)) { error ->
            main.post { onError(error.throwable.message ?: "pair failed") }
        }
    }

    fun approveSession(proposalUrl: String?, accounts: MutableList<String>, onError: (String) -> Unit, onSuccess: () -> Unit) {
        // A null url, or no proposal waiting under it, gives onError.
        val proposal = proposalUrl?.let { proposals[it] }
        if (proposal == null) {
            main.post { onError("No proposal from $proposalUrl") }
            return
        }
        // buildNamespaces turns the proposal and the chosen accounts into the namespaces of the
        // session.
        val approve = Sign.Params.Approve(proposal.proposerPublicKey, WCv2Util.buildNamespaces(proposal, accounts))
        // The proposal is removed only on success, so after a failed approval it can still be
        // approved again or rejected.
        SignClient.approveSession(approve, onSuccess = {
            proposals.remove(proposalUrl)
            main.post(onSuccess)
        }, onError = { error -> main.post { onError(error.throwable.message ?: "approve failed") } })
    }

    fun rejectSession(proposalUrl: String?, onDone: () -> Unit) {
        // The proposal is removed before the SDK answers, so it cannot be approved afterwards
        // whatever the outcome.
        val proposal = proposalUrl?.let { proposals.remove(it) }
        if (proposal == null) {
            main.post(onDone)
            return
        }
        // onDone runs on success and on failure alike.
        SignClient.rejectSession(Sign.Params.Reject(proposal.proposerPublicKey, "User rejected."),
            onSuccess = { main.post(onDone) }, onError = { main.post(onDone) })
    }

    fun disconnect(sessionTopic: String) {
        SignClient.disconnect(Sign.Params.Disconnect(sessionTopic)) { Log.e(TAG, "disconnect", it.throwable) }
        // The row and the current-session state are removed at once, without waiting for the SDK's
        // disconnect to succeed.
        removed(sessionTopic)
    }

    fun getSessionItemByUrl(url: String?): WalletConnectV2SessionItem? =
        SignClient.getListOfSettledSessions().lastOrNull { it.metaData?.url == url }?.let(::toItem)

    fun getSessionItem(topic: String): WalletConnectV2SessionItem? =
        SignClient.getListOfSettledSessions().find { it.topic == topic }?.let(::toItem)

    fun getRequestHandler(id: Long): RequestHandler? = requests[id]

    fun signComplete(signature: SignatureFromKey, requestId: Long) {
        // Any result other than SIGNATURE_GENERATED becomes an error reply, using failMessage or
        // "User rejected.".
        if (signature.sigType == SignatureReturnType.SIGNATURE_GENERATED) answer(requestId, signature.signature, null)
        else answer(requestId, null, signature.failMessage ?: "User rejected.")
    }

    fun approveTransaction(id: Long, result: String) = answer(id, result, null)

    fun rejectTransaction(id: Long, msg: String) = answer(id, null, msg)

    /** The wallet moved to chainId: a session that holds that chain follows it. */
    fun onNetTypeChanged(chainId: Int) {
        val topic = WalletConnectInteract.sessionId
        val session = SignClient.getListOfSettledSessions().find { it.topic == topic } ?: return
        // For example, with the account eip155:56:0xabc, chainId 56 matches, but 5 does not,
        // because the trailing colon makes the prefix "eip155:5:".
        if (session.namespaces.values.none { ns -> ns.accounts.any { it.startsWith("eip155:$chainId:") } }) return
        // Setting this also stores the chain in the session's row.
        WalletConnectInteract.chainId = chainId
        val event = Sign.Model.SessionEvent("chainChanged", chainId.toString())
        // The chain id is sent as decimal text, e.g. "56" on chain eip155:56.
        SignClient.emit(Sign.Params.Emit(topic, event, "eip155:$chainId")) { Log.e(TAG, "emit", it.throwable) }
    }

    /** Keeps the chain id of a stored session (WalletConnectInteract.chainId of the current one). */
    internal fun storeChainId(topic: String, chainId: Int) = rows(topic).forEach {
        // Every row with this topic gets the new chain.
        it.chainId = chainId
        dao.update(it)
    }

    /** The newest stored session that the SDK still holds; rows of ended sessions are dropped. */
    internal fun lastStoredSession(): WC2Session? {
        val live = SignClient.getListOfSettledSessions().map { it.topic }.toSet()
        // Rows are ordered by ascending id, so the last kept row is the newest insert. Rows whose
        // topic the SDK no longer holds are deleted.
        val (kept, gone) = dao.queryBuilder().orderAsc(WC2SessionDao.Properties.Id).list().partition { it.topic in live }
        dao.deleteInTx(gone)
        return kept.lastOrNull()
    }

    /**
     * The DAO is read from WalletDaoUtil on each use instead of being cached.
     */
    private val dao: WC2SessionDao
        get() = WalletDaoUtil.wC2SessionDao

    private fun rows(topic: String) = dao.queryBuilder().where(WC2SessionDao.Properties.Topic.eq(topic)).list()

    private fun answer(id: Long, result: String?, error: String?) {
        // An unknown or already answered id does nothing.
        val handler = requests.remove(id) ?: return
        // A null result becomes an empty string. Errors carry code 5000 and the given message.
        val response = if (error == null) Sign.Model.JsonRpcResponse.JsonRpcResult(id, result ?: "")
        else Sign.Model.JsonRpcResponse.JsonRpcError(id, 5000, error)
        // A failed respond is posted as a SignErrorEvent. The handler is already gone, so this
        // path cannot answer the request again.
        SignClient.respond(Sign.Params.Response(handler.request.topic, response)) {
            EventBus.getDefault().post(SignErrorEvent(it.throwable.message ?: "respond failed"))
        }
    }

    private fun removed(topic: String) {
        dao.deleteInTx(rows(topic))
        // The current session is cleared only when it is the one removed.
        if (WalletConnectInteract.sessionId == topic) {
            WalletConnectInteract.sessionId = ""
            WalletConnectInteract.wallet = null
        }
        EventBus.getDefault().post(SessionListChangedEvent(SignClient.getListOfSettledSessions().size))
    }

    /**
     * Each namespace account yields its chain, e.g. "eip155:1:0xabc" gives "eip155:1", which
     * chainIds turns into 1.
     */
    private fun toItem(session: Sign.Model.Session) = WalletConnectV2SessionItem(
        session.metaData?.url, session.metaData?.name, session.topic,
        chainIds(session.namespaces.values.flatMap { ns -> ns.accounts.map { it.substringBeforeLast(':') } })
    )

    private fun chainIds(chains: List<String>) =
        chains.filter { it.startsWith("eip155:") }.mapNotNull { it.substringAfter(':').toLongOrNull() }.distinct()

    override fun onSessionProposal(sessionProposal: Sign.Model.SessionProposal) {
        // isNewSame is true when a proposal from this url was already waiting; the new one
        // replaces it.
        val isNewSame = proposals.put(sessionProposal.url, sessionProposal) != null
        // The chains shown come only from the proposal's required namespaces.
        val parser = NamespaceParser().apply { parseProposal(sessionProposal.requiredNamespaces) }
        // The topic is left empty because no session exists yet.
        val item = WalletConnectV2SessionItem(sessionProposal.url, sessionProposal.name, "", chainIds(parser.chains))
        EventBus.getDefault().post(ProposalEvent(item, isNewSame))
    }

    override fun onSessionSettleResponse(settleSessionResponse: Sign.Model.SettledSessionResponse) {
        if (settleSessionResponse is Sign.Model.SettledSessionResponse.Result) {
            val session = settleSessionResponse.session
            // the first account's chain until the screens set WalletConnectInteract.chainId
            val account = session.namespaces.values.flatMap { it.accounts }.firstOrNull()?.split(':')
            // For example, "eip155:137:0xabc" gives address 0xabc and chain 137. A missing part
            // gives "" or 0. The id stays null, and lastStoredSession orders rows by it.
            dao.insert(WC2Session(null, session.topic, account?.getOrNull(2) ?: "", account?.getOrNull(1)?.toIntOrNull() ?: 0))
        } else {
            Log.e(TAG, "not settled: $settleSessionResponse")
        }
        // Both events are posted whether or not the session settled.
        EventBus.getDefault().post(SessionSettleEvent())
        EventBus.getDefault().post(SessionListChangedEvent(SignClient.getListOfSettledSessions().size))
    }

    override fun onSessionRequest(sessionRequest: Sign.Model.SessionRequest) {
        // The handler is stored before the event is posted, so a screen reacting to the event
        // finds it through getRequestHandler.
        requests[sessionRequest.request.id] = RequestHandler(sessionRequest)
        EventBus.getDefault().post(WcV2RequestEvent(sessionRequest.request.id))
    }

    override fun onSessionDelete(deletedSession: Sign.Model.DeletedSession) {
        // Only successful deletions clear the row and the current session.
        if (deletedSession is Sign.Model.DeletedSession.Success) removed(deletedSession.topic)
    }

    override fun onConnectionStateChange(state: Sign.Model.ConnectionState) {
        // Updates connect's guard before the screens hear of the change.
        isAvailable = state.isAvailable
        EventBus.getDefault().post(NetStateChangeEvent(state.isAvailable))
    }

    override fun onError(error: Sign.Model.Error) {
        Log.e(TAG, "sign", error.throwable)
    }
}

/*
 * Drives WalletConnectV2Client against a relay, with a Node.js dapp process,
 * stubs/wc2-relay/peer.js, started afresh for each test. The test talks to that process in JSON
 * lines: commands go to its stdin, and a daemon thread reads events from its stdout into
 * peerEvents. The client's outcomes arrive as EventBus posts, which this class receives for any
 * type and queues in events. Both queues are read through waitFor, which idles the Robolectric
 * main looper between polls so main-thread posts get delivered, and gives up after 20 seconds.
 */
package com.zalrivo.wcv2

import android.app.Activity
import android.os.Looper
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.walletconnect.core.entity.Web3Transaction
import com.walletconnect.sign.client.SignClient
import com.zalrivo.wcv2.base.BaseRequest
import com.zalrivo.wcv2.base.SignPersonalRequest
import com.zalrivo.wcv2.event.ProposalEvent
import com.zalrivo.wcv2.event.SessionListChangedEvent
import com.zalrivo.wcv2.event.SessionSettleEvent
import com.zalrivo.wcv2.event.WcV2RequestEvent
import com.zalrivo.wcv2.model.SignatureFromKey
import com.zalrivo.wcv2.model.SignatureReturnType
import com.zalrivo.wcv2.model.WalletConnectV2SessionItem
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

/**
 * WalletConnect v2 against the relay of stubs/start.sh (surefire's wc2.relay.url), with
 * stubs/wc2-relay/peer.js as the dapp; WalletApplication.onCreate has created the client.
 */
@RunWith(RobolectricTestRunner::class)
class WalletConnectV2ClientTest {
    private val wallet = Credentials.create("4c0ab6625fdd4b97f9725e3f91fdaabefeb6d482746a4af40f53399132fc61c1")
    private val address = wallet.address
    /**
     * A process-wide single instance, which is why tearDown must end every settled session.
     */
    private val client = WalletConnectV2Client.getInstance()
    private val events = LinkedBlockingQueue<Any>()
    private lateinit var peer: Process
    private val peerEvents = LinkedBlockingQueue<JSONObject>()

    /**
     * Taking Any means every posted event type is queued.
     */
    @Subscribe
    fun onEvent(event: Any) {
        events.add(event)
    }

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
        // Its stderr goes to the test's own output.
        peer = ProcessBuilder("node", "stubs/wc2-relay/peer.js", "--lines").redirectError(ProcessBuilder.Redirect.INHERIT).start()
        // Each stdout line must be one JSON object; any other line throws and ends the reader
        // thread.
        thread(isDaemon = true) { peer.inputStream.bufferedReader().forEachLine { peerEvents.add(JSONObject(it)) } }
        // Waits for "ready" so no command is written before the peer is listening.
        peerEvent("ready")
    }

    @After
    fun tearDown() {
        // the client lives as long as the process: leave no session to the tests that follow
        SignClient.getListOfSettledSessions().forEach {
            // Cleared before each disconnect so the wait below matches this disconnect's list
            // change, not an earlier one.
            events.clear()
            client.disconnect(it.topic)
            event<SessionListChangedEvent>()
        }
        EventBus.getDefault().unregister(this)
        peer.destroy()
    }

    private fun <T> waitFor(what: String, get: () -> T?): T {
        // A 20-second deadline, with 20 ms pauses; the first non-null result is returned.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    /**
     * Any peer event with another name is polled and dropped, so events must be awaited in the
     * order they arrive.
     */
    private fun peerEvent(name: String) = waitFor(name) { peerEvents.poll()?.takeIf { it.getString("event") == name } }

    /**
     * Events of other types are likewise taken from the queue and dropped.
     */
    private inline fun <reified T> event(): T = waitFor(T::class.java.simpleName) { events.poll() as? T }

    private fun command(json: JSONObject) {
        // The peer reads one command per line, so the newline ends the command.
        peer.outputStream.write("$json\n".toByteArray())
        peer.outputStream.flush()
    }

    private fun propose(chain: String): WalletConnectV2SessionItem {
        command(JSONObject().put("cmd", "propose").put("chains", JSONArray().put(chain)))
        // The URI comes from the peer's "uri" event; a pairing error fails the test.
        client.pair(peerEvent("uri").getString("uri")) { throw AssertionError(it) }
        return event<ProposalEvent>().data
    }

    private fun settle(): String {
        val proposal = propose("eip155:1")
        client.approveSession(proposal.url, mutableListOf(address), { throw AssertionError(it) }) {}
        event<SessionListChangedEvent>() // posted after SessionSettleEvent
        // The session topic, as the peer reports it.
        return peerEvent("settled").getString("topic")
    }

    @Test
    fun peerUriReachesProposal() {
        val proposal = propose("eip155:1")
        assertEquals("WC2 Peer", proposal.name)
        // "eip155:1" becomes the chain list [1].
        assertEquals(listOf(1L), proposal.chainList)
        // Empty until the session settles.
        assertEquals("", proposal.sessionId)
        client.rejectSession(proposal.url) {} // no proposal is left to the tests that follow
    }

    @Test
    fun approvalSettlesSessionWithWalletAccount() {
        val proposal = propose("eip155:1")
        client.approveSession(proposal.url, mutableListOf(address), { throw AssertionError(it) }) {}
        val settled = peerEvent("settled")
        // The account is given in chain:address form.
        assertEquals("eip155:1:$address", settled.getJSONArray("accounts").getString(0))
        event<SessionSettleEvent>()
        val item = client.getSessionItemByUrl(proposal.url)!!
        // Once settled, the session item's id is the topic.
        assertEquals(settled.getString("topic"), item.sessionId)
        // Fills WalletConnectInteract's sessionId and chainId from the stored session.
        WalletConnectInteract.tryGetLastSettledSession()
        assertEquals(item.sessionId, WalletConnectInteract.sessionId)
        assertEquals(1, WalletConnectInteract.chainId)
    }

    @Test
    fun personalSignIsAnsweredWithWalletSignature() {
        settle()
        val message = Numeric.toHexString("Sign in to WC2 Peer".toByteArray())
        command(JSONObject().put("cmd", "request").put("method", "personal_sign").put("params", JSONArray().put(message).put(address)))
        // The request's id is what the client's request handler is looked up by.
        val id = event<WcV2RequestEvent>().id
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        client.getRequestHandler(id)!!.handle(activity, object : Web3RequestHandler {
            override fun handleTransaction(tx: Web3Transaction, isSign: Boolean, chain: String, address: String, isUpdate: Boolean) = throw AssertionError("not a transaction")

            override fun handleSignMessage(chain: String, req: BaseRequest, rpcId: Long, isUpdate: Boolean) {
                assertEquals("eip155:1", chain)
                assertTrue(req is SignPersonalRequest && req.getWalletAddress() == address)
                // Signs with Ethereum's signed-message prefix, as personal_sign requires.
                val signature = Sign.signPrefixedMessage(Numeric.hexStringToByteArray(req.getSignable().message), wallet.ecKeyPair)
                client.signComplete(SignatureFromKey().apply {
                    // 65 bytes: r, then s, then v.
                    this.signature = Numeric.toHexString(signature.r + signature.s + signature.v)
                    sigType = SignatureReturnType.SIGNATURE_GENERATED
                }, rpcId)
            }

            override fun finishAllUI() {}
        })
        val result = Numeric.hexStringToByteArray(peerEvent("response").getString("result"))
        // Split as the signature was joined: bytes 0 to 32 are r, 32 to 64 are s, and byte 64 is
        // v.
        val signature = Sign.SignatureData(result[64], result.copyOfRange(0, 32), result.copyOfRange(32, 64))
        val key = Sign.signedPrefixedMessageToKey(Numeric.hexStringToByteArray(message), signature)
        // Keys.getAddress returns hex without the 0x prefix.
        assertEquals(address, "0x" + Keys.getAddress(key))
    }

    @Test
    fun disconnectRemovesSession() {
        val topic = settle()
        events.clear()
        client.disconnect(topic)
        event<SessionListChangedEvent>()
        // The peer reports that the wallet side ended the session.
        assertEquals("wallet", peerEvent("deleted").getString("by"))
        assertNull(client.getSessionItem(topic))
        // The stored v2 session row is gone too.
        assertTrue(WalletDaoUtil.wC2SessionDao.loadAll().none { it.topic == topic })
    }
}

/*
 * Tests the WalletConnect v1 client at four depths: URI parsing, the encrypted payload format, the
 * mapping of JSON-RPC method names to MethodCall types, and a whole session over the local bridge
 * named in stubs/run/wc-bridge.json. The payload tests run MoshiPayloadAdapter in both directions
 * under one fixed hex key, and check one direction with plain javax.crypto so the wire format is
 * pinned apart from the adapter. The session test plays the dapp itself over an OkHttp WebSocket
 * and sends the manager's callbacks into blocking queues. Each step then waits up to ten seconds
 * for the next status or call, in the order the protocol produces them.
 */
package com.telnovia.walletconnect.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.telnovia.walletconnect.core.Session.MethodCall
import com.telnovia.walletconnect.core.callback.IWalletSPHelper
import com.telnovia.walletconnect.core.callback.WalletConnectCallBack
import com.telnovia.walletconnect.core.impls.FileWCSessionStore
import com.telnovia.walletconnect.core.impls.MoshiPayloadAdapter
import com.telnovia.walletconnect.core.utils.WalletConnectUtil
import java.io.File
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.decodeHex
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The WalletConnect v1 client: URIs, payloads, and a session with a dapp peer over the local bridge
 * (stubs/start.sh runs it), driven through WalletConnectManager as WalletConnectHelper drives it.
 */
@RunWith(RobolectricTestRunner::class)
class WalletConnectV1Test {
    /**
     * 64 hex digits, which is 32 bytes as AES-256 needs; the URI checks show that a shorter key is
     * refused.
     */
    private val key = "a1b2c3d4e5f60718293a4b5c6d7e8f90a1b2c3d4e5f60718293a4b5c6d7e8f90"
    /**
     * Added last, so Moshi's built-in adapters are tried first and reflection covers the Kotlin
     * classes.
     */
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    /**
     * One adapter and one key serve both the wallet side and the simulated dapp, so each side can
     * read the other's payloads.
     */
    private val adapter = MoshiPayloadAdapter(moshi)

    @Test
    fun v1UriGivesTopicBridgeAndKeyAndOthersAreRefused() {
        // The bridge is URL-encoded in the query and comes back decoded; "wc" and 1 in the
        // expected Config come from the scheme and the "@1" version.
        val uri = "wc:8a5e5bdc-a0e4-4702-ba63-8f1a5655744f@1?bridge=https%3A%2F%2Fbridge.example%2F&key=$key"
        assertEquals(
            Session.Config("8a5e5bdc-a0e4-4702-ba63-8f1a5655744f", "https://bridge.example/", key, "wc", 1),
            WalletConnectUtil.parseWalletConnectProtocol(uri)
        )
        assertTrue(WalletConnectUtil.isWalletConnectProtocol(uri))
        // A version-2 URI, with a relay protocol and symKey, is not accepted as v1.
        assertFalse(WalletConnectUtil.isWalletConnectProtocol("wc:abc@2?relay-protocol=irn&symKey=$key"))
        // Refused for the key's length alone; the other parts match the accepted URI.
        assertFalse(WalletConnectUtil.isWalletConnectProtocol("wc:abc@1?bridge=https%3A%2F%2Fb&key=abcd"))
        // Refused for having no bridge parameter.
        assertFalse(WalletConnectUtil.isWalletConnectProtocol("wc:abc@1?key=$key"))
    }

    @Test
    fun payloadOpensWithThePeersKeyAndATamperedHmacIsRefused() {
        // prepare gives a JSON object with hex fields data, iv and hmac.
        val payload = JSONObject(adapter.prepare(MethodCall.Response(7, "0x5ig"), key))
        // the dapp's side: HMAC-SHA256 over data then iv, AES-256-CBC, both under the URI's key
        val k = key.decodeHex().toByteArray()
        val data = payload.getString("data").decodeHex().toByteArray()
        val iv = payload.getString("iv").decodeHex().toByteArray()
        // doFinal(iv) appends the iv, so the MAC covers the ciphertext followed by the iv.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(k, "HmacSHA256")); update(data) }.doFinal(iv)
        // Compared as lists, because assertEquals on arrays would compare references.
        assertEquals(payload.getString("hmac").decodeHex().toByteArray().toList(), mac.toList())
        val plain = Cipher.getInstance("AES/CBC/PKCS5Padding")
            .apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(k, "AES"), IvParameterSpec(iv)) }.doFinal(data)
        val rpc = JSONObject(String(plain))
        assertEquals(7L, rpc.getLong("id"))
        assertEquals("0x5ig", rpc.getString("result"))

        val hmac = payload.getString("hmac")
        // Changes the first hex digit to 1 if it was 0, otherwise to 0, so the MAC always differs;
        // "a3…" becomes "03…".
        payload.put("hmac", (if (hmac[0] == '0') "1" else "0") + hmac.substring(1))
        // parse refuses the altered payload with IllegalArgumentException instead of returning a
        // call.
        assertThrows(IllegalArgumentException::class.java) { adapter.parse(payload.toString(), key) }
    }

    @Test
    fun dappCallsMapToTheCallTypesTheAppHandles() {
        // Sends a Custom call through prepare and then parse, so the result shows how parse
        // classifies the method name.
        fun roundTrip(method: String, vararg params: Any?) =
            adapter.parse(adapter.prepare(MethodCall.Custom(3, method, params.toList()), key), key)

        assertEquals(MethodCall.SignMessage(3, "0xabc", "0xdead"), roundTrip("eth_sign", "0xabc", "0xdead"))
        // The object parameter is spread into the SendTransaction fields; keys it lacks come back
        // as null and an empty string in the positions shown.
        assertEquals(
            MethodCall.SendTransaction(3, "0xabc", "0xdef", null, "0x1", "0x5208", "0x10", ""),
            roundTrip("eth_sendTransaction", mapOf("from" to "0xabc", "to" to "0xdef", "gasPrice" to "0x1", "gas" to "0x5208", "value" to "0x10"))
        )
        // A parameter holding only approved gives SessionParams with both other fields null.
        assertEquals(MethodCall.SessionUpdate(3, Session.SessionParams(false, null, null)), roundTrip("wc_sessionUpdate", mapOf("approved" to false)))
        // Methods with no dedicated type stay Custom, with their parameters unchanged.
        for (method in listOf("personal_sign", "eth_signTypedData", "eth_signTransaction", "wallet_switchEthereumChain")) {
            assertEquals(MethodCall.Custom(3, method, listOf("0xa", "0xb")), roundTrip(method, "0xa", "0xb"))
        }
    }

    @Test
    fun sessionOverTheLocalBridgeIsApprovedAnsweredTakenUpAgainAndEnded() {
        val bridge = JSONObject(File("stubs/run/wc-bridge.json").readText()).getString("url")
        // Random topic and peer id keep each run's frames apart on a bridge that other runs may
        // share.
        val topic = UUID.randomUUID().toString()
        val peerId = UUID.randomUUID().toString()
        val uri = "wc:$topic@1?bridge=${URLEncoder.encode(bridge, "UTF-8")}&key=$key"

        // the dapp: its session request goes out before the wallet is there, the bridge holds it
        val atPeer = LinkedBlockingQueue<MethodCall>()
        // Only "pub" frames are kept, decrypted with the URI's key; other frame types are ignored.
        val peer = OkHttpClient().newWebSocket(Request.Builder().url(bridge).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val frame = JSONObject(text)
                if (frame.getString("type") == "pub") atPeer.put(adapter.parse(frame.getString("payload"), key))
            }
        })
        // Wraps a prepared, encrypted payload in a bridge "pub" frame for the given topic.
        fun publish(topic: String, call: MethodCall) =
            peer.send(JSONObject(mapOf("topic" to topic, "type" to "pub", "payload" to adapter.prepare(call, key))).toString())
        // Subscribing to its own peer id is what lets the wallet's replies reach the dapp.
        peer.send(JSONObject(mapOf("topic" to peerId, "type" to "sub", "payload" to "")).toString())
        val dapp = Session.PeerMeta("http://127.0.0.1:8600/dapp/peer/", "Peer", null, listOf())
        // Id 1 is the id the approval response must carry.
        publish(topic, MethodCall.SessionRequest(1, Session.PeerData(peerId, dapp)))

        // the wallet, set up as WalletConnectHelper sets it up
        val statuses = LinkedBlockingQueue<Session.Status>()
        val calls = LinkedBlockingQueue<MethodCall>()
        // An in-memory map standing in for the helper's stored peer meta and last URI, under the
        // keys "meta" and "uri".
        val saved = mutableMapOf<String, Any?>()
        val manager = WalletConnectManager.getInstance()
        manager.init(WallConnectInfoConfig().setClientId("unused").setName("Wallet").setUrl("https://wallet.example/")
            .setIcon("https://assets.example/1024.png").setDescription("d")
            .setWalletConnectCallBack(object : WalletConnectCallBack {
                override fun onConnectStatus(status: Session.Status) = statuses.put(status)
                override fun onSessionRequest(request: MethodCall.SessionRequest) = calls.put(request)
                override fun onSessionUpdate(request: MethodCall.SessionUpdate) = calls.put(request)
                override fun onSendTransaction(tr: MethodCall.SendTransaction) = calls.put(tr)
                override fun onSignMessage(message: MethodCall.SignMessage) = calls.put(message)
                override fun onCustom(custom: MethodCall.Custom) = calls.put(custom)
                override fun onResponse(response: MethodCall.Response) = calls.put(response)
            }), object : IWalletSPHelper {
            override fun savePeerMeta(peerMeta: Session.PeerMeta?) { saved["meta"] = peerMeta }
            override fun getPeerMeta() = saved["meta"] as Session.PeerMeta?
            override fun removePeerMeta() { saved.remove("meta") }
            override fun getLatestWCProtocol() = saved["uri"] as String?
            override fun saveLatestWCProtocol(url: String?) { saved["uri"] = url }
        })
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The approval reports this chain id to the dapp.
        manager.setMainChainId(1)
        // "wallet-1" becomes the wallet's peer id, the topic the dapp publishes its requests to
        // afterwards.
        manager.startConnect(app, uri, "wallet-1")

        // The connection comes up before the held session request is delivered.
        assertEquals(Session.Status.Connected, statuses.poll(10, TimeUnit.SECONDS))
        val request = calls.poll(10, TimeUnit.SECONDS) as MethodCall.SessionRequest
        assertEquals(Session.PeerData(peerId, dapp), request.peer)
        manager.approveSession("0xabc", request.peer.meta)
        assertEquals(Session.Status.Approved, statuses.poll(10, TimeUnit.SECONDS))
        val approved = atPeer.poll(10, TimeUnit.SECONDS) as MethodCall.Response
        assertEquals(1L, approved.id)
        val result = approved.result as Map<*, *>
        // The chain id arrives as 1.0 because untyped JSON numbers decode to Double.
        assertEquals(listOf(true, listOf("0xabc"), 1.0, "wallet-1"), listOf(result["approved"], result["accounts"], result["chainId"], result["peerId"]))

        // Sent as a generic call; the wallet must still receive it as SignMessage.
        publish("wallet-1", MethodCall.Custom(2, "eth_sign", listOf("0xabc", "0xdead")))
        assertEquals(MethodCall.SignMessage(2, "0xabc", "0xdead"), calls.poll(10, TimeUnit.SECONDS))
        // The answer carries the request's id, 2.
        manager.approveRequest(2, "0x5ig")
        assertEquals(MethodCall.Response(2, "0x5ig"), atPeer.poll(10, TimeUnit.SECONDS))

        // taken up again from the stored state, as on the next start: same wallet id, same dapp
        manager.tryConnectLast(app)
        // tryConnectLast first closes the open session and then reconnects, so Closed comes before
        // Connected.
        assertEquals(Session.Status.Closed, statuses.poll(10, TimeUnit.SECONDS))
        assertEquals(Session.Status.Connected, statuses.poll(10, TimeUnit.SECONDS))
        // A transaction with no gas fields still maps to SendTransaction.
        publish("wallet-1", MethodCall.Custom(3, "eth_sendTransaction", listOf(mapOf("from" to "0xabc", "to" to "0xdef", "value" to "0x1"))))
        assertEquals("0xdef", (calls.poll(10, TimeUnit.SECONDS) as MethodCall.SendTransaction).to)
        manager.rejectRequest(3, 101, "rejected")
        // The error's code also decodes as a Double, 101.0.
        assertEquals(mapOf("code" to 101.0, "message" to "rejected"), (atPeer.poll(10, TimeUnit.SECONDS) as MethodCall.Response).error)

        // disconnect: the dapp is told, the session closes and its stored state is gone
        assertTrue(manager.stopConnect(true))
        // stopConnect(true) tells the dapp with a SessionUpdate whose approved flag is false.
        assertFalse((atPeer.poll(10, TimeUnit.SECONDS) as MethodCall.SessionUpdate).params.approved)
        assertEquals(Session.Status.Closed, statuses.poll(10, TimeUnit.SECONDS))
        // The session stored under the topic in the cache directory's session_store.json has been
        // removed.
        assertNull(FileWCSessionStore(File(app.cacheDir, "session_store.json"), moshi).load(topic))
        // 1000 is the WebSocket normal-closure code.
        peer.close(1000, null)
    }
}

/*
 * Drives WalletConnect sessions end to end against a node peer process. Its stdout lines are
 * queued by a reader thread and awaited with line or event, and the v2 peer takes commands as JSON
 * lines on its stdin. home() stores a wallet for the fifth funded account of stubs/run/local.json
 * and points Home at the local chain. open() delivers a wc: URI through the launcher and waits for
 * the screen it leads to. Each step is a click, then a password dialog, then a check of the peer's
 * reply line.
 */
package com.telnovia.wallet.connect

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.create.LauncherActivity
import com.telnovia.wallet.ui.activity.wcauth.WcAuthActivity
import com.telnovia.wallet.ui.activity.wcsign.WcSignActivity
import com.telnovia.wallet.ui.activity.wctrans.WcTransActivity
import com.telnovia.wallet.util.wallet.WalletImp
import com.telnovia.wallet.util.wallet.WalletImpUtils
import com.telnovia.wallet.wc2.WalletConnectV2Activity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.File
import java.math.BigInteger
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.http.HttpService

/**
 * WalletConnect v1 and v2 through the app's screens, with the dapp peers of stubs/
 * (wc-bridge/peer.js, wc2-relay/peer.js) on the bridge and relay that stubs/start.sh runs. The URI
 * comes in as a `wc:` link opened while the app runs.
 */
@RunWith(RobolectricTestRunner::class)
class WalletConnectJobsTest {

    /**
     * Read when the instance is constructed. readText throws if stubs/run/local.json is missing.
     */
    private val run = JsonParser.parseString(File("stubs/run/local.json").readText()).asJsonObject
    /**
     * Index 4 is the signing wallet. Index 3 is used only as the transfer recipient, so the two
     * never coincide.
     */
    private val account = run.getAsJsonArray("accounts")[4].asJsonObject
    /**
     * Filled by the reader thread of startPeer and drained by line on the test thread. A blocking
     * queue lets both threads share it.
     */
    private val lines = LinkedBlockingQueue<String>()
    private var peer: Process? = null
    /** Errors that reached no subscriber, which RxJava hands to the thread's uncaught-exception handler. */
    private val undelivered = mutableListOf<Throwable>()

    /**
     * Set before each test so that errors reaching no subscriber are recorded here. stopPeer
     * restores the default handler by passing null.
     */
    @Before
    fun catchUndelivered() = RxJavaPlugins.setErrorHandler { undelivered += it }

    @After
    fun stopPeer() {
        // Safe call: peer stays null when no peer was started.
        peer?.destroy()
        RxJavaPlugins.setErrorHandler(null)
    }

    private fun startPeer(vararg args: String) {
        // stderr goes straight to the test console. Only stdout lines reach the queue.
        peer = ProcessBuilder(listOf("node") + args).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        // A daemon thread, because it blocks on the stream and must not keep the JVM alive.
        thread(isDaemon = true) { peer!!.inputStream.bufferedReader().forEachLine { lines.add(it) } }
    }

    /**
     * Polls the queue until a line passes test. Lines polled while waiting that fail the test are
     * discarded, so one wait can consume a line that a later wait needed.
     */
    private fun line(test: (String) -> Boolean): String = AppStart.waitForValue("peer line") { lines.poll()?.takeIf(test) }

    /** A wallet with its keystore (password1) on the local node, and Home started. */
    private fun home(): Activity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Writes a keystore, encrypted with password1, for the account's private key. The returned
        // address is what moveTmpFileToWalletDir moves by and what storeWallet stores.
        val address = WalletImp.createWalletFile("password1", Credentials.create(account.get("privateKey").asString).ecKeyPair, context)
        assertTrue(WalletImpUtils.moveTmpFileToWalletDir(context, address))
        AppStart.storeWallet(address)
        val home = AppStart.launch()
        // A network built from local.json's chainId and rpcUrl. It is saved and made Home's chain
        // after Home has launched.
        val net = NetTypeBean(null, "#000000", run.get("chainId").asString, "Local", 0, run.get("rpcUrl").asString, "18", "ETH", "0", "")
        NetTypeBeanDaoUtil.saveNetTypeBean(net)
        GlobalSpUtil.saveHomeNetChain(net)
        AppStart.idle(2500) // Home sets WalletConnect up 2 s after its start
        return home
    }

    /** Opens [uri] as a link while Home runs: the launcher hands it to Home, which opens [screen]. */
    private fun <T : Activity> open(home: Activity, uri: String, screen: Class<T>): T {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A fresh LauncherActivity with an ACTION_VIEW intent for the URI, as a tapped link would
        // start it. setup runs it through create, start and resume.
        Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri), app, LauncherActivity::class.java)).setup()
        return next(home, screen)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(from: Activity, screen: Class<T>): T =
        AppStart.waitForValue(screen.simpleName) { AppStart.follow(from).takeIf { screen.isInstance(it) } } as T

    /**
     * Waits until the view exists and is shown and enabled, so the single click never lands on a
     * hidden or disabled button.
     */
    private fun click(activity: Activity, id: Int) = AppStart.waitForValue("view $id") {
        activity.findViewById<View>(id)?.takeIf { it.isShown && it.isEnabled }
    }.let { (it as View).performClick() }

    private fun enterPassword(password: String = "password1") {
        // Waits for a dialog that holds the confirm-password button, passing over other dialogs.
        // It then types into the dialog's first EditText and confirms.
        val dialog = AppStart.waitForValue("password") { AppStart.dialog()?.takeIf { it.findViewById<View>(R.id.dialog_confirm_pwd_confirm) != null } } as android.app.Dialog
        (AppStart.find(dialog.window!!.decorView) { it is EditText } as EditText).setText(password)
        dialog.findViewById<View>(R.id.dialog_confirm_pwd_confirm).performClick()
    }

    /** A wrong password on the sign sheet: it says so, stays open and ends its stream once. */
    private fun wrongPassword(sign: Activity) {
        // Reset so that the latest toast can only come from this attempt.
        ShadowToast.reset()
        click(sign, R.id.btn_done)
        enterPassword("wrong-password")
        AppStart.waitForValue("password error") { ShadowToast.getTextOfLatestToast()?.takeIf { it == sign.getString(R.string.password_error) } }
        // The refused password must leave no error that no subscriber received.
        assertEquals(listOf<Throwable>(), undelivered)
        // The sheet stays open for the retry the caller makes next.
        assertTrue(!sign.isFinishing)
    }

    @Test
    fun v1LinkIsApprovedSignsSendsAndDisconnects() {
        startPeer("stubs/wc-bridge/peer.js", "--timeout", "60")
        val home = home()
        // The v1 peer prints its URI on a line that starts with "uri ".
        val auth = open(home, line { it.startsWith("uri ") }.removePrefix("uri "), WcAuthActivity::class.java)
        click(auth, R.id.fragment_wc_authorize_btn_confirm)
        // Each peer reply line starts with ok on success. line waits for the one that mentions the
        // step.
        assertTrue(line { it.contains("session approved") }.startsWith("ok"))

        // next from auth waits for the sign screen that the peer's personal_sign request brings
        // up.
        val sign = next(auth, WcSignActivity::class.java)
        wrongPassword(sign)
        click(sign, R.id.btn_done)
        enterPassword()
        assertTrue(line { it.contains("personal_sign") }.startsWith("ok"))

        val trans = next(sign, WcTransActivity::class.java)
        click(trans, R.id.btn_done)
        enterPassword()
        assertTrue(line { it.contains("eth_sendTransaction") }.startsWith("ok"))

        // Disconnect is tapped on the authorize screen, which was opened first.
        click(auth, R.id.bt_disconnect)
        assertTrue(line { it.contains("ended the session") }.startsWith("ok"))
    }

    @Test
    fun v1RejectReachesTheDappAsAnError() {
        startPeer("stubs/wc-bridge/peer.js", "--timeout", "60")
        val auth = open(home(), line { it.startsWith("uri ") }.removePrefix("uri "), WcAuthActivity::class.java)
        click(auth, R.id.fragment_wc_authorize_btn_reject)
        // The rejection must reach the peer carrying 1001.
        assertTrue(line { it.contains("session rejected") }.contains("1001"))
    }

    /** The authorize screen rebuilt as after a rotation: its restored request still answers the dapp. */
    @Test
    fun v1RejectAfterRotationReachesTheDapp() {
        startPeer("stubs/wc-bridge/peer.js", "--timeout", "60")
        val auth = open(home(), line { it.startsWith("uri ") }.removePrefix("uri "), WcAuthActivity::class.java)
        // Waits until the request has filled the screen before rebuilding it, so the restored
        // state holds the request.
        AppStart.waitForValue("the request") { auth.findViewById<View>(R.id.fragment_wc_authorize_btn_reject) }
        click(AppStart.recreate(auth), R.id.fragment_wc_authorize_btn_reject)
        assertTrue(line { it.contains("session rejected") }.contains("1001"))
    }

    /**
     * One JSON object per line on the peer's stdin. The flush sends it now instead of leaving it
     * in the buffer.
     */
    private fun command(json: JSONObject) {
        peer!!.outputStream.write("$json\n".toByteArray())
        peer!!.outputStream.flush()
    }

    /**
     * Waits for the first line whose event field equals name, and drops lines of other events
     * along the way.
     */
    private fun event(name: String) = JSONObject(line { JSONObject(it).getString("event") == name })

    /**
     * Starts the v2 peer and waits for its ready event before writing the propose command. It
     * returns the URI the peer proposes for chain.
     */
    private fun propose(chain: String): String {
        startPeer("stubs/wc2-relay/peer.js", "--lines")
        event("ready")
        command(JSONObject().put("cmd", "propose").put("chains", JSONArray().put(chain)))
        return event("uri").getString("uri")
    }

    @Test
    fun v2LinkIsApprovedSignsSendsAndDisconnects() {
        val uri = propose("eip155:1")
        val home = home()
        val screen = open(home, uri, WalletConnectV2Activity::class.java)
        click(screen, R.id.fragment_wc_authorize_btn_confirm)
        val settled = event("settled")
        val address = account.get("address").asString
        // Settled accounts are CAIP-10 ids, that is, chain plus address. Both sides are lowercased
        // so that address case cannot decide the match.
        assertEquals("eip155:1:" + address.lowercase(), settled.getJSONArray("accounts").getString(0).lowercase())

        // The message as 0x-prefixed hex of its UTF-8 bytes. For example, "Si" gives 0x5369.
        val message = "0x" + "Sign in to WC2 Peer".toByteArray().joinToString("") { "%02x".format(it) }
        command(JSONObject().put("cmd", "request").put("method", "personal_sign").put("params", JSONArray().put(message).put(address)))
        val sign = next(screen, WcSignActivity::class.java)
        wrongPassword(sign)
        click(sign, R.id.btn_done)
        enterPassword()
        // The response event's check.ok must be true for the signature the wallet returned.
        assertTrue(event("response").getJSONObject("check").getBoolean("ok"))

        // The recipient is account 3, which differs from the signing account 4.
        val to = run.getAsJsonArray("accounts")[3].asJsonObject.get("address").asString
        command(JSONObject().put("cmd", "request").put("method", "eth_sendTransaction")
            .put("params", JSONArray().put(JSONObject().put("from", address).put("to", to).put("value", "0x2386f26fc10000"))))
        val trans = next(sign, WcTransActivity::class.java)
        click(trans, R.id.btn_done)
        enterPassword()
        assertTrue(event("response").getJSONObject("check").getBoolean("ok"))

        click(screen, R.id.bt_disconnect)
        assertEquals("wallet", event("deleted").getString("by"))
    }

    /** The proposal screen rebuilt as after a rotation: its restored proposal still approves. */
    @Test
    fun v2ApproveAfterRotationReachesTheDapp() {
        val screen = open(home(), propose("eip155:1"), WalletConnectV2Activity::class.java)
        AppStart.waitForValue("the proposal") { screen.findViewById<View>(R.id.fragment_wc_authorize_btn_confirm) }
        click(AppStart.recreate(screen), R.id.fragment_wc_authorize_btn_confirm)
        event("settled")
    }

    /** The session detail rebuilt as after a rotation still shows the connected dapp. */
    @Test
    fun v2SessionDetailAfterRotationShowsTheDapp() {
        val screen = open(home(), propose("eip155:1"), WalletConnectV2Activity::class.java)
        click(screen, R.id.fragment_wc_authorize_btn_confirm)
        event("settled")
        AppStart.waitForValue("the session") { screen.findViewById<View>(R.id.bt_disconnect) }
        val detail = AppStart.recreate(screen)
        assertEquals("http://127.0.0.1:8810/peer", detail.findViewById<TextView>(R.id.tv_url).text.toString())
    }

    /** A second transaction request reaches the open sheet: it shows and sends the second one. */
    @Test
    fun v2SecondTransactionReplacesTheOpenOne() {
        val uri = propose("eip155:1")
        val screen = open(home(), uri, WalletConnectV2Activity::class.java)
        click(screen, R.id.fragment_wc_authorize_btn_confirm)
        event("settled")
        val address = account.get("address").asString
        val to = run.getAsJsonArray("accounts")[3].asJsonObject.get("address").asString
        // Sends an eth_sendTransaction request from the wallet's address to account 3 with the
        // given wei value.
        fun send(value: String) = command(JSONObject().put("cmd", "request").put("method", "eth_sendTransaction")
            .put("params", JSONArray().put(JSONObject().put("from", address).put("to", to).put("value", value))))
        send("0x2386f26fc10000")
        val trans = next(screen, WcTransActivity::class.java)
        val amount = trans.findViewById<TextView>(R.id.tv_value)
        // 0x2386f26fc10000 is 10^16 wei, which the sheet must show as 0.01 once it has loaded.
        AppStart.waitForValue("0.01 shown") { amount.text.toString().takeIf { it == "0.01" } }
        send("0x470de4df820000")
        // The second request is 0x470de4df820000, or 2·10^16 wei. After idling, the same sheet
        // must read 0.02.
        AppStart.idle(3000)
        assertEquals("0.02", amount.text.toString())

        click(trans, R.id.btn_done)
        enterPassword()
        // result is the hash of the sent transaction. The node must hold it with the second value,
        // so only the second request was sent.
        val hash = event("response").getString("result")
        val sent = Web3j.build(HttpService(run.get("rpcUrl").asString)).ethGetTransactionByHash(hash).send().transaction.get()
        assertEquals(BigInteger("470de4df820000", 16), sent.value)
    }

    @Test
    fun v2ProposalOfAnUnsupportedChainIsRejected() {
        val uri = propose("eip155:999")
        val screen = open(home(), uri, WalletConnectV2Activity::class.java)
        // eip155:999 is proposed here, and the peer must report the proposal rejected with code
        // 5000. The screen then shows an error popup.
        assertEquals(5000, event("rejected").getJSONObject("error").getInt("code"))
        AppStart.waitForValue("error popup") { AppStart.popup(screen)?.findViewById<View>(R.id.tvErrorConfirm) }
    }
}

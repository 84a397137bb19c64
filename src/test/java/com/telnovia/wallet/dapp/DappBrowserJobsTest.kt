/*
 * Drives the wallet's dapp features end to end under Robolectric. A keystore wallet is made from
 * an account in stubs/run/local.json and Home is launched. Each test then opens the dapp tab,
 * search, favourites, the web3 browser, the swap tab or the preferences screen. Page requests go
 * in through post, which calls the _tw_ bridge's postMessage as the injected provider would and
 * reads back the last script the WebView evaluated; answer waits for the
 * window.ethereum.sendResponse or sendError call that carries a request's id. Signatures are
 * checked by recovering the signer's address, and sent transactions by fetching them from the node
 * at the run file's rpcUrl.
 */
package com.telnovia.wallet.dapp

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.common.utils.language.MultiLanguages
import com.google.gson.JsonParser
import com.orhanobut.hawk.Hawk
import com.telnovia.dao.entity.DappColEntity
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.util.DappDaoUtil
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.DappItem
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.activity.dappsearch.DappSearchActivity
import com.telnovia.wallet.ui.activity.dapplistall.DappListAllActivity
import com.telnovia.wallet.ui.activity.hometrade.ExChangeFragment
import com.telnovia.wallet.ui.activity.prefreset.PreferSetActivity
import com.telnovia.wallet.util.view.MenuItemView
import com.telnovia.wallet.util.wallet.WalletImp
import com.telnovia.wallet.util.wallet.WalletImpUtils
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.File
import java.math.BigDecimal
import java.util.Locale
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.protocol.Web3j
import org.web3j.protocol.http.HttpService
import org.web3j.tx.Transfer
import org.web3j.utils.Convert
import org.web3j.utils.Numeric

/**
 * The dapp tab, search, lists, the web3 browser and the swap tab. The page's
 * part is played through the `_tw_` bridge with the provider's messages; the app's answers are the
 * scripts it evaluates back.
 */
@RunWith(RobolectricTestRunner::class)
class DappBrowserJobsTest {

    /**
     * The local run description supplies accounts, backendUrl, rpcUrl, chainId, token and self. It
     * is read as the test instance is built, so the file must exist relative to the working
     * directory, or every test fails at construction.
     */
    private val run = JsonParser.parseString(File("stubs/run/local.json").readText()).asJsonObject
    /**
     * Account 3 is the wallet under test. Accounts 4 and 5 serve below as a recipient and an
     * outside sender, so the three indices must stay distinct.
     */
    private val account = run.getAsJsonArray("accounts")[3].asJsonObject
    private val backend = run.get("backendUrl").asString
    /**
     * The trailing slash matters: this URL is compared as an exact string with the URLs the app
     * opens and stores.
     */
    private val swap = "$backend/dapp/swap/"
    /** Errors that reached no subscriber, which RxJava hands to the thread's uncaught-exception handler. */
    private val undelivered = mutableListOf<Throwable>()

    @Before
    fun freshTables() {
        // the util keeps the tables of the first start in this process; each test's start has its own
        DappDaoUtil.historyDao = WalletDaoUtil.historyEntityDao
        DappDaoUtil.colloectDao = WalletDaoUtil.dappColEntityDao
        // The list starts empty in each test only because JUnit builds a new instance per test.
        // Several tests assert it stays empty to show that an error was handled inside its chain.
        RxJavaPlugins.setErrorHandler { undelivered += it }
    }

    @After
    fun releaseErrors() = RxJavaPlugins.setErrorHandler(null)

    /** A wallet with its keystore (password1), as an import leaves it, and Home started. */
    private fun home(): MainWalletHomeActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The keystore is encrypted with password1, which enterPassword types by default.
        // createWalletFile returns the address that is moved into the wallet directory and stored
        // as the current wallet.
        val address = WalletImp.createWalletFile("password1", Credentials.create(account.get("privateKey").asString).ecKeyPair, context)
        // A false result means the keystore is not in the wallet directory, so later signing would
        // find no key; the test stops here instead.
        assertTrue(WalletImpUtils.moveTmpFileToWalletDir(context, address))
        AppStart.storeWallet(address)
        return AppStart.launch() as MainWalletHomeActivity
    }

    private fun browser(home: Activity, url: String): DappWebViewActivity {
        DappWebViewActivity.showWebActivity(home, DappItem().apply { this.url = url })
        // AppStart.follow yields the activity that showWebActivity started from home. The cast
        // throws if anything other than the browser was started.
        return AppStart.follow(home) as DappWebViewActivity
    }

    /**
     * Takes the first WebView under the window; the cast throws if there is none.
     */
    private fun webView(activity: Activity) = AppStart.find(activity.window.decorView) { it is WebView } as WebView

    /** The page posts [name] with [obj] as the injected provider does; the script the app answers with. */
    private fun post(web: WebView, id: Long, name: String, obj: JSONObject = JSONObject()): String? {
        // The script evaluated before posting is kept, so an unchanged last script reads as no
        // answer. A request that waits for the user, such as a first requestAccounts, therefore
        // returns null.
        val before = shadowOf(web).lastEvaluatedJavascript
        (shadowOf(web).getJavascriptInterface("_tw_") as WebAppInterface)
            .postMessage(JSONObject().put("id", id).put("name", name).put("object", obj).toString())
        AppStart.idle(600)
        // An answer identical to the previous script would also give null. The distinct ids in
        // each test keep the answers distinct.
        return shadowOf(web).lastEvaluatedJavascript.takeIf { it != before }
    }

    /**
     * Matches the whole text exactly and returns null when no such TextView is under root. That
     * null is what keeps the waitForValue conditions below waiting.
     */
    private fun text(root: View, text: String) = AppStart.find(root) { it is TextView && it.text.toString() == text }

    private fun enterPassword(activity: Activity, password: String = "password1") {
        // Only a popup holding the password confirm button counts, so transaction and signing
        // popups still on screen are skipped. The first EditText in it gets the password.
        val popup = AppStart.waitForValue("password") { AppStart.popup(activity)?.takeIf { it.findViewById<View>(R.id.dialog_confirm_pwd_confirm) != null } } as View
        (AppStart.find(popup) { it is EditText } as EditText).setText(password)
        AppStart.tap(popup.findViewById(R.id.dialog_confirm_pwd_confirm))
    }

    /**
     * Waits until the last evaluated script contains "(id,", which matches both sendResponse(id,
     * and sendError(id,. Because the comma follows the digits, id 1 does not match a script for id
     * 13.
     */
    private fun answer(web: WebView, id: Long) =
        AppStart.waitForValue("answer $id") { shadowOf(web).lastEvaluatedJavascript?.takeIf { it.contains("($id,") } } as String

    /**
     * Pulls the quoted hex value out of a sendResponse script; for example, sendResponse(6,
     * "0x1f") gives 0x1f. The !! throws on a sendError script or one with no quoted hex.
     */
    private fun resultOf(script: String) = Regex("sendResponse\\(\\d+, \"(0x[0-9a-fA-F]+)\"\\)").find(script)!!.groupValues[1]

    /** An ERC-20 call of [selector] with [address] and 1. */
    private fun callData(selector: String, address: String) = selector + Numeric.toHexStringNoPrefixZeroPadded(Numeric.toBigInt(address), 64) + "0".repeat(63) + "1"

    /** approve(spender, 1) of ERC-20. */
    private fun approveData(spender: String) = callData("0x095ea7b3", spender)

    private fun selectLocalNet() {
        // Only the chain id and RPC URL come from the run file, so signing and sending go to the
        // local node once saveHomeNetChain makes this Home's net.
        val net = NetTypeBean(null, "#000000", run.get("chainId").asString, "Local", 0, run.get("rpcUrl").asString, "18", "ETH", "0", "")
        NetTypeBeanDaoUtil.saveNetTypeBean(net)
        GlobalSpUtil.saveHomeNetChain(net)
    }

    @Test
    fun dappTabListsRecommendedAndHistoryAndOpensTheBrowser() {
        val home = home()
        // The history entry is written straight to the DAO before the tab opens, so the list has
        // to pick it up when it loads.
        DappDaoUtil.save(com.telnovia.dao.entity.DappSearchHistoryEntity().apply { url = "$backend/dapp/lend/"; title = "Seen"; time = "1" })
        home.findViewById<View>(R.id.rb_exchange).performClick()
        val list = AppStart.waitForValue("dapp tab") { home.findViewById<RecyclerView>(R.id.list_rv) } as RecyclerView
        AppStart.waitForValue("recommended") { text(list, "Local Swap") }
        list.scrollToPosition(list.adapter!!.itemCount - 1) // the history, the last section, lies below the fold
        AppStart.waitForValue("history") { text(list, "Seen") }
        // Scrolling back brings the recommended row into view again, since it may have been
        // recycled while the history was shown. The row is therefore looked up afresh.
        list.scrollToPosition(0)
        val row = AppStart.waitForValue("recommended") { text(list, "Local Swap") } as View
        // The click goes to the item's background view found inside the row, not to the label
        // TextView.
        AppStart.find(list.findContainingItemView(row)!!) { it.id == R.id.item_dapp_home_list_bg }!!.performClick()
        // nextStartedActivity gives the intent without running the activity, so only its dappItem
        // extra is checked.
        val opened = shadowOf(home).nextStartedActivity.getParcelableExtra<DappItem>("dappItem")!!
        assertEquals(swap, opened.url)
    }

    @Test
    fun chineseDappTabShowsAHistoryEntrysChineseDescription() {
        // The language is set before Home starts, so the dapp tab is built in Chinese and shows
        // the entry's desCN.
        MultiLanguages.setAppLanguage(ApplicationProvider.getApplicationContext(), Locale.SIMPLIFIED_CHINESE)
        val home = home()
        DappDaoUtil.save(com.telnovia.dao.entity.DappSearchHistoryEntity().apply { url = "$backend/dapp/lend/"; title = "Seen"; desCN = "本地链借贷"; time = "1" })
        home.findViewById<View>(R.id.rb_exchange).performClick()
        val list = AppStart.waitForValue("dapp tab") { home.findViewById<RecyclerView>(R.id.list_rv) } as RecyclerView
        AppStart.waitForValue("recommended") { text(list, "Local Swap") }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val row = AppStart.waitForValue("history") { text(list, "Seen") } as View
        // The description is read from the same item view as the "Seen" title, so it belongs to
        // the history entry.
        assertEquals("本地链借贷", list.findContainingItemView(row)!!.findViewById<TextView>(R.id.item_dapp_home_list_des).text.toString())
    }

    @Test
    fun searchFindsByKeywordAndAUrlOpensDirectly() {
        val home = home()
        home.startActivity(android.content.Intent(home, DappSearchActivity::class.java))
        val search = AppStart.follow(home) as DappSearchActivity
        val input = search.findViewById<EditText>(R.id.et_search)
        // Setting the keyword alone brings up the search results; no IME action is sent for it.
        input.setText("lend")
        AppStart.waitForValue("search result") { text(search.findViewById(R.id.rv_result), "Local Lend") }
        input.setText("$backend/dapp/gallery/")
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // the site's root gives 404, so its icon lookup fails once, only logged
        AppStart.waitForValue("icon lookup") { ShadowLog.getLogsForTag("myth").firstOrNull { it.msg.startsWith("error:") } }
        // The icon lookup's error must be handled inside its chain rather than reaching RxJava's
        // global handler.
        assertEquals(listOf<Throwable>(), undelivered)
        val rows = search.findViewById<RecyclerView>(R.id.rv_result)
        // The URL entry is expected as the first result, so it is awaited by adapter position 0.
        AppStart.waitForValue("url row") { rows.findViewHolderForAdapterPosition(0) }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(search).nextStartedActivity.getParcelableExtra<DappItem>("dappItem")!!
        assertEquals("$backend/dapp/gallery/", opened.url)
    }

    @Test
    fun allFavouritesAreListedAndDeletedInEditMode() {
        val home = home()
        // Saved directly so the screen has exactly one favourite to list and delete.
        DappDaoUtil.save(DappColEntity().apply { url = swap; title = "Local Swap" })
        home.startActivity(android.content.Intent(home, DappListAllActivity::class.java).putExtra("type", 0))
        val all = AppStart.follow(home) as DappListAllActivity
        val rv = all.findViewById<RecyclerView>(R.id.rv)
        AppStart.waitForValue("favourite") { text(rv, "Local Swap") }
        // The edit toggle is found by its localised string, so the lookup follows the app's
        // language.
        AppStart.find(all.window.decorView) { it is TextView && it.text.toString() == all.getString(R.string.edit) }!!.performClick()
        AppStart.idle(300)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_dapp_list_edit_delete).performClick()
        AppStart.idle(300)
        // Deleting in edit mode must remove the favourite from the database, not only from the
        // list.
        assertTrue(DappDaoUtil.getAllCollections().isEmpty())
    }

    @Test
    fun browserInjectsTheProviderKeepsHistoryFavouritesAndBlocksRiskySites() {
        val home = home()
        home.findViewById<View>(R.id.rb_exchange).performClick() // the dapp tab loads the risk lists
        // DappUtil.danger stays null until the lists arrive; the .invalid sites below are judged
        // against them.
        AppStart.waitForValue("risk lists") { DappUtil.danger }
        // opened from a list: a page that is not a recommended one loads once its title and icon are fetched
        val lend = "$backend/dapp/lend/"
        DappWebViewActivity.showWebActivity(home, DappItem().apply { url = lend }, true)
        val page = AppStart.follow(home) as DappWebViewActivity
        val web = webView(page)
        // lastLoadedUrl stays null until the activity calls loadUrl, so this waits out the title
        // and icon fetch.
        AppStart.waitForValue("page") { shadowOf(web).lastLoadedUrl }
        shadowOf(web).webViewClient.onPageStarted(web, lend, null) // the engine's part
        // A shadow WebView runs no page, so provider injection shows only as the script the client
        // evaluated in onPageStarted.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("new trustwallet.Provider(config)"))
        assertNotNull(shadowOf(web).getJavascriptInterface("hideout"))
        // By now the page is in history under its exact URL.
        assertNotNull(DappDaoUtil.getHistoryOneByUrl(lend))
        page.findViewById<View>(R.id.iv_action_more).performClick()
        // The collect action in the more menu stores the page as a favourite under the same URL.
        AppStart.dialog()!!.findViewById<View>(R.id.tv_collect).performClick()
        assertEquals(lend, DappDaoUtil.getCollectByUrl(lend).url)

        val blocked = browser(home, "https://phishing.invalid/")
        // A blocked site shows the warning without its done button, so it cannot be passed. Unlike
        // the risky site in a later test, it also gets no _tw_ bridge.
        assertEquals(View.VISIBLE, blocked.mBinding.dangerLayout.dangerWarmingTipsCl.visibility)
        assertEquals(View.GONE, blocked.mBinding.dangerLayout.dialogDappDangerTipDone.visibility)
        assertEquals(null, shadowOf(webView(blocked)).getJavascriptInterface("_tw_"))
    }

    @Test
    fun accountsAreAnsweredOnlyAfterTheUserAuthorises() {
        val home = home()
        val page = browser(home, swap)
        val web = webView(page)
        // The first request is not answered at once; post returns null while the authorisation
        // dialog is open.
        assertEquals(null, post(web, 1, "requestAccounts"))
        AppStart.dialog()!!.findViewById<View>(R.id.dialog_auth_btn_reject).performClick()
        // Rejecting answers the pending id 1 with an error script.
        assertTrue(answer(web, 1).startsWith("window.ethereum.sendError(1,"))

        post(web, 2, "requestAccounts")
        AppStart.dialog()!!.findViewById<View>(R.id.dialog_auth_btn_confirm).performClick()
        AppStart.idle(300)
        // Both sides are lowercased because the stored address and the answer may differ in letter
        // case.
        val address = Hawk.get<String>("address").lowercase()
        assertEquals("window.ethereum.sendResponse(2, [\"$address\"])".lowercase(), answer(web, 2).lowercase())
        // Confirming stores grant 1 on the page's history entry. That flag lets request 3 be
        // answered without the dialog.
        AppStart.waitForValue("grant") { DappDaoUtil.getHistoryOneByUrl(swap)?.takeIf { it.grant == 1 } }
        // granted: the next request is answered without asking
        assertEquals("window.ethereum.sendResponse(3, [\"$address\"])".lowercase(), post(web, 3, "requestAccounts")!!.lowercase())
    }

    @Test
    fun messageAndTypedDataSignaturesRecoverTheWalletAndARejectIsAnError() {
        val page = browser(home(), swap)
        val web = webView(page)
        val message = "Sign in to Local Swap".toByteArray()
        // The message goes hex-encoded in data, as the provider sends it.
        post(web, 4, "signPersonalMessage", JSONObject().put("data", Numeric.toHexString(message)))
        AppStart.dialog()!!.findViewById<View>(R.id.btn_done).performClick()
        enterPassword(page)
        // The 65-byte signature is split into r (bytes 0 to 31), s (32 to 63) and v (byte 64) to
        // recover the public key.
        val sig = Numeric.hexStringToByteArray(resultOf(answer(web, 4)))
        // signedPrefixedMessageToKey applies Ethereum's signed-message prefix, so recovery matches
        // only if the app signed with that prefix.
        val key = Sign.signedPrefixedMessageToKey(message, Sign.SignatureData(sig[64], sig.copyOfRange(0, 32), sig.copyOfRange(32, 64)))
        // Keys.getAddress gives 40 hex digits without 0x, hence the added prefix and the lowercase
        // comparison.
        assertEquals(account.get("address").asString.lowercase(), "0x" + Keys.getAddress(key))

        val typed = """{"types":{"EIP712Domain":[{"name":"name","type":"string"},{"name":"chainId","type":"uint256"}],
            "Mail":[{"name":"contents","type":"string"}]},"primaryType":"Mail","domain":{"name":"Local Swap","chainId":1},
            "message":{"contents":"Hello"}}"""
        // The recovery below hashes raw, not data, so it passes only if the app signed the EIP-712
        // hash of the raw JSON.
        post(web, 13, "signTypedMessage", JSONObject().put("data", "0x00").put("raw", typed))
        AppStart.dialog()!!.findViewById<View>(R.id.btn_done).performClick()
        // The toast record is cleared so the wait below can only see a toast raised by the wrong
        // password.
        ShadowToast.reset()
        enterPassword(page, "wrong-password") // said once; the password stays asked for
        AppStart.waitForValue("password error") { ShadowToast.getTextOfLatestToast()?.takeIf { it == page.getString(R.string.password_error) } }
        // The rejected password must be handled without an undelivered RxJava error.
        assertEquals(listOf<Throwable>(), undelivered)
        // The popup that is still open takes the right password, which completes the pending
        // request 13.
        enterPassword(page)
        val typedSig = Numeric.hexStringToByteArray(resultOf(answer(web, 13)))
        val typedKey = Sign.signedMessageHashToKey(StructuredDataEncoder(typed).hashStructuredData(),
            Sign.SignatureData(typedSig[64], typedSig.copyOfRange(0, 32), typedSig.copyOfRange(32, 64)))
        assertEquals(account.get("address").asString.lowercase(), "0x" + Keys.getAddress(typedKey))

        post(web, 5, "signTypedMessage", JSONObject().put("data", "0x00").put("raw", typed))
        // Closing with iv_close_3 instead of btn_done rejects the request, which is answered as an
        // error for id 5.
        AppStart.dialog()!!.findViewById<View>(R.id.iv_close_3).performClick()
        assertTrue(answer(web, 5).startsWith("window.ethereum.sendError(5,"))
    }

    @Test
    fun transactionAndApproveReachTheNode() {
        val home = home()
        // The local net becomes Home's net, so the transaction reaches the node at rpcUrl, where
        // it is looked up afterwards.
        selectLocalNet()
        val page = browser(home, swap)
        val web = webView(page)
        val to = run.getAsJsonArray("accounts")[4].asJsonObject.get("address").asString
        // A value transfer to account 4 with no data takes the in-page DappTransDialog path.
        post(web, 6, "signTransaction", JSONObject().put("to", to).put("value", "0x2386f26fc10000"))
        val dialog = AppStart.waitForValue("transaction dialog") { AppStart.popup(page)?.takeIf { it is DappTransDialog } } as View
        // btn_done is awaited until enabled, which follows the gas estimate, before it is clicked.
        AppStart.waitForValue("gas") { dialog.findViewById<View>(R.id.btn_done).takeIf { it.isEnabled } }
        dialog.findViewById<View>(R.id.btn_done).performClick()
        enterPassword(page)
        val hash = resultOf(answer(web, 6))
        val web3 = Web3j.build(HttpService(run.get("rpcUrl").asString))
        // ethGetTransactionByHash returns an Optional, and get throws if the node does not know
        // the hash.
        assertEquals(to.lowercase(), web3.ethGetTransactionByHash(hash).send().transaction.get().to.lowercase())
        // the recipient is no token: its lookup ends with one error, none left undelivered
        assertEquals(listOf<Throwable>(), undelivered)

        val token = run.getAsJsonObject("token").get("address").asString
        // approveData gives 138 characters: 0x, the 8-digit selector, the address left-padded to
        // 64 hex digits, then 63 zeros and 1 as the amount word. The node must return this exact
        // string as the input.
        val approve = approveData(to)
        // Call data with the approve selector sends the request to ContractApproveActivity instead
        // of the dialog.
        post(web, 7, "signTransaction", JSONObject().put("to", token).put("data", approve))
        val approveScreen = AppStart.waitForValue("approve screen") { AppStart.follow(page) as? ContractApproveActivity } as Activity
        AppStart.waitForValue("gas") { approveScreen.findViewById<View>(R.id.btn_done).takeIf { it.isEnabled } }
        approveScreen.findViewById<View>(R.id.btn_done).performClick()
        // Here the password is asked in a Dialog, not a popup, so enterPassword's popup lookup
        // does not apply and the steps are done by hand.
        val pwd = AppStart.waitForValue("password") { AppStart.dialog()?.takeIf { it.findViewById<View>(R.id.et_confirm_pwd) != null } } as android.app.Dialog
        (AppStart.find(pwd.window!!.decorView) { it is EditText } as EditText).setText("password1")
        pwd.findViewById<View>(R.id.dialog_confirm_pwd_confirm).performClick()
        val approved = web3.ethGetTransactionByHash(resultOf(answer(web, 7))).send().transaction.get()
        // The node must hold the token as recipient and the exact call data built above.
        assertEquals(listOf(token.lowercase(), approve), listOf(approved.to.lowercase(), approved.input))
    }

    /** On an EIP-1559 net a page's token transfer shows the fee of the gas the node estimates for it, which is what it sends. */
    @Test
    fun contractCallOnAnEip1559NetShowsTheFeeOfItsOwnGas() {
        val home = home()
        // Picking the mainnet entry starts the app's EIP-1559 check; the wait ends once
        // isSupportEip1559 is true.
        AppStart.pickNet(home, "Ethereum Mainnet")
        AppStart.waitFor("the net's EIP-1559 check") { EthService.isSupportEip1559 }
        // another account's plain transfer, of 21000 gas, is the newest block's last transaction
        val web3 = Web3j.build(HttpService(run.get("rpcUrl").asString))
        val to = run.getAsJsonArray("accounts")[4].asJsonObject.get("address").asString
        Transfer.sendFunds(web3, Credentials.create(run.getAsJsonArray("accounts")[5].asJsonObject.get("privateKey").asString), to, BigDecimal.ONE, Convert.Unit.WEI).send()

        val page = browser(home, swap)
        val web = webView(page)
        // The data is a token transfer of 1 to account 4, sent to the token contract. Being a
        // contract call with data, it needs more than the plain transfer's 21000 gas.
        post(web, 8, "signTransaction", JSONObject().put("to", run.getAsJsonObject("token").get("address").asString).put("data", callData("0xa9059cbb", to)))
        val dialog = AppStart.waitForValue("transaction dialog") { AppStart.popup(page)?.takeIf { it is DappTransDialog } } as View
        AppStart.waitForValue("gas") { dialog.findViewById<View>(R.id.btn_done).takeIf { it.isEnabled } }
        // The fee text is taken while the dialog is still open.
        val fee = dialog.findViewById<TextView>(R.id.tv_gas).text.toString()
        dialog.findViewById<View>(R.id.btn_done).performClick()
        enterPassword(page)
        val sent = web3.ethGetTransactionByHash(resultOf(answer(web, 8))).send().transaction.get()
        // gas times maxFeePerGas in wei is moved 18 places to ETH, cut down to 6 decimals and
        // stripped. For example, 50000 gas at 2 gwei is 100000000000000 wei, shown as ≈0.0001 ETH.
        val sentFee = BigDecimal(sent.gas * sent.maxFeePerGas).movePointLeft(18).setScale(6, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString()
        assertEquals("≈$sentFee ETH", fee)
    }

    @Test
    fun riskySiteWarnsFirstAndSendsApprovesToTheWarningScreen() {
        val home = home()
        selectLocalNet()
        home.findViewById<View>(R.id.rb_exchange).performClick() // the dapp tab loads the risk lists
        AppStart.waitForValue("risk lists") { DappUtil.danger }
        val page = browser(home, "https://risky.invalid/")
        // Until the warning is accepted there is no _tw_ bridge, so the page cannot post anything.
        assertEquals(null, shadowOf(webView(page)).getJavascriptInterface("_tw_"))
        // Accepting adds the bridge. post casts it to WebAppInterface and would throw if it were
        // still missing.
        page.mBinding.dangerLayout.dialogDappDangerTipDone.performClick()
        val token = run.getAsJsonObject("token").get("address").asString
        // The token is its own spender here. An approve from this risky site goes to
        // TransWarmingActivity rather than ContractApproveActivity.
        post(webView(page), 12, "signTransaction", JSONObject().put("to", token).put("data", approveData(token)))
        val warning = AppStart.waitForValue("warning screen") { AppStart.follow(page) as? TransWarmingActivity } as TransWarmingActivity
        (AppStart.popup(warning) as View).findViewById<View>(R.id.dapp_permission_auth_done).performClick()
        AppStart.idle(300)
        val next = warning.mBinding.btnSecDone
        assertEquals(View.VISIBLE, warning.mBinding.secCl.visibility)
        // Next needs both boxes ticked: it is disabled with none, still disabled with one, and
        // enabled with two.
        assertFalse("next before any box is ticked", next.isEnabled)
        warning.mBinding.secCheck1.performClick()
        assertFalse("next with one box ticked", next.isEnabled)
        warning.mBinding.secCheck2.performClick()
        assertTrue(next.isEnabled)
        next.performClick()
        assertEquals(View.VISIBLE, warning.mBinding.thirdCl.visibility)
        // the page gave no gas price: the fee is the estimate at the network's price
        val price = Web3j.build(HttpService(run.get("rpcUrl").asString)).ethGasPrice().send().gasPrice
        // Same conversion as the fee text. For example, 60000 gas at 1 gwei is 60000000000000 wei,
        // shown as ≈0.00006 ETH.
        val fee = (warning.gasBean.gas * price).toBigDecimal().movePointLeft(18).setScale(6, java.math.RoundingMode.DOWN).stripTrailingZeros().toPlainString()
        // The fee text starts empty and is polled until filled.
        assertEquals("≈$fee ETH", AppStart.waitForValue("fee") { warning.mBinding.tvGas.text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun knownChainSwitchesTheHomeNetworkAndAnUnknownOneIsRefused() {
        val home = home()
        // Starting from mainnet makes the switch a real change of Home's net.
        AppStart.pickNet(home, "Ethereum Mainnet")
        val page = browser(home, swap)
        val web = webView(page)
        // the backend's other net, 1888 on its own node
        post(web, 8, "switchEthereumChain", JSONObject().put("chainId", "0x760"))
        val ask = AppStart.popup(page) as SwitchChainDialog
        assertEquals("Coindex Mainnet", ask.findViewById<TextView>(R.id.tvNetName).text.toString())
        ask.findViewById<View>(R.id.tvAuthorization).performClick()
        AppStart.idle(300)
        // Authorising changes the stored default net id and URL, which now point at the self node
        // from the run file.
        assertEquals(1888, GlobalSpUtil.getDefaultNetID())
        assertEquals(run.getAsJsonObject("self").get("rpcUrl").asString, GlobalSpUtil.getDefaultNetUrl())
        assertNotNull(text(home.window.decorView, "Coindex Mainnet")) // Home's title

        // 0x999 matches none of the app's nets, so an error popup appears instead of
        // SwitchChainDialog.
        post(web, 9, "switchEthereumChain", JSONObject().put("chainId", "0x999"))
        (AppStart.popup(page) as View).findViewById<View>(R.id.tvErrorConfirm).performClick()
        assertEquals("window.ethereum.sendError(9, \"chain not support\")", answer(web, 9))
        // watchAsset gets an immediate error answer, so post returns it with no dialog involved.
        assertTrue(post(web, 10, "watchAsset")!!.contains("not support"))
    }

    @Test
    fun swapTabLoadsTheSwapPageWithTheProvider() {
        val home = home()
        Hawk.put("dapp_privacy", false)
        home.findViewById<View>(R.id.rb_trade).performClick()
        AppStart.idle(600)
        // ExChangeFragment is nested, so it is looked for among the child fragments of Home's
        // fragments.
        val fragment = AppStart.waitForValue("swap") { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is ExChangeFragment } } as ExChangeFragment
        val web = AppStart.find(fragment.requireView()) { it is WebView } as WebView
        // The tab loads the swap URL itself, without any list or search step.
        assertEquals(swap, shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageStarted(web, swap, null) // the engine's part: the page starts loading
        AppStart.idle(300)
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("new trustwallet.Provider(config)"))
        shadowOf(web).webViewClient.onPageFinished(web, swap)
        AppStart.idle(300)
        // The image over the page is hidden once onPageFinished has run.
        assertEquals(View.GONE, fragment.mBinding.image.visibility)
        // Request 11 is answered at once with the accounts, without the authorisation dialog the
        // browser shows.
        assertTrue(post(web, 11, "requestAccounts")!!.startsWith("window.ethereum.sendResponse(11,"))
    }

    @Test
    fun preferencesTurnPrivacyOffAndClearAuthorisations() {
        val home = home()
        // The favourite carries grant 1 so that clearing authorisations has something to reset.
        DappDaoUtil.save(DappColEntity().apply { url = swap; title = "Local Swap"; grant = 1 })
        home.startActivity(android.content.Intent(home, PreferSetActivity::class.java))
        val prefer = AppStart.follow(home) as PreferSetActivity
        prefer.findViewById<MenuItemView>(R.id.menu_dapp_privacy).switchCompat.performClick()
        // One tap on the switch leaves privacy mode off.
        assertFalse(GlobalSpUtil.isOpenDappPrivacyMode())
        prefer.findViewById<View>(R.id.menu_clear_dapp_approve).performClick()
        AppStart.idle(300)
        // Clearing asks for confirmation; its OK button is found by the platform's ok string.
        text(AppStart.popup(prefer)!!, prefer.getString(android.R.string.ok))!!.performClick()
        AppStart.idle(300)
        // The favourite stays, but its grant drops to 0.
        assertEquals(0, DappDaoUtil.getCollectByUrl(swap).grant)
    }
}

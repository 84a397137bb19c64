/*
 * Robolectric tests that start the app at Home and follow the screens reached from it: the launch
 * password, the offline notice, update dialogs, the web pages for the product and the agreement,
 * the fiat unit, a language change with a custom net, and the beta invitation. home() stores a
 * wallet and launches the app, fromMine taps the Mine tab and then a row and returns the screen
 * that opens, and backend() has TestBackend answer chosen paths with fixed payloads and pass every
 * other call on. restore() puts back the static flags and empties WalletApi's service cache after
 * each test, because these outlive the test in the process.
 */
package com.telnovia.wallet.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.common.network.ApiHost
import com.android.common.network.TestBackend
import com.android.common.view.web.WebActivity
import com.android.common.view.web.WebViewOption
import com.google.gson.JsonParser
import com.orhanobut.hawk.Hawk
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.api.WalletApi
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.ui.activity.net_error.NetWorkErrorActivity
import com.telnovia.wallet.ui.activity.prefreset.PreferSetActivity
import com.telnovia.wallet.ui.dialog.InviteTestPopup
import com.telnovia.wallet.ui.fragment.coin_list.CoinListFragment
import com.telnovia.wallet.ui.fragment.wallet.NetSelectPopUtil
import com.telnovia.wallet.util.MONEY_TYPE
import com.telnovia.wallet.util.view.MenuItemView
import java.io.File
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings and notices that Home and the Mine tab lead to. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * A getter, so each use reads the application context of the test that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun restore() {
        // Static flags keep their values across tests in one process, so they go back to false and
        // dollars here.
        GlobalConf.HAS_SHOW_VERSION_DIALOG = false
        GlobalConf.CURRENT_COIN_TYPE = MONEY_TYPE.DOLLAR
        TestBackend.stop()
        // Emptying the cached services means the next test builds them again for whatever backend
        // it uses.
        services().clear()
    }

    private fun home(): MainWalletHomeActivity {
        AppStart.storeWallet("0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266")
        // The cast fails the test at once if the launch ends on any screen other than Home.
        return AppStart.launch() as MainWalletHomeActivity
    }

    /** Home's Mine tab, then the row [row]: the screen it opens. */
    private fun fromMine(home: Activity, row: Int): Activity {
        home.findViewById<View>(R.id.rb_mine).performClick()
        // Lets the tab switch settle so that the row to be clicked is on screen.
        AppStart.idle(300)
        home.findViewById<View>(row).performClick()
        return AppStart.follow(home)
    }

    private fun webUrl(intent: Intent): String? {
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        // The !! calls make the test fail if the intent has no extras or no WebViewOption under
        // "extra_options".
        return intent.extras!!.getParcelable<WebViewOption>("extra_options")!!.url
    }

    private fun type(activity: Activity, text: String) {
        (AppStart.find(AppStart.popup(activity)!!) { it is EditText } as EditText).setText(text)
        // Gives the popup 600 ms to act on the text before the next step.
        AppStart.idle(600)
    }

    /**
     * Reads WalletApi's private "stringRetrofitMap" by reflection; clearing it makes the app build
     * its services again.
     */
    @Suppress("UNCHECKED_CAST")
    private fun services() = WalletApi::class.java.getDeclaredField("stringRetrofitMap")
        .apply { isAccessible = true }.get(WalletApi.instance) as MutableMap<String, Any>

    /**
     * The backend answers each call whose path ends with a key of [answers] with that payload; the
     * stand-in answers the others. The app's services are made again to reach it.
     */
    private fun backend(answers: Map<String, String>) {
        // The host from the ApiHost.PROPERTY system property is read once, when backend() is
        // called, and is captured by the handler.
        val standIn = System.getProperty(ApiHost.PROPERTY)
        // The first key that ends the call's path wins and is answered with 200 in TestBackend's
        // envelope; any other call is sent on to the host with the same path, headers and body.
        TestBackend.handler = { call ->
            answers.entries.firstOrNull { call.path.endsWith(it.key) }?.let { 200 to TestBackend.envelope(200, "ok", it.value) }
                ?: (URL(standIn + call.path).openConnection() as HttpURLConnection).run {
                    call.headers.forEach { (k, v) -> setRequestProperty(k, v) }
                    // The body is written only when there is one, because setting doOutput and
                    // writing it turns an HttpURLConnection request into a POST.
                    if (call.body.isNotEmpty()) {
                        doOutput = true
                        outputStream.use { it.write(call.body.toByteArray()) }
                    }
                    // errorStream is non-null only for an error reply, so successful replies fall
                    // back to inputStream; the remote status code is passed back unchanged.
                    responseCode to (errorStream ?: inputStream).readBytes().toString(Charsets.UTF_8)
                }
        }
        TestBackend.start()
        // The backend is started before the cache is emptied, so the services rebuilt after this
        // point reach it.
        services().clear()
    }

    @Test
    fun launchPasswordIsEnteredTwiceAndTurnedOffWithoutAsking() {
        val safe = fromMine(home(), R.id.menu_safe) as SafeSetActivity
        val switch = safe.findViewById<MenuItemView>(R.id.menu_device_lock).switchCompat
        switch.performClick()
        // Two different entries: the password is not stored and the switch falls back to off.
        type(safe, "123456")
        type(safe, "654321")
        assertFalse("entries that differ store nothing", Hawk.contains("device_pwd"))
        assertFalse(switch.isChecked)

        switch.performClick()
        type(safe, "123456")
        type(safe, "123456")
        assertEquals("123456", Hawk.get<String>("device_pwd"))
        assertTrue(switch.isChecked)

        // Switching off opens no popup and removes the stored password straight away.
        switch.performClick()
        assertNull(AppStart.popup(safe))
        assertFalse(Hawk.contains("device_pwd"))
    }

    @Test
    fun aCancelledConfirmationStartsTheLaunchPasswordOver() {
        val safe = fromMine(home(), R.id.menu_safe) as SafeSetActivity
        val switch = safe.findViewById<MenuItemView>(R.id.menu_device_lock).switchCompat
        switch.performClick()
        type(safe, "123456")
        // The close button is clicked after only the first entry, which leaves the switch off.
        AppStart.popup(safe)!!.findViewById<View>(R.id.custom_edittext_bottom_popup_iv_close).performClick()
        AppStart.idle(600)
        assertFalse(switch.isChecked)

        switch.performClick()
        // After the cancel, one entry alone is not enough: the first entry made before the cancel
        // is not counted.
        type(safe, "123456")
        assertFalse("one entry is not yet confirmed", Hawk.contains("device_pwd"))
        type(safe, "123456")
        assertEquals("123456", Hawk.get<String>("device_pwd"))
    }

    @Test
    fun offlineNoticeOpensWhenTheNetworkGoesAndClosesWhenItComesBack() {
        val home = home()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network is kept so it can be restored below.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        // With no active network, the connectivity broadcast must bring up NetWorkErrorActivity
        // over Home.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val notice = AppStart.follow(home)
        assertTrue(notice is NetWorkErrorActivity)
        notice.onBackPressed()
        assertFalse("back does not close it", notice.isFinishing)

        connectivity.setActiveNetworkInfo(network)
        // Restoring the network and broadcasting again must close the notice by itself after a
        // short idle.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppStart.idle(300)
        assertTrue(notice.isFinishing)
    }

    @Test
    fun forcedUpdateAtHomeStartCannotBeClosedAndOpensTheDownload() {
        backend(mapOf("app-version/selectAppVersion" to
            """{"app_version_code":2,"app_version_name":"1.1.0","statue":1,"remark":"fixes","app_donwload_url":"http://127.0.0.1:9/app.apk","platform":"android"}"""))
        val home = home()
        val dialog = AppStart.dialog()!!
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btn_update_cancel).visibility)
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.btn_update_sure).performClick()
        // Confirming opens the download URL in an ACTION_VIEW intent rather than inside the app.
        val download = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("http://127.0.0.1:9/app.apk", download.dataString)
    }

    @Test
    fun aboutOffersTheNewerVersionAndOpensTheProductPage() {
        // With an installed version code of 0, the version offered at start (1.0.0, as asserted
        // below) counts as newer.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 0
        val home = home()
        // This dialog is not forced, so its cancel button closes it.
        AppStart.dialog()!!.findViewById<View>(R.id.btn_update_cancel).performClick()
        assertNull("an update that is not forced can be closed", AppStart.dialog())

        val about = fromMine(home, R.id.menu_about) as AboutUsActivity
        val version = about.findViewById<MenuItemView>(R.id.menu_version)
        // The row's action text is the tx_new_version string followed directly by the version
        // name.
        assertEquals(app.getString(R.string.tx_new_version) + "1.0.0", version.actionText)
        version.performClick()
        assertEquals(View.VISIBLE, AppStart.dialog()!!.findViewById<View>(R.id.btn_update_cancel).visibility)

        // Lets the update dialog's work settle before the product row is clicked.
        AppStart.idle(600)
        about.findViewById<View>(R.id.menu_product).performClick()
        assertEquals("https://wallet-h5.example/", webUrl(shadowOf(about).nextStartedActivity))
    }

    @Test
    fun userAgreementOpensInTheAppLanguage() {
        val home = home()
        home.findViewById<View>(R.id.rb_mine).performClick()
        AppStart.idle(300)
        home.findViewById<View>(R.id.menu_protocol).performClick()
        // The agreement URL ends in _en because the app runs in English here.
        assertEquals("https://docs.example/wallet_service_aggre_en.html", webUrl(shadowOf(home).nextStartedActivity))
    }

    @Test
    fun fiatUnitSwitchesToCnyAndHomeShowsIt() {
        val home = home()
        val prefer = fromMine(home, R.id.menu_prefer) as PreferSetActivity
        prefer.findViewById<View>(R.id.menu_coin_unit).performClick()
        val select = AppStart.follow(prefer) as SelectItemActivity
        // Adapter position 1 is the RMB row, as the stored key asserted below shows.
        select.findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppStart.idle(300)

        assertTrue(select.isFinishing)
        assertEquals(MONEY_TYPE.RMB.key, Hawk.get<Int>("coin_type"))
        assertEquals("RMB", prefer.findViewById<MenuItemView>(R.id.menu_coin_unit).actionText)
        // Home's currency label changes to the fullwidth sign U+FFE5 without Home being reopened.
        assertEquals("\uffe5", home.findViewById<TextView>(R.id.tvCurrency).text.toString())
    }

    /** Home's net (the title's name and URL) and its coin list, once each row's balance is in. */
    private fun netAndBalance(home: Activity): List<String> {
        val coins = AppStart.fragments(home as FragmentActivity).first { it is CoinListFragment } as CoinListFragment
        // Waits until the first coin row has stopped loading and shows a balance above zero; a
        // null or empty balance counts as 0.
        AppStart.waitFor("Home's balance") { coins.getCurrencyData().firstOrNull()?.run { !showLoading && BigDecimal(balance.orEmpty().ifEmpty { "0" }) > BigDecimal.ZERO } == true }
        // Returns the title's net name, the stored net URL, the first row's token name and its
        // balance, in that order.
        return listOf((AppStart.titleBarPart(home, "mTitleMainTv") as TextView).text.toString(), GlobalSpUtil.getDefaultNetUrl(), coins.getCurrencyData()[0].token_name, coins.getCurrencyData()[0].balance)
    }

    /** Preferences' Language, then the row [row]: Home (and Preferences) reload in it; gives both. */
    private fun chooseLanguage(home: Activity, prefer: Activity, row: Int): Pair<Activity, Activity> {
        AppStart.tap(prefer.findViewById(R.id.menu_language))
        val select = AppStart.follow(prefer) as SelectItemActivity
        AppStart.tap(select.findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(row)!!.itemView)
        // A language change recreates both screens, so the new instances are returned and the old
        // ones must not be used again.
        return AppStart.follow(home) to AppStart.follow(prefer)
    }

    @Test
    fun languageChangeReloadsHomeInItWithItsNetBalanceAndCustomNet() {
        val local = JsonParser.parseString(File("stubs/run/local.json").readText()).asJsonObject
        var home: Activity = home()
        AppStart.pickNet(home as FragmentActivity, "Ethereum Mainnet")
        val before = netAndBalance(home)
        // Only the first three entries are compared here, because the balance depends on the node.
        assertEquals(listOf("Ethereum Mainnet", local.get("rpcUrl").asString, "ETH"), before.take(3))
        // a net of the user's own, added from Mine's Network management
        val add = AppStart.follow(fromMine(home, R.id.menu_net_manage).apply { AppStart.tap(findViewById(R.id.btnAddNet)) })
        val legacy = local.getAsJsonObject("legacy")
        add.findViewById<EditText>(R.id.etNetName).setText("Mine")
        add.findViewById<EditText>(R.id.etRpcUrl).apply { requestFocus(); setText(legacy.get("rpcUrl").asString) }
        add.findViewById<EditText>(R.id.etTokenSymbol).requestFocus()
        // Moving focus off the RPC field makes the screen ask the node for its chain id, which is
        // waited for before the net is added.
        AppStart.waitFor("the node's chain id") { add.findViewById<TextView>(R.id.etChainId).text.toString() == legacy.get("chainId").asString }
        AppStart.tap(add.findViewById(R.id.btnAddNet))
        fun netNames() = NetSelectPopUtil.getNetTypeLocalData().orEmpty().map { it.net_name }

        var prefer = fromMine(home, R.id.menu_prefer)
        // Row 0 switches to Chinese and row 1 back to English, so the app ends in the language the
        // other tests expect.
        for ((row, language) in listOf(0 to "zh", 1 to "en")) {
            chooseLanguage(home, prefer, row).let { (h, p) -> home = h; prefer = p }
            assertEquals(language, home.resources.configuration.locales[0].language)
            // The whole list must match, balance included, so the reload keeps both the net and
            // its balance.
            assertEquals(before, netAndBalance(home))
            assertTrue(netNames().containsAll(listOf("Ethereum Mainnet", "BNB Smart Chain", "Mine")))
        }
        // single() fails if anything other than exactly one custom net exists.
        NetTypeBeanDaoUtil.deleteNetTypeBean(NetTypeBeanDaoUtil.getCustomNetTypeBeanData()!!.single()) // the tables outlive the test in this process
    }

    @Test
    fun betaInvitationOpensTheTestPageAndOnceDeclinedIsNotShownAgain() {
        backend(mapOf("sys-config/opt/plan" to
            """{"id":"7","version":"2.2.12","status":"1","netId":"1","testUrl":"http://127.0.0.1:9/test"}"""))
        val home = home()
        AppStart.waitFor("invite popup") { AppStart.popup(home) is InviteTestPopup }
        (AppStart.popup(home) as InviteTestPopup).findViewById<View>(R.id.tv_done).performClick()
        AppStart.idle(300)
        // The test URL opens with "/?lan/en" appended, taken from the app language.
        assertEquals("http://127.0.0.1:9/test/?lan/en", webUrl(shadowOf(home).nextStartedActivity))

        // Shows the invitation again so that this time it can be declined.
        home.checkInviteTest()
        AppStart.waitFor("invite popup") { AppStart.popup(home) is InviteTestPopup }
        (AppStart.popup(home) as InviteTestPopup).findViewById<View>(R.id.tv_cancel).performClick()
        AppStart.idle(300)
        home.checkInviteTest()
        AppStart.idle(1000)
        // After the decline, a new check shows no popup even after a full second.
        assertNull(AppStart.popup(home))
    }
}

/*
 * Drives the wallet from its real launch against a local chain node and a backend, taking
 * addresses, URLs and chain ids from a JSON run file. Most tests begin with homeOnTheBackendsNet,
 * which stores the funded wallet, launches Home, picks the main net and waits for a priced first
 * row. They then read Home's coin list directly and through row(), which binds fresh views from
 * the list's adapter. The net tests open AddEthNetActivity on their own, and tests that save a
 * token or net delete it again before they end.
 */
package com.telnovia.wallet.ui.fragment.wallet

import android.Manifest
import android.content.Intent
import android.os.Parcelable
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.common.view.title.TitleBarView
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.orhanobut.hawk.Hawk
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.util.CurrencyDaoUtil
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.scan.CustomCaptureActivity
import com.telnovia.wallet.ui.activity.add_eth_net.AddEthNetActivity
import com.telnovia.wallet.ui.activity.transfercoin.TransferCoinActivity
import com.telnovia.wallet.util.qr.AddressInfo
import com.telnovia.wallet.util.qr.BaseScanInfo
import com.telnovia.wallet.ui.fragment.coin_list.CoinListFragment
import com.telnovia.wallet.ui.token.AddTokenActivity
import com.telnovia.wallet.ui.asset.AssetUpdateEvent
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Home's balances and nets, its scan, a listed token on Home, the backend's seven nets, and a net added, edited and deleted, on the local node and the backend stand-in, from the app's own start. */
@RunWith(RobolectricTestRunner::class)
class EvmAssetsJobsTest {

    /**
     * Parsed once per test instance from a path relative to the working directory; the tests read
     * its rpcUrl, backendUrl, chainId, accounts, listed, token and legacy entries.
     */
    private val run = JsonParser.parseString(File("stubs/run/local.json").readText()).asJsonObject
    private val rpcUrl = run.get("rpcUrl").asString
    /**
     * The account at index 9; the other test classes here use indexes 0 and 7.
     */
    private val funded = run.getAsJsonArray("accounts")[9].asJsonObject.get("address").asString

    /**
     * getDeclaredField searches only the runtime class itself, so this throws NoSuchFieldException
     * when the field is declared on a superclass.
     */
    private fun field(target: Any, name: String) = target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)

    /** Home after the start, switched through the title's network popup to the backend's net on the first node. */
    private fun homeOnTheBackendsNet(): Pair<FragmentActivity, CoinListFragment> {
        // The wallet is stored before launch so that Home opens on this address.
        AppStart.storeWallet(funded)
        val home = AppStart.launch() as FragmentActivity
        AppStart.pickNet(home, "Ethereum Mainnet")
        // Confirms that the picked net points at the local node before any balance is read.
        assertEquals(rpcUrl, GlobalSpUtil.getDefaultNetUrl())
        // first throws NoSuchElementException if Home hosts no CoinListFragment.
        val coins = AppStart.fragments(home).first { it is CoinListFragment } as CoinListFragment
        // A positive dollar value on the first row needs both its balance and its price, so the
        // callers start from a loaded, priced list.
        AppStart.waitFor("Home's values") { coins.getCurrencyData().firstOrNull()?.run { BigDecimal(dollarTotalMoney) > BigDecimal.ZERO } == true }
        return home to coins
    }

    /** A row (the first by default) as the list's adapter draws it. */
    private fun row(coins: CoinListFragment, position: Int = 0): View {
        // Binds a new holder through the adapter rather than reading the RecyclerView's children,
        // so the row is available whether or not the list has been laid out. Each call reflects
        // the adapter's state at that moment, which the eye test relies on after toggling.
        val list = coins.mBinding.rvCurrencyContent
        val holder = coins.mCurrencyAdapter.createViewHolder(list, coins.mCurrencyAdapter.getItemViewType(position))
        coins.mCurrencyAdapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun homeShowsTheFundedNativeBalanceAndItsFiatValueFromTheBackendsNet() {
        val (_, coins) = homeOnTheBackendsNet()
        // Index 0 is the net's native coin.
        val eth = coins.getCurrencyData()[0]
        assertEquals("ETH", eth.token_name)
        assertTrue(BigDecimal(eth.balance) > BigDecimal.ONE)
        // priced by the backend's market list
        assertEquals(0, (BigDecimal(eth.balance) * BigDecimal("3000")).compareTo(BigDecimal(eth.dollarTotalMoney)))
        assertEquals(eth.balance, row(coins).findViewById<TextView>(R.id.tv_currency_name).text.toString())
        // Each row() call binds its own view, so this check reads a second, freshly bound copy of
        // the same position.
        assertTrue(row(coins).findViewById<TextView>(R.id.tv_currency_num).text.startsWith("$"))
    }

    @Test
    fun homesNetPopupListsTheBackendsSevenNetsAndSwitchingShowsTheOtherNodesBalance() {
        val (home, coins) = homeOnTheBackendsNet()
        // Kept so that it can be compared with the other node's balance after the switch.
        val eth = coins.getCurrencyData()[0].balance
        // the nets the app builds in, each on a node of its own chain id
        assertEquals(listOf("Ethereum Mainnet", "BNB Smart Chain", "Coindex Mainnet", "Rinkeby", "Kovan", "Binance Smart Chain Testnet", "Coindex Testnet"),
            AppStart.pickNet(home, "BNB Smart Chain"))
        // After the switch, the stored default id and URL both come from the picked net; first()
        // throws if the run file lists no entry with that chain id.
        assertEquals(56, GlobalSpUtil.getDefaultNetID())
        assertEquals(run.getAsJsonArray("listed").first { it.asJsonObject.get("chainId").asInt == 56 }.asJsonObject.get("rpcUrl").asString, GlobalSpUtil.getDefaultNetUrl())
        // Waiting on the symbol alone could still read an empty balance, so the wait also requires
        // a non-empty one before the value is compared.
        AppStart.waitFor("the other net's coin") { coins.getCurrencyData().firstOrNull()?.token_name == "BNB" && !coins.getCurrencyData()[0].balance.isNullOrEmpty() }
        val bnb = coins.getCurrencyData()[0].balance
        assertEquals(0, BigDecimal("100").compareTo(BigDecimal(bnb))) // what that node gave the account
        // The two nodes hold different balances for this account, so equal values would mean the
        // list had not switched nodes.
        assertFalse(eth == bnb)
        assertEquals(bnb, row(coins).findViewById<TextView>(R.id.tv_currency_name).text.toString())
    }

    @Test
    fun aListedTokenAddedFromHomeShowsWithItsBalanceAndDollarValue() {
        val (home, coins) = homeOnTheBackendsNet()
        // what Home's add entry opens: the backend's tokens for the net
        val add = Robolectric.buildActivity(AddTokenActivity::class.java, Intent(home, AddTokenActivity::class.java)
            .putExtra(AddTokenActivity.chainNetKey, GlobalSpUtil.getDefaultChain() as Parcelable)).setup().get()
        val list = add.findViewById<RecyclerView>(R.id.rv_content)
        // The backend's list loads asynchronously, so nothing can be clicked until it has at least
        // one child.
        AppStart.waitFor("listed tokens") { list.childCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) }.first { AppStart.find(it) { v -> v is TextView && v.text.toString() == "USDT" } != null }
            .findViewById<View>(R.id.iv_token_add).performClick()
        // The index is looked up again on every call because the list is rebuilt while balances
        // arrive.
        fun usdt() = coins.getCurrencyData().indexOfFirst { it.token_name == "USDT" }
        // A null or empty balance is read as zero here; otherwise BigDecimal would throw inside
        // the wait.
        AppStart.waitFor("USDT on Home") { usdt() >= 0 && BigDecimal(coins.getCurrencyData()[usdt()].balance.orEmpty().ifEmpty { "0" }) > BigDecimal.ZERO }
        val token = coins.getCurrencyData()[usdt()]
        assertEquals(0, BigDecimal("100000").compareTo(BigDecimal(token.balance))) // what the node minted to the account
        // This is a plain string comparison, so the balance and the dollar value must also be
        // formatted alike; for example, 100000 tokens at one dollar each give "100000" for both.
        assertEquals(token.balance, token.dollarTotalMoney) // a dollar each
        assertEquals(token.balance, row(coins, usdt()).findViewById<TextView>(R.id.tv_currency_name).text.toString())
        assertTrue(row(coins, usdt()).findViewById<TextView>(R.id.tv_currency_num).text.startsWith("$"))
        // the tables and this Home's list (still subscribed) outlive the test in this process
        CurrencyDaoUtil.deleteCurrencyCoinInfoEntity(CurrencyDaoUtil.getAllCurrencyCoinInfoEntityList(funded, token.netId, token.netUrl).filter { it.token_name == "USDT" })
        // Posting the event makes the still-subscribed Home list reload from the tables.
        EventBus.getDefault().post(AssetUpdateEvent(false))
        // Waiting here means no later test sees a leftover USDT row.
        AppStart.waitFor("USDT gone") { usdt() < 0 }
    }

    @Test
    fun theEyeHidesAndShowsTheBalances() {
        val (home, coins) = homeOnTheBackendsNet()
        // The llAmount view is the toggle that hides and shows the amounts.
        val eye = home.findViewById<View>(R.id.llAmount)
        eye.performClick()
        AppStart.idle(600)
        // The default passed to Hawk.get is the opposite of the expected value, so a missing key
        // also fails; the same holds at the second check.
        assertFalse(Hawk.get("show_assets", true))
        // The masked text ends with a trailing space, which the comparison includes.
        assertEquals("* * * * ", row(coins).findViewById<TextView>(R.id.tv_currency_name).text.toString())
        eye.performClick()
        AppStart.idle(600)
        assertTrue(Hawk.get("show_assets", false))
        assertEquals(coins.getCurrencyData()[0].balance, row(coins).findViewById<TextView>(R.id.tv_currency_name).text.toString())
    }

    private fun scanOnHome(home: FragmentActivity, text: String) {
        home.findViewById<View>(R.id.tvScan).performClick()
        // The capture screen is built from the exact intent Home started, so Home's own extras
        // reach it.
        val scanner = Robolectric.buildActivity(CustomCaptureActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Encodes the text as a 300 by 300 QR module matrix, which is painted pixel by pixel,
        // black for set and white for clear, and fed to the scanner as one camera frame.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        scanner.mCameraScan.onCameraFrame(Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until matrix.width) for (y in 0 until matrix.height) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        })
        // The scanner decodes and returns its result on the main looper, so that result is only
        // visible after the looper has idled.
        AppStart.idle(300)
        // A finishing scanner shows that the frame was decoded and handed back to Home.
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun aScannedReceiveQrOpensAPrefilledTransferOrTellsOfAnUnlistedCoin() {
        val (home, _) = homeOnTheBackendsNet()
        // Camera permission is granted before the scan screen is set up.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)
        val payee = run.getAsJsonArray("accounts")[1].asJsonObject.get("address").asString
        // A receive request for account 1 with the amount "2.5" and no contract address.
        scanOnHome(home, BaseScanInfo(BaseScanInfo.receiveCoin, AddressInfo(payee, "2.5")).toJsonString())
        val transfer = shadowOf(home).nextStartedActivity
        assertEquals(TransferCoinActivity::class.java.name, transfer.component!!.className)
        assertEquals(payee, transfer.getParcelableExtra<AddressInfo>("addressInfo")!!.address)
        // With no contract address, the prefilled transfer is for the net's native coin.
        assertEquals("ETH", transfer.getParcelableExtra<CurrencyCoinInfoEntity>("currencyInfo")!!.token_name)

        // A pause separates the two scans before Home's scan entry is tapped again.
        AppStart.idle(600)
        // This request names the test token's contract, which is not on this Home's coin list in
        // this test.
        scanOnHome(home, BaseScanInfo(BaseScanInfo.receiveCoin, AddressInfo(payee, "1", contractAddress = run.getAsJsonObject("token").get("address").asString)).toJsonString())
        // Home starts nothing for this request and shows a popup instead.
        assertEquals(null, shadowOf(home).nextStartedActivity)
        assertTrue(AppStart.popup(home)!!.isShow)
    }

    @Test
    fun aCustomNetIsAddedWithItsNodesChainIdButNotWithoutOneOrWithAKnownOne() {
        // Saves the built-in nets first, so that the node's chain id has a built-in net to clash
        // with at the second check.
        NetTypeUtils.saveNetTypeData(GlobalSpUtil.defaultNetBeanData) // the built-in nets, as Home seeds them
        val add = Robolectric.buildActivity(AddEthNetActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), AddEthNetActivity::class.java)).setup().get()
        val name = add.findViewById<EditText>(R.id.etNetName)
        val url = add.findViewById<EditText>(R.id.etRpcUrl)
        val save = add.findViewById<View>(R.id.btnAddNet)
        val chainId = add.findViewById<TextView>(R.id.etChainId)
        // leaving the URL field checks it; focus goes on to a field that checks nothing, since
        // leaving the name field checks the URL that is there at that moment
        val symbol = add.findViewById<EditText>(R.id.etTokenSymbol)
        // Each check moves focus into the URL field, fills it, moves focus out and waits for the
        // given sign that the node answered.
        fun check(rpc: String, answered: () -> Boolean) {
            url.requestFocus(); url.setText(rpc); symbol.requestFocus()
            AppStart.waitFor(rpc, answered)
        }
        // The name is set before any URL check, so that leaving the name field later has nothing
        // new to check.
        name.setText("Local")
        // not a node: eth_chainId fails and nothing can be saved
        check(run.get("backendUrl").asString + "/") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(add.getString(R.string.rpc_url_error), ShadowToast.getTextOfLatestToast())
        assertFalse(save.isEnabled)
        // the node answers chain id 1, which a built-in net already has
        check(rpcUrl) { chainId.text.toString() == run.get("chainId").asString }
        save.performClick()
        assertEquals(add.getString(R.string.rpc_url_exist), ShadowToast.getTextOfLatestToast())
        // The refused save stored nothing.
        assertEquals(emptyList<Any>(), NetTypeBeanDaoUtil.getCustomNetTypeBeanData())
        // a node of a chain no net has: added with the chain id it answers
        val legacy = run.getAsJsonObject("legacy")
        // The wait ends only when the chain id field shows the id the legacy node answers.
        check(legacy.get("rpcUrl").asString) { chainId.text.toString() == legacy.get("chainId").asString }
        AppStart.idle(600) // past the double-tap guard of the first save
        save.performClick()
        assertEquals(add.getString(R.string.add_success), ShadowToast.getTextOfLatestToast())
        val added = NetTypeBeanDaoUtil.getCustomNetTypeBeanData()!!.single()
        // All three values come from the form: the typed name and URL, and the chain id the node
        // answered.
        assertEquals(listOf("Local", legacy.get("chainId").asString, legacy.get("rpcUrl").asString), listOf(added.net_name, added.net_id, added.rpc_url))
        NetTypeBeanDaoUtil.deleteNetTypeBean(added) // the tables outlive the test in this process
    }

    @Test
    fun aCustomNetIsEditedAndDeletedButNotWhileInUse() {
        GlobalSpUtil.getDefaultChain()
        // The custom net shares the local node's chain id but uses its own URL, rpcUrl plus
        // "/mine", which the edit test later checks on Home.
        NetTypeBeanDaoUtil.saveNetTypeBean(NetTypeBean(null, "#000000", run.get("chainId").asString, "Mine", Int.MAX_VALUE, "$rpcUrl/mine", "18", "ETH", "0", ""))
        // !! throws if the lookup returns null instead of a list.
        fun custom() = NetTypeBeanDaoUtil.getCustomNetTypeBeanData()!!
        // Passing the saved net under netItemKey opens the screen to edit that net; single()
        // throws unless exactly one custom net exists.
        fun edit() = Robolectric.buildActivity(AddEthNetActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), AddEthNetActivity::class.java)
            .putExtra(AddEthNetActivity.netItemKey, custom().single() as Parcelable)).setup().get()
        // Making the custom net Home's net is what makes the first delete attempt fail.
        GlobalSpUtil.saveHomeNetChain(custom().single())

        var screen = edit()
        screen.findViewById<EditText>(R.id.etNetName).setText("Mine 2")
        screen.findViewById<View>(R.id.btnAddNet).performClick()
        // Saving the edit renames the net in place rather than adding a second one.
        assertEquals(listOf("Mine 2"), custom().map { it.net_name })
        // Home's URL stays the edited net's URL after the rename.
        assertEquals("$rpcUrl/mine", GlobalSpUtil.getDefaultNetUrl())

        screen = edit()
        // The delete control is the title bar's private mRightTv, so it is reached by reflection.
        val delete = field(AppStart.find(screen.window.decorView) { it is TitleBarView }!!, "mRightTv") as View
        delete.performClick()
        assertEquals(screen.getString(R.string.delete_net_error), ShadowToast.getTextOfLatestToast())
        // Moves Home back to a built-in net so that the custom net is no longer in use.
        GlobalSpUtil.saveHomeNetChain(GlobalSpUtil.defaultNetBean)
        AppStart.idle(600)
        delete.performClick()
        // Deleting asks for confirmation first; the popup's confirm button carries it out.
        AppStart.popup(screen)!!.findViewById<View>(R.id.tvConfirm).performClick()
        // After the delete nothing is left behind in the tables, so no cleanup is needed.
        assertEquals(emptyList<Any>(), custom())
    }
}

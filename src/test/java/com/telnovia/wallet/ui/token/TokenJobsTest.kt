/*
 * Covers the token screens on a local net: adding a listed token, removing it through asset
 * management, adding a custom ERC-20 read from its contract, and the token detail screen. Before
 * each test, a net with the node's chain id and URL is saved and made Home's net, the owner
 * account becomes the current wallet, and the listed tokens cached on AddTokenActivity are
 * cleared. The tests check results in the currency table through stored(), which keeps only the
 * owner's rows for the test token's contract.
 */
package com.telnovia.wallet.ui.token

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.CurrencyDaoUtil
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.activity.add_coin.AddCoinActivity
import com.telnovia.wallet.ui.activity.coinrrceive.CoinReceiveActivity
import com.telnovia.wallet.ui.activity.transfercoin.TransferCoinActivity
import com.telnovia.wallet.ui.asset.AssetActivity
import com.telnovia.wallet.ui.currency.CurrencyActivity
import com.telnovia.wallet.util.WalletManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Token detail, the listed tokens, asset management and a custom ERC-20. */
@RunWith(RobolectricTestRunner::class)
class TokenJobsTest {

    private val run = JsonParser.parseString(File("stubs/run/local.json").readText()).asJsonObject
    private val token = run.getAsJsonObject("token").get("address").asString
    private val owner = run.getAsJsonArray("accounts")[7].asJsonObject.get("address").asString
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun walletOnTheLocalNet() {
        GlobalSpUtil.getDefaultChain()
        // The net carries the run's chain id and the node's URL, so the token queries go to the
        // local node.
        val net = NetTypeBean(null, "#000000", run.get("chainId").asString, "Local", 0, run.get("rpcUrl").asString, "18", "ETH", "0", "")
        NetTypeBeanDaoUtil.saveNetTypeBean(net)
        GlobalSpUtil.saveHomeNetChain(net)
        AppStart.storeWallet(owner)
        WalletManager.getInstance().setCurWallet(WalletInfo("Wallet 1", "", owner, 2, true))
        // the listed tokens that an earlier AddTokenActivity kept: none at a fresh start
        AddTokenActivity::class.java.getDeclaredField("currencyData").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The intent's class is set here, so callers can pass a bare Intent carrying only extras.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /**
     * The contract address is matched ignoring case, so a checksummed address and a lower-case one
     * count as the same.
     */
    private fun stored() = CurrencyDaoUtil.getAllCurrencyCoinInfoEntityList(owner, run.get("chainId").asString, run.get("rpcUrl").asString)
        .filter { it.contract_address.equals(token, true) }

    private fun rowOf(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { AppStart.find(it) { v -> v is TextView && v.text.toString() == text } != null }

    /** The backend's token list for the current net; the test token's row is switched on. */
    private fun addListedToken() {
        val add = open(AddTokenActivity::class.java, Intent().putExtra(AddTokenActivity.chainNetKey, GlobalSpUtil.getDefaultChain() as Parcelable))
        val list = add.findViewById<RecyclerView>(R.id.rv_content)
        AppStart.waitFor("listed tokens") { list.childCount > 0 }
        rowOf(list, "USDT").findViewById<View>(R.id.iv_token_add).performClick()
    }

    @Test
    fun aListedTokenIsAddedToTheWallet() {
        addListedToken()
        // Exactly one row is stored for the contract, and its name is USDT.
        assertEquals(listOf("USDT"), stored().map { it.token_name })
    }

    @Test
    fun assetManagementRemovesAnAddedToken() {
        addListedToken()
        val assets = open(AssetActivity::class.java)
        val list = assets.findViewById<RecyclerView>(R.id.rv_content)
        // The short idle lets the asset list lay out its rows before they are searched.
        AppStart.idle(200)
        rowOf(list, "USDT").findViewById<View>(R.id.right_menu).performClick()
        // A tap on the row's delete removes the token from the table straight away.
        assertEquals(emptyList<Any>(), stored())
    }

    @Test
    fun aCustomTokenTakesItsSymbolAndDecimalsFromTheChain() {
        val add = open(AddCoinActivity::class.java)
        val address = add.findViewById<EditText>(R.id.et_coin_address)
        // an account, not a contract: nothing can be read and nothing saved
        address.setText(run.getAsJsonArray("accounts")[1].asJsonObject.get("address").asString)
        // Called directly with true to trigger the check that hiding the keyboard triggers.
        add.checkInput(true)
        // A fixed pause is used here because the failure leaves the save button disabled, just as
        // it was before, so there is no change to wait for.
        AppStart.idle(1500)
        assertFalse(add.findViewById<View>(R.id.btn_coin_save).isEnabled)
        assertEquals(add.getString(R.string.contract_address_invalid), ShadowToast.getTextOfLatestToast())

        address.setText(token)
        add.checkInput(true) // what hiding the keyboard does
        AppStart.waitFor("token data") { add.findViewById<View>(R.id.btn_coin_save).isEnabled }
        assertEquals("USDT", add.findViewById<TextView>(R.id.et_coin_symbol).text.toString())
        // The symbol and the precision are both filled in from the contract's own data.
        assertEquals("18", add.findViewById<TextView>(R.id.et_coin_precision).text.toString())
        add.findViewById<View>(R.id.btn_coin_save).performClick()
        // single() also proves that exactly one row was saved.
        assertTrue(stored().single().isCustomAdd)

        // the same contract a second time is refused
        val again = open(AddCoinActivity::class.java)
        again.findViewById<EditText>(R.id.et_coin_address).setText(token)
        again.checkInput(true)
        // The refusal only comes on save, so the wait is on the symbol being filled in rather than
        // on the button.
        AppStart.waitFor("token data") { again.findViewById<TextView>(R.id.et_coin_symbol).text.isNotEmpty() }
        again.findViewById<View>(R.id.btn_coin_save).performClick()
        // The pause lets the duplicate check finish and show its toast before the toast is read.
        AppStart.idle(300)
        assertEquals(again.getString(R.string.contact_address_repeat), ShadowToast.getTextOfLatestToast())
        assertEquals(1, stored().size)
    }

    @Test
    fun tokenDetailShowsTheBalanceHidesItAndOpensReceiveAndTransfer() {
        // Built in memory only; nothing here is stored in the table.
        val eth = CurrencyCoinInfoEntity().apply {
            token_name = "ETH"; contract_address = ""; token_decimals = "18"; balance = "2.5"; dollarTotalMoney = "7500"
            parentChainType = BlockchainType.Ethereum.type; wallet_address = owner; netId = run.get("chainId").asString
        }
        val detail = open(CurrencyActivity::class.java, Intent().putExtra("currencyInfo", eth).putExtra("walletBalance", "2.5"))
        val num = detail.findViewById<TextView>(R.id.tv_num)
        assertEquals("2.5", num.text.toString())
        // The approximate value is dollarTotalMoney with a dollar sign.
        assertEquals("≈ $7500", detail.findViewById<TextView>(R.id.tv_money).text.toString())
        detail.findViewById<View>(R.id.cbAssetHidden).performClick()
        assertEquals("* * * * ", num.text.toString())
        detail.findViewById<View>(R.id.cv_collection).performClick()
        assertEquals(CoinReceiveActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // A pause separates the two taps on the detail screen's buttons.
        AppStart.idle(600)
        detail.findViewById<View>(R.id.cv_transfer).performClick()
        assertEquals(TransferCoinActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }
}

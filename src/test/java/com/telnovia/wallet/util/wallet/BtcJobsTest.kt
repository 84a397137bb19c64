package com.telnovia.wallet.util.wallet

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.activity.transfercoin.TransferCoinActivity
import com.telnovia.wallet.ui.activity.transferdetail.TransferDetailActivity
import com.telnovia.wallet.ui.currency.CurrencyActivity
import btcapi.Btcapi
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.util.view.TransferMorePop
import java.io.File
import java.math.BigDecimal
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 18, 20, 23, 27 and 28 for a BTC wallet imported from a funded key (WIF), against the Bitcoin
 * stand-in of stubs/start.sh (stubs/run/btc.json); the transfer screen first asks the EVM node
 * (stubs/run/local.json) about EIP-1559, so that node is the current EVM net.
 */
@RunWith(RobolectricTestRunner::class)
class BtcJobsTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val run = JsonParser.parseString(File("stubs/run/btc.json").readText()).asJsonObject
    private val wif = run.getAsJsonArray("accounts")[0].asJsonObject.get("wif").asString
    private val recipient = run.getAsJsonArray("accounts")[1].asJsonObject.get("address").asString
    private val host get() = System.getProperty(Btcapi.HOST_PROPERTY) + "/api/"
    private val pwd = "password123"

    @Before
    fun localEvmNet() = AppStart.useLocalEvmNet()

    /** BtcWalletImp's private-key import, as the import screen makes it; the wallet becomes the current one. */
    private fun importWif(): WalletInfo = AppStart.importAsCurrent { host, results ->
        BtcWalletImp.importWallet(host, wif, "PRIVATE_KEY", "btc", pwd, "", results, false)
    }

    /** The Home row of a BTC wallet (CoinListFragment's default). */
    private fun row(owner: String) = CurrencyCoinInfoEntity().apply {
        token_name = BlockchainType.Bitcoin.title
        contract_address = ""
        parentChainType = BlockchainType.Bitcoin.type
        wallet_address = owner
        token_decimals = "8"
        balance = "0"
        dollarTotalMoney = "0" // Home's balance and asset sums fill these before a row opens
        cnyTotalMoney = "0"
    }

    /** The balance Home shows, through CoinListFragmentPresenter.getBTCBalance. */
    private fun homeBalance(entity: CurrencyCoinInfoEntity) = AppStart.homeBalance { getBTCBalance(entity.wallet_address, 0, entity) }

    /** What the stand-in holds for [address], in BTC. */
    private fun ledger(address: String): BigDecimal {
        val info = JsonParser.parseString(URL(host + "address/" + address).readText()).asJsonObject
        val sats = listOf("chain_stats", "mempool_stats").sumOf {
            info.getAsJsonObject(it).run { get("funded_txo_sum").asLong - get("spent_txo_sum").asLong }
        }
        return BigDecimal.valueOf(sats, 8)
    }

    /** The transfer screen, once its fee is shown; then the form filled and confirmed with the password. */
    private fun send(entity: CurrencyCoinInfoEntity, amount: String): TransferCoinActivity {
        entity.balance = homeBalance(entity)
        val intent = Intent(app, TransferCoinActivity::class.java).putExtra("currencyInfo", entity).putExtra("walletBalance", entity.balance)
        val screen = Robolectric.buildActivity(TransferCoinActivity::class.java, intent).setup().get()
        AppStart.waitFor("fee") { BigDecimal(screen.fee) > BigDecimal.ZERO }
        screen.findViewById<EditText>(R.id.etAddress).setText(recipient)
        screen.findViewById<EditText>(R.id.etTransferCoinCount).setText(amount)
        AppStart.payWithPassword(screen, pwd)
        return screen
    }

    @Test
    fun homeShowsTheBalanceOfTheImportedWallet() {
        val owner = importWif().address
        assertEquals(run.getAsJsonArray("accounts")[0].asJsonObject.get("address").asString, owner)
        assertTrue(ledger(owner) > BigDecimal.ZERO)
        assertEquals(ledger(owner).toPlainString(), BigDecimal(homeBalance(row(owner))).setScale(8).toPlainString())
    }

    @Test
    fun sendsBtcWithTheFeeForA226ByteTransaction() {
        val owner = importWif().address
        val before = ledger(recipient)
        val screen = send(row(owner), "0.001")
        assertEquals(app.getString(R.string.transfer_success), ShadowToast.getTextOfLatestToast())
        val satPerVbyte = JsonParser.parseString(URL(host + "fee-estimates").readText()).asJsonObject.get("6").asLong
        assertEquals(0, BigDecimal(screen.fee).compareTo(BigDecimal.valueOf(satPerVbyte * 226, 8)))
        assertEquals(before + BigDecimal("0.001"), ledger(recipient))
    }

    @Test
    fun anAmountAboveTheBalanceLessTheFeeIsRefused() {
        val owner = importWif().address
        val before = ledger(owner)
        send(row(owner), before.toPlainString())
        assertEquals(BlockchainType.Bitcoin.title + app.getString(R.string.transfer_money_insufficient), ShadowToast.getTextOfLatestToast())
        assertEquals(before, ledger(owner))
    }

    @Test
    fun historyListsTheTransferAndItsInputsAndOutputs() {
        val owner = importWif().address
        val btc = row(owner)
        val sats = 100_000L + System.nanoTime() % 1000
        send(btc, BigDecimal.valueOf(sats, 8).toPlainString())

        val intent = Intent(app, CurrencyActivity::class.java).putExtra("currencyInfo", btc).putExtra("walletBalance", btc.balance)
        val currency = Robolectric.buildActivity(CurrencyActivity::class.java, intent).setup().get()
        AppStart.waitFor("history") { currency.mAdapter.data.any { it.value == sats.toString() && it.to == recipient } }
        val at = currency.mAdapter.data.indexOfFirst { it.value == sats.toString() && it.to == recipient }
        val hash = currency.mAdapter.data[at].hash
        currency.mAdapter.getOnItemClickListener()!!.onItemClick(currency.mAdapter, View(currency), at)

        val detail = Robolectric.buildActivity(TransferDetailActivity::class.java, shadowOf(currency).nextStartedActivity).setup().get()
        assertEquals(hash, detail.findViewById<TextView>(R.id.tvTransHex).text.toString())
        detail.findViewById<View>(R.id.tv_more).performClick()
        AppStart.waitFor("inputs and outputs") { AppStart.popup(detail) is TransferMorePop }
        val rows = (AppStart.popup(detail) as TransferMorePop).info
        assertTrue(rows.any { it.type == 4 && it.address == owner })
        assertTrue(rows.any { it.address == recipient && it.type == 2 && it.amount == sats })
    }
}

package com.telnovia.wallet.util.wallet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.activity.transfercoin.TransferCoinActivity
import com.telnovia.wallet.ui.activity.transferdetail.TransferDetailActivity
import btcapi.Btcapi
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.util.view.TransferMorePop
import com.telnovia.wallet.web.WebSocketUtil
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.math.BigDecimal
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Home, detail, transfer and history for a BTC wallet imported from a funded key (WIF), against the Bitcoin
 * stand-in of stubs/start.sh (stubs/run/btc.json); the transfer screen first asks the EVM node
 * (stubs/run/local.json) about EIP-1559, so that node is the current EVM net.
 */
@RunWith(RobolectricTestRunner::class)
class BtcJobsTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val run = JsonParser.parseString(File("stubs/run/btc.json").readText()).asJsonObject
    private fun wif(index: Int) = run.getAsJsonArray("accounts")[index].asJsonObject.get("wif").asString
    private val recipient = run.getAsJsonArray("accounts")[1].asJsonObject.get("address").asString
    private val host get() = System.getProperty(Btcapi.HOST_PROPERTY) + "/api/"
    private val pwd = "password123"

    @Before
    fun localEvmNet() = AppStart.useLocalEvmNet()

    /** BtcWalletImp's private-key import, as the import screen makes it; the wallet becomes the current one. */
    private fun importWif(index: Int): WalletInfo = AppStart.importAsCurrent { host, results ->
        BtcWalletImp.importWallet(host, wif(index), "PRIVATE_KEY", "btc", pwd, "", results, false)
    }

    /** What the stand-in holds for [address], in BTC. */
    private fun ledger(address: String): BigDecimal {
        val info = JsonParser.parseString(URL(host + "address/" + address).readText()).asJsonObject
        val sats = listOf("chain_stats", "mempool_stats").sumOf {
            info.getAsJsonObject(it).run { get("funded_txo_sum").asLong - get("spent_txo_sum").asLong }
        }
        return BigDecimal.valueOf(sats, 8)
    }

    /** Once the transfer [screen] shows its fee: the form filled and confirmed with the password. */
    private fun send(screen: TransferCoinActivity, amount: String): TransferCoinActivity {
        AppStart.waitFor("fee") { BigDecimal(screen.fee) > BigDecimal.ZERO }
        screen.findViewById<EditText>(R.id.etAddress).setText(recipient)
        screen.findViewById<EditText>(R.id.etTransferCoinCount).setText(amount)
        AppStart.payWithPassword(screen, pwd)
        return screen
    }

    @Test
    fun homeShowsTheBalanceOfTheImportedWallet() {
        val owner = importWif(0).address
        assertEquals(run.getAsJsonArray("accounts")[0].asJsonObject.get("address").asString, owner)
        assertTrue(ledger(owner) > BigDecimal.ZERO)
        val (_, coins) = AppStart.home()
        assertEquals(BlockchainType.Bitcoin.title, coins.getCurrencyData().single().token_name)
        assertEquals(ledger(owner), BigDecimal(coins.getCurrencyData().single().balance).setScale(8))
    }

    @Test
    fun sendsBtcFromItsDetailWhoseHistoryListsItsInputsAndOutputs() {
        val owner = importWif(0).address
        val (home, coins) = AppStart.home()
        // BTC's detail, open before the transfer, has listed (and cached) the history so far
        val currency = AppStart.detailFromHome(home, coins, BlockchainType.Bitcoin.title)
        AppStart.waitFor("history") { currency.mAdapter.data.isNotEmpty() }
        val (mine, theirs) = ledger(owner) to ledger(recipient)
        val sats = 100_000L + System.nanoTime() % 1000
        currency.mBinding.cvTransfer.performClick()
        val screen = send(Robolectric.buildActivity(TransferCoinActivity::class.java, shadowOf(currency).nextStartedActivity).setup().get(),
            BigDecimal.valueOf(sats, 8).toPlainString())
        assertEquals(app.getString(R.string.transfer_success), ShadowToast.getTextOfLatestToast())
        // the form shows the fee of a 226-byte transaction; the node takes what the signed one pays
        val satPerVbyte = JsonParser.parseString(URL(host + "fee-estimates").readText()).asJsonObject.get("6").asLong
        assertEquals(0, BigDecimal(screen.fee).compareTo(BigDecimal.valueOf(satPerVbyte * 226, 8)))
        val sent = JsonParser.parseString(URL(host + "address/$owner/txs").readText()).asJsonArray[0].asJsonObject
        assertEquals(theirs + BigDecimal.valueOf(sats, 8), ledger(recipient))
        assertEquals(mine - BigDecimal.valueOf(sats + sent.get("fee").asLong, 8), ledger(owner))

        // the detail's history, reloaded once the transfer is through, lists it; its detail's More lists its inputs and outputs
        AppStart.waitFor("history") { currency.mAdapter.data.any { it.hash == sent.get("txid").asString } }
        val at = currency.mAdapter.data.indexOfFirst { it.hash == sent.get("txid").asString }
        assertEquals(sats.toString() to recipient, currency.mAdapter.data[at].run { value to to })
        currency.mAdapter.getOnItemClickListener()!!.onItemClick(currency.mAdapter, View(currency), at)
        val detail = Robolectric.buildActivity(TransferDetailActivity::class.java, shadowOf(currency).nextStartedActivity).setup().get()
        assertEquals(sent.get("txid").asString, detail.findViewById<TextView>(R.id.tvTransHex).text.toString())
        detail.findViewById<View>(R.id.tv_more).performClick()
        AppStart.waitFor("inputs and outputs") { AppStart.popup(detail) is TransferMorePop }
        val rows = (AppStart.popup(detail) as TransferMorePop).info
        assertTrue(rows.any { it.type == 4 && it.address == owner })
        assertTrue(rows.any { it.address == recipient && it.type == 2 && it.amount == sats })
    }

    @Test
    fun anAmountAboveTheBalanceLessTheFeeIsRefused() {
        val owner = importWif(0).address
        val (home, _) = AppStart.home()
        val before = ledger(owner)
        send(AppStart.transferFromHome(home, BlockchainType.Bitcoin.title), before.toPlainString())
        assertEquals(BlockchainType.Bitcoin.title + app.getString(R.string.transfer_money_insufficient), ShadowToast.getTextOfLatestToast())
        assertEquals(before, ledger(owner))
    }

    @Test
    fun theDetailOpensBeforeAnyPriceIsIn() {
        importWif(1) // a wallet whose row no other test has stored with a price (rows outlive a test in this process)
        // the backend, whose answers include the prices, answers nothing until the detail is open
        val backend = Executors.newSingleThreadExecutor()
        val answer = CountDownLatch(1)
        backend.execute { answer.await() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(backend) }
        WebSocketUtil.mInfo = null // none in a fresh program
        try {
            val (home, coins) = AppStart.home()
            assertNull(coins.currentMarketInfo)
            val currency = AppStart.detailFromHome(home, coins, BlockchainType.Bitcoin.title)
            assertEquals(coins.getCurrencyData()[0].balance, currency.mBinding.tvNum.text.toString())
            assertEquals("≈ $0", currency.mBinding.tvMoney.text.toString())
        } finally {
            answer.countDown()
            RxJavaPlugins.reset()
            backend.shutdown()
        }
    }
}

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
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.activity.transfercoin.TransferCoinActivity
import com.telnovia.wallet.ui.activity.transferdetail.TransferDetailActivity
import com.telnovia.wallet.ui.currency.CurrencyActivity
import io.horizontalsystems.tronkit.network.TronGridService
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
 * Jobs 18, 20, 22, 27 and 28 for a TRON wallet imported from a funded key, against the TRON
 * stand-in of stubs/start.sh (stubs/run/tron.json); the transfer screen first asks the EVM node
 * (stubs/run/local.json) about EIP-1559, so that node is the current EVM net.
 */
@RunWith(RobolectricTestRunner::class)
class TronJobsTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val run = JsonParser.parseString(File("stubs/run/tron.json").readText()).asJsonObject
    private val keys = run.getAsJsonArray("accounts").map { it.asJsonObject.get("privateKey").asString }
    private val recipient = run.getAsJsonArray("accounts")[1].asJsonObject.get("address").asString
    private val usdt = run.getAsJsonObject("usdt").get("address").asString
    private val pwd = "password123"

    @Before
    fun localEvmNet() = AppStart.useLocalEvmNet()

    /** TronWalletImp's private-key import, as the import screen makes it; the wallet becomes the current one. */
    private fun importKey(index: Int): WalletInfo = AppStart.importAsCurrent { host, results ->
        TronWalletImp.importWallet(host, keys[index], "PRIVATE_KEY", "tron", pwd, "", results, true)
    }

    /** The Home rows of a TRON wallet (CoinListFragment's defaults). */
    private fun row(owner: String, usdtRow: Boolean) = CurrencyCoinInfoEntity().apply {
        token_name = if (usdtRow) BlockchainType.Tron.USDT else BlockchainType.Tron.title
        contract_address = if (usdtRow) usdt else ""
        parentChainType = BlockchainType.Tron.type
        wallet_address = owner
        token_decimals = "6"
        balance = "0"
        dollarTotalMoney = "0" // Home's balance and asset sums fill these before a row opens
        cnyTotalMoney = "0"
    }

    /** The balance Home shows for [entity], through CoinListFragmentPresenter.getTronBalance. */
    private fun homeBalance(entity: CurrencyCoinInfoEntity) = AppStart.homeBalance { getTronBalance(entity.wallet_address, 0, entity) }

    /** What the stand-in's ledger holds, in TRX and USDT. */
    private fun ledger(address: String): Pair<BigDecimal, BigDecimal> {
        val host = System.getProperty(TronGridService.HOST_PROPERTY)
        val data = JsonParser.parseString(URL("$host/v1/accounts/$address").readText()).asJsonObject.getAsJsonArray("data")[0].asJsonObject
        val tokens = data.getAsJsonArray("trc20").firstOrNull()?.asJsonObject?.get(usdt)?.asString ?: "0"
        return BigDecimal(data.get("balance").asString).movePointLeft(6) to BigDecimal(tokens).movePointLeft(6)
    }

    /** The transfer screen for [entity], once its fee is shown. */
    private fun open(entity: CurrencyCoinInfoEntity, balance: String): TransferCoinActivity {
        entity.balance = balance
        val intent = Intent(app, TransferCoinActivity::class.java).putExtra("currencyInfo", entity).putExtra("walletBalance", balance)
        val screen = Robolectric.buildActivity(TransferCoinActivity::class.java, intent).setup().get()
        // a TRX transfer within the free bandwidth costs 0
        AppStart.waitFor("fee") { screen.findViewById<TextView>(R.id.tvFeeEth).text.endsWith(" " + BlockchainType.Tron.title) }
        return screen
    }

    /** Fills the form and confirms it with the password (the confirm dialog's "pay"). */
    private fun send(entity: CurrencyCoinInfoEntity, amount: String, balance: String): TransferCoinActivity {
        val screen = open(entity, balance)
        screen.findViewById<EditText>(R.id.etAddress).setText(recipient)
        screen.findViewById<EditText>(R.id.etTransferCoinCount).setText(amount)
        AppStart.payWithPassword(screen, pwd)
        return screen
    }

    @Test
    fun homeShowsTheTrxAndUsdtOfTheImportedWallet() {
        val owner = importKey(0).address
        val (trx, tokens) = ledger(owner)
        assertTrue(trx > BigDecimal.ZERO && tokens > BigDecimal.ZERO)
        assertEquals(trx.stripTrailingZeros().toPlainString(), homeBalance(row(owner, false)))
        assertEquals(tokens.stripTrailingZeros().toPlainString(), homeBalance(row(owner, true)))
    }

    @Test
    fun sendsTrxAndUsdtWithTheFeeLimit() {
        val owner = importKey(2).address
        val before = ledger(recipient)
        send(row(owner, false), "1.5", homeBalance(row(owner, false)))
        assertEquals(app.getString(R.string.transfer_success), ShadowToast.getTextOfLatestToast())
        val usdtScreen = send(row(owner, true), "2", homeBalance(row(owner, true)))
        assertEquals(app.getString(R.string.transfer_success), ShadowToast.getTextOfLatestToast())
        assertTrue(BigDecimal(usdtScreen.fee) > BigDecimal.ZERO) // the energy the contract call may burn
        assertEquals(before.first + BigDecimal("1.5") to before.second + BigDecimal(2), ledger(recipient))
    }

    @Test
    fun aTransferAboveTheBalanceIsRefused() {
        val owner = importKey(2).address
        val before = ledger(owner)
        val above = (before.first + BigDecimal.ONE).toPlainString()
        // the form refuses an amount above the balance it shows
        val screen = open(row(owner, false), before.first.toPlainString())
        screen.findViewById<EditText>(R.id.etTransferCoinCount).setText(above)
        assertEquals(app.getString(R.string.balance_not_enough), ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.isCalculationAmountEnableed)
        // with a balance shown that the chain no longer holds, the chain refuses it
        send(row(owner, false), above, above)
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("balance is not sufficient"))
        assertEquals(before, ledger(owner))
    }

    @Test
    fun historyListsTheTransferAndItsDetail() {
        val owner = importKey(2).address
        val trx = row(owner, false)
        val amount = BigDecimal.valueOf(1_000_000 + System.nanoTime() % 1_000_000, 6).stripTrailingZeros().toPlainString()
        send(trx, amount, homeBalance(trx))

        trx.balance = homeBalance(trx)
        val intent = Intent(app, CurrencyActivity::class.java).putExtra("currencyInfo", trx).putExtra("walletBalance", trx.balance)
        val currency = Robolectric.buildActivity(CurrencyActivity::class.java, intent).setup().get()
        assertEquals(trx.balance, currency.mBinding.tvNum.text.toString())
        val sun = BigDecimal(amount).movePointRight(6).toBigInteger().toString()
        AppStart.waitFor("history") { currency.mAdapter.data.any { it.value == sun && it.to == recipient } }
        val at = currency.mAdapter.data.indexOfFirst { it.value == sun && it.to == recipient }
        val hash = currency.mAdapter.data[at].hash
        currency.mAdapter.getOnItemClickListener()!!.onItemClick(currency.mAdapter, View(currency), at)

        val detail = Robolectric.buildActivity(TransferDetailActivity::class.java, shadowOf(currency).nextStartedActivity).setup().get()
        assertEquals(hash, detail.findViewById<TextView>(R.id.tvTransHex).text.toString())
        assertEquals(recipient, detail.findViewById<TextView>(R.id.tvReceiveAddress).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.tvAmount).text.contains(amount))

        // USDT rows come from the TRC-20 list
        send(row(owner, true), "1", homeBalance(row(owner, true)))
        val usdtIntent = Intent(app, CurrencyActivity::class.java).putExtra("currencyInfo", row(owner, true)).putExtra("walletBalance", "0")
        val usdtHistory = Robolectric.buildActivity(CurrencyActivity::class.java, usdtIntent).setup().get()
        AppStart.waitFor("USDT history") { usdtHistory.mAdapter.data.isNotEmpty() }
        assertTrue(usdtHistory.mAdapter.data.all { it.tokenName == BlockchainType.Tron.USDT && (it.from == owner || it.to == owner) })
    }
}

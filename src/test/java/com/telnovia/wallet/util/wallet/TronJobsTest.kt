/*
 * Drives the wallet's TRON screens under Robolectric against the local TRON server of
 * stubs/run/tron.json, checking what each screen shows against what that server's account API
 * reports. Each test first imports a funded account by private key, which makes it the current
 * wallet, then opens home, a detail or the transfer screen through the AppStart helpers. Balances
 * are read before and after each transfer with ledger, and fees with burned, so the expected
 * totals come from the server rather than fixed numbers. Three tests share account 2, and each one
 * compares against a reading taken within that same test.
 */
package com.telnovia.wallet.util.wallet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.activity.transfercoin.TransferCoinActivity
import com.telnovia.wallet.ui.activity.transferdetail.TransferDetailActivity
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
 * Home, transfer, detail and history for a TRON wallet imported from a funded key, against the TRON
 * stand-in of stubs/start.sh (stubs/run/tron.json); the transfer screen first asks the EVM node
 * (stubs/run/local.json) about EIP-1559, so that node is the current EVM net.
 */
@RunWith(RobolectricTestRunner::class)
class TronJobsTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Parsed when the test instance is built; File.readText throws if the start script has not
     * written this file.
     */
    private val run = JsonParser.parseString(File("stubs/run/tron.json").readText()).asJsonObject
    /**
     * Account 0 is imported for the home test, account 2 for the transfers, and account 1 is only
     * ever the recipient.
     */
    private val keys = run.getAsJsonArray("accounts").map { it.asJsonObject.get("privateKey").asString }
    private val recipient = run.getAsJsonArray("accounts")[1].asJsonObject.get("address").asString
    /**
     * The USDT contract address, used in ledger as the key inside an account's trc20 entry.
     */
    private val usdt = run.getAsJsonObject("usdt").get("address").asString
    private val pwd = "password123"

    @Before
    fun localEvmNet() = AppStart.useLocalEvmNet()

    /** TronWalletImp's private-key import, as the import screen makes it; the wallet becomes the current one. */
    private fun importKey(index: Int): WalletInfo = AppStart.importAsCurrent { host, results ->
        TronWalletImp.importWallet(host, keys[index], "PRIVATE_KEY", "tron", pwd, "", results, true)
    }

    /**
     * Prefixes the path with the TronGridService host property; if that property is unset, the
     * text starts with "null" and URL construction throws.
     */
    private fun get(path: String) = JsonParser.parseString(URL(System.getProperty(TronGridService.HOST_PROPERTY) + path).readText()).asJsonObject

    /** What the stand-in's ledger holds, in TRX and USDT. */
    private fun ledger(address: String): Pair<BigDecimal, BigDecimal> {
        // Indexing the first entry throws if the server knows no such account.
        val data = get("/v1/accounts/$address").getAsJsonArray("data")[0].asJsonObject
        // Only the first trc20 entry is read; if it is missing or lacks the USDT key, the token
        // balance counts as 0.
        val tokens = data.getAsJsonArray("trc20").firstOrNull()?.asJsonObject?.get(usdt)?.asString ?: "0"
        // Both amounts are integers with 6 decimals, so "1500000" becomes 1.500000 at scale 6.
        return BigDecimal(data.get("balance").asString).movePointLeft(6) to BigDecimal(tokens).movePointLeft(6)
    }

    /** The TRX that the stand-in burned for [owner]'s newest transaction. */
    private fun burned(owner: String): BigDecimal =
        BigDecimal(get("/v1/accounts/$owner/transactions?only_from=true&limit=1").getAsJsonArray("data")[0].asJsonObject
            .getAsJsonArray("ret")[0].asJsonObject.get("fee").asLong).movePointLeft(6)

    /** Once the transfer [screen] shows its fee: the form filled and confirmed with the password (the confirm dialog's "pay"). */
    private fun send(screen: TransferCoinActivity, amount: String): TransferCoinActivity {
        // a TRX transfer within the free bandwidth costs 0
        AppStart.waitFor("fee") { screen.findViewById<TextView>(R.id.tvFeeEth).text.endsWith(" " + BlockchainType.Tron.title) }
        screen.findViewById<EditText>(R.id.etAddress).setText(recipient)
        screen.findViewById<EditText>(R.id.etTransferCoinCount).setText(amount)
        // The password must be the one given at import.
        AppStart.payWithPassword(screen, pwd)
        // Asserting the success toast here makes every send fail on a refusal, which is why the
        // refusal test does not call send.
        assertEquals(app.getString(R.string.transfer_success), ShadowToast.getTextOfLatestToast())
        return screen
    }

    @Test
    fun homeShowsTheTrxAndUsdtOfTheImportedWallet() {
        val owner = importKey(0).address
        val (trx, tokens) = ledger(owner)
        assertTrue(trx > BigDecimal.ZERO && tokens > BigDecimal.ZERO)
        val (_, coins) = AppStart.home()
        // The order is fixed, TRX first. setScale(6) is needed because BigDecimal equality checks
        // scale: "1.5" only equals the ledger's 1.500000 once rescaled.
        assertEquals(listOf(BlockchainType.Tron.title to trx, BlockchainType.Tron.USDT to tokens),
            coins.getCurrencyData().map { it.token_name to BigDecimal(it.balance).setScale(6) })
    }

    @Test
    fun sendsTrxAndUsdtFromHomesTransferPayingTheBurnedFees() {
        val owner = importKey(2).address
        val (home, coins) = AppStart.home()
        val (mine, theirs) = ledger(owner) to ledger(recipient)
        send(AppStart.transferFromHome(home, BlockchainType.Tron.title), "1.5")
        // Read right after the TRX transfer, because burned sees only the newest outgoing
        // transaction; after the USDT transfer it would return that fee instead.
        val trxFee = burned(owner)
        val usdtScreen = send(AppStart.transferFromHome(home, BlockchainType.Tron.USDT), "2")
        assertTrue(BigDecimal(usdtScreen.fee) > BigDecimal.ZERO) // the energy the contract call may burn
        assertTrue(burned(owner) > BigDecimal.ZERO)
        // For example, 100 TRX minus 1.5, minus a TRX fee of 0, minus 3.2 burned for USDT gives
        // 95.3; the USDT side drops by exactly 2.
        assertEquals(mine.first - BigDecimal("1.5") - trxFee - burned(owner) to mine.second - BigDecimal(2), ledger(owner))
        // The recipient gains exactly the amounts sent, because all fees come from the owner.
        assertEquals(theirs.first + BigDecimal("1.5") to theirs.second + BigDecimal(2), ledger(recipient))

        // USDT's detail lists its rows from the TRC-20 list
        val usdtHistory = AppStart.detailFromHome(home, coins, BlockchainType.Tron.USDT)
        AppStart.waitFor("USDT history") { usdtHistory.mAdapter.data.isNotEmpty() }
        assertTrue(usdtHistory.mAdapter.data.all { it.tokenName == BlockchainType.Tron.USDT && (it.from == owner || it.to == owner) })
    }

    @Test
    fun sendsTrxFromItsDetailWhoseHistoryListsItAndItsDetail() {
        val owner = importKey(2).address
        val (home, coins) = AppStart.home()
        val currency = AppStart.detailFromHome(home, coins, BlockchainType.Tron.title)
        // Home lists TRX first, so row 0 is the balance this detail must show.
        assertEquals(coins.getCurrencyData()[0].balance, currency.mBinding.tvNum.text.toString())
        val before = ledger(recipient).first
        // A value from 1 up to just under 2 TRX that varies per run, so the history row can be
        // told apart from earlier transfers to the same recipient; a remainder of 250000 gives
        // "1.25".
        val amount = BigDecimal.valueOf(1_000_000 + System.nanoTime() % 1_000_000, 6).stripTrailingZeros().toPlainString()
        currency.mBinding.cvTransfer.performClick()
        send(Robolectric.buildActivity(TransferCoinActivity::class.java, shadowOf(currency).nextStartedActivity).setup().get(), amount)
        assertEquals(before + BigDecimal(amount), ledger(recipient).first)

        // the detail's history, reloaded once the transfer is through, lists it; its row opens its detail
        val sun = BigDecimal(amount).movePointRight(6).toBigInteger().toString()
        // History rows hold the value in sun, so "1.25" is matched as "1250000".
        AppStart.waitFor("history") { currency.mAdapter.data.any { it.value == sun && it.to == recipient } }
        val at = currency.mAdapter.data.indexOfFirst { it.value == sun && it.to == recipient }
        val hash = currency.mAdapter.data[at].hash
        // The item listener is called directly, with a fresh View, at the row's position.
        currency.mAdapter.getOnItemClickListener()!!.onItemClick(currency.mAdapter, View(currency), at)
        val detail = Robolectric.buildActivity(TransferDetailActivity::class.java, shadowOf(currency).nextStartedActivity).setup().get()
        assertEquals(hash, detail.findViewById<TextView>(R.id.tvTransHex).text.toString())
        assertEquals(recipient, detail.findViewById<TextView>(R.id.tvReceiveAddress).text.toString())
        // This only checks that the amount text contains the amount.
        assertTrue(detail.findViewById<TextView>(R.id.tvAmount).text.contains(amount))
    }

    @Test
    fun aTransferAboveTheBalanceIsRefused() {
        val owner = importKey(2).address
        val (home, _) = AppStart.home()
        val before = ledger(owner)
        val screen = AppStart.transferFromHome(home, BlockchainType.Tron.title)
        // Waits for the fee just as send does, but fills no address and never pays.
        AppStart.waitFor("fee") { screen.findViewById<TextView>(R.id.tvFeeEth).text.endsWith(" " + BlockchainType.Tron.title) }
        // Cleared so the assertion below sees only a toast raised by typing the amount.
        ShadowToast.reset()
        // One TRX above the balance; the screen refuses as the text changes, without any pay step.
        screen.findViewById<EditText>(R.id.etTransferCoinCount).setText((before.first + BigDecimal.ONE).toPlainString())
        assertEquals(app.getString(R.string.balance_not_enough), ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.isCalculationAmountEnableed)
        // Both TRX and USDT are unchanged.
        assertEquals(before, ledger(owner))
    }
}

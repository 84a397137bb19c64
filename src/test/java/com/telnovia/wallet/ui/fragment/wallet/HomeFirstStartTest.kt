/*
 * Launches the app cold for account 0 without picking a net, then waits until Home's first row
 * shows ETH with the balance the local node reports. The expected balance is read straight from
 * the node with web3j and truncated to six decimals, and the test ends by checking that the
 * default net already points at that node.
 */
package com.telnovia.wallet.ui.fragment.wallet

import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.ui.fragment.coin_list.CoinListFragment
import java.io.File
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Convert

/**
 * A fresh program's first Home, left alone: no net picked, nothing tapped. It runs in the
 * fresh-program execution, alone in its JVM, so the start is a cold one.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFirstStartTest {

    @Test
    fun firstHomeShowsTheNodesEthBalanceWithoutPickingANet() {
        val run = JsonParser.parseString(File("stubs/run/local.json").readText()).asJsonObject
        val account = run.getAsJsonArray("accounts")[0].asJsonObject.get("address").asString
        AppStart.storeWallet(account)
        val home = AppStart.launch() as FragmentActivity
        val coins = AppStart.fragments(home).first { it is CoinListFragment } as CoinListFragment
        // Reads the balance in wei directly from the node at the latest block, independently of
        // the app.
        val wei = Web3j.build(HttpService(run.get("rpcUrl").asString)).ethGetBalance(account, DefaultBlockParameterName.LATEST).send().balance
        // Converts to ether and truncates to six places, so a balance of 1.2345678 ETH becomes
        // 1.234567.
        val onNode = Convert.fromWei(wei.toBigDecimal(), Convert.Unit.ETHER).setScale(6, BigDecimal.ROUND_DOWN)
        AppStart.waitFor("the node's ETH balance on Home") {
            // A balance that is null or cannot be parsed keeps the wait going, and compareTo
            // ignores differences in scale.
            coins.getCurrencyData().firstOrNull()?.run { token_name == "ETH" && balance?.toBigDecimalOrNull()?.compareTo(onNode) == 0 } == true
        }
        // The default URL was set by the start alone, with no net picked.
        assertEquals(run.get("rpcUrl").asString, GlobalSpUtil.getDefaultNetUrl())
    }
}

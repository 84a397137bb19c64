package com.telnovia.wallet.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.ui.activity.custom_miner_fee.FeeEntity
import com.telnovia.wallet.util.wallet.WalletImp
import com.telnovia.wallet.util.wallet.WalletImpUtils
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Convert
import org.web3j.utils.Numeric

/**
 * EVM balances and transfers through EthService against the chain node of stubs/start.sh
 * (stubs/run/local.json), under WalletApplication; Rx's main and io threads run in place so that
 * the test can wait for the answers.
 */
@RunWith(RobolectricTestRunner::class)
class EvmTransferJobsTest {

    private val run = JsonParser.parseString(File("stubs/run/local.json").readText()).asJsonObject
    private val accounts = run.getAsJsonArray("accounts").map { it.asJsonObject }
    private val token = run.getAsJsonObject("token").get("address").asString
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun onTheLocalNode() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    /** The local node as the current network (NetTypeBeanDaoUtil keeps the first database it sees: one test uses it). */
    private fun selectLocalNet() {
        GlobalSpUtil.getDefaultChain() // seeds the built-in networks first, as the app's start does
        val net = NetTypeBean(null, "#000000", run.get("chainId").asString, "Local", 0, run.get("rpcUrl").asString, "18", "ETH", "0", "")
        NetTypeBeanDaoUtil.saveNetTypeBean(net)
        GlobalSpUtil.saveHomeNetChain(net)
    }

    @After
    fun resetRx() {
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
    }

    /** The keystore that importing a private key writes (WalletImp.importWallet's steps). */
    private fun importKey(index: Int): String {
        val keys = Credentials.create(accounts[index].get("privateKey").asString).ecKeyPair
        val address = WalletImp.createWalletFile("password1", keys, context)
        assertTrue(WalletImpUtils.moveTmpFileToWalletDir(context, address))
        return address
    }

    private fun balance(address: String) = BigDecimal(EthService.getBalance(address, 18).timeout(60, TimeUnit.SECONDS).blockingFirst())
    private fun tokenBalance(address: String) = BigDecimal(EthService.getContactBalance(address, token, 18).timeout(60, TimeUnit.SECONDS).blockingFirst())

    @Test
    fun fundedBalanceIsReadAndTransfersReachTheNode() {
        selectLocalNet()
        val from = importKey(5)
        val to = accounts[6].get("address").asString
        assertEquals(run.get("rpcUrl").asString, GlobalSpUtil.getDefaultNetUrl())
        assertTrue(balance(from) > BigDecimal.ONE)

        // this node's blocks carry a base fee, so EIP-1559 is chosen for it
        EthService.isSupportEip1559 = false
        EthService.checkIsSupportEip1559()
        assertTrue(EthService.isSupportEip1559)

        // legacy: gas price in gwei, the limit estimated by the node, the chain id from the net
        val before = balance(to)
        val legacy = EthService.transferCustom2("password1", from, to, context, "0.5", "", true, "20", "21000", "", 18).timeout(60, TimeUnit.SECONDS).blockingFirst()
        assertTrue(legacy.transHex.startsWith("0x"))
        assertEquals(0, (before + BigDecimal("0.5")).compareTo(balance(to)))

        // EIP-1559 native and token transfers with the standard tier
        val fee = FeeEntity(FeeEntity.speedStandardType, "", "30", "", "1", "2", "60000")
        EthService.transferEip1559Custom2("password1", from, to, context, "0.25", "", "30", "", fee, 18).timeout(60, TimeUnit.SECONDS).blockingFirst()
        assertEquals(0, (before + BigDecimal("0.75")).compareTo(balance(to)))
        val tokensBefore = tokenBalance(to)
        EthService.transferEip1559Custom2("password1", from, to, context, "7", token, "30", "", fee, 18).timeout(60, TimeUnit.SECONDS).blockingFirst()
        assertEquals(0, (tokensBefore + BigDecimal(7)).compareTo(tokenBalance(to)))

        // more than the balance: the node refuses it and the transfer fails
        val over = EthService.transferCustom2("password1", from, to, context, "100000", "", true, "20", "21000", "", 18)
            .timeout(60, TimeUnit.SECONDS).materialize().blockingFirst()
        assertTrue(over.isOnError && over.error !is TimeoutException)
        // a wrong password opens no key
        val wrongPwd = EthService.transferCustom2("wrong-pwd", from, to, context, "0.1", "", true, "20", "21000", "", 18)
            .timeout(60, TimeUnit.SECONDS).materialize().blockingFirst()
        assertTrue(wrongPwd.isOnError && wrongPwd.error !is TimeoutException)
    }

    @Test
    fun eip1559NativeTransferCarriesItsRemark() {
        selectLocalNet()
        val from = importKey(5)
        val fee = FeeEntity(FeeEntity.speedStandardType, "", "30", "", "1", "2", "60000")
        val sent = EthService.transferEip1559Custom2("password1", from, accounts[6].get("address").asString, context, "0.1", "", "30", "rent", fee, 18)
            .timeout(60, TimeUnit.SECONDS).blockingFirst()
        val tx = Web3j.build(HttpService(run.get("rpcUrl").asString)).ethGetTransactionByHash(sent.transHex).send().transaction.get()
        assertEquals(Numeric.toHexString("rent".toByteArray()), tx.input)
    }

    /** A decimal count without a named unit (BTC's 8) gets a unit of its own: wei, for a token of 0 decimals, stays wei. */
    @Test
    fun anEightDecimalUnitLeavesWeiAsItIs() {
        assertEquals(0, BigDecimal("1.5").compareTo(Convert.fromWei("150000000", EthService.getUnitByBit(8))))
        assertEquals(0, BigDecimal("7").compareTo(Convert.toWei("7", EthService.getUnitByBit(0))))
    }

    @Test
    fun recipientAddressesAreChecked() {
        val self = accounts[0].get("address").asString
        var message = ""
        val errors: (String) -> Unit = { message = it }
        assertTrue(EthService.checkAddressIsTrue(context, accounts[1].get("address").asString, errors))
        assertTrue(EthService.checkAddressIsTrue(context, self.lowercase(), errors))
        // a mixed-case address must carry its EIP-55 checksum
        assertFalse(EthService.checkAddressIsTrue(context, self.replace("f39Fd6", "F39fD6"), errors))
        assertFalse(EthService.checkAddressIsTrue(context, self.dropLast(1), errors))
        assertFalse(EthService.checkTransferAddressIsTrue(context, self, self, errors))
        assertTrue(message.isNotEmpty())
    }
}

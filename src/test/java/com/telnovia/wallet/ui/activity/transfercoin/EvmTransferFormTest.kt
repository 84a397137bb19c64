/*
 * Drives the EVM transfer form against the local node named in stubs/run/local.json and checks the
 * results by asking that node directly through web3j. Setup saves the local net as the home net,
 * imports account 8's key as the current wallet and waits for EthService's EIP-1559 probe. Each
 * screen is built by Robolectric from an Intent that carries a coin entry whose balance was read
 * from the node. confirm fills the address and amount, waits for a fee, then clicks through the
 * order dialog and the password; send also waits for the screen to finish. The legacy-net tests
 * switch the home net and the probe, then point both back at the local node.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.activity.custom_miner_fee.CustomMinerFeeActivity
import com.telnovia.wallet.ui.activity.legacy_custom_fee.LegacyCustomFeeActivity
import com.telnovia.wallet.ui.activity.transferdetail.TransferDetailActivity
import com.telnovia.wallet.ui.currency.CurrencyActivity
import com.telnovia.wallet.ui.widget.InputTitle
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.wallet.WalletImp
import com.telnovia.wallet.util.wallet.WalletImpUtils
import java.io.File
import java.math.BigDecimal
import com.telnovia.wallet.service.EthService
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
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Convert

/** The transfer form with its fee screen, confirm dialog and password (EIP-1559 and legacy gas), then the token's history and detail. */
@RunWith(RobolectricTestRunner::class)
class EvmTransferFormTest {

    /**
     * Parsed per test instance; the keys read are chainId, rpcUrl, accounts, token, legacy and
     * listed.
     */
    private val run = JsonParser.parseString(File("stubs/run/local.json").readText()).asJsonObject
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Set in setup from what createWalletFile returns, then used as the sending address
     * throughout.
     */
    private lateinit var sender: String
    /**
     * The local node's net, saved and made the home net in setup and made home again by
     * backToLocalNet.
     */
    private val localNet = NetTypeBean(null, "#000000", run.get("chainId").asString, "Local", 0, run.get("rpcUrl").asString, "18", "ETH", "0", "")

    /** The node's own answer, read beside the app. */
    private fun balance(address: String, rpc: String = run.get("rpcUrl").asString): BigDecimal = Convert.fromWei(
        BigDecimal(Web3j.build(HttpService(rpc)).ethGetBalance(address, DefaultBlockParameterName.LATEST).send().balance), Convert.Unit.ETHER)

    @Before
    fun importedWalletOnTheLocalNet() {
        GlobalSpUtil.getDefaultChain()
        NetTypeBeanDaoUtil.saveNetTypeBean(localNet)
        GlobalSpUtil.saveHomeNetChain(localNet)
        // Account 8 of local.json sends every transfer here.
        val keys = Credentials.create(run.getAsJsonArray("accounts")[8].asJsonObject.get("privateKey").asString).ecKeyPair
        sender = WalletImp.createWalletFile("password1", keys, app)
        // The keystore is written first and then moved into the wallet directory; the test stops
        // if the move fails.
        assertTrue(WalletImpUtils.moveTmpFileToWalletDir(app, sender))
        AppStart.storeWallet(sender)
        // Made the current wallet so that the form signs with this key.
        WalletManager.getInstance().setCurWallet(WalletInfo("Wallet 1", "", sender, 2, true))
        // a probe of this net, as Home makes on a net change; the flag starts cleared so the wait ends on this probe's answer
        EthService.isSupportEip1559 = false
        EthService.checkIsSupportEip1559()
        AppStart.waitFor("EIP-1559 check") { EthService.isSupportEip1559 }
    }

    /**
     * The native coin: an empty contract address and 18 decimals, with the balance queried from
     * the node on each call, so every form sees the current balance.
     */
    private fun eth() = CurrencyCoinInfoEntity().apply {
        token_name = "ETH"; contract_address = ""; token_decimals = "18"; balance = balance(sender).toPlainString(); dollarTotalMoney = "0"
        parentChainType = BlockchainType.Ethereum.type; wallet_address = sender; netId = run.get("chainId").asString
    }

    /**
     * setup() runs the activity through create, start and resume; both extras come from the same
     * entry.
     */
    private fun <T : Activity> open(cls: Class<T>, eth: CurrencyCoinInfoEntity = eth()): T =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra("currencyInfo", eth).putExtra("walletBalance", eth.balance)).setup().get()

    private fun form(coin: CurrencyCoinInfoEntity = eth()) = open(TransferCoinActivity::class.java, coin)

    /**
     * The test token's address, symbol and decimals.
     */
    private val token = run.getAsJsonObject("token")

    /** The test token's balance of [address] as the node holds it. */
    private fun tokenBalance(address: String): BigDecimal = Web3j.build(HttpService(run.get("rpcUrl").asString)).let { web3 ->
        val call = org.web3j.abi.FunctionEncoder.encode(org.web3j.abi.datatypes.Function("balanceOf",
            listOf(org.web3j.abi.datatypes.Address(address)), emptyList()))
        // An eth_call of balanceOf(address) on the token contract, with sender as caller, read at
        // the latest block.
        val raw = web3.ethCall(org.web3j.protocol.core.methods.request.Transaction.createEthCallTransaction(sender, token.get("address").asString, call),
            DefaultBlockParameterName.LATEST).send().value
        // The raw hex result becomes an integer shifted left by the token's decimals; for example,
        // 2500000 with 6 decimals gives 2.5.
        BigDecimal(org.web3j.utils.Numeric.toBigInt(raw)).movePointLeft(token.get("decimals").asInt)
    }

    /**
     * The native entry with the token's fields written over it; its balance is replaced by the
     * token balance.
     */
    private fun usdt() = eth().apply {
        token_name = token.get("symbol").asString; contract_address = token.get("address").asString
        token_decimals = token.get("decimals").asString; balance = tokenBalance(sender).toPlainString()
    }

    /**
     * A new random address, checksummed, with no funds, so its balance after a transfer equals the
     * amount sent.
     */
    private fun fresh() = Keys.toChecksumAddress(Keys.getAddress(Keys.createEcKeyPair()))

    /** Fills the form, confirms it and gives the wallet password; the screen closes once sent. */
    private fun send(to: String, amount: String, coin: CurrencyCoinInfoEntity = eth()): TransferCoinActivity =
        confirm(to, amount, coin).also { transfer -> AppStart.waitFor("transfer") { transfer.isFinishing } }

    /**
     * Builds the form and takes it as far as the password, without waiting for it to close.
     */
    private fun confirm(to: String, amount: String, coin: CurrencyCoinInfoEntity = eth()): TransferCoinActivity {
        val transfer = form(coin)
        transfer.findViewById<EditText>(R.id.etAddress).setText(to)
        transfer.findViewById<EditText>(R.id.etTransferCoinCount).setText(amount)
        // Either fee kind counts: an EIP-1559 entry or the legacy data, depending on the probe.
        AppStart.waitFor("fee") { transfer.currentFeeEntity != null || transfer.currentLegacyCustomData != null }
        transfer.findViewById<View>(R.id.tvConfirm).performClick()
        // Lets queued main-thread work run so the order dialog is there to find.
        AppStart.idle(500)
        AppStart.dialog()!!.findViewById<View>(R.id.dialog_order_confirm_btn_done).performClick()
        // dialog() now returns the password dialog that follows the order confirm.
        val pwd = AppStart.dialog()!!
        pwd.findViewById<InputTitle>(R.id.et_confirm_pwd).editText.setText("password1")
        pwd.findViewById<View>(R.id.dialog_confirm_pwd_confirm).performClick()
        return transfer
    }

    @Test
    fun nativeTransferIsConfirmedWithThePasswordAndReachesTheNode() {
        val to = fresh()
        assertTrue(send(to, "0.5").isFinishing)
        // compareTo ignores scale, so the 0.5 sent equals a node balance printed as
        // 0.500000000000000000.
        assertEquals(0, BigDecimal("0.5").compareTo(balance(to)))
    }

    @Test
    fun tokenTransferReachesTheNode() {
        val to = fresh()
        assertTrue(send(to, "2.5", usdt()).isFinishing)
        assertEquals(0, BigDecimal("2.5").compareTo(tokenBalance(to)))
    }

    /** The node [node] of local.json, before EIP-1559, as the home net, probed as Home does on a net change. */
    private fun legacyNet(node: JsonObject, name: String): NetTypeBean {
        // Saved and made the home net exactly as the local net is in setup.
        val net = NetTypeBean(null, "#000000", node.get("chainId").asString, name, Int.MAX_VALUE, node.get("rpcUrl").asString, "18", "ETH", "0", "")
        NetTypeBeanDaoUtil.saveNetTypeBean(net)
        GlobalSpUtil.saveHomeNetChain(net)
        EthService.checkIsSupportEip1559()
        // Waits for the probe to report that this node lacks EIP-1559.
        AppStart.waitFor("EIP-1559 check") { !EthService.isSupportEip1559 }
        return net
    }

    /** EthService keeps the probe's answer for the process: back to the local node's EIP-1559. */
    private fun backToLocalNet() {
        GlobalSpUtil.saveHomeNetChain(localNet)
        EthService.checkIsSupportEip1559()
        AppStart.waitFor("EIP-1559 check") { EthService.isSupportEip1559 }
    }

    @Test
    fun onANetBeforeEip1559TheTransferPaysTheLegacyGasPriceItShowed() {
        val net = legacyNet(run.getAsJsonObject("legacy"), "Legacy")
        val rpc = net.rpc_url
        val to = fresh()
        // The balance and netId come from the legacy node, not the local one.
        val transfer = send(to, "0.25", eth().apply { balance = balance(sender, rpc).toPlainString(); netId = net.net_id })
        assertEquals(0, BigDecimal("0.25").compareTo(balance(to, rpc)))
        // Reads the latest block with full transactions and keeps the single one sent to `to`; no
        // match, or more than one, fails the test.
        val sent = Web3j.build(HttpService(rpc)).ethGetBlockByNumber(DefaultBlockParameterName.LATEST, true).send().block
            .transactions.map { it.get() as org.web3j.protocol.core.methods.response.Transaction }.single { it.to.equals(to, true) }
        // Type 0x0 is a legacy transaction, not EIP-1559's 0x2.
        assertEquals("0x0", sent.type)
        // The form's gas price is in gwei and the node's in wei; for example, 1.5 gwei must equal
        // 1500000000 wei.
        assertEquals(Convert.toWei(transfer.currentLegacyCustomData!!.gasPrice, Convert.Unit.GWEI).toBigInteger(), sent.gasPrice)
        backToLocalNet()
    }

    /** The legacy fee screen of a net whose newest block holds no transaction opens without an error. */
    @Test
    fun theLegacyFeeScreenOfANetWithoutTransactionsShowsNoError() {
        // The first listed node, whose newest block holds no transaction.
        val net = legacyNet(run.getAsJsonArray("listed")[0].asJsonObject, "Listed")
        val transfer = form(eth().apply { balance = balance(sender, net.rpc_url).toPlainString(); netId = net.net_id })
        AppStart.waitFor("fee") { transfer.currentLegacyCustomData != null }
        ShadowToast.reset()
        transfer.findViewById<View>(R.id.clFeeArea).performClick()
        // Robolectric records started activities without running them, so the fee screen is built
        // from the recorded Intent.
        Robolectric.buildActivity(LegacyCustomFeeActivity::class.java, shadowOf(transfer).nextStartedActivity).setup()
        AppStart.idle(2000)
        // The toasts were reset before the click, so any error toast from the fee screen would
        // show here.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        backToLocalNet()
    }

    @Test
    fun theSentTransferIsListedAndItsDetailShowsHashFeeAndStatus() {
        val to = fresh()
        send(to, "0.1")
        val currency = open(CurrencyActivity::class.java)
        // The row is found by the recipient, matched case-insensitively.
        AppStart.waitFor("history") { currency.mAdapter.data.any { it.to.equals(to, true) } }
        val row = currency.mAdapter.data.indexOfFirst { it.to.equals(to, true) }
        val sent = currency.mAdapter.data[row]
        assertTrue(sent.hash.startsWith("0x"))
        // getChildAt counts laid-out children, so it lines up with the data index only while the
        // list starts at its first row.
        currency.findViewById<RecyclerView>(R.id.rv_content).getChildAt(row).performClick()
        val started = shadowOf(currency).nextStartedActivity
        val detail = Robolectric.buildActivity(TransferDetailActivity::class.java, started).setup().get()
        assertEquals(sent.hash, detail.findViewById<TextView>(R.id.tvTransHex).text.toString())
        assertEquals(detail.getString(R.string.transfer_out), detail.findViewById<TextView>(R.id.tv_status).text.toString())
        // an EIP-1559 transfer, mined: the fee that the node charged, gas used times the effective gas price
        val web3 = Web3j.build(HttpService(run.get("rpcUrl").asString))
        assertEquals("0x2", web3.ethGetTransactionByHash(sent.hash).send().transaction.get().type)
        val receipt = web3.ethGetTransactionReceipt(sent.hash).send().transactionReceipt.get()
        // The fee the node charged is gas used times the effective gas price, which is hex in the
        // receipt, converted from wei to ether.
        val charged = Convert.fromWei(BigDecimal(receipt.gasUsed * org.web3j.utils.Numeric.toBigInt(receipt.effectiveGasPrice)), Convert.Unit.ETHER)
        assertEquals(detail.getString(R.string.fee), detail.findViewById<TextView>(R.id.tvPreFeeView).text.toString())
        // The detail truncates to six decimals and drops trailing zeros; for example,
        // 0.0000210000012 becomes "0.000021 ETH".
        assertEquals(charged.setScale(6, java.math.RoundingMode.DOWN).stripTrailingZeros().toPlainString() + " ETH", detail.findViewById<TextView>(R.id.tvFee).text.toString())
    }

    @Test
    fun theFeeScreenShowsTheFeeOfTheTierAlreadyPicked() {
        val transfer = form()
        AppStart.waitFor("fee") { transfer.currentFeeEntity != null }
        val picked = transfer.currentFeeEntity!!
        transfer.findViewById<View>(R.id.clFeeArea).performClick()
        val fee = Robolectric.buildActivity(CustomMinerFeeActivity::class.java, shadowOf(transfer).nextStartedActivity).setup().get()
        val shown = fee.findViewById<TextView>(R.id.tvEthFee).text.toString()
        // The shown text is the failure message; the tier's max fee must appear as a plain
        // BigDecimal in GWEI.
        assertTrue(shown, shown.contains("MaxFee(${BigDecimal(picked.maxFee)} GWEI)"))
    }

    @Test
    fun aCustomEip1559FeeIsSetOnTheFeeScreenAndCarriedBack() {
        val transfer = form()
        AppStart.waitFor("fee") { transfer.currentFeeEntity != null }
        transfer.findViewById<View>(R.id.clFeeArea).performClick()
        val fee = Robolectric.buildActivity(CustomMinerFeeActivity::class.java, shadowOf(transfer).nextStartedActivity).setup().get()
        // Gives the fee screen time to fill its fields.
        AppStart.idle(300)
        fee.findViewById<View>(R.id.tvRbCustom).performClick()
        val maxFee = fee.findViewById<EditText>(R.id.etMaxFee)
        val next = fee.findViewById<View>(R.id.tvNext)
        // The custom field starts out holding the picked tier's max fee, which is the lower bound.
        val tierText = maxFee.text.toString()
        val tier = BigDecimal(tierText)
        // below the tier's max fee: refused, the screen stays
        maxFee.setText((tier - BigDecimal.ONE).toPlainString())
        next.performClick()
        assertEquals(fee.getString(R.string.maxfee_commit_error, tierText), ShadowToast.getTextOfLatestToast())
        assertFalse(fee.isFinishing)
        maxFee.setText((tier + BigDecimal.TEN).toPlainString())
        // Lets the new text settle before Next is clicked.
        AppStart.idle(600)
        next.performClick()
        assertTrue(fee.isFinishing)
        assertTrue(transfer.currentFeeEntity!!.isCustom)
        // The form now holds the custom value, tier plus 10, marked as custom.
        assertEquals(0, (tier + BigDecimal.TEN).compareTo(BigDecimal(transfer.currentFeeEntity!!.maxFee)))
    }

    @Test
    fun aTransferToAMalformedAddressFailsAndSendsNothing() {
        val web3 = Web3j.build(HttpService(run.get("rpcUrl").asString))
        // The sender's nonce before the attempt; an unchanged nonce afterwards shows that nothing
        // was sent.
        val nonce = web3.ethGetTransactionCount(sender, DefaultBlockParameterName.LATEST).send().transactionCount
        ShadowToast.reset()
        // The address is far shorter than 20 bytes, so the send is refused with transfer_fail and
        // the screen stays open.
        val transfer = confirm("0x12345678", "0.1")
        AppStart.waitFor("refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(transfer.getString(R.string.transfer_fail), ShadowToast.getTextOfLatestToast())
        assertFalse(transfer.isFinishing)
        assertEquals(nonce, web3.ethGetTransactionCount(sender, DefaultBlockParameterName.LATEST).send().transactionCount)
    }

    @Test
    fun anAmountOverTheBalanceOrToOneselfCannotBeConfirmed() {
        val transfer = form()
        val confirm = transfer.findViewById<View>(R.id.tvConfirm)
        // Account 1 is a valid recipient other than the sender.
        transfer.findViewById<EditText>(R.id.etAddress).setText(run.getAsJsonArray("accounts")[1].asJsonObject.get("address").asString)
        transfer.findViewById<EditText>(R.id.etTransferCoinCount).setText("100000000")
        // The toast appears on the text change itself, before any click.
        assertEquals(transfer.getString(R.string.balance_not_enough), ShadowToast.getTextOfLatestToast())
        assertFalse(confirm.isEnabled)
        transfer.findViewById<EditText>(R.id.etTransferCoinCount).setText("1")
        assertTrue(confirm.isEnabled)
        // Naming the wallet's own address disables confirm again, even with an affordable amount.
        transfer.findViewById<EditText>(R.id.etAddress).setText(sender)
        assertFalse(confirm.isEnabled)
    }
}

package com.telnovia.wallet.ui.activity.multisig_wallet

import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.android.common.ViewDoubleClickCheck
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.orhanobut.hawk.Hawk
import com.telnovia.multisig_wallet.sig.contract.GnosisSafe
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.mvi.base.BaseViewModel
import com.telnovia.wallet.ui.activity.createBox.BoxOwnerItem
import com.telnovia.wallet.ui.activity.createBox.CreateBoxViewModel
import com.telnovia.wallet.ui.activity.multisig_wallet.boxMain.BoxMainViewModel
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletInfo
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmViewModel
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmViewModel.Companion.CONFIRM_SIGN
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmViewModel.Companion.EXE_SIGN
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.SafeBoxInfo
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.historyRecord.HistoryRecordViewModel
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue.TaskQueueViewModel
import com.telnovia.wallet.ui.activity.multisig_wallet.replaceSignTask.ReplaceSignTaskViewModel
import com.telnovia.wallet.ui.activity.multisig_wallet.safeManagement.SafeManagementViewModel
import com.telnovia.wallet.ui.activity.multisig_wallet.shareTaskQr.ShareTaskQrActivity
import com.telnovia.wallet.ui.activity.transfercoin.TransferCoinActivity
import com.telnovia.wallet.ui.activity.walletmanage.WalletManageActivity
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.wallet.WalletImp
import com.telnovia.wallet.util.wallet.WalletImpUtils
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName.LATEST
import org.web3j.protocol.http.HttpService
import org.web3j.tx.RawTransactionManager
import org.web3j.tx.ReadonlyTransactionManager
import org.web3j.tx.Transfer
import org.web3j.tx.gas.DefaultGasProvider
import org.web3j.utils.Convert

/**
 * Jobs 53-61: safe boxes on the local node's Safe 1.3.0 contracts with the safe API of the backend
 * stand-in (stubs/start.sh), through the app's view models and screens, under WalletApplication.
 * Two owner wallets (accounts 2 and 3) are in the app; account 2 pays the box's creation and
 * funds it, account 3 executes.
 */
@RunWith(RobolectricTestRunner::class)
class SafeBoxJobsTest {

    private val run = JSONObject(File("stubs/run/local.json").readText())
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val web3j = Web3j.build(HttpService(run.getString("rpcUrl")))
    private val keys = (2..3).map { Credentials.create(run.getJSONArray("accounts").getJSONObject(it).getString("privateKey")) }
    private val a = keys[0].address.let(Keys::toChecksumAddress)
    private val b = keys[1].address.let(Keys::toChecksumAddress)
    private val chainId = run.getInt("chainId")

    @Before
    fun twoOwnerWalletsOnTheLocalNet() {
        GlobalSpUtil.getDefaultChain()
        val net = NetTypeBean(null, "#2274F0", chainId.toString(), "Local", 1, run.getString("rpcUrl"), "18", "ETH", "1", "")
        NetTypeBeanDaoUtil.saveNetTypeBean(listOf(net))
        GlobalSpUtil.saveHomeNetChain(net)
        for ((i, key) in keys.withIndex()) {
            val address = WalletImp.createWalletFile("password1", key.ecKeyPair, app)
            assertTrue(WalletImpUtils.moveTmpFileToWalletDir(app, address))
            WalletDaoUtil.saveWalletInfo(WalletInfo("Owner ${i + 1}", "", address, 2, true))
        }
        Hawk.put("address", a)
        WalletManager.getInstance().setCurWallet(WalletDaoUtil.getWalletInfoByAddress(a)!!)
    }

    private fun until(what: String, seconds: Int = 60, vm: BaseViewModel? = null, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            assertTrue("timed out waiting for $what (${vm?.hintMsg?.value})", System.currentTimeMillis() < end)
            AppStart.idle(200)
        }
    }

    private fun <T> value(what: String, data: LiveData<T>, vm: BaseViewModel? = null): T {
        until(what, vm = vm) { data.value != null }
        return data.value!!
    }

    private fun sign(a: String) = SignWalletInfo(WalletDaoUtil.getWalletInfoByAddress(a)!!.walletName, a, true)

    /** Job 53's path: nets from safe-box/config, owners, threshold and fee payer, password, deploy, receipt. */
    private fun createBox(): WalletInfo {
        val vm = CreateBoxViewModel(app)
        vm.loadNetTypeList()
        vm.netType.value = value("config", vm.configNet).single { it.net_id == chainId.toString() }
        vm.walletName.value = "Box"
        vm.owners.addAll(listOf(a, b))
        vm.ownerNum.value = 2
        repeat(2) { vm.changeMinSignNum(true) }
        vm.feePayAddressData = a
        vm.checkCommitBtnIsEnable()
        assertTrue(vm.comitEenableResult.value!!)
        vm.checkEcKeyPair(app, "password1")
        val box = value("the created box", vm.createResult, vm)
        // CreateWalletService watches the creation until its receipt, then clears the box's hash
        until("the creation receipt") { WalletDaoUtil.getWalletInfoByAddress(box.address)!!.createMultiSignWalletHex.isNullOrEmpty() }
        assertTrue(WalletDaoUtil.getWalletInfoByAddress(box.address)!!.active)
        vm.change2CreatedBox()
        return box
    }

    private fun fund(box: String, ether: String) {
        Transfer(web3j, RawTransactionManager(web3j, keys[0], chainId.toLong()))
            .sendFunds(box, BigDecimal(ether), Convert.Unit.ETHER, DefaultGasProvider.GAS_PRICE, BigInteger.valueOf(100_000)).send()
    }

    private fun balance(address: String) = web3j.ethGetBalance(address, LATEST).send().balance

    /** Job 57's path: the box's transfer form, an owner chosen, its password; returns the new task's id. */
    private fun transferTask(box: WalletInfo, to: String, amount: String): String {
        WalletManager.getInstance().setCurWallet(box)
        val eth = CurrencyCoinInfoEntity().apply {
            token_name = "ETH"; contract_address = ""; token_decimals = "18"; balance = "10"
            parentChainType = BlockchainType.Ethereum.type; wallet_address = box.address; netId = chainId.toString()
        }
        val transfer = Robolectric.buildActivity(TransferCoinActivity::class.java, Intent(app, TransferCoinActivity::class.java)
            .putExtra("currencyInfo", eth).putExtra("walletBalance", "10")).setup().get()
        transfer.findViewById<EditText>(R.id.etAddress).setText(to)
        transfer.findViewById<EditText>(R.id.etTransferCoinCount).setText(amount)
        until("the fee") { transfer.currentFeeEntity != null || transfer.currentLegacyCustomData != null }
        transfer.findViewById<View>(R.id.tvConfirm).performClick()
        until("the confirm dialog") { AppStart.dialog() != null }
        AppStart.dialog()!!.findViewById<View>(R.id.dialog_order_confirm_btn_done).performClick()
        until("the owner list") { AppStart.popup(transfer) is SelectWalletDialog }
        val owners = AppStart.popup(transfer) as SelectWalletDialog
        assertEquals(listOf(a, b).map { it.lowercase() }.sorted(), owners.data.map { it.address.lowercase() }.sorted())
        owners.data.forEach { it.isSelect = it.address.equals(a, true) }
        owners.btConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewDoubleClickCheck.INTERVAL)) // not a double tap
        owners.etPsd.editText.setText("password1")
        owners.btConfirm.performClick()
        until("the task-success popup") {
            AppStart.find(transfer.window.decorView) { it.id == R.id.tvToTaskDetail } != null
        }
        return post("getTransactionDesc", JSONObject().put("safe_box_address", box.address)).getLong("transaction_id").toString()
    }

    /** Job 58's path: the confirm screen's view model loads the task, and [owner] signs or executes it. */
    private fun confirm(id: String, owner: String, option: Int): MultiSignatureTransConfirmViewModel {
        val vm = MultiSignatureTransConfirmViewModel(app)
        vm.type = "transaction_id"
        vm.intentData = id
        vm.optionData.value = option
        vm.getTransDetail()
        value("the task", vm.transferDetail)
        if (option == EXE_SIGN) {
            assertTrue(vm.executeData.value!!)
            vm.getGas()
            value("the gas price", vm.gasData)
        } else {
            until("signing offered") { vm.signData.value == true }
        }
        vm.checkPsd("password1", sign(owner), app)
        if (option == EXE_SIGN) {
            value("the execution hash", vm.transferHexData)
            until("the execution") { status(id) == 3 }
        } else {
            until("the signature", vm = vm) { vm.signResult.value == true }
        }
        return vm
    }

    private fun detail(id: String) = post("getTransactionDesc", JSONObject().put("transaction_id", id.toLong()))
    private fun status(id: String) = detail(id).getInt("status")

    private fun post(endpoint: String, body: JSONObject): JSONObject {
        val request = Request.Builder().url(run.getString("safeApiUrl") + "safe-box/" + endpoint)
            .post(body.put("net_id", chainId).toString().toRequestBody("application/json".toMediaType())).build()
        return JSONObject(OkHttpClient().newCall(request).execute().body!!.string()).getJSONObject("data")
    }

    private fun safe(box: String) = GnosisSafe.load(box, web3j, ReadonlyTransactionManager(web3j, box), DefaultGasProvider())

    /** Job 53: create a box. */
    @Test
    fun createdBoxIsDeployedWithItsOwnersAndThresholdAndBecomesCurrent() {
        val box = createBox()
        assertEquals(listOf(a, b).map { it.lowercase() }, safe(box.address).owners.send().map { it.toString().lowercase() })
        assertEquals(BigInteger.TWO, safe(box.address).threshold.send())
        assertTrue(WalletManager.getInstance().curWallet.isMultiSignWallet)
        assertEquals(box.address, WalletManager.getInstance().curWallet.address)
    }

    /** Job 54: import a box by address; an address without code is not imported. */
    @Test
    fun boxIsImportedByItsAddressAndAPlainAccountIsNot() {
        val box = createBox()
        WalletDaoUtil.deleteWalletInfo(box)
        val vm = CreateBoxViewModel(app)
        vm.loadNetTypeList()
        vm.netType.value = value("config", vm.configNet).single { it.net_id == chainId.toString() }
        vm.importWallet(b, "Not a box")
        AppStart.idle(3000)
        assertTrue(WalletDaoUtil.getMultiSignWalletInfo()!!.none { it.address.equals(b, true) })
        vm.importWallet(box.address, "Imported")
        val imported = value("the import", vm.importResult)
        assertEquals("2", imported.threshold)
        assertEquals(listOf(a, b).map { it.lowercase() }, imported.ownersList.map { it.lowercase() })
        assertEquals(box.address.lowercase(), WalletManager.getInstance().curWallet.address.lowercase())
    }

    /** Job 55: the boxes an owner is in. */
    @Test
    fun boxListShowsTheBoxesAnOwnerIsIn() {
        val box = createBox()
        val vm = BoxMainViewModel(app)
        vm.walletInfo = WalletDaoUtil.getWalletInfoByAddress(b)!!
        vm.getSafeBoxList()
        val listed = value("the box list", vm.safeListData).single { it.proxy_address.equals(box.address, true) }
        assertTrue(listed.isImport)
        assertEquals(2, listed.threshold)
    }

    /** Job 56: pending tasks and history. */
    @Test
    fun pendingTaskIsQueuedAndTheCreationIsInTheHistory() {
        val box = createBox()
        val id = transferTask(box, b, "0.1")
        val queue = TaskQueueViewModel(app).apply { saveBox = SafeBoxInfo(box.address, chainId) }
        queue.getTaskList()
        val tasks = value("the queue", queue.resultData).inner_data!!.flatten()
        assertEquals(listOf(id.toLong()), tasks.map { it.transaction_id })
        val history = HistoryRecordViewModel(app).apply { saveBox = SafeBoxInfo(box.address, chainId) }
        history.getHistoryTask()
        assertEquals(listOf(7), value("the history", history.historyData).map { it.type })
    }

    /** Job 57: a transfer task from the box. */
    @Test
    fun transferTaskFromTheBoxFormIsSignedByTheChosenOwner() {
        val box = createBox()
        val id = transferTask(box, b, "0.2")
        val task = detail(id)
        assertEquals(1, task.getInt("status"))
        assertEquals(a, task.getJSONArray("signers").getJSONObject(0).getString("wallet_address"))
        assertEquals(Convert.toWei("0.2", Convert.Unit.ETHER).toBigInteger().toString(), task.getString("data"))
    }

    /** Job 58: sign and execute; the rule that a task at the threshold executes on chain. */
    @Test
    fun taskReachingTheThresholdExecutesOnChainAndMovesToHistory() {
        val box = createBox()
        fund(box.address, "1")
        val to = Keys.toChecksumAddress(Keys.getAddress(Keys.createEcKeyPair()))
        val id = transferTask(box, to, "0.25")
        confirm(id, b, CONFIRM_SIGN)
        assertEquals(2, status(id))
        confirm(id, b, EXE_SIGN)
        assertEquals(Convert.toWei("0.25", Convert.Unit.ETHER).toBigInteger(), balance(to))
        val queue = TaskQueueViewModel(app).apply { saveBox = SafeBoxInfo(box.address, chainId) }
        queue.getTaskList()
        assertTrue(value("the queue", queue.resultData).inner_data!!.isEmpty())
        val history = HistoryRecordViewModel(app).apply { saveBox = SafeBoxInfo(box.address, chainId) }
        history.getHistoryTask()
        assertTrue(value("the history", history.historyData).any { it.transaction_id == id.toLong() })
    }

    /** Job 58: reject; the rule that a reject takes the task's nonce and passes over it once executed. */
    @Test
    fun rejectReplacesTheTaskAtItsNonce() {
        val box = createBox()
        fund(box.address, "1")
        val to = Keys.toChecksumAddress(Keys.getAddress(Keys.createEcKeyPair()))
        val id = transferTask(box, to, "0.3")
        val reject = ReplaceSignTaskViewModel(app)
        reject.transferDetail.value = confirmDetail(id)
        reject.rejectTransfer(keys[1].ecKeyPair.privateKey, sign(b))
        val rejectId = value("the reject task", reject.newTaskInfo).transaction_id.toString()
        assertEquals(detail(id).getJSONObject("safe_tx").getString("nonce"), detail(rejectId).getJSONObject("safe_tx").getString("nonce"))
        assertEquals(9, detail(rejectId).getInt("type"))
        assertEquals(rejectId.toLong(), detail(id).getLong("is_replaced_transaction_id"))
        confirm(rejectId, a, CONFIRM_SIGN)
        confirm(rejectId, b, EXE_SIGN)
        assertEquals(5, status(id))
        assertEquals(BigInteger.ZERO, balance(to))
    }

    private fun confirmDetail(id: String): TransferDetail {
        val vm = MultiSignatureTransConfirmViewModel(app)
        vm.type = "transaction_id"
        vm.intentData = id
        vm.getTransDetail()
        return value("the task", vm.transferDetail)
    }

    /** Job 59: share a task QR, scanned on Home. */
    @Test
    fun sharedTaskQrHoldsTheLinkThatHomeOpens() {
        val box = createBox()
        val id = transferTask(box, b, "0.1")
        val share = Robolectric.buildActivity(ShareTaskQrActivity::class.java, Intent(app, ShareTaskQrActivity::class.java)
            .putExtra("transaction_id", id).putExtra("qr_type", "qr_wait_sign").putExtra("net_id", chainId.toString())).setup().get()
        val bitmap = (share.findViewById<ImageView>(R.id.ivAddressQr).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val link = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals("zalrivo://task/detail?transaction_id=$id&net_id=$chainId", link)
        val home = AppStart.launch() as MainWalletHomeActivity
        home.onScanSuccess(link)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(MultiSignatureTransConfirmActivity::class.java.name, started.component!!.className)
        val task = Robolectric.buildActivity(MultiSignatureTransConfirmActivity::class.java, started).setup().get()
        assertEquals(id.toLong(), value("the task", task.mViewModel.transferDetail).transaction_id)
    }

    /** Job 60: owners and threshold. */
    @Test
    fun addingAnOwnerChangingTheThresholdAndRemovingAnOwnerExecuteOnChain() {
        val box = createBox()
        val newOwner = Keys.toChecksumAddress(Keys.getAddress(Keys.createEcKeyPair()))
        /** As Box management does: the box refreshed from the chain, owner a signs the change, b co-signs and executes. */
        fun change(cosign: Boolean, setUp: BoxWalletViewModel.() -> Unit, op: BoxWalletViewModel.() -> Unit) {
            val management = SafeManagementViewModel(app)
            management.getCurrentWallet(box.address)
            AppStart.idle(2000)
            val vm = BoxWalletViewModel(app)
            vm.waleltInfo = WalletDaoUtil.getWalletInfoByAddress(box.address)!!
            vm.setUp()
            vm.checkPsdPsd(app, "password1", sign(a)) { vm.getNonce { vm.op() } }
            val id = value("the task", vm.commitResultData).transaction_id.toString()
            if (cosign) confirm(id, b, CONFIRM_SIGN)
            confirm(id, b, EXE_SIGN)
        }
        change(true, { owners = newOwner; signerCount.value = 2 }) { addOwnerWithThreshold() }
        assertEquals(3, safe(box.address).owners.send().size)
        change(true, { signerCount.value = 1 }) { changeThreshold() }
        assertEquals(BigInteger.ONE, safe(box.address).threshold.send())
        change(false, { owners = a; signerCount.value = 1; boxItem.value = BoxOwnerItem(a) }) { removeOwner() }
        assertEquals(listOf(newOwner, b).map { it.lowercase() }, safe(box.address).owners.send().map { it.toString().lowercase() })
    }

    /** Job 61: remove a box from the app. */
    @Test
    fun removingTheBoxDeletesItFromTheApp() {
        val box = createBox()
        val manage = Robolectric.buildActivity(WalletManageActivity::class.java, Intent(app, WalletManageActivity::class.java)
            .putExtra("address", box.address)).setup().get()
        manage.findViewById<View>(R.id.tv_remove_safe_box).performClick()
        until("the remove dialog") { AppStart.dialog() != null }
        AppStart.dialog()!!.findViewById<View>(R.id.dialog_remove_wallet_btn_confirm).performClick()
        AppStart.idle(500)
        assertNull(WalletDaoUtil.getWalletInfoByAddress(box.address))
        assertNotNull(WalletDaoUtil.getWalletInfoByAddress(a))
    }
}

package com.telnovia.wallet.ui.activity.multisig_wallet

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telnovia.multisig_wallet.sig.contract.GnosisSafe
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.AppStart.next
import com.telnovia.wallet.AppStart.row
import com.telnovia.wallet.AppStart.shown
import com.telnovia.wallet.AppStart.tap
import com.telnovia.wallet.AppStart.waitFor
import com.telnovia.wallet.AppStart.waitForValue
import com.telnovia.wallet.R
import com.telnovia.wallet.scan.CustomCaptureActivity
import com.telnovia.wallet.scan.WeChatQRCodeDetector
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.QueueActivity
import com.telnovia.wallet.ui.widget.InputTitle
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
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
 * Safe boxes on the local node's Safe 1.3.0 contracts and the safe API of the backend
 * stand-in (stubs/start.sh), from the program's start and through the screens that the program
 * joins: two owner wallets imported (accounts 2 and 3, "Owner 1" and "Owner 2"), a 2-of-2 box created
 * from CreateOrImport, its tasks made, signed, executed and rejected on their screens. The test reads
 * the node and the safe API to assert; account 5, a stranger to the app, pays boxes their ether.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SafeBoxJobsTest {

    private val run = JSONObject(File("stubs/run/local.json").readText())
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val web3j = Web3j.build(HttpService(run.getString("rpcUrl")))
    private val chainId = run.getInt("chainId")
    private fun account(i: Int) = run.getJSONArray("accounts").getJSONObject(i)
    private val a = Keys.toChecksumAddress(account(2).getString("address"))
    private val b = Keys.toChecksumAddress(account(3).getString("address"))
    private val pwd = "password1"

    /** From a fresh start: Owner 1 and Owner 2 imported through CreateOrImport, Home on the backend's net. */
    private fun ownersHome(): Activity {
        val home = AppStart.importEvmKey(AppStart.launch(), account(2).getString("privateKey"), "Owner 1", pwd)
        AppStart.pickNet(home as FragmentActivity, "Ethereum Mainnet")
        return AppStart.importEvmKey(createOrImport(home), account(3).getString("privateKey"), "Owner 2", pwd)
    }

    private fun createOrImport(home: Activity): Activity {
        tap(AppStart.titleBarPart(home, "mRightTv"))
        return next("CreateOrImport")
    }

    /**
     * A box's creation from Home: CreateOrImport "Create box", the guide, the local net, a name, owners
     * typed in, 2 of 2, Owner 1 pays; once deployed (and paid [ether] by a stranger), "Start using"
     * (the box becomes current) or back Home. Returns Home and the box's address.
     */
    private fun createBox(home: Activity, startUsing: Boolean = true, ether: String? = null): Pair<Activity, String> {
        val start = createOrImport(home)
        tap(start.findViewById(R.id.view_create_box))
        tap(AppStart.dialog()!!.findViewById(R.id.tv_agree))
        val create = next("the box creation")
        tap(shown(create, R.id.tvNext)!!)
        tap(waitForValue("the box nets") { (shown(create, R.id.rvNetList) as RecyclerView?)?.getChildAt(0) })
        (shown(create, R.id.etWalletName) as EditText).setText("Box")
        for (owner in listOf(a, b)) {
            tap(shown(create, R.id.fl_add_owner)!!)
            (waitForValue("the owner form") { shown(create, R.id.etAddress) } as EditText).setText(owner)
            tap(shown(create, R.id.btn_done)!!)
        }
        tap(shown(create, R.id.iv_owner_num_add)!!)
        assertEquals("2/2", (shown(create, R.id.tvOwnerMin) as TextView).text.toString())
        tap(shown(create, R.id.fl_pay_wallet)!!)
        tap(row(create, R.id.rvAddressList, "Owner 1"))
        waitFor("the fee") { (shown(create, R.id.tv_gas) as TextView).text.isNotEmpty() }
        tap(shown(create, R.id.tv_done)!!)
        password(create)
        waitFor("the deployed box") { (shown(create, R.id.tv_status) as TextView?)?.text == create.getString(R.string.create_box_success) }
        val box = post("boxListByWalletAddress", JSONObject().put("wallet_address", a)).getJSONArray("inner_data").getJSONObject(0).getString("proxy_address")
        ether?.let { fund(box, it) }
        tap(shown(create, if (startUsing) R.id.tv_btn else R.id.tv_back_home)!!)
        return next("Home") to box
    }

    /** The password popup over [screen]. */
    private fun password(screen: Activity) {
        (waitForValue("the password popup") { shown(screen, R.id.et_confirm_pwd) } as InputTitle).editText.setText(pwd)
        tap(shown(screen, R.id.dialog_confirm_pwd_confirm)!!)
    }

    /** The owner list (SelectWalletDialog) over [screen]: [owner]'s row, next, its password, confirm. */
    private fun signAs(screen: Activity, owner: String) {
        tap(row(screen, R.id.rvAddressList, owner))
        tap(shown(screen, R.id.dialog_auth_btn_confirm)!!)
        (shown(screen, R.id.etPsd) as InputTitle).editText.setText(pwd)
        tap(shown(screen, R.id.dialog_auth_btn_confirm)!!)
    }

    /** A transfer task's path: Home's Transfer on the box, ETH, recipient and amount, Owner 1 signs; then the success popup's task detail. */
    private fun transferTask(home: Activity, to: String, amount: String): Activity {
        waitFor("the box's coins") { home.findViewById<RecyclerView>(R.id.rv_currency_content).adapter!!.itemCount > 0 }
        tap(home.findViewById(R.id.tvTransfer))
        tap(waitForValue("the assets") { AppStart.dialog()?.findViewById<RecyclerView>(R.id.dialog_select_token_rv)?.getChildAt(0) })
        val form = next("the transfer form")
        form.findViewById<EditText>(R.id.etAddress).setText(to)
        form.findViewById<EditText>(R.id.etTransferCoinCount).setText(amount)
        waitFor("the fee") { form.findViewById<TextView>(R.id.tvFeeEth).text.startsWith("≈") }
        tap(form.findViewById(R.id.tvConfirm))
        tap(waitForValue("the order") { AppStart.dialog()?.findViewById(R.id.dialog_order_confirm_btn_done) })
        signAs(form, "Owner 1")
        tap(waitForValue("the task-success popup") { shown(form, R.id.tvToTaskDetail) })
        return next("the task")
    }

    /** The task screen's Sign for [owner]; returns once the task awaits execution or more signatures. */
    private fun sign(task: Activity, owner: String) {
        ShadowToast.reset()
        tap(waitForValue("Sign") { task.findViewById<View>(R.id.tvSign).takeIf { it.isShown && it.isEnabled } })
        signAs(task, owner)
        waitFor("the signature") { ShadowToast.getTextOfLatestToast() == task.getString(R.string.sign_success) }
    }

    /**
     * The task screen's Execute: the executor [owner] from the wallet list, the task popup's confirm,
     * its password; once sent, the success bar leads back Home.
     */
    private fun execute(task: Activity, owner: String) {
        tap(waitForValue("Execute") { task.findViewById<View>(R.id.tvImplement).takeIf { it.isShown && it.isEnabled } })
        tap(row(task, R.id.rvAddressList, owner))
        tap(waitForValue("the task popup") { shown(task, R.id.dialog_order_confirm_btn_done) })
        password(task)
        next("Home, after the execution")
        assertTrue(task.isFinishing)
    }

    private fun taskId(task: Activity) = task.intent.getStringExtra("transaction_id")!!.toLong()

    private fun fund(box: String, ether: String) {
        val funder = Credentials.create(account(5).getString("privateKey"))
        Transfer(web3j, RawTransactionManager(web3j, funder, chainId.toLong()))
            .sendFunds(box, BigDecimal(ether), Convert.Unit.ETHER, DefaultGasProvider.GAS_PRICE, BigInteger.valueOf(100_000)).send()
    }

    private fun balance(address: String) = web3j.ethGetBalance(address, LATEST).send().balance

    private fun safe(box: String) = GnosisSafe.load(box, web3j, ReadonlyTransactionManager(web3j, box), DefaultGasProvider())

    private fun status(id: Long) = post("getTransactionDesc", JSONObject().put("transaction_id", id)).getInt("status")

    /** A call to the safe API of the backend stand-in, to read what the app has left there. */
    private fun post(endpoint: String, body: JSONObject): JSONObject {
        val request = Request.Builder().url(run.getString("safeApiUrl") + "safe-box/" + endpoint)
            .post(body.put("net_id", chainId).toString().toRequestBody("application/json".toMediaType())).build()
        return JSONObject(OkHttpClient().newCall(request).execute().body!!.string()).getJSONObject("data")
    }

    /** An address as the lists show it: the first five and the last five characters. */
    private fun short(address: String) = address.take(5) + "..." + address.takeLast(5)

    private fun text(screen: Activity, id: Int) = (shown(screen, id) as TextView).text.toString()

    /** Create a box; it is deployed with its owners and threshold and becomes Home's wallet. */
    @Test
    fun boxCreatedFromCreateOrImportIsDeployedWithItsOwnersAndThreshold() {
        val (home, box) = createBox(ownersHome())
        assertEquals(listOf(a, b).map { it.lowercase() }, safe(box).owners.send().map { it.toString().lowercase() })
        assertEquals(BigInteger.TWO, safe(box).threshold.send())
        assertEquals(home.getString(R.string.queue), text(home, R.id.tvQueue))
    }

    /** An owner's Home "Safe box" lists the box; its detail copies, opens the queue, removes and imports it. */
    @Test
    fun boxListShowsTheOwnersBoxAndItsDetailCopiesQueuesRemovesAndImports() {
        val (home, box) = createBox(ownersHome(), startUsing = false)
        assertEquals(home.getString(R.string.safe_box), text(home, R.id.tvQueue))
        tap(home.findViewById(R.id.tvQueue))
        val list = next("the box list")
        val row = row(list, R.id.rvWalletList, short(box))
        assertEquals("2/2", row.findViewById<TextView>(R.id.tvConfirms).text.toString())
        assertEquals(list.getString(R.string.already_import), row.findViewById<TextView>(R.id.tv_import_label).text.toString())
        tap(row)
        val detail = next("the box detail")
        tap(detail.findViewById(R.id.tv_address))
        assertEquals(box, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())
        tap(detail.findViewById(R.id.tvQueue))
        val queue = shadowOf(app).nextStartedActivity
        assertEquals(QueueActivity::class.java.name, queue.component!!.className)
        assertEquals(detail.getString(R.string.remove_box), text(detail, R.id.tvOpBox))
        tap(detail.findViewById(R.id.tvOpBox))
        tap(AppStart.dialog()!!.findViewById(R.id.dialog_remove_wallet_btn_confirm))
        assertTrue(detail.isFinishing)

        // the list again: the box is still the owner's, no longer in the app; its detail imports it
        val again = Robolectric.buildActivity(list.javaClass, list.intent).setup().get()
        tap(row(again, R.id.rvWalletList, short(box)).also {
            assertEquals(again.getString(R.string.not_import), it.findViewById<TextView>(R.id.tv_import_label).text.toString())
        })
        val detail2 = next("the box detail")
        tap(detail2.findViewById(R.id.tvOpBox))
        val import = next("the box import")
        assertEquals(box, text(import, R.id.etAddress))
        tap(shown(import, R.id.tvConfirm)!!)
        val imported = next("Home")
        assertEquals(imported.getString(R.string.queue), text(imported, R.id.tvQueue))
    }

    /** WalletManage removes the box from the app; CreateOrImport "Import box" brings it back by its address, and refuses a plain account. */
    @Test
    fun removedBoxIsImportedAgainByItsAddressAndAPlainAccountIsNot() {
        val (home, box) = createBox(ownersHome())
        tap(home.findViewById(R.id.iv_more))
        val manage = next("the box's management")
        tap(manage.findViewById(R.id.tv_remove_safe_box))
        tap(AppStart.dialog()!!.findViewById(R.id.dialog_remove_wallet_btn_confirm))
        assertTrue(manage.isFinishing)
        waitFor("Home on an owner") { text(home, R.id.tvQueue) == home.getString(R.string.safe_box) }

        val start = createOrImport(home)
        tap(start.findViewById(R.id.view_import_box))
        tap(AppStart.dialog()!!.findViewById(R.id.tv_agree))
        val import = next("the box import")
        tap(waitForValue("the box nets") { (shown(import, R.id.rvNetList) as RecyclerView?)?.getChildAt(0) })
        (shown(import, R.id.etAddress) as EditText).setText(b)
        tap(shown(import, R.id.tvConfirm)!!)
        AppStart.idle(2000)
        assertNull(shadowOf(app).nextStartedActivity) // not a box: nothing is imported
        (shown(import, R.id.etAddress) as EditText).setText(box)
        tap(shown(import, R.id.tvConfirm)!!)
        val imported = next("Home")
        assertEquals(imported.getString(R.string.queue), text(imported, R.id.tvQueue))
    }

    /** A transfer task from the box's form, signed by the chosen owner, is queued; the history holds the box's creation. */
    @Test
    fun transferTaskFromTheBoxIsSignedByItsOwnerAndQueued() {
        val (home, box) = createBox(ownersHome(), ether = "1")
        val task = transferTask(home, b, "0.2")
        val id = taskId(task)
        val detail = post("getTransactionDesc", JSONObject().put("transaction_id", id))
        assertEquals(1, detail.getInt("status"))
        assertEquals(a, detail.getJSONArray("signers").getJSONObject(0).getString("wallet_address"))
        assertEquals(Convert.toWei("0.2", Convert.Unit.ETHER).toBigInteger().toString(), detail.getString("data"))
        waitFor("the task's tip") { (shown(task, R.id.tvTips) as TextView?)?.text?.isNotEmpty() == true }
        assertEquals(task.getString(R.string.need_sign_tips), text(task, R.id.tvTips)) // Owner 2 is in the app

        tap(home.findViewById(R.id.tvQueue))
        val queue = next("the queue")
        val pending = row(queue, R.id.rvTaskList, "1/2")
        assertEquals(queue.getString(R.string.transfer), pending.findViewById<TextView>(R.id.tvTasKMark).text.toString())
        tap(pending)
        assertEquals(id.toString(), shadowOf(app).nextStartedActivity.getStringExtra("transaction_id"))
        tap(queue.findViewById(R.id.rvHistoryRecorder))
        row(queue, R.id.rvHistoryTask, queue.getString(R.string.create_safe_box))
    }

    /** The queue recreated as after a rotation keeps its box: its history page still lists the box's creation. */
    @Test
    fun queueRecreatedAfterARotationStillShowsTheBoxsHistory() {
        val (home, box) = createBox(ownersHome())
        tap(home.findViewById(R.id.tvQueue))
        val queue = AppStart.recreate(next("the queue"))
        tap(queue.findViewById(R.id.rvHistoryRecorder))
        row(queue, R.id.rvHistoryTask, queue.getString(R.string.create_safe_box))
    }

    /** Owner 2 signs the task, Execute runs it on chain, and the queue moves it to the history. */
    @Test
    fun taskSignedByBothOwnersIsExecutedFromTheTaskScreen() {
        val (home, box) = createBox(ownersHome(), ether = "1")
        val to = Keys.toChecksumAddress(Keys.getAddress(Keys.createEcKeyPair()))
        val task = transferTask(home, to, "0.25")
        sign(task, "Owner 2")
        waitFor("awaiting execution") { text(task, R.id.tvTips) == task.getString(R.string.wait_exe) }
        execute(task, "Owner 2")
        waitFor("the payment") { balance(to) == Convert.toWei("0.25", Convert.Unit.ETHER).toBigInteger() }
        assertEquals(BigInteger.ONE, safe(box).nonce().send())
        waitFor("the executed task") { status(taskId(task)) == 3 }

        tap(home.findViewById(R.id.tvQueue))
        val queue = next("the queue")
        tap(queue.findViewById(R.id.rvHistoryRecorder))
        row(queue, R.id.rvHistoryTask, queue.getString(R.string.transfer))
    }

    /** A reject takes the task's nonce; signed and executed, it voids the task and pays nobody. */
    @Test
    fun rejectReplacesTheTaskAtItsNonce() {
        val (home, box) = createBox(ownersHome(), ether = "1")
        val to = Keys.toChecksumAddress(Keys.getAddress(Keys.createEcKeyPair()))
        val task = transferTask(home, to, "0.3")
        tap(waitForValue("Reject") { task.findViewById<View>(R.id.tvReject).takeIf { it.isShown && it.isEnabled } })
        val replace = next("the replace screen")
        tap(replace.findViewById(R.id.tvReject))
        tap(waitForValue("the reject notice") { shown(replace, R.id.tvToTaskDetail) })
        signAs(replace, "Owner 2")
        val reject = next("the reject task")
        val rejectId = taskId(reject)
        val original = post("getTransactionDesc", JSONObject().put("transaction_id", taskId(task)))
        assertEquals(rejectId, original.getLong("is_replaced_transaction_id"))
        assertEquals(original.getJSONObject("safe_tx").getString("nonce"),
            post("getTransactionDesc", JSONObject().put("transaction_id", rejectId)).getJSONObject("safe_tx").getString("nonce"))
        sign(reject, "Owner 1")
        execute(reject, "Owner 1")
        waitFor("the voided task") { status(taskId(task)) == 5 }
        assertEquals(BigInteger.ONE, safe(box).nonce().send())
        assertEquals(BigInteger.ZERO, balance(to))
    }

    /** Share shows the task's QR, which its Save keeps in the album; scanned on Home, it opens the task. */
    @Test
    fun sharedTaskQrScannedOnHomeOpensTheTask() {
        val (home, box) = createBox(ownersHome(), ether = "1")
        val task = transferTask(home, b, "0.1")
        tap(waitForValue("Share") { shown(task, R.id.tvShareSign) })
        val share = next("the task QR")
        val qr = (share.findViewById<ImageView>(R.id.ivAddressQr).drawable as BitmapDrawable).bitmap
        tap(share.findViewById(R.id.tvSaveQrView))
        assertEquals(share.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())
        val saved = app.contentResolver.openInputStream(AppStart.album.rows.keys.last()).use { BitmapFactory.decodeStream(it) }
        assertEquals(WeChatQRCodeDetector.detectAndDecode(qr).single(), WeChatQRCodeDetector.detectAndDecode(saved).single())

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tap(home.findViewById(R.id.tvScan))
        val scanner = next("the scanner") as CustomCaptureActivity
        scanner.mCameraScan.onCameraFrame(qr)
        val opened = next("the scanned task")
        assertEquals(MultiSignatureTransConfirmActivity::class.java, opened.javaClass)
        assertEquals(taskId(task).toString(), opened.intent.getStringExtra("transaction_id"))
    }

    /** Box management adds an owner, changes the threshold and removes an owner, each a task signed and executed on the task screen. */
    @Test
    fun ownersAndThresholdChangeOnChainThroughBoxManagement() {
        val (home, box) = createBox(ownersHome(), ether = "1")
        val newOwner = Keys.toChecksumAddress(Keys.getAddress(Keys.createEcKeyPair()))
        fun management(): Activity {
            tap(home.findViewById(R.id.iv_more))
            tap(next("the box's wallet management").findViewById(R.id.tvBoxManage))
            return next("Box management")
        }
        /** From the change's form: Owner 1 signs it, the success popup opens the task, Owner 2 co-signs when needed and executes. */
        fun change(form: Activity, cosign: Boolean) {
            signAs(form, "Owner 1")
            tap(waitForValue("the task-success popup") { shown(form, R.id.tvToTaskDetail) })
            val task = next("the change's task")
            if (cosign) sign(task, "Owner 2")
            execute(task, "Owner 2")
            waitFor("the executed change") { status(taskId(task)) == 3 }
        }

        val add = management().let { tap(it.findViewById(R.id.tvAddManager)); next("Add owner") }
        add.findViewById<EditText>(R.id.tvAddress).setText(a)
        tap(add.findViewById(R.id.tvConfirm))
        assertEquals(add.getString(R.string.repeat_add_owners), ShadowToast.getTextOfLatestToast())
        assertNull(shown(add, R.id.dialog_auth_btn_confirm))
        add.findViewById<EditText>(R.id.tvAddress).setText(newOwner)
        tap(add.findViewById(R.id.tvConfirm))
        change(add, cosign = true)
        assertEquals(3, safe(box).owners.send().size)

        val threshold = management().let { tap(it.findViewById(R.id.clChangeSingCount)); next("Change signers count") }
        tap(threshold.findViewById(R.id.tvSub))
        tap(threshold.findViewById(R.id.tvConfrim))
        change(threshold, cosign = true)
        assertEquals(BigInteger.ONE, safe(box).threshold.send())

        val owners = management()
        tap(row(owners, R.id.rvManager, short(a)).findViewById(R.id.btn_remove))
        val remove = next("Remove owner")
        tap(remove.findViewById(R.id.tvRemoveConfirm))
        change(remove, cosign = false)
        assertEquals(listOf(newOwner, b).map { it.lowercase() }.sorted(), safe(box).owners.send().map { it.toString().lowercase() }.sorted())
    }
}

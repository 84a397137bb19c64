/*
 * Exercises wallet management under Robolectric on wallets imported from a fixed word list or key.
 * Before each test the WalletManager singleton is cleared and Rx's io and main schedulers become
 * trampolines, so subscriptions finish on the calling thread. Any Rx error that reaches no
 * subscriber is collected and fails the test afterwards. Helpers idle the looper, build
 * activities, type into the latest password dialog and read the clipboard. Tests import wallets,
 * open screens and click rows, then check the database, the current wallet, Hawk's "address" key,
 * the clipboard, toasts and the next started activity. Two tests drop the trampolines and use
 * AppStart's tap and wait helpers instead.
 */
package com.telnovia.wallet.ui.activity.walletmanage

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.R
import com.telnovia.wallet.create.CreateOrImportActivity
import com.telnovia.wallet.ui.activity.ConfirmBackUpActivity
import com.telnovia.wallet.ui.activity.ModifyPsdActivity
import com.telnovia.wallet.ui.activity.walletlist.WalletListActivity
import com.telnovia.wallet.ui.widget.InputTitle
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.wallet.BtcWalletImp
import com.telnovia.wallet.util.wallet.TronWalletImp
import com.telnovia.wallet.util.wallet.WalletImp
import com.telnovia.wallet.util.wallet.WalletImpUtils
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import org.bitcoinj.core.DumpedPrivateKey
import org.bitcoinj.core.LegacyAddress
import org.bitcoinj.params.MainNetParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Managing wallets imported from the standard test words: back up, export, BTC addresses,
 * switch, add, copy, rename, reset the password, delete, in the app that WalletApplication starts.
 */
@RunWith(RobolectricTestRunner::class)
class WalletManageTest {

    /**
     * A getter, so each use fetches the application of the running test instead of one held from
     * an earlier test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val pwd = "password123"
    /**
     * Eleven repeats of one word and a final word, joined by single spaces; exported words are
     * compared with this exact string.
     */
    private val abandon = List(11) { "abandon" }.joinToString(" ") + " about"
    private val ethKey = "1ab42cc412b618bdea3a599e3c9bae199ebf030895b039e9db1e30dafb12b727" // m/44'/60'/0'/0/0

    @Before
    fun start() {
        // Clears the singleton so each test builds a fresh manager instead of reusing state from
        // an earlier test.
        WalletManager.manager = null
        // With trampolines, work sent to io or to the main thread runs at once on the caller,
        // which lets verify read its result right after subscribe.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The list is declared below but is initialized when the class is constructed, before
        // @Before runs, so the handler can append to it.
        RxJavaPlugins.setErrorHandler { undelivered += it }
    }

    /** Errors that reached no subscriber: on a device each would end the app. */
    private val undelivered = mutableListOf<Throwable>()

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        // Comparing with an empty list makes a failure print each collected throwable.
        assertEquals(emptyList<Throwable>(), undelivered)
    }

    /**
     * Advances the main looper's clock by the given time and runs every task that falls due within
     * it, including delayed posts.
     */
    private fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /**
     * Idling before the click settles earlier delayed work; idling after lets the click's own
     * posted work finish before the caller checks anything.
     */
    private fun click(view: View) {
        idle()
        view.performClick()
        idle()
    }

    /**
     * The reified type supplies the class to buildActivity; setup takes the activity through
     * create, start and resume.
     */
    private inline fun <reified A : Activity> open(intent: Intent): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get().also { idle() }

    /**
     * Returns null when nothing was started and consumes the intent it returns, so each started
     * intent is seen only once.
     */
    private fun next(from: Activity) = shadowOf(from).nextStartedActivity

    /** An imported wallet, made the current one as the import screen does. */
    private fun imported(chain: Int, content: String = abandon, type: String = "WORLD_LIST"): WalletInfo = AppStart.importAsCurrent { host, result ->
        when (chain) {
            // Any chain other than Ethereum or Bitcoin falls to the TRON importer. The type is
            // "WORLD_LIST" for words and "PRIVATE_KEY" for keys, as the tests pass it.
            BlockchainType.Ethereum.type -> WalletImp.importWallet(host, content, type, "eth", pwd, "", result, true)
            BlockchainType.Bitcoin.type -> BtcWalletImp.importWallet(host, content, type, "btc", pwd, "", result, true)
            else -> TronWalletImp.importWallet(host, content, type, "trx", pwd, "", result, true)
        }
    }

    /**
     * The manage screen finds its wallet through these two extras.
     */
    private fun manage(wallet: WalletInfo): WalletManageActivity = open(
        Intent(app, WalletManageActivity::class.java).putExtra("address", wallet.address).putExtra("chainType", wallet.chainType))

    /** Types the password into the password dialog that is showing and confirms it. */
    private fun enterPassword(password: String, input: Int = R.id.et_confirm_pwd, done: Int = R.id.dialog_confirm_pwd_confirm) {
        // Takes the most recently shown dialog, so this must follow the click that opened the
        // password dialog.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<InputTitle>(input).editText.setText(password)
        click(dialog.findViewById(done))
    }

    /**
     * Reads the first item of the primary clip; the !! throws when nothing has been copied.
     */
    private fun clipboard() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun minesWalletsOpensTheWalletList() { // Home's ⋯ opens the manage screen in homesMoreExports...
        // The import runs while the trampolines are still installed, so it finishes before the
        // schedulers are reset.
        imported(BlockchainType.Ethereum.type)
        RxJavaPlugins.reset() // the app's own schedulers from here
        RxAndroidPlugins.reset()
        val home = AppStart.launch()
        // Switches Home to the Mine tab; the wallet menu there starts the wallet list.
        home.findViewById<View>(R.id.rb_mine).performClick()
        AppStart.idle(300)
        home.findViewById<View>(R.id.menu_wallet).performClick()
        assertEquals(WalletListActivity::class.java.name, next(home).component!!.className)
    }

    /** An export row of [manage] tapped, the password, the no-screenshot notice: the words or the key that the export shows. */
    private fun export(manage: WalletManageActivity, row: Int): ConfirmBackUpActivity {
        // Export flow: the row, the password, the backup notice and its confirm, then the notice
        // dialog, then the export screen.
        AppStart.tap(manage.findViewById(row))
        enterPassword(pwd)
        val backUp = AppStart.next("the backup notice")
        AppStart.tap(backUp.findViewById(R.id.btn_confirm))
        // The dialog's first content child is tapped directly instead of a view found by id.
        AppStart.tap(AppStart.dialog()!!.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // The cast throws if the started screen is not the export.
        return AppStart.next("the export") as ConfirmBackUpActivity
    }

    /**
     * Waits for the word list, then joins each child's word with spaces. childCount covers only
     * attached rows, so every word must be laid out for the match to hold.
     */
    private fun words(shown: Activity) = AppStart.waitForValue("the words") { AppStart.shown(shown, R.id.chat_recycler_mnemonic) as RecyclerView? }
        .let { list -> (0 until list.childCount).joinToString(" ") { list.getChildAt(it).findViewById<TextView>(R.id.chat_item_time).text } }

    /** The export rows that [manage] shows a user. */
    private fun exportRows(manage: Activity) = setOf(R.id.ll_export_key, R.id.ll_export_mnemonic).filter { (AppStart.shown(manage, it)?.height ?: 0) > 0 }.toSet()

    @Test
    fun homesMoreExportsTheWordsOrKeyOfEachChainAfterThePassword() {
        RxJavaPlugins.reset() // the app's own schedulers, from the program's start
        RxAndroidPlugins.reset()
        val tronKey = "b5a4cea271ff424d7c31dc12a3e43e401df7a40d7412a15750f3f0b6b5449a28" // m/44'/195'/0'/0/0
        val btcWif = "Kx7cta1dWuThLtD7cSvCCya6VN645cBB4HFSdPuLVq6fEA1nVCFL" // ethKey's, compressed
        // each wallet imported and current, Home's ⋯, the manage screen's Advanced: the exports that it offers
        for ((chain, content, exports) in listOf(
            Triple(BlockchainType.Ethereum.type, abandon, mapOf(R.id.ll_export_key to ethKey, R.id.ll_export_mnemonic to abandon)),
            Triple(BlockchainType.Tron.type, abandon, mapOf(R.id.ll_export_key to tronKey, R.id.ll_export_mnemonic to abandon)),
            Triple(BlockchainType.Bitcoin.type, abandon, mapOf(R.id.ll_export_mnemonic to abandon)),
            Triple(BlockchainType.Bitcoin.type, btcWif, mapOf(R.id.ll_export_key to btcWif)))) {
            // The phrase imports as words; the WIF in the fourth case imports as a private key.
            val wallet = imported(chain, content, if (content == abandon) "WORLD_LIST" else "PRIVATE_KEY")
            val home = AppStart.launch()
            AppStart.tap(home.findViewById(R.id.iv_more))
            val manage = AppStart.follow(home) as WalletManageActivity
            assertEquals(wallet.walletName, manage.findViewById<TextView>(R.id.tv_name).text.toString())
            AppStart.tap(manage.findViewById(R.id.fl_advance_mode))
            // A word-imported BTC wallet offers only the words, a key-imported one only the key,
            // and ETH and TRON offer both.
            assertEquals(exports.keys, exportRows(manage))
            for ((row, secret) in exports) {
                val shown = export(manage, row)
                // A words export is left open; only the key export has a confirm that copies and
                // closes.
                if (row == R.id.ll_export_mnemonic) assertEquals(secret, words(shown))
                else {
                    assertEquals(secret, shown.findViewById<TextView>(R.id.tv_private_key).text.toString())
                    // Confirm copies the key to the clipboard and finishes the export, as the next
                    // two checks expect.
                    AppStart.tap(shown.findViewById(R.id.btn_confirm))
                    assertEquals(secret, clipboard())
                    AppStart.waitFor("copying the key closes the export") { shown.isFinishing }
                }
            }
            home.finish() // the next wallet's Home starts afresh
        }
    }

    @Test
    fun wrongPasswordIsRefusedOnExport() {
        // Both export rows must refuse a wrong password with the password_error toast and start
        // nothing.
        val manage = manage(imported(BlockchainType.Ethereum.type))
        click(manage.findViewById(R.id.ll_export_key))
        enterPassword("wrong-password")
        assertEquals(app.getString(R.string.password_error), ShadowToast.getTextOfLatestToast())
        click(manage.findViewById(R.id.ll_export_mnemonic))
        enterPassword("wrong-password")
        assertEquals(app.getString(R.string.password_error), ShadowToast.getTextOfLatestToast())
        assertNull(next(manage))
    }

    @Test
    fun btcShowsBip44AndBip49AddressesExportsEachWifAndSwitches() {
        val wallet = imported(BlockchainType.Bitcoin.type)
        // A word import stores this address; the address screen below shows BIP49 selected for it.
        assertEquals("37VucYSaXLCAsxYyAPfbSi9eh4iEcbShgf", wallet.address)
        val manage = manage(wallet)
        click(manage.findViewById(R.id.ll_wallet_address))
        val addresses = open<WalletAddressActivity>(next(manage))
        assertEquals("1LqBG...WeabA", addresses.findViewById<android.widget.TextView>(R.id.tv_bip44_address).text.toString())
        assertTrue(addresses.findViewById<View>(R.id.img_bip49).isSelected)

        click(addresses.findViewById(R.id.tv_bip44_export))
        enterPassword(pwd)
        // The exported WIF arrives as the "arg" extra of the started intent.
        val wif = next(addresses).getStringExtra("arg")
        // bitcoinj decodes the WIF on mainnet and derives its legacy address, which proves the
        // exported key belongs to the BIP44 address.
        val key = DumpedPrivateKey.fromBase58(MainNetParams.get(), wif).key
        assertEquals("1LqBGSKuX5yYUonjxT5qGfpUsXKYYWeabA", LegacyAddress.fromKey(MainNetParams.get(), key).toString())

        // Picking BIP44 changes the current wallet's address.
        click(addresses.findViewById(R.id.img_bip44))
        assertEquals("1LqBGSKuX5yYUonjxT5qGfpUsXKYYWeabA", WalletManager.getInstance().curWallet.address)
        // The row found under the new address has the same id, so the switch updates the stored
        // wallet instead of adding one.
        assertEquals(wallet.id, WalletDaoUtil.getWalletInfoByAddress("1LqBGSKuX5yYUonjxT5qGfpUsXKYYWeabA")!!.id)
    }

    @Test
    fun walletListSwitchesCopiesAndAddsWallets() {
        val eth = imported(BlockchainType.Ethereum.type)
        val tron = imported(BlockchainType.Tron.type)
        val list = open<WalletListActivity>(Intent(app, WalletListActivity::class.java))
        val cards = list.itemAdapter
        val ethRow = cards.data.indexOfFirst { it.address == eth.address }

        // The child-click listener gets a bare View whose only set property is the address id,
        // which stands in for tapping the card's address.
        cards.getOnItemChildClickListener()!!.onItemChildClick(cards, View(list).apply { id = R.id.adapter_item_wallet_list_addr }, ethRow)
        assertEquals("0x9858EfFD232B4033E47d90003D41EC34EcaEda94", clipboard())

        // a card's ⋯: the ETH wallet's Advanced opens its export rows and closes them; the TRON wallet's opens them
        val rows = list.findViewById<RecyclerView>(R.id.rv_card_list)
        // The ETH and TRON cards expose Advanced under different ids. For ETH, a second tap hides
        // the rows again, so their height is zero.
        for ((wallet, advanced) in listOf(eth to R.id.view_advance_mode, tron to R.id.fl_advance_mode)) {
            AppStart.tap(rows.findViewHolderForAdapterPosition(cards.data.indexOfFirst { it.address == wallet.address })!!.itemView.findViewById(R.id.ivMore))
            val manage = open<WalletManageActivity>(next(list))
            AppStart.tap(manage.findViewById(advanced))
            assertEquals(setOf(R.id.ll_export_key, R.id.ll_export_mnemonic), exportRows(manage))
            // Identity picks the ETH pair; the TRON check stops after the rows open.
            if (wallet === eth) {
                AppStart.tap(manage.findViewById(advanced))
                assertEquals(emptySet<Int>(), exportRows(manage))
            }
        }

        // Tapping a card makes it current, saves its address under Hawk's "address" key and closes
        // the list.
        cards.getOnItemClickListener()!!.onItemClick(cards, View(list), ethRow)
        assertEquals(eth.address, WalletManager.getInstance().curWallet.address)
        assertEquals(eth.address, Hawk.get<String>("address"))
        assertTrue(list.isFinishing)
        // After the switch the TRON card still holds its address in the list data.
        assertEquals(tron.address, cards.data.first { it.key == BlockchainType.Tron.type && it.address.isNotEmpty() }.address)

        list.addWallet()
        assertEquals(CreateOrImportActivity::class.java.name, next(list).component!!.className)

        // On the manage screen, tapping the address copies it.
        click(manage(tron).findViewById(R.id.tv_address))
        assertEquals(tron.address, clipboard())
    }

    @Test
    fun walletIsRenamed() {
        val wallet = imported(BlockchainType.Ethereum.type)
        val manage = manage(wallet)
        click(manage.findViewById(R.id.fl_name))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.dialog_modify_wallet_name_et_name).setText("savings")
        click(dialog.findViewById(R.id.dialog_modify_wallet_name_confirm))
        assertEquals("savings", WalletDaoUtil.getWalletInfoByAddress(wallet.address)!!.walletName)
        assertEquals("savings", manage.findViewById<android.widget.TextView>(R.id.tv_name).text.toString())
        assertEquals("savings", WalletManager.getInstance().curWallet.walletName)
    }

    /**
     * Relies on the trampolines: subscribe runs synchronously, so result is set before the return.
     * "?" remains only if nothing is emitted. The tests read "" as a match and the password_error
     * text as a mismatch. BTC wallets also pass their ext.
     */
    private fun verify(wallet: WalletInfo, password: String): String {
        var result = "?"
        (if (wallet.chainType == BlockchainType.Bitcoin.type) WalletManager.getInstance().verifyPwdByBtc(app, password, wallet.address, wallet.ext)
        else WalletManager.getInstance().verifyPwd(app, password, wallet.address)).subscribe { result = it }
        return result
    }

    @Test
    fun passwordIsResetWithThePrivateKeyOrTheBtcMnemonic() {
        // The ETH wallet is imported from its bare key; the proof typed later is the same key with
        // a "0x" prefix.
        val eth = imported(BlockchainType.Ethereum.type, ethKey, "PRIVATE_KEY")
        val btc = imported(BlockchainType.Bitcoin.type)
        for ((wallet, proof) in listOf(eth to "0x$ethKey", btc to abandon)) {
            val manage = manage(wallet)
            click(manage.findViewById(R.id.modify_psd_cl))
            val modify = open<ModifyPsdActivity>(next(manage))
            // a key or words of another wallet are refused
            modify.findViewById<InputTitle>(R.id.it_private_key).editText.setText(if (wallet === eth) "ab".repeat(32) else List(11) { "zoo" }.joinToString(" ") + " wrong")
            modify.findViewById<InputTitle>(R.id.it_pwd).editText.setText("newpassword1")
            modify.findViewById<InputTitle>(R.id.it_confirm_pwd).editText.setText("newpassword1")
            click(modify.findViewById(R.id.btn_confirm))
            assertFalse(modify.isFinishing)
            assertEquals("", verify(wallet, pwd))

            // With the right proof the screen closes, the new password matches and the old one
            // gets password_error.
            modify.findViewById<InputTitle>(R.id.it_private_key).editText.setText(proof)
            click(modify.findViewById(R.id.btn_confirm))
            assertTrue(modify.isFinishing)
            assertEquals("", verify(wallet, "newpassword1"))
            assertEquals(app.getString(R.string.password_error), verify(wallet, pwd))
        }
    }

    /** Remove, its confirmation, then the password. */
    private fun remove(manage: WalletManageActivity, password: String) {
        // Removal uses the danger dialog's own input and done ids, not the plain password
        // dialog's.
        click(manage.findViewById(R.id.tv_remove))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_remove_wallet_btn_confirm))
        enterPassword(password, R.id.dialog_confirm_pwd_danger_et, R.id.dialog_confirm_pwd_danger_done)
    }

    @Test
    fun deletingTheCurrentWalletSwitchesToAnother() {
        // ETH is imported last and so is current; deleting it must fall back to the TRON wallet,
        // update Hawk and start no other screen.
        val tron = imported(BlockchainType.Tron.type)
        val eth = imported(BlockchainType.Ethereum.type)
        val manage = manage(eth)
        remove(manage, pwd)
        assertNull(WalletDaoUtil.getWalletInfoByAddress(eth.address))
        assertEquals(tron.address, WalletManager.getInstance().curWallet.address)
        assertEquals(tron.address, Hawk.get<String>("address"))
        assertTrue(manage.isFinishing)
        assertNull(next(manage))
    }

    @Test
    fun deletingTheLastWalletRemovesItsKeystoreAndReturnsToCreateOrImport() {
        val wallet = imported(BlockchainType.Ethereum.type)
        // The keystore file is named by the wallet's address inside the wallet directory.
        val keystore = File(WalletImpUtils.getWalletDir(app), wallet.address)
        assertTrue(keystore.exists())
        val manage = manage(wallet)
        // A wrong password keeps the only wallet and shows the password_error toast.
        remove(manage, "wrong-password")
        assertEquals(app.getString(R.string.password_error), ShadowToast.getTextOfLatestToast())
        assertEquals(1, WalletDaoUtil.getAllWalletInfo()!!.size)
        // With the right password the last wallet goes: the table is empty, the keystore file and
        // the Hawk key are removed, and create-or-import starts.
        remove(manage, pwd)

        assertTrue(WalletDaoUtil.getAllWalletInfo()!!.isEmpty())
        assertFalse(keystore.exists())
        assertFalse(Hawk.contains("address"))
        assertEquals(CreateOrImportActivity::class.java.name, next(manage).component!!.className)
    }
}

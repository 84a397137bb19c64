/*
 * Walks wallet creation from the fresh-install screen through chain choice, backup and mnemonic
 * verification to Home. It also walks import by mnemonic, private key and WIF, checking the stored
 * address, the encrypted mnemonic and Hawk's address. start makes the Rx io and main schedulers
 * trampoline so that work runs at once on the test thread, and stop resets them. Screens are
 * chained by taking each one's started intent from its shadow and building the next activity from
 * it, with idle advancing the main looper between taps.
 */
package com.telnovia.wallet.create

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.R
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.ui.activity.ConfirmBackUpActivity
import com.telnovia.wallet.ui.activity.chain.ChooseChainActivity
import com.telnovia.wallet.ui.activity.import_wallet.ImportWalletActivity
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.wallet.WorldListEntryUtil
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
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
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Bip44WalletUtils
import org.web3j.crypto.Credentials
import org.web3j.crypto.MnemonicUtils

/**
 * A wallet is created, backed up and verified (from a fresh start's CreateOrImport to
 * Home), or imported from the chain choice on, in the app that WalletApplication starts.
 */
@RunWith(RobolectricTestRunner::class)
class WalletCreateImportTest {

    /**
     * A getter, so each read asks ApplicationProvider for the current test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val pwd = "password123"
    /**
     * Twelve words: eleven "abandon" then "about". Reversing the list moves "about" to the front,
     * so the first pick is wrong.
     */
    private val abandon = List(11) { "abandon" }.joinToString(" ") + " about"

    @Before
    fun start() {
        // Cleared so that no wallet from an earlier test stays WalletManager's current one.
        WalletManager.manager = null
        // Trampoline runs io and main-thread work at once on the calling thread, so results are in
        // place when the next line runs.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    private fun click(view: View) {
        // Idles before the tap too, so pending layout and posted work have run first.
        idle()
        view.performClick()
        idle()
    }

    /**
     * Builds A from the given intent and runs it to resumed with setup, then idles the looper.
     */
    private inline fun <reified A : Activity> open(intent: Intent): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get().also { idle() }

    /**
     * Pops the next started intent from the shadow. It is null if nothing started, and a second
     * call does not return the same intent.
     */
    private fun next(from: Activity) = shadowOf(from).nextStartedActivity

    /** ChooseChain (create 1, import 2) with the row of the chain tapped, then Confirm. */
    private fun chooseChain(fromType: Int, row: Int, from: Intent = Intent(app, ChooseChainActivity::class.java).putExtra("from_type", fromType)): Intent {
        // from defaults to a direct ChooseChain intent. The create path passes the intent that
        // CreateOrImport started instead.
        val chooser = open<ChooseChainActivity>(from)
        val rows = chooser.findViewById<RecyclerView>(R.id.rv_content)
        // findViewHolderForAdapterPosition finds only rows that are laid out, so row must be on
        // screen.
        click(rows.findViewHolderForAdapterPosition(row)!!.itemView)
        click(chooser.findViewById(R.id.btn_sure))
        return next(chooser)
    }

    /** Taps, in order, the candidate of each word on Verify's screen, scrolled into view. */
    private fun pickWords(verify: VerifyMnemonicActivity, words: List<String>) = words.forEach { word ->
        val at = verify.candidateAdapter.data.indexOfFirst { it.mnemonicName == word && it.mnemonicClick }
        val candidates = verify.binding.verifyRecyclerHinMnemonic
        candidates.scrollToPosition(at)
        idle()
        click(candidates.findViewHolderForAdapterPosition(at)!!.itemView)
    }

    /** Taps the close of the first picked word on Verify's screen. */
    private fun unpickFirst(verify: VerifyMnemonicActivity) {
        val picked = verify.binding.verifyRecyclerMnemonic
        picked.scrollToPosition(0)
        idle()
        // Position 0's close icon. verifyRefusesTheWordsInAnotherOrder calls this twelve times to
        // clear all twelve picks.
        click(picked.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.adapter_mnemonic_item_close))
    }

    @Test
    fun newEthWalletIsBackedUpVerifiedAndOpensHome() {
        val start = AppStart.launch() // a fresh install: CreateOrImport
        click(start.findViewById(R.id.view_create))
        click(AppStart.dialog()!!.findViewById(R.id.tv_agree))
        // next(start) is the ChooseChain intent that Agree started. Type 1 with row 0 takes the
        // create path.
        val create = open<CreateWalletActivity>(chooseChain(1, 0, next(start)))
        create.binding.etCreateName.editText.setText("main")
        create.binding.etCreatePwd.editText.setText(pwd)
        create.binding.etCreateConfirmPwd.editText.setText(pwd)
        click(create.binding.btnConfirm)

        val backUp = open<BackUpActivity>(next(create))
        click(backUp.findViewById(R.id.btn_confirm))
        // Taps the content of the latest dialog, the one opened by BackUp's confirm.
        click(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val confirm = open<ConfirmBackUpActivity>(next(backUp))
        // The generated words, read from the current wallet before verification.
        val words = WalletManager.getInstance().curWallet.memoryCode.split(" ")
        assertEquals(12, words.size)
        click(confirm.findViewById(R.id.btn_confirm))

        val verify = open<VerifyMnemonicActivity>(next(confirm))
        assertNull("not saved before the words are verified", WalletDaoUtil.getAllWalletInfo()!!.firstOrNull())
        assertFalse("Confirm waits for the words", verify.binding.verifyBtnConfirm.isEnabled)
        pickWords(verify, words.dropLast(1))
        assertFalse("Confirm waits for the last word", verify.binding.verifyBtnConfirm.isEnabled)
        pickWords(verify, words.takeLast(1))
        assertTrue(verify.binding.verifyBtnConfirm.isEnabled)
        // After the twelfth pick, position 11 must be laid out and fully visible, not clipped.
        val twelfth = verify.binding.verifyRecyclerMnemonic.findViewHolderForAdapterPosition(11)?.itemView
        val seen = android.graphics.Rect()
        assertTrue("the twelfth picked word shows whole", twelfth != null && twelfth.getGlobalVisibleRect(seen) && seen.height() == twelfth.height)
        click(verify.binding.verifyBtnConfirm)
        idle(3000)

        // Puts the real schedulers back so Home runs on them. @After calls stop again.
        stop() // Home with the app's own schedulers
        val home = AppStart.follow(verify)
        assertTrue(home is MainWalletHomeActivity)
        assertEquals("main", home.findViewById<android.widget.TextView>(R.id.tv_name).text.toString())
        val saved = WalletDaoUtil.getAllWalletInfo()!!.single()
        // Recomputes the BIP-44 m/44'/60'/0'/0/0 key from the words with an empty passphrase. The
        // saved address must equal its address.
        val key = Bip44WalletUtils.generateBip44KeyPair(Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(words.joinToString(" "), "")))
        assertEquals(Credentials.create(key).address, saved.address)
        // The stored mnemonic is encrypted with the wallet password and must decrypt to the same
        // words.
        assertEquals(words.joinToString(" "), WorldListEntryUtil.deEntryWoldListFromHex(saved.memoryCode, pwd))
        assertEquals(saved.address, Hawk.get<String>("address"))
    }

    @Test
    fun verifyRefusesTheWordsInAnotherOrder() {
        val words = abandon.split(" ").reversed()
        val verify = open<VerifyMnemonicActivity>(Intent(app, VerifyMnemonicActivity::class.java).putExtra("mnemonic", abandon))
        pickWords(verify, words)
        assertFalse(verify.binding.verifyBtnConfirm.isEnabled)

        // removing the misplaced words and picking them again in order is accepted; taking one back disables it again
        repeat(12) { unpickFirst(verify) }
        pickWords(verify, abandon.split(" "))
        assertTrue(verify.binding.verifyBtnConfirm.isEnabled)
        unpickFirst(verify)
        assertFalse(verify.binding.verifyBtnConfirm.isEnabled)
    }

    /**
     * Type 2 is the import path. row picks the chain.
     */
    private fun openImport(row: Int): ImportWalletActivity = open(chooseChain(2, row))

    private fun ImportWalletActivity.fill(key: String, privateKey: Boolean = false) = importFragment.binding.run {
        // Checking the private-key radio makes the key go into the private-key field. Otherwise it
        // goes into the word-list field.
        if (privateKey) rvPrivateKey.isChecked = true
        (if (privateKey) itTypePrivateKey else itTypeWordList).editText.setText(key)
        etWalletName.editText.setText("imported")
        etPassWord.editText.setText(pwd)
        etPassWordConfirm.editText.setText(pwd)
        click(mBinding.confirm)
        // Three seconds of idling so the import finishes before the caller checks the result.
        idle(3000)
    }

    @Test
    fun knownMnemonicImportsToTheStandardAddressOfEachChain() {
        // rows: Ethereum, Bitcoin, Tron; m/44'/60'/0'/0/0, m/49'/0'/0'/0/0 (the wallet's address;
        // m/44' 1LqBGSKuX5yYUonjxT5qGfpUsXKYYWeabA beside it) and m/44'/195'/0'/0/0
        val expected = listOf("0x9858effd232b4033e47d90003d41ec34ecaeda94", "37VucYSaXLCAsxYyAPfbSi9eh4iEcbShgf", "TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdH")
        // The same mnemonic is imported on a new ImportWallet for each row, and each chain yields
        // its own address.
        expected.forEachIndexed { row, address ->
            val import = openImport(row)
            import.fill(abandon)
            assertEquals(address, WalletManager.getInstance().curWallet.address)
            assertEquals(abandon, WorldListEntryUtil.deEntryWoldListFromHex(WalletDaoUtil.getWalletInfoByAddress(address)!!.memoryCode, pwd))
            assertEquals(MainWalletHomeActivity::class.java.name, next(import).component!!.className)
        }
        assertTrue(WalletDaoUtil.getWalletInfoByAddress(expected[1])!!.ext.contains("1LqBGSKuX5yYUonjxT5qGfpUsXKYYWeabA"))
    }

    @Test
    fun invalidPrivateKeysAndWifAreRefused() {
        val eth = openImport(0)
        // 62 hex characters is 31 bytes, one short of 32, so the length check refuses it.
        eth.fill("0x" + "ab".repeat(31), privateKey = true)
        assertEquals(app.getString(R.string.private_length_error), ShadowToast.getTextOfLatestToast())
        // 64 characters, the right length, but not hex, so it is refused as a bad key instead.
        eth.fill("zz".repeat(32), privateKey = true)
        assertEquals(app.getString(R.string.privatekey_error), ShadowToast.getTextOfLatestToast())

        // a WIF with a broken checksum
        openImport(1).fill("KycRbWGYXaEiAkOj0KGeraU2gjhmst3KmCqJLYqxM4OAe1Ybfh4x", privateKey = true)
        assertEquals(app.getString(R.string.privatekey_error), ShadowToast.getTextOfLatestToast())
        // Neither refused key saved a wallet.
        assertTrue(WalletDaoUtil.getAllWalletInfo()!!.isEmpty())

        // the same key as a valid WIF is imported
        openImport(1).fill("KygQrLRXLhNsZsLb9IKejaD3ogasyb5PqLtHSZkyC7YHo1Tsmw6z", privateKey = true)
        // Only the last character differs from the refused WIF. This one is accepted and saved.
        assertEquals(1, WalletDaoUtil.getAllWalletInfo()!!.size)
    }
}

/*
 * Starts the app through AppStart as a user would and checks which screen comes first:
 * CreateOrImport on a fresh install, Home with its four tabs once a wallet is stored, and the
 * device-password prompt once a password is set. Each test that needs a wallet calls
 * AppStart.storeWallet before AppStart.launch, so the launcher starts with that state already
 * stored.
 */
package com.telnovia.wallet

import android.app.Activity
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The real start: WalletApplication from the manifest and its launcher. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val address = "0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266"

    /**
     * Fills the first EditText of the popup now shown over activity. The !! fails the test when no
     * popup shows.
     */
    private fun type(activity: Activity, text: String) =
        (AppStart.find(AppStart.popup(activity)!!) { it is EditText } as EditText).setText(text)

    @Test
    fun freshInstallOpensCreateOrImportAndAsksForTheAgreementFirst() {
        val top = AppStart.launch()
        assertEquals("com.telnovia.wallet.create.CreateOrImportActivity", top.javaClass.name)

        top.findViewById<android.view.View>(R.id.view_import).performClick()
        val agreement = AppStart.dialog()!!
        // peekNextStartedActivity leaves the queue as it is, so the nextStartedActivity read after
        // Agree still sees the start that Agree makes.
        assertNull("nothing opens before the agreement", shadowOf(top).peekNextStartedActivity())
        agreement.findViewById<android.view.View>(R.id.tv_agree).performClick()
        val next = shadowOf(top).nextStartedActivity
        assertEquals("com.telnovia.wallet.ui.activity.chain.ChooseChainActivity", next.component!!.className)
        // from_type 2 is the import route. WalletCreateImportTest opens ChooseChain with 1 to
        // create and 2 to import.
        assertEquals(2, next.getIntExtra("from_type", 0))
    }

    @Test
    fun storedWalletOpensHomeWithItsFourTabs() {
        AppStart.storeWallet(address)
        val home = AppStart.launch() as FragmentActivity
        assertEquals("com.telnovia.wallet.main.MainWalletHomeActivity", home.javaClass.name)
        val tabs = mapOf(
            R.id.rb_wallet to "WalletFragment", R.id.rb_exchange to "DappListFragment",
            R.id.rb_trade to "HomeTradeFragment", R.id.rb_mine to "MineFragment"
        )
        for ((tab, fragment) in tabs) {
            home.findViewById<RadioButton>(tab).performClick()
            // The idle lets the tab's fragment transaction run before visibility is read. Exactly
            // one visible fragment is expected per tab.
            AppStart.idle(100)
            val shown = home.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }
            assertEquals(listOf(fragment), shown)
        }
    }

    @Test
    fun devicePasswordIsAskedAgainUntilRight() {
        AppStart.storeWallet(address, "123456")
        val launcher = AppStart.launch()
        val first = AppStart.popup(launcher)
        assertNotNull("the device-password prompt", first)

        // A wrong password. After a second of idling, no activity has started, and a new prompt
        // shows that is a different object from the first.
        type(launcher, "654321")
        AppStart.idle(1000)
        assertNull(shadowOf(launcher).nextStartedActivity)
        val again = AppStart.popup(launcher)
        assertNotNull("asked again", again)
        assertNotSame(first, again)

        type(launcher, "123456")
        assertEquals("com.telnovia.wallet.main.MainWalletHomeActivity", AppStart.follow(launcher).javaClass.name)
    }

    @Test
    fun dismissingThePasswordPromptClosesTheApp() {
        AppStart.storeWallet(address, "123456")
        val launcher = AppStart.launch()
        // The popup's close icon finishes the launcher without starting anything, so the app
        // closes.
        AppStart.popup(launcher)!!.findViewById<android.view.View>(R.id.custom_edittext_bottom_popup_iv_close).performClick()
        assertTrue(launcher.isFinishing)
        assertNull(shadowOf(launcher).nextStartedActivity)
    }
}

/*
 * Tests the address book stored in Hawk under "wallet_address_book" for the current wallet:
 * adding, editing, picking for a transfer, deleting, duplicates and invalid input, and browsing by
 * chain across screen recreation. Before each test a wallet is stored and set as current, and the
 * book is emptied. edit() opens the add/edit screen, either empty or for an existing item, and
 * save() types in the name and address and clicks Save. Each test then reads the book back
 * straight from Hawk through book().
 */
package com.telnovia.wallet.ui.activity.addressbook

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import com.android.common.view.title.TitleBarView
import com.orhanobut.hawk.Hawk
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.activity.addoreditaddressbook.AddOrEditAddressBookActivity
import com.telnovia.wallet.ui.fragment.addressbook.AddressBookFragment
import com.telnovia.wallet.ui.fragment.addressbook.AddressBookItemInfo
import com.telnovia.wallet.util.WalletManager
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The address book kept in Hawk "wallet_address_book", through WalletApplication. */
@RunWith(RobolectricTestRunner::class)
class AddressBookJobsTest {

    private val owner = "0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266"
    private val contact = "0x70997970C51812dc3A010C7d01b50e0d17dc79C8"
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun wallet() {
        AppStart.storeWallet(owner)
        WalletManager.getInstance().setCurWallet(WalletInfo("Wallet 1", "", owner, 2, true))
        // Deleting the key gives each test an empty book; book() reads a missing key as an empty
        // list.
        Hawk.delete("wallet_address_book")
    }

    private fun book(): List<AddressBookItemInfo> = Hawk.get<List<AddressBookItemInfo>>("wallet_address_book") ?: emptyList()

    /**
     * Advances the main looper's clock by 600 ms, so that delayed posts run and not only pending
     * ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun edit(item: AddressBookItemInfo? = null): Activity {
        val intent = Intent(app, AddOrEditAddressBookActivity::class.java)
        // With the "addressInfo" extra the screen edits that item; without it, it adds a new one.
        item?.let { intent.putExtra("addressInfo", it) }
        return Robolectric.buildActivity(AddOrEditAddressBookActivity::class.java, intent).setup().get()
    }

    private fun save(activity: Activity, name: String, address: String) {
        activity.findViewById<EditText>(R.id.etName).setText(name)
        activity.findViewById<EditText>(R.id.etAddress).setText(address)
        // Idles between typing and saving so that the fields' delayed work finishes before Save is
        // clicked.
        idle()
        activity.findViewById<View>(R.id.tvSave).performClick()
        idle()
    }

    @Test
    fun contactIsAddedEditedPickedForATransferAndDeleted() {
        save(edit(), "Bob", contact)
        assertEquals(listOf("Bob" to contact), book().map { it.nickname to it.wallet_address })
        // A saved EVM address is stored with the token name ETH.
        assertEquals("ETH", book()[0].token_name)

        // Saving over the existing item replaces it, so the book still holds exactly one row.
        save(edit(book()[0]), "Bobby", contact)
        assertEquals(listOf("Bobby" to contact), book().map { it.nickname to it.wallet_address })

        // picked from the book while sending: the row is posted to the transfer screen
        val picked = mutableListOf<AddressBookItemInfo>()
        // EventBus finds the @Subscribe method on this anonymous object and delivers posted
        // AddressBookItemInfo values to it.
        val receiver = object { @Subscribe fun on(item: AddressBookItemInfo) { picked.add(item) } }
        EventBus.getDefault().register(receiver)
        // The isTransfer extra puts the book in pick mode, where tapping a row posts it and closes
        // the screen.
        val pick = Robolectric.buildActivity(AddressBookActivity::class.java,
            Intent(app, AddressBookActivity::class.java).putExtra(AddressBookActivity.isTransfer, true)).setup().get()
        idle()
        // The pager can hold more than one list, so the first list that is shown and has rows is
        // taken.
        val rows = AppStart.find(pick.window.decorView) { it.id == R.id.rvAddress && it.isShown && (it as RecyclerView).childCount > 0 } as RecyclerView
        rows.getChildAt(0).performClick()
        // Unregistered before the asserts, so a failure does not leave the receiver subscribed for
        // later tests.
        EventBus.getDefault().unregister(receiver)
        assertEquals(contact, picked.single().wallet_address)
        assertTrue(pick.isFinishing)

        val editing = edit(book()[0])
        val title = AppStart.find(editing.window.decorView) { it is TitleBarView } as TitleBarView
        (TitleBarView::class.java.getDeclaredField("mRightTv").apply { isAccessible = true }.get(title) as TextView).performClick()
        AppStart.popup(editing)!!.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals(emptyList<AddressBookItemInfo>(), book())
    }

    @Test
    fun aPastedAddressIsStoredTrimmedSoItIsNotAddedTwice() {
        // The address is pasted with spaces around it; after trimming, the second save with the
        // plain address must not add a second row.
        save(edit(), "Bob", " $contact ")
        save(edit(), "Bob again", contact)
        assertEquals(listOf(contact), book().map { it.wallet_address })
    }

    @Test
    fun invalidAddressIsRefusedOnSave() {
        // This address is two hex digits short, so nothing is saved.
        save(edit(), "Eve", "0x70997970C51812dc3A010C7d01b50e0d17dc79")
        assertEquals(emptyList<AddressBookItemInfo>(), book())
    }

    @Test
    fun theBookIsBrowsedByChain() {
        val tron = "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t"
        Hawk.put("wallet_address_book", listOf(
            AddressBookItemInfo("Bob", 1L, "1", owner, "", "ETH", contact),
            AddressBookItemInfo("Tia", 2L, "2", owner, "", "TRX", tron)))
        val book = Robolectric.buildActivity(AddressBookActivity::class.java).setup().get()
        fun shown(): List<String?> {
            idle()
            // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which with
            // default ids is its position.
            val page = book.supportFragmentManager.findFragmentByTag("f" + book.findViewById<ViewPager2>(R.id.addressPager).currentItem)
            return (page as AddressBookFragment).adapter.data.map { it.nickname }
        }
        // The first page lists every chain; the TRX and ETH buttons each narrow the list to their
        // own chain.
        assertEquals(listOf("Bob", "Tia"), shown())
        book.findViewById<View>(R.id.rbTrx).performClick()
        assertEquals(listOf("Tia"), shown())
        book.findViewById<View>(R.id.rbEth).performClick()
        assertEquals(listOf("Bob"), shown())
    }

    @Test
    fun theBookKeepsItsChainPageWhenTheSystemRecreatesTheScreen() {
        Hawk.put("wallet_address_book", listOf(
            AddressBookItemInfo("Bob", 1L, "1", owner, "", "ETH", contact),
            AddressBookItemInfo("Tia", 2L, "2", owner, "", "TRX", "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t")))
        val screen = Robolectric.buildActivity(AddressBookActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.rbTrx).performClick()
        idle()
        // as after a rotation: the system restores the pages it had before the new screen's own
        val book = screen.recreate().get()
        idle()
        val page = book.supportFragmentManager.findFragmentByTag("f" + book.findViewById<ViewPager2>(R.id.addressPager).currentItem)
        assertEquals(listOf("Tia"), (page as AddressBookFragment).adapter.data.map { it.nickname })
    }
}

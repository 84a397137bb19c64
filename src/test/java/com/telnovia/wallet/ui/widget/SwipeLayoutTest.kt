/*
 * Builds a plain Activity holding a RecyclerView of item_asset rows and drives the first row, a
 * SwipeLayout, with synthetic touch events dispatched straight to it. Swipes are a down event, ten
 * evenly spaced moves and an up event, each followed by an idle of one second on the main looper
 * so that scroll animations finish. Opening is judged by isRightMenuOpened and by scrollX equal to
 * the menu's width, and deletes are checked through the positions that the adapter's child-click
 * listener records.
 */
package com.telnovia.wallet.ui.widget

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.wallet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// The asset list's rows (item_asset: content, then the right_menu delete) in a list whose adapter
// reports taps on right_menu, as the asset management screen's adapter does (AssetAdapter itself
// waits on the data layer). The app's Application does not start under Robolectric yet.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwipeLayoutTest {

    /**
     * Positions reported when right_menu is tapped; it stays empty unless a delete tap lands on
     * the menu.
     */
    private val deleted = mutableListOf<Int>()
    private lateinit var row: SwipeLayout
    /**
     * Read from the laid-out view each time it is used, so it is only valid after showList has
     * idled.
     */
    private val menuWidth get() = row.findViewById<View>(R.id.right_menu).width

    @Before
    fun showList() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_asset, mutableListOf("USDT", "DAI")) {
            init {
                addChildClickViewIds(R.id.right_menu)
            }

            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_asset_name, item)
            }
        }
        // Only taps on right_menu are recorded; other child clicks are ignored.
        adapter.setOnItemChildClickListener { _, view, position -> if (view.id == R.id.right_menu) deleted += position }
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        idle()
        // The first child is cast to SwipeLayout, which holds because item_asset's root is that
        // layout.
        row = list.getChildAt(0) as SwipeLayout
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun touch(action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        // Events land at the row's vertical middle with no meta state; each is recycled after
        // dispatch.
        val event = MotionEvent.obtain(now, now, action, x, row.height / 2f, 0)
        row.dispatchTouchEvent(event)
        event.recycle()
    }

    private fun swipeLeft(distance: Float) {
        // Starts 10 px inside the right edge, so the swipe begins over the row.
        val start = row.width - 10f
        touch(MotionEvent.ACTION_DOWN, start)
        // Ten equal steps; for example, a distance of 120 moves the finger 12 px per step.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, start - distance * i / 10)
        touch(MotionEvent.ACTION_UP, start - distance)
        idle()
    }

    private fun tap(x: Float) {
        touch(MotionEvent.ACTION_DOWN, x)
        touch(MotionEvent.ACTION_UP, x)
        idle()
    }

    @Test
    fun swipeOpensTheMenuAndItsDeleteReachesTheCallback() {
        // A swipe 20 px past the menu's width must open the menu.
        swipeLeft(menuWidth + 20f)
        assertTrue(row.isRightMenuOpened)
        // scrollX equals the menu width, so the menu is fully revealed and no further.
        assertEquals(menuWidth, row.scrollX)

        // The tap lands on the middle of the revealed menu.
        tap(row.width - menuWidth / 2f)
        assertEquals(listOf(0), deleted)
    }

    @Test
    fun shortOrDisabledSwipesLeaveTheRowClosed() {
        // A quarter of the menu's width does not open it, and the row springs back to scrollX 0.
        swipeLeft(menuWidth / 4f)
        assertFalse(row.isRightMenuOpened)
        assertEquals(0, row.scrollX)

        row.isSwipeEnable = false
        // With swiping disabled, even a full swipe leaves the row closed.
        swipeLeft(menuWidth + 20f)
        assertFalse(row.isRightMenuOpened)
        assertEquals(0, row.scrollX)
    }

    @Test
    fun tapOnTheContentOfAnOpenRowClosesItAndTellsListeners() {
        val closed = mutableListOf<View>()
        row.addListener { closed += it }
        row.openRightMenu()
        idle()
        assertTrue(row.isRightMenuOpened)

        // x = 10 falls on the content, away from the menu.
        tap(10f)
        assertFalse(row.isRightMenuOpened)
        assertEquals(0, row.scrollX)
        // The close listener receives the menu view.
        assertEquals(listOf(row.findViewById<View>(R.id.right_menu)), closed)
        // Closing the row does not count as a delete.
        assertTrue(deleted.isEmpty())
    }
}

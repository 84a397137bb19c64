/*
 * Checks that ToolBar's left button drops a second click made within
 * ClickLimitAspect.DEFAULT_LIMIT of the first, then accepts a click once the main looper has idled
 * that long.
 */
package com.android.common

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.telnovia.clicklimt.aspectj.ClickLimitAspect
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolBarClickLimitTest {

    @Test
    fun secondClickWithinTheLimitIsDropped() {
        val bar = ToolBar(ApplicationProvider.getApplicationContext())
        var clicks = 0
        bar.setOnLeftClickListener { clicks++ }
        val left = bar.mImageButtonLeft
        // The bar becomes the button's listener, so clicks pass through ToolBar's own onClick,
        // which forwards them to the left listener set above.
        left.setOnClickListener(bar)

        left.performClick()
        left.performClick()
        assertEquals(1, clicks)

        // Advances the main looper's clock by the full limit, so the next click falls outside it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickLimitAspect.DEFAULT_LIMIT.toLong()))
        left.performClick()
        assertEquals(2, clicks)
    }
}

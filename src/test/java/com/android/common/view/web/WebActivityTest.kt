/*
 * Launches WebActivity with a WebViewOption in its extras and checks its title bar. The title
 * shows the option's title and the WebView loads its url, while back either goes back in the page
 * or finishes the screen. Views are found by walking the view tree, and each launched controller
 * is kept so @After can destroy it.
 */
package com.android.common.view.web

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.android.common.view.title.TitleBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    private val screens = ArrayList<ActivityController<WebActivity>>()

    /** The app's activity stack lives as long as the process: it is left as the tests that follow expect it. */
    @After
    fun close() = screens.forEach { it.destroy() }

    /**
     * The option travels as a Parcelable under the key "extra_options"; setup takes the activity
     * through create, start and resume before it is returned.
     */
    private fun launch(option: WebViewOption): WebActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java)
            .putExtras(Bundle().apply { putParcelable("extra_options", option) })
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().also { screens.add(it) }.get()
    }

    /**
     * Depth-first search, parent before children, that returns the first view passing test, or
     * null if none does.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        }
        return null
    }

    /**
     * The back button is taken to be the first view in the title bar that has a click listener;
     * the !! fails the test if none has one.
     */
    private fun backOf(activity: WebActivity): View =
        find(TitleBuilder.getTitleBarView(activity)) { it.hasOnClickListeners() }!!

    @Test
    fun titleBarShowsThePageAndItsBackClosesTheScreen() {
        val activity = launch(WebViewOption(false).apply { url = "about:blank"; title = "Product" })
        val root = activity.window.decorView
        assertNotNull(find(root) { it is TextView && it.text.toString() == "Product" })
        assertEquals("about:blank", shadowOf(find(root) { it is WebView } as WebView).lastLoadedUrl)

        backOf(activity).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFirstGoesBackInThePage() {
        val activity = launch(WebViewOption().apply { url = "about:blank" })
        val webView = find(activity.window.decorView) { it is WebView } as WebView
        // With history reported by the shadow, back must step back in the page instead of
        // finishing the screen.
        shadowOf(webView).setCanGoBack(true)

        backOf(activity).performClick()
        assertFalse(activity.isFinishing)
        assertEquals(1, shadowOf(webView).goBackInvocations)
    }
}

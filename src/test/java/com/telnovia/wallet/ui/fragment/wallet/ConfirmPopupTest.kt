package com.telnovia.wallet.ui.fragment.wallet

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's Application does not start under Robolectric yet; a plain one hosts these screens.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmPopupTest {

    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    @Test
    fun confirmCallsListenerOnlyOnOkAndCloses() {
        Robolectric.buildActivity(Activity::class.java).setup().use { controller ->
            val activity = controller.get()
            val decor = activity.window.decorView
            var confirmed = 0
            val popup = XPopup.Builder(activity).asConfirm("Notice", "No such currency") { confirmed++ }.show()
            assertTrue(popup.isShow)
            assertNotNull("message shown over the activity", findText(decor, "No such currency"))

            findText(decor, activity.getString(android.R.string.cancel))!!.performClick()
            assertEquals(0, confirmed)
            assertFalse(popup.isShow)
            assertNull(findText(decor, "No such currency"))

            popup.show()
            findText(decor, activity.getString(android.R.string.ok))!!.performClick()
            assertEquals(1, confirmed)
            assertFalse(popup.isShow)
            assertNull(findText(decor, "Notice"))
        }
    }
}

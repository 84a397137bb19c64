package com.android.common.view

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's Application does not start under Robolectric yet; a plain one hosts the dialog.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingDialogTest {

    @Test
    fun backClosesTheLoadingOnlyWhenTheOptionAllows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var backs = 0
        // As the safe-box screens show it while keys are checked: back must not close it.
        val held = LoadingDialog(activity, LoadingDialog.Option().setCancelable(false)
            .setBackCancelable(false).setBackListener { backs++ }.setMessage("Creating"))
        held.show()
        held.onBackPressed()
        assertTrue(held.isShowing)
        assertEquals(1, backs)

        val plain = LoadingDialog(activity, LoadingDialog.Option())
        plain.show()
        plain.onBackPressed()
        assertFalse(plain.isShowing)
    }
}

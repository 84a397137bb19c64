/*
 * Checks that MultiLanguages.setAppLanguage changes both the saved app language and the
 * application's configuration, that a BaseActivity created afterwards carries the same locale, and
 * that switching to English then replaces Chinese.
 */
package com.android.common.utils.language

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.android.common.base.BaseActivity
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiLanguagesTest {

    /**
     * A bare subclass, so Robolectric can build a screen that has BaseActivity's behaviour.
     */
    class Screen : BaseActivity()

    @Test
    fun chosenLanguageReachesTheAppAndScreensOpenedAfterwards() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MultiLanguages.init(app)

        MultiLanguages.setAppLanguage(app, Locale.CHINA)
        assertTrue(MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(), Locale.CHINA))
        assertEquals(Locale.CHINA, app.resources.configuration.locales[0])
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        assertEquals(Locale.CHINA, screen.resources.configuration.locales[0])

        MultiLanguages.setAppLanguage(app, Locale.ENGLISH)
        assertFalse(MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(), Locale.CHINA))
        /**
         * Only the language is compared here, not the whole Locale as for Chinese.
         */
        assertEquals("en", app.resources.configuration.locales[0].language)
    }
}

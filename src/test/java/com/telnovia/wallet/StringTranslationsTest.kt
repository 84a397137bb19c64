/*
 * Checks the English and Simplified Chinese string resources against each other. One test resolves
 * every name from values/strings.xml through two contexts set to those locales. The other parses
 * both XML files directly and compares their names and format placeholders.
 */
package com.telnovia.wallet

import android.content.Context
import android.content.res.Configuration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory

/** Switching the app between English (values/) and Simplified Chinese (values-zh/). */
@RunWith(RobolectricTestRunner::class)
class StringTranslationsTest {

    /**
     * Reads strings.xml straight from the source tree, keyed by name. If a name appears twice,
     * associate keeps the last entry.
     */
    private fun strings(dir: String): Map<String, String> {
        val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(File("src/main/res/$dir/strings.xml"))
        val nodes = doc.getElementsByTagName("string")
        return (0 until nodes.length).associate {
            val e = nodes.item(it) as org.w3c.dom.Element
            e.getAttribute("name") to e.textContent
        }
    }

    private fun localized(locale: Locale): Context {
        val app = RuntimeEnvironment.getApplication()
        // Copies the app's configuration so that only the locale changes, then builds a context
        // that resolves resources for that locale.
        val config = Configuration(app.resources.configuration).apply { setLocale(locale) }
        return app.createConfigurationContext(config)
    }

    @Test
    fun everyStringReadsDifferentlyInChinese() {
        val en = localized(Locale.ENGLISH)
        val zh = localized(Locale.SIMPLIFIED_CHINESE)
        val same = strings("values").keys.filter {
            // Finds the resource id by reflection on R.string. A name in the XML that has no field
            // throws NoSuchFieldException.
            val id = R.string::class.java.getField(it).getInt(null)
            en.getString(id) == zh.getString(id)
        }
        // names and language names read the same in both languages
        assertEquals(listOf("app_name", "language_english", "language_simple_chinese", "nft"), same.sorted())
    }

    @Test
    fun bothLanguagesTakeTheSameFormatArguments() {
        val en = strings("values")
        val zh = strings("values-zh")
        assertEquals("missing in values-zh", emptySet<String>(), en.keys - zh.keys)
        assertEquals("only in values-zh", emptySet<String>(), zh.keys - en.keys)
        // Matches %s, %d and positional forms such as %1$s. The two lists must match in order, so
        // "%1$s %2$d" in English against "%2$d %1$s" in Chinese fails.
        val arg = Regex("%(\\d+\\$)?[sd]")
        for ((name, text) in en) {
            assertEquals(name, arg.findAll(text).map { it.value }.toList(),
                arg.findAll(zh.getValue(name)).map { it.value }.toList())
        }
    }
}

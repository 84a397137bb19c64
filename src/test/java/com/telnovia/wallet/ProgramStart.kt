package com.telnovia.wallet

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (tools/start.sh): the program as a user starts it, Robolectric hosting
 * WalletApplication and the launcher activity. It prints which screen shows and saves a
 * screenshot of it. Kept out of the normal test run (surefire excludes it; -Dtest=ProgramStart runs it).
 * System properties: start.wallet=true stores a wallet first (the first funded account of
 * stubs/run/local.json), start.pwd=123456 sets the device password, start.password=123456 types
 * it at the prompt, start.png names the screenshot (target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProgramStart {

    @Test
    fun start() {
        if (System.getProperty("start.wallet") == "true") {
            val local = File("stubs/run/local.json")
            val address = if (local.exists()) JSONObject(local.readText()).getJSONArray("accounts").getJSONObject(0).getString("address")
            else "0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266"
            AppStart.storeWallet(address, System.getProperty("start.pwd"))
        }
        var top = AppStart.launch()
        val typed = System.getProperty("start.password")
        val prompt = AppStart.popup(top)
        if (typed != null && prompt != null) {
            (AppStart.find(prompt) { it is EditText } as EditText).setText(typed)
            top = AppStart.follow(top)
        }
        AppStart.idle(3000)
        var screen = AppStart.screen(top)
        if (top is FragmentActivity) {
            val shown = top.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }
            if (shown.isNotEmpty()) screen += " (showing ${shown.joinToString()})"
        }
        val root = top.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = File(System.getProperty("start.png") ?: "target/start.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $screen")
        println("Screenshot: $file")
    }
}

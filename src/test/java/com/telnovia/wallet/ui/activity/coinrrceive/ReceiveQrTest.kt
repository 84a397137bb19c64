/*
 * Walks from Home's Receive to the receive screen and checks the QR image at each step: it starts
 * as JSON with qrType, the shown address and amount "0". Setting 1.5 through the amount popup
 * redraws it, Save writes an album image carrying the same QR, and a second tap on the amount
 * control clears it. The steps depend on each other's state, so their order matters. decode reads
 * whatever bitmap the QR view holds at that moment.
 */
package com.telnovia.wallet.ui.activity.coinrrceive

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.R
import com.telnovia.wallet.scan.WeChatQRCodeDetector
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The receive screen's QR and its Save, from the program's start: Home's Receive. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReceiveQrTest {

    /**
     * Stored all lowercase; the screen is expected to show the mixed-case checksum form asserted
     * below.
     */
    private val address = "0xf39fd6e51aad88f6f4ce6ab8827279cfffb92266"

    /**
     * Parses the first string the detector returns as JSON, so each check reads the QR as it is
     * drawn now.
     */
    private fun decode(activity: CoinReceiveActivity): JSONObject {
        val bitmap = (activity.findViewById<ImageView>(R.id.ivAddressQr).drawable as BitmapDrawable).bitmap
        return JSONObject(WeChatQRCodeDetector.detectAndDecode(bitmap)[0])
    }

    @Test
    fun receiveQrDecodesToTheShownAddressAndTheAmountSetAndSaves() {
        AppStart.storeWallet(address)
        AppStart.useLocalEvmNet()
        val (home, _) = AppStart.home()
        AppStart.tap(home.findViewById(R.id.tvReceive))
        val activity = AppStart.next("Receive") as CoinReceiveActivity

        val shown = activity.findViewById<TextView>(R.id.tvWalletAddress).text.toString()
        assertEquals("0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266", shown)
        var qr = decode(activity)
        assertEquals("receiveCoin", qr.getString("qrType"))
        // Both sides are lowercased, so the QR may carry the address in either case.
        assertEquals(shown.lowercase(), qr.getJSONObject("data").getString("address").lowercase())
        // With no amount set, the QR still carries an amount field, "0", not an empty one.
        assertEquals("0", qr.getJSONObject("data").getString("amount"))

        activity.findViewById<TextView>(R.id.tvChangeAmount).performClick()
        val pop = AppStart.popup(activity)!!
        pop.findViewById<EditText>(R.id.etAmount).setText("1.5")
        pop.findViewById<TextView>(R.id.confirm).performClick()
        qr = decode(activity)
        assertEquals("1.5", qr.getJSONObject("data").getString("amount"))
        assertEquals("1.5", activity.findViewById<TextView>(R.id.tvReceiveAmount).text.toString())

        // Save (the album's access allowed) keeps the picture with that QR in the phone's album
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Save needs the image permission granted just above.
        AppStart.tap(activity.findViewById(R.id.tvSaveQrView))
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())
        // Reads back the image of the album's last row, which is taken to be the one this Save
        // added.
        val saved = activity.contentResolver.openInputStream(AppStart.album.rows.keys.last()).use { BitmapFactory.decodeStream(it) }
        // The whole JSON is compared, so type, address and the 1.5 amount must all survive the
        // saved picture.
        assertEquals(qr.toString(), JSONObject(WeChatQRCodeDetector.detectAndDecode(saved)[0]).toString())

        // clearing it gives the plain address QR again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The same control, with an amount already set, clears it instead of opening the popup.
        activity.findViewById<TextView>(R.id.tvChangeAmount).performClick()
        assertEquals("0", decode(activity).getJSONObject("data").getString("amount"))
        // The label goes empty while the QR falls back to "0".
        assertEquals("", activity.findViewById<TextView>(R.id.tvReceiveAmount).text.toString())
    }
}

/*
 * Drives the transfer screen's scan-to-pay path under Robolectric. A wallet is stored and made
 * current, and TransferCoinActivity is started with an ETH coin entity and a balance. The title
 * bar's right text is clicked, and the intent that click starts is built into a real
 * ScanBarCodeActivity. A QR bitmap carrying a receive-coin payload is then handed straight to the
 * scanner's frame callback. After the main looper idles, the scanner must be finishing and the
 * transfer form must show the payee and the amount.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.android.common.view.title.TitleBarView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.R
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.qr.AddressInfo
import com.telnovia.wallet.util.qr.BaseScanInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The transfer screen's title-bar scan reads a receive QR into the form. */
@RunWith(RobolectricTestRunner::class)
class ScanToPayTest {

    private val owner = "0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266"
    private val payee = "0x70997970C51812dc3A010C7d01b50e0d17dc79C8"

    /**
     * Encodes the text with ZXing and paints each matrix module black when set and white
     * otherwise. The bitmap is sized from the matrix, not from the requested 300, so every module
     * gets a pixel.
     */
    private fun qrBitmap(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        return Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until matrix.width) for (y in 0 until matrix.height) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    @Test
    fun scannedReceiveQrFillsAddressAndAmount() {
        AppStart.storeWallet(owner)
        // The coin entity's wallet_address below is this same current address, so the coin belongs
        // to the current wallet.
        WalletManager.getInstance().setCurWallet(WalletInfo("Wallet 1", "", owner, 2, true))
        val eth = CurrencyCoinInfoEntity().apply {
            token_name = "ETH"; contract_address = ""; token_decimals = "18"
            parentChainType = BlockchainType.Ethereum.type; wallet_address = owner; balance = "10"
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), TransferCoinActivity::class.java)
            .putExtra("currencyInfo", eth).putExtra("walletBalance", "10")
        val transfer = Robolectric.buildActivity(TransferCoinActivity::class.java, intent).setup().get()

        val title = AppStart.find(transfer.window.decorView) { it is TitleBarView } as TitleBarView
        (TitleBarView::class.java.getDeclaredField("mRightTv").apply { isAccessible = true }.get(title) as TextView).performClick()
        // nextStartedActivity removes the intent it returns, so the scanner is built from the
        // exact intent the transfer screen sent.
        val started = shadowOf(transfer).nextStartedActivity
        assertEquals(ScanBarCodeActivity::class.java.name, started.component!!.className)
        val scanner = Robolectric.buildActivity(ScanBarCodeActivity::class.java, started).setup().get()

        // The payload is a receiveCoin BaseScanInfo wrapping the payee and "2.5", serialized to
        // JSON. Passing the bitmap to onCameraFrame skips the camera.
        scanner.mCameraScan.onCameraFrame(qrBitmap(BaseScanInfo(BaseScanInfo.receiveCoin, AddressInfo(payee, "2.5")).toJsonString()))
        // Runs the work posted to the main thread, so the decoded result and the scanner's finish
        // land before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(scanner.isFinishing)
        assertEquals(payee, transfer.findViewById<EditText>(R.id.etAddress).text.toString())
        assertEquals("2.5", transfer.findViewById<EditText>(R.id.etTransferCoinCount).text.toString())
    }
}

/*
 * Checks that a BaseQrCameraScan, set up with a WeChatScanningAnalyzer and a result callback,
 * passes decoded QR text to that callback only while image analysis is on. qrBitmap renders text
 * as a black-and-white QR image. The test feeds that image and a blank white one to the scan as
 * camera frames. It counts what the callback has collected after each frame, and the scan must be
 * fully set up and started before the first frame.
 */
package com.telnovia.wallet.scan

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.camera.view.PreviewView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.king.mlkit.vision.camera.CameraScan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's Application does not start under Robolectric yet; a plain one hosts the scanner.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrScanTest {

    private fun qrBitmap(text: String): Bitmap {
        // Width and height are read back from the matrix below instead of assuming 240.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            // A set module becomes a black pixel and every other pixel white, giving the analyzer
            // full contrast.
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        return bitmap
    }

    @Test
    fun cameraImageWithQrReachesScanCallbackUntilAnalysisStops() {
        Robolectric.buildActivity(Activity::class.java).setup().use { controller ->
            val activity = controller.get()
            val address = "0x52908400098527886E0F7030069857D2E4169EE7"
            // Each callback adds the whole result list, so one decoded frame adds one inner list.
            val results = mutableListOf<List<String>>()
            // as CustomCaptureActivity sets its scan up
            val scan = BaseQrCameraScan(activity, PreviewView(activity))
            scan.setVibrate(true)
            scan.setAnalyzer(WeChatScanningAnalyzer())
            scan.setOnScanResultCallback(CameraScan.OnScanResultCallback { results.add(it.result) })
            scan.startCamera()

            val blank = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            // A frame with no code in it must not reach the callback.
            scan.onCameraFrame(blank)
            assertEquals(0, results.size)

            scan.onCameraFrame(qrBitmap(address))
            assertEquals(listOf(listOf(address)), results)

            // the callback turns analysis off so later frames can't report again
            scan.setAnalyzeImage(false)
            // The same readable code sent after analysis is switched off must leave the count at
            // one.
            scan.onCameraFrame(qrBitmap(address))
            assertEquals(1, results.size)
        }
    }
}

/*
 * Starts a camera QR scan as soon as the activity is created. On the first result it reports to
 * ActivityBarcodeUtil's listeners and closes. The title bar is made transparent with a white arrow
 * and title over the preview. The camera is stopped and released in onDestroy.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import android.os.Bundle
import androidx.core.app.ComponentActivity
import androidx.core.content.ContextCompat
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.view.title.TitleBuilder
import com.king.mlkit.vision.camera.CameraScan
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityCustomCaptureBinding
import com.telnovia.wallet.scan.BaseQrCameraScan
import com.telnovia.wallet.scan.CustomCapturePresenter
import com.telnovia.wallet.scan.WeChatQRCodeDetector
import com.telnovia.wallet.scan.WeChatScanningAnalyzer

/**
 * The transfer screen's scanner: decodes a QR code from the camera and hands its text to
 * ActivityBarcodeUtil's listeners, then closes.
 */
class ScanBarCodeActivity : BaseMVPActivity<Any, CustomCapturePresenter>() {

    val mBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityCustomCaptureBinding.bind(findRootView(activity))
    }
    /**
     * Set in onCreate; onDestroy relies on it having been set there.
     */
    lateinit var mCameraScan: BaseQrCameraScan

    override fun createPresenter() = CustomCapturePresenter()

    override fun getContentView(): Int = R.layout.activity_custom_capture

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatQRCodeDetector.init(this)
        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(getString(R.string.scan_photo))
            .setOnLeftTextClickListener { finish() }
            ?.setLeftTextDrawable(R.drawable.svg_arrow_white_left_24)
            ?.setTitleMainTextColor(ContextCompat.getColor(this, R.color.white))
            ?.setBackgroundResource(R.color.transparent)
        mCameraScan = BaseQrCameraScan(this, mBinding.previewView)
        mCameraScan.setAnalyzer(WeChatScanningAnalyzer())
        // Each callback both reports and finishes, so a scan that finds nothing also closes the
        // screen.
        mCameraScan.setOnScanResultCallback(CameraScan.OnScanResultCallback { result ->
            val found = result.result.isNotEmpty()
            // Analysis stops only when something was found, so no later frame reports again while
            // the finish takes effect.
            if (found) mCameraScan.setAnalyzeImage(false)
            // An empty result is reported as false with an empty string. Otherwise only the first
            // decoded text is passed on: with two codes in view, the listeners get result[0].
            ActivityBarcodeUtil.getInstance().onResult(found, if (found) result.result[0] else "")
            finish()
        })
        mCameraScan.startCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera is stopped before its resources are released.
        mCameraScan.stopCamera()
        mCameraScan.release()
    }

    companion object {
        @JvmStatic
        fun getScanTypeName(): String = "scanType"

        @JvmStatic
        fun getBarcodeInfo(): String = "QR_CODE"
    }
}

/*
 * Runs a QR scanning screen: camera frames and album pictures are decoded with
 * WeChatQRCodeDetector, and the result goes to QRScanUtils before the screen closes. Intent extras
 * can set the two label texts and a source type, and the title bar offers back and album buttons.
 * A first result starting with "wc" while the current wallet's chain type is not Ethereum opens a
 * blocking popup instead. On the camera path, source type 2 skips that check. mCameraScan is
 * created in onCreate and stopped and released in onDestroy.
 */
package com.telnovia.wallet.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import androidx.core.app.ComponentActivity
import androidx.core.content.ContextCompat
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.view.title.TitleBuilder
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityCustomCaptureBinding
import com.telnovia.wallet.util.WalletManager
import com.king.mlkit.vision.camera.CameraScan
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import org.opencv.OpenCV

class CustomCaptureActivity : BaseMVPActivity<Any, CustomCapturePresenter>() {

    private var qrTitleStr: String? = null
    private var qrContentStr: String? = null
    /**
     * Source type from the intent, or 0 when the extra is absent; it is read lazily on the first
     * camera result and only consulted there.
     */
    val mFromType by lazy { intent.getIntExtra(FROM_CONNECT_TYPE, 0) }

    /**
     * Binds to the root view already inflated from getContentView's layout instead of inflating a
     * second copy.
     */
    val mBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityCustomCaptureBinding.bind(findRootView(activity))
    }

    override fun createPresenter(): CustomCapturePresenter {
        return CustomCapturePresenter()
    }

    override fun getContentView(): Int {
        return R.layout.activity_custom_capture
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The detectors are initialised before the camera starts or an album picture can be
        // decoded.
        opencvInit()
        // Each label text is read only when its extra is present, so an absent key leaves the
        // layout's own text in place.
        if (intent.hasExtra(qrTitle)) {
            qrTitleStr = intent.getStringExtra(qrTitle)
        }

        if (intent.hasExtra(qrContent)) {
            qrContentStr = intent.getStringExtra(qrContent)
        }

        val scan_photo = getString(R.string.scan_photo)

        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(scan_photo)
            .setBgColor(
                ContextCompat.getColor(
                    this,
                    com.android.common.R.color.color_transparent
                )
            )
            .setOnLeftTextClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!ViewDoubleClickCheck.onClick(v)) return
                    finish()
                }
            })
            ?.setLeftTextDrawable(R.drawable.svg_arrow_white_left_24)
            ?.setTitleMainTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            ?.setRightText(getString(R.string.album))
            ?.setOnRightTextClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!ViewDoubleClickCheck.onClick(v)) return
                    QRScanUtils.intentToPick(this@CustomCaptureActivity)
                }
            })
            ?.setRightTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            ?.setBackgroundResource(R.color.transparent)

        // The scanner draws on the binding's preview view and passes its decoded strings to
        // onScanResultCallback.
        mCameraScan = BaseQrCameraScan(this, mBinding.previewView)
        mCameraScan.setVibrate(true)
        mCameraScan.setAnalyzer(WeChatScanningAnalyzer())
        mCameraScan.setOnScanResultCallback(onScanResultCallback)

        mCameraScan.startCamera()
        mCameraScan.setAnalyzer(WeChatScanningAnalyzer())

        qrTitleStr?.let {
            mBinding.tvLabel1.setText(it)
        }
        qrContentStr?.let {
            mBinding.tvLabel2.setText(it)
        }


    }

    /**
     * Assigned in onCreate and used unconditionally in onDestroy, so it depends on onCreate having
     * completed.
     */
    lateinit var mCameraScan: BaseQrCameraScan

    /**
     * When the result list is not empty, further frame analysis is switched off and only its first
     * string is checked. An empty list still goes to QRScanUtils and closes the screen. For
     * example, with source type 0, a non-Ethereum wallet and a text starting with "wc", the popup
     * opens and the screen stays open.
     */
    private val onScanResultCallback: CameraScan.OnScanResultCallback<List<String>> =
        CameraScan.OnScanResultCallback { result ->
            if (result.result.isNotEmpty()) {
                mCameraScan.setAnalyzeImage(false)
                val s = result.result[0]

                if (mFromType != 2 && s.startsWith("wc") && WalletManager.getInstance().curWallet.chainType != BlockchainType.Ethereum.type) {
                    showPop()
                    return@OnScanResultCallback
                }
            }
            QRScanUtils.onActivityResult(mCameraScan, result)
            finish()
        }

    /**
     * The popup cannot be closed by back or by touching outside it, so its button is the only way
     * out, and that button also closes the screen without delivering the scan.
     */
    fun showPop() {
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(object : CenterPopupView(this) {
                override fun getImplLayoutId(): Int {
                    return R.layout.pop_not_net
                }

                override fun onCreate() {
                    super.onCreate()
                    val btn_know: Button = getPopupImplView().findViewById(R.id.btn_know)
                    btn_know.setOnClickListener {
                        if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                        dismiss()
                        finish()
                    }
                }
            })
            .show()

    }

    fun opencvInit() {
        OpenCV.initAsync(this)
        WeChatQRCodeDetector.init(this)
    }

    /**
     * Only a successful result with request code 258 is handled, and anything else leaves the
     * screen open. Unlike the camera path, the "wc" check here ignores the source type. Missing
     * data or any exception while loading or decoding the picture closes the screen without
     * passing anything on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val REQUEST_CODE_PHOTO = 258
            if (requestCode == REQUEST_CODE_PHOTO) {
                if (data == null) {
                    finish()
                    return
                }
                try {
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        contentResolver,
                        data.data
                    )

                    val scanResult = WeChatQRCodeDetector.detectAndDecode(bitmap)

                    if (scanResult.isNotEmpty()) {
                        val s = scanResult[0]
                        if (s.startsWith("wc") && WalletManager.getInstance().curWallet.chainType != BlockchainType.Ethereum.type) {
                            showPop()
                            return
                        }
                    }

                    // The original request data is forwarded, not the decoded text.
                    QRScanUtils.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                    finish()
                } catch (e: java.lang.Exception) {
                    finish()
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The camera is stopped before the scanner is released.
        mCameraScan.stopCamera()
        mCameraScan.release()
    }

    /**
     * Intent extra keys that callers use to set the labels and the source type.
     */
    companion object {
        val qrTitle = "qrTitle"
        val qrContent = "qrContent"
        val FROM_CONNECT_TYPE = "from_connect_type"
    }

}

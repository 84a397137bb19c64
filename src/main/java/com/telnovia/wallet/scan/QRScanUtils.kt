/*
 * Starts QR scanning from the camera or the gallery and sends the decoded text to one shared
 * QRScanResultListener. startScanQR stores the activity and listener in singleton fields and asks
 * for camera permission through XXPermissions. Once permission is granted, it launches
 * CustomCaptureActivity for a result, with optional title and content extras and a fromType extra.
 * intentToPick asks for image-read permission and opens the system image picker. The host activity
 * must forward that result to onActivityResult(requestCode, resultCode, data), which decodes the
 * picked bitmap off the main thread with WeChatQRCodeDetector, while live camera frames arrive
 * through the other onActivityResult overload. Both result paths dereference listener with !!, so
 * a startScanQR call must come before either of them.
 */
package com.telnovia.wallet.scan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import com.android.common.showErrorNoticeToast
import com.android.common.utils.ActivityStack
import com.android.common.utils.DialogUtil
import com.blankj.utilcode.util.StringUtils
import com.telnovia.wallet.R
import com.telnovia.wallet.util.qr.AddressInfo
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.king.mlkit.vision.camera.AnalyzeResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object QRScanUtils {

    /**
     * Set by each startScanQR call and read by both result paths; intentToPick does not change it,
     * so gallery results go to whichever listener the last scan start registered.
     */
    private var listener: QRScanResultListener? = null
    /**
     * Weak so the singleton does not keep a finished activity alive; the permission and decode
     * callbacks re-read it rather than holding the activity directly.
     */
    var weakReference: WeakReference<Activity>? = null

    fun startScanQR(activity: Activity, interLister: QRScanResultListener?, fromType: Int = 0) {
        weakReference = WeakReference(activity)
        listener = interLister
        requestPermission(null, null, fromType, activity)
    }

    /**
     * Same as the shorter overload but passes the title and content on as capture screen extras; a
     * null value is left out of the intent.
     */
    fun startScanQR(activity: Activity, qrTitle: String?, qrContent: String?, interLister: QRScanResultListener?, fromType: Int = 0) {
        weakReference = WeakReference(activity)
        listener = interLister
        requestPermission(qrTitle, qrContent, fromType, activity)
    }

    /**
     * The launch in onGranted uses weakReference rather than the activity parameter, so it depends
     * on startScanQR having set the reference first.
     */
    fun requestPermission(qrTitle: String?, qrContent: String?, fromType: Int, activity: Activity) {
        XXPermissions.with(activity)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    val intent = Intent(weakReference!!.get(), CustomCaptureActivity::class.java)
                    if (qrTitle != null) {
                        intent.putExtra(CustomCaptureActivity.qrTitle, qrTitle)
                    }
                    if (qrContent != null) {
                        intent.putExtra(CustomCaptureActivity.qrContent, qrContent)
                    }
                    intent.putExtra(CustomCaptureActivity.FROM_CONNECT_TYPE,fromType)
                    // Request code 257; onActivityResult(requestCode, resultCode, data) only acts
                    // on 258, so this result is not handled there.
                    weakReference!!.get()!!.startActivityForResult(intent, 257)
                }

                // A toast is shown on every denial, and only when the user has chosen not to be
                // asked again does XXPermissions open the permission settings page.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    toSetting()
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(activity, permissions)
                    }
                }
            })
    }

    /**
     * Does nothing if the stored activity is gone; the toast's interaction callback is empty.
     */
    fun toSetting() {
        weakReference?.get()?.let {
            it.showErrorNoticeToast(it.getString(R.string.to_setting_open_permission), interaction = { })
        }
    }

    fun intentToPick(activity: Activity) {
        XXPermissions.with(activity)
            .permission(Permission.READ_MEDIA_IMAGES)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // Refreshes the stored activity here because the decode step later reads its
                    // content resolver.
                    weakReference = WeakReference(activity)
                    val innerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    // Adds the image MIME type so the picker offers only images; the data URI is
                    // the same one given to the constructor.
                    innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    weakReference!!.get()!!.startActivityForResult(innerIntent, 258)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    toSetting()
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(activity, permissions)
                    }
                }
            })
    }

    /**
     * On a hit only the first decoded string is delivered and further analysis is switched off, so
     * the listener fires once; an empty list reports failure and leaves the analysis flag as it
     * was.
     */
    fun onActivityResult(mCameraScan: BaseQrCameraScan, result: AnalyzeResult<List<String>>) {
        if (result.result.isNotEmpty()) {
            mCameraScan.setAnalyzeImage(false)
            listener!!.onScanSuccess(result.result[0])
        } else {
            listener!!.onScanFail()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only picker results with request code 258 and returned data are decoded; anything else
        // is ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 258) {
            // The loading dialog is shown on this activity and hidden on it in both subscriber
            // callbacks.
            val activity: Activity? = ActivityStack.getTopSecondActivity()
            if (activity != null) {
                DialogUtil.showLoading(activity, StringUtils.getString(R.string.identifying))
            }
            // Runs on the io scheduler and delivers on the main thread. Each decoded string is
            // emitted separately, so an image holding two codes calls onScanSuccess twice, while
            // finding no codes or an IOException while loading the bitmap ends in onScanFail.
            Observable.create<String> { emitter ->
                try {
                    if (weakReference?.get() != null) {
                        val mBitmap = MediaStore.Images.Media.getBitmap(
                            weakReference!!.get()!!.contentResolver, data.data
                        )
                        val results: MutableList<String> = WeChatQRCodeDetector.detectAndDecode(mBitmap)
                        if (results.isNotEmpty()) {
                            results.forEach { r ->
                                emitter.onNext(r)
                            }
                        } else {
                            emitter.onError(Throwable(StringUtils.getString(R.string.qr_error)))
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    emitter.onError(Throwable(StringUtils.getString(R.string.qr_error)))
                } finally {
                    // Ends the stream after the emitted results; after an onError, RxJava ignores
                    // this call.
                    emitter.onComplete()
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: String? ->
                    activity?.let {
                        DialogUtil.hiddenLoading(it)
                    }
                    listener!!.onScanSuccess(result)
                }) {
                    activity?.let {
                        DialogUtil.hiddenLoading(it)
                    }
                    listener!!.onScanFail()
                }
        }
    }

    /**
     * Callback contract for consumers of a scan: a parsed address, a connection URL, or a
     * multi-signature transfer id.
     */
    interface QrScanCallback {
        fun onReceiveAddressCallBack(info: AddressInfo?)
        fun onReceiveWalletConnCallBack(url: String)
        fun onMultiSignTransferCallBack(transferId : String)
    }

}

/*
 * Handles taps on the transfer screen's scan control by passing each click through
 * ClickLimitAspect before the real handler runs. onClick packs itself, the view and a join point
 * into a closure. The aspect decides whether to proceed, and the closure then calls
 * onClickAroundBody0, which drops repeat taps and either opens the QR scanner or shows a read-only
 * dialog.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import android.view.View
import com.android.common.ViewDoubleClickCheck
import com.telnovia.clicklimt.aspectj.ClickLimitAspect
import com.telnovia.wallet.R
import com.telnovia.wallet.scan.QRScanUtils
import com.telnovia.wallet.ui.UiFunction
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class TransferCoinActivityScanClick(val activity: TransferCoinActivity) : View.OnClickListener {
    // The click is routed through ClickLimitAspect, which runs onClickAroundBody0 via the closure.
    override fun onClick(v: View?) {
        val point = Factory.makeJP(ajcTjp0, this, this, v)
        ClickLimitAspect.aspectOf().processJoinPoint(
            TransferCoinActivityScanClickAjcClosure1(arrayOf<Any?>(this, v, point)).linkClosureAndJoinPoint(69648)
        )
    }

    companion object {
        /**
         * Built once for the class, this static part describes onClick's signature, and each
         * click's join point in onClick is made from it.
         */
        private val ajcTjp0: JoinPoint.StaticPart =
            Factory("TransferCoinActivity.kt", TransferCoinActivityScanClick::class.java).let { factory ->
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "1", "onClick",
                        "com.telnovia.wallet.ui.activity.transfercoin.TransferCoinActivityScanClick",
                        "android.view.View", "v", "", "void"
                    ), 0
                )
            }

        @JvmStatic
        fun onClickAroundBody0(listener: TransferCoinActivityScanClick, v: View?, point: JoinPoint) {
            val activity = listener.activity
            // A tap rejected by ViewDoubleClickCheck returns here, before any scanner or dialog.
            if (!ViewDoubleClickCheck.onClick(v)) return
            // When checkMultiClick is true, the scanner opens and results go to
            // TransferCoinActivityQrListener. Otherwise only the read-only dialog shows.
            if (UiFunction.checkMultiClick()) {
                // Each scan gets a new TransferCoinActivityQrListener bound to this activity, so
                // its results update this screen.
                QRScanUtils.startScanQR(
                    activity,
                    null,
                    activity.getString(R.string.startup_transfer),
                    TransferCoinActivityQrListener(activity),
                    2
                )
            } else {
                UiFunction.showMultiSignReadOnlyDialog(activity)
            }
        }
    }
}

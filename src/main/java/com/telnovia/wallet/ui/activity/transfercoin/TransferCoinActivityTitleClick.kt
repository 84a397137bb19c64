/*
 * Closes the given activity on a title tap, routing the click through ClickLimitAspect the same
 * way as the scan click. onClick builds a join point from the static part and hands a closure to
 * the aspect, which leads to onClickAroundBody0 and then to finish.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import android.app.Activity
import android.view.View
import com.android.common.ViewDoubleClickCheck
import com.telnovia.clicklimt.aspectj.ClickLimitAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class TransferCoinActivityTitleClick(val activity: Activity): View.OnClickListener{
    // The click is routed through ClickLimitAspect, which runs onClickAroundBody0 via the closure.
    override fun onClick(v: View?) {
        val point = Factory.makeJP(ajcTjp0, this, this, v)
        ClickLimitAspect.aspectOf().processJoinPoint(
            TransferCoinActivityTitleClickAjcClosure1(arrayOf<Any?>(this, v, point)).linkClosureAndJoinPoint(69648)
        )
    }

    companion object {
        /**
         * The static part records onClick's signature for the aspect; it is built once and shared
         * by all clicks.
         */
        private val ajcTjp0: JoinPoint.StaticPart =
            Factory("TopFunction.kt", TransferCoinActivityTitleClick::class.java).let { factory ->
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "11", "onClick",
                        "com.telnovia.wallet.ui.activity.transfercoin.TransferCoinActivityTitleClick",
                        "android.view.View", "it", "", "void"
                    ), 0
                )
            }

        @JvmStatic
        fun onClickAroundBody0(listener: TransferCoinActivityTitleClick, v: View?, point: JoinPoint) {
            // A tap rejected by ViewDoubleClickCheck returns without calling finish, so the screen
            // stays open.
            if (!ViewDoubleClickCheck.onClick(v))
                return
            listener.activity.finish()
        }
    }

}

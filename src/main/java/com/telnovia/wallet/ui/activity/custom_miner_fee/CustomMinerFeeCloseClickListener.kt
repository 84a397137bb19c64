/*
 * Closes the activity it was given when a view is clicked, but sends each click through
 * ClickLimitAspect first. onClick builds a join point from the static part set up when the
 * companion is initialised. It packs the listener, view and join point into a
 * CustomMinerFeeCloseClickListenerClosure and hands that to the aspect. When the closure runs,
 * onClickAroundBody0 finishes the activity only if ViewDoubleClickCheck accepts the click.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import android.app.Activity
import android.view.View
import com.android.common.ViewDoubleClickCheck
import com.telnovia.clicklimt.aspectj.ClickLimitAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class CustomMinerFeeCloseClickListener(private val activity: Activity) : View.OnClickListener {

    companion object {
        @JvmStatic
        fun onClickAroundBody0(listener: CustomMinerFeeCloseClickListener, view: View?, joinPoint: JoinPoint) {
            // When ViewDoubleClickCheck rejects the click, nothing happens and the activity stays
            // open.
            if (!ViewDoubleClickCheck.onClick(view)) {
                return
            }
            listener.activity.finish()
        }

        @JvmStatic
        fun ajcPreClinit() {
            val factory = Factory("TopFunction.kt", CustomMinerFeeCloseClickListener::class.java)
            ajcTjp0 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "onClick",
                    "com.telnovia.wallet.ui.activity.custom_miner_fee.CustomMinerFeeActivity\$onCreate\$\$inlined\$setTitleText\$1",
                    "android.view.View",
                    "it",
                    "",
                    "void"
                ),
                0
            )
        }

        lateinit var ajcTjp0: JoinPoint.StaticPart

        /**
         * This init block is the only place that sets the lateinit ajcTjp0, so it is ready before
         * onClick reads it.
         */
        init {
            ajcPreClinit()
        }
    }

    override fun onClick(view: View?) {
        // Each click gets its own join point from the shared static part, with this listener as
        // both this and target and the clicked view as the argument.
        val joinPoint = Factory.makeJP(ajcTjp0, this, this, view)
        val aspect = ClickLimitAspect.aspectOf()
        val closure = CustomMinerFeeCloseClickListenerClosure(arrayOf(this, view, joinPoint))
        // The finish is reached only through the closure's run method, so it happens only if the
        // aspect proceeds with the closure.
        aspect.processJoinPoint(closure.linkClosureAndJoinPoint(69648))
    }


}

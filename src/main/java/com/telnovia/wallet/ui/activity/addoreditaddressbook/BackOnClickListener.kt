/*
 * Handles the back button by sending each click through ClickLimitAspect before it can finish the
 * activity. onClick builds a JoinPoint from the static part that the companion prepared once, then
 * packs the listener, the view and the point, in that order, into BackOnClickListenerClosure. It
 * passes the linked closure to the aspect. When the aspect runs the closure, the closure calls
 * onClickBody.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

import android.app.Activity
import android.view.View
import com.android.common.ViewDoubleClickCheck
import com.telnovia.clicklimt.aspectj.ClickLimitAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class BackOnClickListener(private val activity: Activity) : View.OnClickListener {
    companion object {
        @JvmStatic
        private var ajcTjp0: JoinPoint.StaticPart? = null

        // Static part is built once per class, not per listener instance.
        init {
            preClinit()
        }

        @JvmStatic
        fun onClickBody(
            listener: BackOnClickListener,
            it: View,
            point: JoinPoint? = null,
        ) {
            // Finishing happens only when ViewDoubleClickCheck.onClick returns true for this view;
            // otherwise the click does nothing.
            if (ViewDoubleClickCheck.onClick(it))
                listener.activity.finish()
        }

        @JvmStatic
        private fun preClinit() {
            val factory = Factory("TopFunction.kt", BackOnClickListener::class.java);
            // The signature names the activity's second setTitleText click lambda. onClick needs
            // ajcTjp0 to be set, and the companion init guarantees this before any instance
            // exists.
            ajcTjp0 =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "11",
                        "onClick",
                        "com.telnovia.wallet.ui.activity.addoreditaddressbook.AddOrEditAddressBookActivity\$onCreate\$\$inlined\$setTitleText\$2",
                        "android.view.View",
                        "it",
                        "",
                        "void"
                    ),
                    0
                );
        }
    }
    override fun onClick(view: View) {
        val point = Factory.makeJP(ajcTjp0, this, this, view)
        ClickLimitAspect.aspectOf()
            .processJoinPoint(BackOnClickListenerClosure(arrayOf(this, view, point)).linkClosureAndJoinPoint(69648))
    }
}

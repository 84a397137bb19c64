/*
 * Handles the close button with the same interception chain as the back listener. Each click
 * becomes a JoinPoint built from a static part made once in the companion. The listener, view and
 * point go into CloseOnClickListenerClosure, which ClickLimitAspect processes. The closure then
 * calls onClickBody, which finishes the activity.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

import android.app.Activity
import android.view.View
import com.android.common.ViewDoubleClickCheck
import com.telnovia.clicklimt.aspectj.ClickLimitAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class CloseOnClickListener(private val activity: Activity) : View.OnClickListener {
    companion object {
        @JvmStatic
        private var ajcTjp0: JoinPoint.StaticPart? = null

        // Static part is built once per class, not per listener instance.
        init {
            preClinit()
        }

        @JvmStatic
        fun onClickBody(
            listener: CloseOnClickListener,
            it: View,
            point: JoinPoint? = null,
        ) {
            // The activity is finished only if ViewDoubleClickCheck.onClick accepts this view; a
            // rejected click has no effect.
            if (ViewDoubleClickCheck.onClick(it))
                listener.activity.finish()
        }

        @JvmStatic
        private fun preClinit() {
            val factory = Factory("TopFunction.kt", CloseOnClickListener::class.java);
            // This signature points at the first setTitleText click lambda of the activity, while
            // the back listener uses the second.
            ajcTjp0 =
                factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                        "11",
                        "onClick",
                        "com.telnovia.wallet.ui.activity.addoreditaddressbook.AddOrEditAddressBookActivity\$onCreate\$\$inlined\$setTitleText\$1",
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
        // ajcTjp0 must be non-null by this point, which holds because companion init runs before
        // the first instance.
        val point = Factory.makeJP(ajcTjp0, this, this, view)
        ClickLimitAspect.aspectOf()
            .processJoinPoint(CloseOnClickListenerClosure(arrayOf(this, view, point)).linkClosureAndJoinPoint(69648))


    }
}

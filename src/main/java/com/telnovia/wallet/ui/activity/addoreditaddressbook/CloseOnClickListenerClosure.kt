/*
 * Around-closure for the close listener: run casts state slots 0, 1 and 2 to listener, view and
 * join point, calls onClickBody and returns null.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class CloseOnClickListenerClosure(args: Array<out Any>) : AroundClosure(args) {
    override fun run(args: Array<out Any>): Any? {
        val state = this.state
        CloseOnClickListener.`onClickBody`(state[0] as CloseOnClickListener, state[1] as View, state[2] as JoinPoint?)
        return null
    }

}

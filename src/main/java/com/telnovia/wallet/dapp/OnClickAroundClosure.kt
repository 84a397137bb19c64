/*
 * An AspectJ around-closure that unpacks its state array as the activity, the clicked view and the
 * join point, calls the activity's onClick_aroundBody0 with them, and returns null.
 */
package com.telnovia.wallet.dapp

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class OnClickAroundClosure(os: Array<Any?>) : AroundClosure(os) {
    override fun run(os: Array<Any?>): Any? {
        val state = this.state
        DappWebViewActivity.onClick_aroundBody0(state[0] as DappWebViewActivity, state[1] as View, state[2] as JoinPoint)
        return null
    }
}

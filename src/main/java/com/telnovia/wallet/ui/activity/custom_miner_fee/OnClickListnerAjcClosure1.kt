/*
 * AspectJ around-closure whose run ignores its argument and unpacks the captured state array
 * (listener, view, join point, in that order) to call onClickAroundBody0, then returns null.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class OnClickListnerAjcClosure1(i_args: Array<Any?>) : AroundClosure(i_args) {
    override fun run(i_args: Array<Any?>): Any? {
        val thiz = state[0] as CustomMinerFeeOnClickListener
        val view = state[1] as View?
        val joinPoint = state[2] as JoinPoint
        CustomMinerFeeOnClickListener.onClickAroundBody0(thiz, view, joinPoint)
        return null
    }
}

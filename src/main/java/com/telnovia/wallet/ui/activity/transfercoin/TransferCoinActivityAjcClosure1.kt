/*
 * AspectJ around-closure that, when run, calls onClick_aroundBody0 with the activity, clicked View
 * and JoinPoint held at state indices 0 to 2.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class TransferCoinActivityAjcClosure1(args: Array<Any>) : AroundClosure(args) {
  override fun run(args: Array<Any?>?): Any? {
    val state = this.state
    TransferCoinActivity.onClick_aroundBody0(state[0] as TransferCoinActivity, state[1] as View,
        state[2] as JoinPoint)
    return null
  }
}

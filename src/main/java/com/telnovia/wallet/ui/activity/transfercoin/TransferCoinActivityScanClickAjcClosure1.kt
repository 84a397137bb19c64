/*
 * Carries a scan click into ClickLimitAspect. Its state holds the listener, view and join point in
 * the order onClick packed them, and run casts them back to call onClickAroundBody0.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class TransferCoinActivityScanClickAjcClosure1(array: Array<Any?>) :
    AroundClosure(array) {
    override fun run(args: Array<Any?>): Any? {
        val argsArray = this.state //传过来的参数（数组）
      TransferCoinActivityScanClick.onClickAroundBody0(
            argsArray[0] as com.telnovia.wallet.ui.activity.transfercoin.TransferCoinActivityScanClick,
            argsArray[1] as View?,
            argsArray[2] as JoinPoint
        )
        return null
    }
}

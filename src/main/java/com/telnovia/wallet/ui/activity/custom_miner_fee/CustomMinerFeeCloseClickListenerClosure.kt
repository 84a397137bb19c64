/*
 * Carries one click's listener, view and join point to ClickLimitAspect and, when run, passes them
 * to CustomMinerFeeCloseClickListener.onClickAroundBody0.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class CustomMinerFeeCloseClickListenerClosure(state: Array<Any?>) : AroundClosure(state) {

    @Suppress("UNCHECKED_CAST")
    override fun run(state: Array<Any?>): Any? {
        // 按照数组顺序提取修改流程对应的参数并调用 AroundBody0
        CustomMinerFeeCloseClickListener.onClickAroundBody0(
            this.state[0] as CustomMinerFeeCloseClickListener,
            this.state[1] as View?,
            this.state[2] as JoinPoint
        )
        // The click body returns nothing, so the closure reports null.
        return null
    }

}

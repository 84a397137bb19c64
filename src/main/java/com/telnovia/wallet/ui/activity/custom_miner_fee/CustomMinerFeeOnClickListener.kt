/*
 * Confirms the fee choice on the custom miner fee screen, returns it through
 * CustomMinerFeeActivity.callResult and then closes the screen. onClick wraps each click in a join
 * point and closure and hands them to ClickLimitAspect, and onClickAroundBody0 holds the click
 * logic behind ViewDoubleClickCheck. With the custom option checked, the typed max fee and gas are
 * compared with the current fee entity, and that entity is overwritten and returned only if both
 * checks pass; otherwise the adapter item at currentIndex is returned. The listener reads the
 * activity's bindings, adapter and fields directly, so these must be ready before a click.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import android.util.Log
import android.view.View
import android.widget.RadioButton
import com.android.common.ViewDoubleClickCheck
import com.telnovia.clicklimt.aspectj.ClickLimitAspect
import com.telnovia.wallet.R
import java.math.BigDecimal
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class CustomMinerFeeOnClickListener(private val activity: CustomMinerFeeActivity) : View.OnClickListener {

    companion object {
        @JvmStatic
        fun onClickAroundBody0(listener: CustomMinerFeeOnClickListener, view: View?, joinPoint: JoinPoint) {
            if (!ViewDoubleClickCheck.onClick(view)) {
                return
            }
            Log.i("TAG", "onClick-->")
            // The custom option is found by position, as child 1 of rgFee, so reordering the group
            // changes which branch runs; a child there that is not a RadioButton throws
            // ClassCastException.
            val customRb = listener.activity.mBinding.rgFee.getChildAt(1) as RadioButton
            if (customRb.isChecked) {
                // With no current fee entity, the click is ignored and the screen stays open.
                val feeEntity = listener.activity.currentFeeEntity ?: return
                val maxFee = feeEntity?.maxFee
                // compareTo returning -1 means the typed max fee is below the entity's value; for
                // example, typed 20 against maxFee 25 shows the error toast and keeps the screen
                // open.
                if (listener.activity.getTextValueToBigDecimal(listener.activity.mCustomBinding.etMaxFee).compareTo(
                        BigDecimal(maxFee)
                    ) == -1
                ) {
                    // The entity's own max fee is formatted into the message, so the user sees the
                    // lower bound.
                    var stringRes = listener.activity.getString(R.string.maxfee_commit_error)
                    val format = String.format(stringRes, feeEntity?.maxFee)
                    listener.activity.showToast(format, true)
                } else if (listener.activity.getTextValueToBigDecimal(listener.activity.mCustomBinding.etGas).compareTo(
                        BigDecimal(feeEntity?.defaultGas)
                    ) == -1
                ) {
                    val string = listener.activity.getString(R.string.gaslimit_commit_error)
                    val format = String.format(string, feeEntity?.defaultGas)
                    listener.activity.showToast(format, true)
                } else {
                    // The currentFeeEntity object itself is changed, not a copy, so its max fee,
                    // priority fee and gas become the typed values as BigDecimal strings.
                    val value1 = listener.activity.getTextValueToBigDecimal(listener.activity.mCustomBinding.etMaxFee).toString()
                    feeEntity?.apply {
                        this.maxFee = value1
                    }

                    val value2 = listener.activity.getTextValueToBigDecimal(listener.activity.mCustomBinding.etMaxPriorityFee).toString()
                    feeEntity?.apply {
                        this.maxPriorityFee = value2
                    }

                    val value3 = listener.activity.getTextValueToBigDecimal(listener.activity.mCustomBinding.etGas).toString()
                    feeEntity?.apply {
                        this.defaultGas = value3
                    }

                    // callResult is a nullable static callback; if it is null, the result is
                    // dropped but the screen still closes.
                    CustomMinerFeeActivity.callResult?.invoke(feeEntity)
                    listener.activity.finish()
                }
            } else {
                // With an empty adapter there is nothing to return, so the screen stays open.
                if (listener.activity.feeAdapter.data.isEmpty()) {
                    return
                }
                val bean = listener.activity.feeAdapter.getItem(listener.activity.currentIndex)
                // If the adapter gives no item for currentIndex, callResult is not called and the
                // screen stays open.
                if (bean != null) {
                    CustomMinerFeeActivity.callResult?.invoke(bean)
                    listener.activity.finish()
                }
            }
        }

        @JvmStatic
        fun ajcPreClinit() {
            // The static part records this source name and an onClick(View) signature returning
            // void, built once when the companion initialises.
            val factory = Factory("CustomMinerFeeActivity.kt", CustomMinerFeeOnClickListener::class.java)
            ajcTjp0 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onClick",
                    "com.telnovia.wallet.ui.activity.custom_miner_fee.CustomMinerFeeActivity\$onClickListner\$1", // 注意：这是个 Kotlin 匿名类/内部类名
                    "android.view.View",
                    "v",
                    "",
                    "void"
                ),
                0
            )
        }

        lateinit var ajcTjp0: JoinPoint.StaticPart

        init {
            // This call sets the lateinit ajcTjp0 before any onClick uses it.
            ajcPreClinit()
        }
    }

    override fun onClick(v: View?) {
        val joinPoint = Factory.makeJP(ajcTjp0, this, this, v)
        val aspect = ClickLimitAspect.aspectOf()
        val closure = OnClickListnerAjcClosure1(arrayOf(this, v, joinPoint))
        // Whether the click logic runs is left to ClickLimitAspect acting on the linked closure.
        aspect.processJoinPoint(closure.linkClosureAndJoinPoint(69648))
    }

}

/*
 * Flags an entered max fee below the entered priority fee and passes CheckMaxFeeBaseFeeLambda to
 * checkWithError so the chain can continue.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import android.text.TextUtils
import com.telnovia.wallet.R
import com.telnovia.wallet.checkWithError
import java.math.BigDecimal

class CheckMaxFeePriorityLambda (private val activity: CustomMinerFeeActivity,
                                 private val maxFeeChangeData:BigDecimal,
                                 ):()->Unit{
    override fun invoke() {
        val dataBinding = activity.mCustomBinding
        val etMaxPriorityFeeValue = activity.getTextValueToBigDecimal(dataBinding.etMaxPriorityFee).toString()
        //if空的时候不需要检测
        if(!TextUtils.isEmpty(etMaxPriorityFeeValue)){
            // compareTo == -1 means strictly lower: 2 against 3 is flagged, but 3 against 3 is
            // not. When the guard above fails, no later step of this chain runs.
            checkWithError(maxFeeChangeData.compareTo(BigDecimal(etMaxPriorityFeeValue))==-1,activity.getString(
                R.string.max_fee_error_hint),CheckMaxFeeBaseFeeLambda(activity,maxFeeChangeData))
        }
    }
}

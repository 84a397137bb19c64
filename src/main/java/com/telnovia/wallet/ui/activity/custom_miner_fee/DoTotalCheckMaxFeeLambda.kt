/*
 * Rereads both inputs from the binding instead of taking them as arguments, checks the priority
 * fee against them, and passes DoTotalCheckTipsLambda on as the final step.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import com.telnovia.wallet.R
import com.telnovia.wallet.checkWithError
import java.math.BigDecimal

class DoTotalCheckMaxFeeLambda (private val activity: CustomMinerFeeActivity,
                                ):()->Unit {
    override fun invoke() {
        val dataBinding = activity.mCustomBinding
        // The trimmed text goes straight to BigDecimal, so a blank or non-numeric field throws
        // NumberFormatException.
        val etMaxFeeValue = dataBinding.etMaxFee.text.toString().trim()
        val maxPriorityFeeValue = activity.getTextValueToBigDecimal(dataBinding.etMaxPriorityFee)
        val mMaxPriorityFeeText = activity.currentFeeEntity?.maxPriorityFee
        // Error when the entered priority fee exceeds both the entered max fee and the suggested priority fee
        checkWithError(
            (maxPriorityFeeValue.compareTo(BigDecimal(etMaxFeeValue)) == 1) and (maxPriorityFeeValue.compareTo(
                BigDecimal(mMaxPriorityFeeText)
            ) == 1),
            activity.getString(R.string.maxpriorityfee_high_error_hint), DoTotalCheckTipsLambda(activity)
            )
    }
}

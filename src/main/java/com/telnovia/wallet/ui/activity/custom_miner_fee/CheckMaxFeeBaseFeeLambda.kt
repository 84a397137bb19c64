/*
 * Flags an entered max fee below the current base fee, such as 10 against "25", and hands
 * CheckMaxFeeErrorLambda to checkWithError as the next step.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import com.telnovia.wallet.R
import com.telnovia.wallet.checkWithError
import java.math.BigDecimal

class CheckMaxFeeBaseFeeLambda (private val activity: CustomMinerFeeActivity,
                                private val maxFeeChangeData:BigDecimal):()->Unit {
    override fun invoke() {
        // With no entity or no base fee, "0" is compared instead.
        val baseFeeData = activity.currentFeeEntity?.baseFee ?: "0"
        checkWithError(maxFeeChangeData.compareTo(BigDecimal(baseFeeData)) == -1, activity.getString(
            R.string.maxfee_not_lower_than_basefee_error_hint),CheckMaxFeeErrorLambda(activity,maxFeeChangeData))
    }
}

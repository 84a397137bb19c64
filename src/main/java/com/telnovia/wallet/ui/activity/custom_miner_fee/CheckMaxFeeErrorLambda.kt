/*
 * Clears the max-fee error state, then starts the total check with the entered max fee and the
 * trimmed priority-fee text.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import android.view.View
import java.math.BigDecimal

class CheckMaxFeeErrorLambda (private val activity: CustomMinerFeeActivity,
                              private val maxFeeChangeData:BigDecimal):()->Unit{
    override fun invoke() {
        val dataBinding = activity.mCustomBinding
        dataBinding.tvMaxFeeError.visibility = View.GONE
        // The flag is cleared before judgeBtnEnable is called.
        activity.etMaxFeeError = false
        activity.judgeBtnEnable()
        activity.doTotalCheck(maxFeeChangeData.toString(),   dataBinding.etMaxPriorityFee.text.toString().trim())
    }
}

package com.telnovia.wallet.ui.activity.custom_miner_fee

import com.telnovia.wallet.R
import com.telnovia.wallet.checkWithError
import java.math.BigDecimal

class CheckMaxFeeLambda (private val maxFeeChangeData: BigDecimal,
                          private val activity: CustomMinerFeeActivity
                          ): () -> Unit {
    override fun invoke() {
        // compareTo ignores scale, so "0.00" also counts as zero. `or` evaluates both sides, so
        // accuracyValue is always read.
        checkWithError((maxFeeChangeData.compareTo(BigDecimal.ZERO)==0) or (maxFeeChangeData.compareTo(activity.accuracyValue)==-1),activity.getString(R.string.maxfee_input_hint),CheckMaxFeePriorityLambda(activity,maxFeeChangeData))

    }

}

/*
 * Flags an entered max fee at or above four times the entity's suggested max fee, then passes
 * DoTotalCheckMaxFeeLambda on.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import com.telnovia.wallet.R
import com.telnovia.wallet.checkWithError
import java.math.BigDecimal

class DoTotalCheckHighLambda (private val entity: FeeEntity,
                              private val etMaxFeeValue:BigDecimal,
                              private val activity: CustomMinerFeeActivity):()->Unit {
    override fun invoke() {
        // With maxFee "10", 40 is flagged and 39.9 is not. The message shows the raw maxFee text,
        // and a null maxFee throws.
        checkWithError(
            etMaxFeeValue.compareTo(
                BigDecimal(entity.maxFee!!).multiply(
                    BigDecimal("4")
                )
            ) >= 0,
            String.format(
                activity.getString(
                    R.string.maxfee_high4_up_error_hint
                ),
                entity.maxFee
            ), DoTotalCheckMaxFeeLambda(activity))
    }
}

/*
 * Runs the first total check, which requires the entered max fee to cover the entered priority fee
 * plus the entity's base fee, and passes DoTotalCheckHighLambda on as the next step.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import com.telnovia.wallet.R
import com.telnovia.wallet.checkWithError
import java.math.BigDecimal

class DoTotalCheckBaseLambda (private val etMaxFeeValue:BigDecimal,
                              private val etMaxPriorityFeeValue:BigDecimal,
                              private val entity: FeeEntity,
                              private val activity: CustomMinerFeeActivity

                              ):()->Unit {
    override fun invoke() {
        // Error when the entered max fee is lower than the entered priority fee plus the base fee
        checkWithError(
            etMaxFeeValue.compareTo(etMaxPriorityFeeValue.add(BigDecimal(entity.baseFee!!)))==-1,
            String.format(
                activity.getString(R.string.maxfee_low_priorityfee_and_basefee_error_hint),
                "<"
            ),DoTotalCheckHighLambda(entity,etMaxFeeValue,activity))
    }
}

/*
 * Ends the total-check chain: it only hides the tips text and passes nothing further on.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import android.view.View

class DoTotalCheckTipsLambda (private val activity: CustomMinerFeeActivity,
                              ):()->Unit{
    override fun invoke() {
        val dataBinding = activity.mCustomBinding
        dataBinding.tvTips.visibility = View.GONE
    }

}

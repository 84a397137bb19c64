/*
 * The custom miner fee view receives the list of fee options and a count through this contract.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import com.android.common.base.BaseView

interface ICustomMinerFeeContract {
    interface View : BaseView {
         fun getFeeSuccess(data: List<FeeEntity>)

        fun updateCount(index: Long)
    }
}

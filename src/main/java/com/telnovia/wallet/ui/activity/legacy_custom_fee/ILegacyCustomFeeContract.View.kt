/*
 * Declares the callback through which the legacy custom fee screen receives its loaded gas data.
 */
package com.telnovia.wallet.ui.activity.legacy_custom_fee

import com.android.common.base.BaseView
import com.telnovia.wallet.ui.activity.custom_miner_fee.LegacyCustomData

interface ILegacyCustomFeeContract {
    interface View : BaseView {
        fun getGasPriceSuccess(gasPrice: LegacyCustomData)
    }
}

/*
 * Declares the view callback that receives the fetched token list after local flags are applied.
 */
package com.telnovia.wallet.ui.token

import com.android.common.base.BaseView
import com.telnovia.dao.entity.CurrencyCoinInfoEntity

interface IAddTokenContract {
    interface View : BaseView {
        fun getCurrencyListSuccess(data: List<CurrencyCoinInfoEntity>?)
    }
}

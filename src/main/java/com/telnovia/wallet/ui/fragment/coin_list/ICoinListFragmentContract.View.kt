/*
 * View callback delivering a refreshed coin entry with its list position, so that row can be
 * updated.
 */
package com.telnovia.wallet.ui.fragment.coin_list

import com.android.common.base.BaseView
import com.telnovia.dao.entity.CurrencyCoinInfoEntity

interface ICoinListFragmentContract {
    interface View : BaseView {
        fun getBalanceSuccess(position: Int, currencyNameInfo: CurrencyCoinInfoEntity)
    }
}

/*
 * Declares the callbacks that a currency screen's view implements on top of BaseView, so that a
 * presenter can report transaction lists, balances, list updates and load failures to it.
 */
package com.telnovia.wallet.ui.currency

import com.android.common.base.BaseView
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.wallet.bean.TransDetailBean

interface ICurrencyContract {
    interface View: BaseView {
        /**
         * 获取交易记录详情成功
         * @param detailInfo 账单详细内容
         * @param refresh 是否刷新
         * @param cache 是否为缓存数据
         */
        fun getTransDetailSuccess(detailInfo: List<TransDetailBean>, refresh: Boolean, cache: Boolean)

        /**
         * 获取账户余额成功
         */
        fun getBalanceSuccess(entity: CurrencyCoinInfoEntity)

        fun updateTransListSuccess(transList: List<TransDetailBean>, key: Int)

        fun updateTransListError()

        /**
         * Carries the refresh flag of the request that failed.
         */
        fun loadTransDetailFail(refresh: Boolean)
    }
}

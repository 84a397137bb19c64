/*
 * Declares the view contract TransferDetailPresenter reports to: loading indicators from BaseView
 * plus the BTC transaction-details callback.
 */
package com.telnovia.wallet.ui.activity.transferdetail

import com.android.common.base.BaseView
import com.evmerel.bean.TransactionDetailsResp

interface ITransferDetailContract {
    interface View : BaseView {
        fun getBtcTransDetailSuccess(info: TransactionDetailsResp)
    }
}

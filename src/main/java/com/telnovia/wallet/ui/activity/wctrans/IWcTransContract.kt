/*
 * Declares the transaction screen's view contract: addTransferHistory gets the saved transfer
 * record, or null when saving failed.
 */
package com.telnovia.wallet.ui.activity.wctrans

import com.android.common.base.BaseView
import com.telnovia.dao.entity.TransHexEntity

/**
 * @description 交易界面契约
 */
interface IWcTransContract {
    interface View : BaseView {
        fun addTransferHistory(transHexEntity: TransHexEntity?)
    }
}

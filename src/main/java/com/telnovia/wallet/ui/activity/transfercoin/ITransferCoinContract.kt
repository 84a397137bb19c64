/*
 * Contract for a coin-transfer screen. Its View extends BaseView and receives results pushed to
 * it: added or finished transfers, fee and count updates, failure messages, the checkIs1559
 * support flag, multiSingSuccess transaction ids and lists of the latest miner fees.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import com.android.common.base.BaseView
import com.telnovia.dao.entity.TransHexEntity
import com.telnovia.wallet.service.TransferInfo
import com.telnovia.wallet.ui.activity.custom_miner_fee.FeeEntity
import com.telnovia.wallet.ui.activity.custom_miner_fee.LegacyCustomData

interface ITransferCoinContract {
    interface View : BaseView {
        fun addTransferSuccess(entity: TransHexEntity?)
        fun transferSuccess(trans: TransferInfo)
        fun updateFee(isChoiceUpdate: Boolean, legacyData: LegacyCustomData)
        fun updateGasFail(error: String)
        fun updateCount(index: Long)
        fun transferFail(error: String)
        fun checkIs1559(support1559: Boolean)
        fun multiSingSuccess(transactionId: String)
        fun getLatestMinerFeeDataSuccess(data: List<FeeEntity>)
    }
}

/*
 * Adapts an upstream flow of transaction records into a Flow of BTC transaction details by
 * collecting it through TransferDetailBtcCollector.
 */
package com.telnovia.wallet.ui.activity.transferdetail

import com.evmerel.bean.TransactionDetailsResp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 将交易记录映射为 BTC 交易详情
class TransferDetailBtcFlow(
    private val flow: Flow<Any?>
) : Flow<TransactionDetailsResp> {
    override suspend fun collect(collector: FlowCollector<TransactionDetailsResp>) =
        flow.collect(TransferDetailBtcCollector(collector))
}

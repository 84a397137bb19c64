/*
 * Queries BTC transaction details for each upstream record through the Btcapi binding and emits
 * the parsed response downstream; TransferDetailBtcFlow installs it as the upstream collector.
 */
package com.telnovia.wallet.ui.activity.transferdetail

import btcapi.Btcapi

import com.evmerel.bean.BizCode
import com.evmerel.bean.TransactionDetailsResp
import com.evmerel.bean.transactionDetailsReq
import com.telnovia.wallet.bean.TransDetailBean
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.wallet.BtcManager
import com.telnovia.wallet.util.wallet.BtcWalletImp

import kotlinx.coroutines.flow.FlowCollector

// 查询 BTC 交易详情，失败时抛出 BtcGoSdkException
class TransferDetailBtcCollector<T>(
    private val collector: FlowCollector<TransactionDetailsResp>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a TransDetailBean, else the cast throws.
        val bean = value as TransDetailBean
        val queryData = transactionDetailsReq {
            address = WalletManager.getInstance().curWallet.address
            txId = bean.hash
            net = BtcWalletImp.netParams
        }
        // The request and the reply cross the binding as protobuf-encoded bytes.
        val codeData = TransactionDetailsResp.parseFrom(
            Btcapi.getTransactionDetails(
                queryData.toByteArray()
            )
        )
        // A non-SUCCESS code throws with that code and nothing is emitted.
        if (codeData.code != BizCode.SUCCESS) throw BtcManager.BtcGoSdkException(
            codeData.code
        )
        collector.emit(codeData)
    }
}

package com.telnovia.wallet.service

import btcapi.Btcapi
import com.evmerel.bean.BizCode
import com.evmerel.bean.TransactionListResp
import com.evmerel.bean.transactionListReq
import com.telnovia.wallet.util.wallet.BtcManager
import com.telnovia.wallet.util.wallet.BtcWalletImp

/**
 * BTC history through Btcapi.
 */
object BTCService {

    /**
     * Blocking: up to [limit] transactions of [address], newest first, after [lastTxId] (from the
     * newest when null). A code other than SUCCESS is thrown as BtcGoSdkException.
     */
    fun getTransactionByAddress(address: String, limit: Int, lastTxId: String?): TransactionListResp {
        val req = transactionListReq {
            net = BtcWalletImp.netParams
            this.address = address
            this.limit = limit.toLong()
            this.lastTxId = lastTxId ?: ""
        }
        val resp = TransactionListResp.parseFrom(Btcapi.getTransactionList(req.toByteArray()) ?: ByteArray(0))
        if (resp.code != BizCode.SUCCESS) {
            throw BtcManager.BtcGoSdkException(resp.code)
        }
        return resp
    }
}

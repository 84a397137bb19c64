/*
 * Ignores each upstream value and instead builds a transaction-list request from the BTC network
 * params, the fixed address and page, and the presenter's current lastTxId, then calls Btcapi with
 * its bytes and emits the parsed reply.
 */
package com.telnovia.wallet.ui.currency

import btcapi.Btcapi
import com.evmerel.bean.TransactionListReq
import com.evmerel.bean.TransactionListResp
import com.evmerel.bean.transactionListReq
import com.telnovia.wallet.util.wallet.BtcWalletImp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Requests one page of BTC transactions for the address and emits the parsed response.
 */
class BtcTransListMap2Collector<T>(
    private val collector: FlowCollector<TransactionListResp>,
    private val address: String,
    private val page: Int,
    private val presenter: CurrencyPresenter
) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
    val transactionListReq: TransactionListReq = transactionListReq {
      net = BtcWalletImp.netParams
      address = this@BtcTransListMap2Collector.address
      page = this@BtcTransListMap2Collector.page.toLong()
      limit = 20L
      // A null lastTxId is sent as an empty string.
      lastTxId = presenter.lastTxId ?: ""
    }
    val byteArray: ByteArray? = Btcapi.getTransactionList(transactionListReq.toByteArray())
    // A null reply is parsed from an empty array instead.
    val resp: TransactionListResp = TransactionListResp.parseFrom(byteArray ?: ByteArray(0))
    collector.emit(resp)
  }
}

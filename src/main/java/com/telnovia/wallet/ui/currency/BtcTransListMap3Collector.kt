package com.telnovia.wallet.ui.currency

import com.evmerel.bean.BizCode
import com.evmerel.bean.TransactionListResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the response on only when its code is SUCCESS.
 */
class BtcTransListMap3Collector<T>(
    private val collector: FlowCollector<TransactionListResp>
) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
    // The cast assumes upstream emits TransactionListResp; other types throw ClassCastException.
    val resp = value as TransactionListResp
    // Any code other than SUCCESS throws, ending collection with nothing emitted.
    if ((resp.code != BizCode.SUCCESS)) {
      throw IllegalArgumentException("get transaction 失败")
    }
    collector.emit(resp)
  }
}

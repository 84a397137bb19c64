/*
 * Turns a flow of transaction lists into a flow of responses: each upstream list, its contents
 * discarded, triggers one request for the configured address and page.
 */
package com.telnovia.wallet.ui.currency

import com.evmerel.bean.TransactionListResp
import com.telnovia.wallet.bean.TransDetailBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BtcTransListMap2Flow(
    private val upstream: Flow<List<TransDetailBean>>,
    private val address: String,
    private val page: Int,
    private val presenter: CurrencyPresenter
) : Flow<TransactionListResp> {
  public override suspend fun collect(collector: FlowCollector<TransactionListResp>) {
    upstream.collect(BtcTransListMap2Collector<List<TransDetailBean>>(collector, address, page, presenter))
  }
}

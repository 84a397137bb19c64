/*
 * Runs a response flow through a success check: successful responses pass unchanged, and a failing
 * one ends collection by throwing.
 */
package com.telnovia.wallet.ui.currency

import com.evmerel.bean.TransactionListResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BtcTransListMap3Flow(
    private val upstream: Flow<TransactionListResp>
) : Flow<TransactionListResp> {
  public override suspend fun collect(collector: FlowCollector<TransactionListResp>) {
    upstream.collect(BtcTransListMap3Collector<TransactionListResp>(collector))
  }
}

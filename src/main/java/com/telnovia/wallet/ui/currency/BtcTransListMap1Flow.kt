/*
 * Wraps a string flow so each upstream string is swapped for the transaction list cached under
 * cacheName, read again on every emission.
 */
package com.telnovia.wallet.ui.currency

import com.telnovia.wallet.bean.TransDetailBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BtcTransListMap1Flow(
    private val upstream: Flow<String>,
    private val cacheName: String
) : Flow<List<TransDetailBean>> {
  public override suspend fun collect(collector: FlowCollector<List<TransDetailBean>>) {
    upstream.collect(BtcTransListMap1Collector<String>(collector, cacheName))
  }
}

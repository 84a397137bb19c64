/*
 * Wraps an upstream Boolean flow so its collectors receive only true values, applying the filter
 * again on each collect call.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransferCoinActivityFilterFlow(
  private val upstream: Flow<Boolean>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(TransferCoinActivityFilterCollector(collector))
  }
}

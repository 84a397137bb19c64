/*
 * Wraps an upstream Boolean flow so that every upstream item becomes a fresh activation check of
 * address; nothing runs until collect is called.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransferCoinActivityActiveFlow(
  private val upstream: Flow<Boolean>,
  private val address: String
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(TransferCoinActivityActiveCollector(collector, address))
  }
}

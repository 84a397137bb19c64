/*
 * Downstream stage of TransferCoinActivityFilterFlow; if upstream emits only false, the downstream
 * collector receives nothing.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import kotlinx.coroutines.flow.FlowCollector

// Passes on only true values.
class TransferCoinActivityFilterCollector(
  private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (value) {
      downstream.emit(value)
    }
  }
}

/*
 * Turns each upstream String emission into the result of validating the fixed address through
 * TronManger.validateAddress, ignoring the emitted string itself.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransferCoinActivityValidateFlow(
  private val upstream: Flow<String>,
  private val activity: TransferCoinActivity,
  private val address: String
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(TransferCoinActivityValidateCollector(collector, activity, address))
  }
}

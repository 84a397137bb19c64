package com.telnovia.wallet.ui.activity.transfercoin

import com.telnovia.wallet.util.wallet.TronManger
import kotlinx.coroutines.flow.FlowCollector

// Validates the stored address; the emitted value itself is not used.
class TransferCoinActivityValidateCollector(
  private val downstream: FlowCollector<Boolean>,
  private val activity: TransferCoinActivity,
  private val address: String
) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    // Runs once per upstream value, always on the constructor address, never the emitted string.
    downstream.emit(TronManger.validateAddress(activity, address, TransferCoinActivityAddressCallback))
  }
}

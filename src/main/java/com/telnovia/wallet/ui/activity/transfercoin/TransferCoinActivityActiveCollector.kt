/*
 * Maps each upstream emission to whether the fixed address is an active Tron account, discarding
 * the incoming value and checking again for every emission.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import com.telnovia.wallet.util.wallet.TronManger
import kotlinx.coroutines.flow.FlowCollector

class TransferCoinActivityActiveCollector(
  private val downstream: FlowCollector<Boolean>,
  private val address: String
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    downstream.emit(TronManger.isTronAccountActive(address))
  }
}

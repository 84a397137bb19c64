/*
 * No-op String callback passed to TronManger.validateAddress; its argument is ignored.
 */
package com.telnovia.wallet.ui.activity.transfercoin

object TransferCoinActivityAddressCallback : Function1<String, Unit> {
  override fun invoke(it: String) {
  }
}

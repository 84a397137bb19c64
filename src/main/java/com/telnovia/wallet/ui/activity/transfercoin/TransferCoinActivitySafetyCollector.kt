/*
 * Terminal collector that applies an address-activation result to the transfer screen: it first
 * stores the address on the presenter, then shows or hides the safety tip.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import android.view.View
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.R
import kotlinx.coroutines.flow.FlowCollector

class TransferCoinActivitySafetyCollector(
  private val activity: TransferCoinActivity,
  private val address: String
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    (activity.mPresenter as TransferCoinPresenter).toAddress = address
    // True hides the tip; false shows the unactivated-address warning only when the currency's
    // token name equals the Tron title, and hides it otherwise.
    if (value) {
      activity.mBinding.safetyTips.setVisibility(View.GONE)
    } else {
      if (activity.currencyEntity.getToken_name() == BlockchainType.Tron.title) {
        activity.mBinding.safetyTips.setVisibility(View.VISIBLE)
        activity.mBinding.safetyTips.setText(activity.getString(R.string.text_address_no_activation))
      } else {
        activity.mBinding.safetyTips.setVisibility(View.GONE)
      }
    }
  }
}

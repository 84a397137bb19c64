/*
 * Turns a failure in the address check into a toast: an IOException gets the network-error
 * message, and any other Throwable gets the invalid-address message.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import com.telnovia.wallet.R
import java.io.IOException

class TransferCoinActivitySafetyErrorHandler(
  private val activity: TransferCoinActivity
) {
  fun handle(e: Throwable) {
    if (e is IOException) {
      activity.showToast(activity.getString(R.string.web_view_net_error), true)
    } else {
      activity.showToast(activity.context.getString(R.string.text_error_address),
          true)
    }
  }
}

/*
 * Callback for a dialog's approve and reject buttons.
 */
package com.telnovia.wallet.dapp

interface OnClickCallbackListener {
  /**
   * 同意
   */
  fun clickApprove()

  /**
   * 拒绝
   */
  fun clickReject()
}

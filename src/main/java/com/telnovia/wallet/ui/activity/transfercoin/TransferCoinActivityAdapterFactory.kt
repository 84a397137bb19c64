/*
 * Zero-argument function object that builds a new SignWalletAdapterAdapter on every call; it is
 * private to this file.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletAdapterAdapter

private object TransferCoinActivityAdapterFactory : Function0<SignWalletAdapterAdapter> {
  override fun invoke(): SignWalletAdapterAdapter {
    return SignWalletAdapterAdapter()
  }
}

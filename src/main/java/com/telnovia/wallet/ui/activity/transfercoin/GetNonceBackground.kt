package com.telnovia.wallet.ui.activity.transfercoin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves fetchOnLineNonce onto the IO dispatcher, and the caller suspends until it returns.
 */
suspend fun getNonceInBackground(
    presenter: TransferCoinPresenter,
    walletAddress: String,
    chainId: Int,
    nonceCallback: (Int?) -> Unit
) =
    withContext(Dispatchers.IO) {
        presenter.fetchOnLineNonce(walletAddress, chainId, nonceCallback)
    }

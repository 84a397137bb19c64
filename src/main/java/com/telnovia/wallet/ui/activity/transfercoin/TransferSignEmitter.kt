/*
 * Emits the multi-sig transfer signature built from inputData, or shows a toast if building it
 * fails.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import com.android.common.network.base2.Web3Exception
import com.telnovia.multisig_wallet.MultiSignWalletService
import com.telnovia.multisig_wallet.entity.SignInputData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun FlowCollector<String>.emitTransferSign(inputData: SignInputData,presenter :TransferCoinPresenter){
    // Only Web3Exception is caught. When it is, nothing is emitted, so downstream gets no value
    // from this call.
    try {
        emit(MultiSignWalletService.createMultiSignWalletTransferSign(inputData))
    } catch (e: Web3Exception) {
        // The view calls are switched to the main thread.
        withContext(Dispatchers.Main){
            presenter.view?.hideLoading()
            presenter.view?.showToast(e.message, true)
        }
    }
}

package com.telnovia.wallet.ui.activity.transfercoin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class TransferCoinActivityAddressSafety(val address: String, val activity: TransferCoinActivity) {
    suspend fun run() {
        // The validate, filter and activation steps run on IO through flowOn, and catch handles
        // their errors, while collection stays in the caller's context. An invalid address is
        // filtered out and collects nothing.
        TransferCoinActivityActiveFlow(
            TransferCoinActivityFilterFlow(TransferCoinActivityValidateFlow(flowOf(address), activity, address)),
            address
        ).flowOn(Dispatchers.IO)
                .catch { TransferCoinActivitySafetyErrorHandler(activity).handle(it) }
                .collect(TransferCoinActivitySafetyCollector(activity, address))
    }
}

package com.telnovia.wallet.ui.activity.transfercoin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class TransferCoinActivityAddressSafety(val address: String, val activity: TransferCoinActivity) {
    suspend fun run() {
        // The map and filter steps run on IO through flowOn, and catch handles their errors, while
        // collection stays in the caller's context.
        flowOf(address).map {
            AddressSafetyMapper(it, activity, address)
        }.filter {
            AddressSafetyFilter(it)
        }.map {
            AddressSafetyAddressMapper(it, address)
        }.flowOn(Dispatchers.IO)
                .catch(AddressSafetyErrorHandler(activity))
                .collect(AddressSafetyCollector(activity, address))
    }
}

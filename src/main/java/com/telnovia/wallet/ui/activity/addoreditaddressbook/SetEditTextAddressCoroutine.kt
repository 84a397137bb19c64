/*
 * Fills in an address by running SetEditTextAddressFlow upstream on the IO dispatcher. Upstream
 * errors go to AddressErrorHandler, and emitted chain-type values go to AddressChainTypeCollector.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

import com.telnovia.wallet.util.qr.AddressInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

/**
 * 协程 填充地址
 */

suspend fun AddOrEditAddressBookActivity.setEditTextAddressCoroutine(info: AddressInfo) {
    SetEditTextAddressFlow(flowOf(info), this, info)
        .flowOn(Dispatchers.IO)
        .catch { AddressErrorHandler(this@setEditTextAddressCoroutine).onError(this, it) }
        .collect(AddressChainTypeCollector(this, info))
}

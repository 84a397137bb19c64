/*
 * Connects an address-info flow to the chain-type collector. On each emission it asks
 * ExpandWalletManger for the blockchain type of the address passed to the constructor, then emits
 * that integer to the downstream collector.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

import com.telnovia.wallet.util.ExpandWalletManger
import com.telnovia.wallet.util.qr.AddressInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 识别地址对应的区块链类型
 */
internal class AddressInfoMapCollector(
    private val unsafeFlow: FlowCollector<Int>,
    private val activity: AddOrEditAddressBookActivity,
    private val inlinedInfo: AddressInfo,
) : FlowCollector<AddressInfo> {
    override suspend fun emit(value: AddressInfo) {
        val address = inlinedInfo.address
        val blockchainType =
            ExpandWalletManger.checkBlockchainType(activity, address, IgnoreAddressText)
        unsafeFlow.emit(blockchainType)
    }
}

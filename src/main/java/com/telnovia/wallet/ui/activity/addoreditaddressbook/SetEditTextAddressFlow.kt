package com.telnovia.wallet.ui.activity.addoreditaddressbook

import com.telnovia.wallet.util.qr.AddressInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the downstream Int collector so each AddressInfo from source is handled by
 * AddressInfoMapCollector.
 */
class SetEditTextAddressFlow(
    private val source: Flow<AddressInfo>,
    private val activity: AddOrEditAddressBookActivity,
    private val info: AddressInfo
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(AddressInfoMapCollector(collector, activity, info))
    }

}

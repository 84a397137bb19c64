/*
 * Turns a failure in the address-type lookup into a toast. An IOException shows the network error
 * text, and any other Throwable shows the invalid-address text. Nothing is emitted to the
 * collector.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

import com.telnovia.wallet.R
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

internal class AddressErrorHandler(private val activity: AddOrEditAddressBookActivity) {

    suspend fun onError(collector: FlowCollector<Int>, it: Throwable) {
        if (it is IOException) {
            activity.showToast(activity.getString(R.string.web_view_net_error), true)
        } else {
            activity.showToast(activity.getString(R.string.text_error_address), true)
        }
    }
}

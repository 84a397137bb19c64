/*
 * Delays a call to activity.updateAddressInfo, using the address captured when this callback was
 * created.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

internal class UpdateAddressInfoFallbackAction(
    private val activity: AddOrEditAddressBookActivity,
    private val address: String,
) : () -> Unit {
    override fun invoke() {
        activity.updateAddressInfo(address)
    }
}

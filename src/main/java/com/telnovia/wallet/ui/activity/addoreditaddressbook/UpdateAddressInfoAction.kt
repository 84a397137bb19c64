/*
 * Zero-argument callback that passes the address fixed at construction to the activity's
 * updateAddressInfo.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

internal class UpdateAddressInfoAction(
    private val activity: AddOrEditAddressBookActivity,
    private val address: String,
) : () -> Unit {
    override fun invoke() {
        activity.updateAddressInfo(address)
    }
}

/*
 * Callable that, when invoked, passes its stored address to the activity's addAddressInfo.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

internal class AddAddressFirstCheck(private val activity: AddOrEditAddressBookActivity, private val address: String) :
    () -> Unit {

    override fun invoke() {
        activity.addAddressInfo(address)
    }

}

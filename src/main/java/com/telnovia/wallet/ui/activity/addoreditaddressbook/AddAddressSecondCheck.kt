/*
 * Callable that, when invoked, hands its stored address to the activity's addAddressInfo.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

internal class AddAddressSecondCheck(private val activity: AddOrEditAddressBookActivity, private val address: String) :
    () -> Unit {

    override fun invoke() {
        activity.addAddressInfo(address)
    }

}

/*
 * Callback that shows a nullable message as a toast through the activity's showToast, always
 * passing true.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

internal class ShowToastAction(private val activity: AddOrEditAddressBookActivity) :
    (String?) -> Unit {
    override fun invoke(message: String?) {
        activity.showToast(message, true)
    }
}

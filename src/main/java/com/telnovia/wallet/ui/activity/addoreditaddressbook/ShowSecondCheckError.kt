/*
 * Error callback that displays the received message, possibly null, as an activity toast.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

internal class ShowSecondCheckError(private val activity: AddOrEditAddressBookActivity) : (String?) -> Unit {

    override fun invoke(msg: String?) {
        activity.showToast(msg, true)
    }

}

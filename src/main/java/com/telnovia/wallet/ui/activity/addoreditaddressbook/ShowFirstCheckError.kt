/*
 * Error callback that shows the given message, which may be null, as an activity toast.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

internal class ShowFirstCheckError(private val activity: AddOrEditAddressBookActivity) : (String?) -> Unit {

    override fun invoke(msg: String?) {
        activity.showToast(msg, true)
    }

}

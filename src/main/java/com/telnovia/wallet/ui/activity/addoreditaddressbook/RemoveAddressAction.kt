/*
 * Deletes one entry from the address book that Hawk stores under "wallet_address_book". A missing
 * or empty list is replaced with a new empty list. The activity's changeAddressBook then finds the
 * entry's index by wallet address. If the index is -1, an error toast is shown. Otherwise the
 * entry is removed, the list is saved back and deleteSuccess is called.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

import com.telnovia.wallet.R
import com.telnovia.wallet.ui.fragment.addressbook.AddressBookItemInfo
import com.orhanobut.hawk.Hawk

internal class RemoveAddressAction(
    private val activity: AddOrEditAddressBookActivity,
    private val info: AddressBookItemInfo,
) : () -> Unit {
    override fun invoke() {
        var addressData =
            Hawk.get<MutableList<AddressBookItemInfo>?>(
                "wallet_address_book"
            )
        if (addressData.isNullOrEmpty()) {
            addressData = mutableListOf()
        }
        val index = activity.changeAddressBook(addressData, info.wallet_address)
        if (-1 == index) {
            activity.showToast(activity.getString(R.string.web_view_error_text), true)
        } else {
            addressData.removeAt(index)
            Hawk.put("wallet_address_book", addressData)
            activity.deleteSuccess("")
        }
    }
}

/*
 * View callback through which the presenter delivers the loaded address list.
 */
package com.telnovia.wallet.ui.fragment.addressbook

import com.android.common.base.BaseView

interface IAddressBookContract {
    interface View : BaseView {
        fun getAddressListSuccess(data: MutableList<AddressBookItemInfo>)
    }
}

package com.telnovia.wallet.ui.activity.addressbook

import com.android.common.base.BasePresenter

/**
 * 通信录
 */
class AddressBookPresenter : BasePresenter<Any>() {
}

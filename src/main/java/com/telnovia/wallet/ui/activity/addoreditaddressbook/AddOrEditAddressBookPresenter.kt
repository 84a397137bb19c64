package com.telnovia.wallet.ui.activity.addoreditaddressbook

import com.android.common.base.BasePresenter

/**
 * 编辑&添加通信录
 */
class AddOrEditAddressBookPresenter : BasePresenter<Any>() {
}

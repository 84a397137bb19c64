package com.telnovia.wallet.ui.activity.addoreditaddressbook

import com.android.common.base.BasePresenter
import com.blankj.utilcode.util.Utils
import com.telnovia.wallet.util.ExpandWalletManger

/**
 * 编辑&添加通信录
 */
class AddOrEditAddressBookPresenter : BasePresenter<Any>() {

    /** Whether the typed text is an address of one of the wallet's chains. */
    suspend fun checkTheInputAddress(address: String): Boolean =
        ExpandWalletManger.checkBlockchainType(Utils.getApp(), address) {} != -1
}

/*
 * Defines the view callback the wallet list presenter uses to report a re-imported wallet.
 */
package com.telnovia.wallet.ui.activity.walletlist

import com.android.common.base.BaseView
import com.telnovia.dao.entity.WalletInfo

interface IWalletListContract {
    interface View : BaseView {

        fun updateSaveBoxSuccess(walletInfo: WalletInfo)
    }

}

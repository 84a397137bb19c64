/*
 * Declares the wallet screen's view contract, whose callback receives network type changes as
 * NetTypeBean.
 */
package com.telnovia.wallet.ui.fragment.wallet

import com.android.common.base.BaseView
import com.telnovia.dao.entity.NetTypeBean

interface IWalletContract {

    interface View : BaseView {
        fun onNetChange(it: NetTypeBean)
    }
}

/*
 * MVP view contract: the presenter reports an authorized NFT detail on success, or a failure with
 * no data.
 */
package com.telnovia.wallet.ui.fragment.mine

import com.android.common.base.BaseView
import com.telnovia.dao.entity.AuthNftDetailBean

interface IMineContract {
    interface View : BaseView {
        fun loadAuthSuccess(headUrl: AuthNftDetailBean)
        fun loadAuthFail()
    }

}

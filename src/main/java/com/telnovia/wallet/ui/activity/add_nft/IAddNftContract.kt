/*
 * View contract for NFT import, receiving the built record on success.
 */
package com.telnovia.wallet.ui.activity.add_nft

import com.android.common.base.BaseView
import com.telnovia.dao.entity.AuthNftDetailBean

interface IAddNftContract {
    interface View: BaseView {
        fun addNftSuccess(authNftDetailBean: AuthNftDetailBean)
    }
}

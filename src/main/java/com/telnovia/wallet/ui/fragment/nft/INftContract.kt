/*
 * Declares the callbacks an NFT screen's view implements. Each NFT or label load has a success and
 * a failure callback. It also declares a Boolean query over source, type, chain id, address and
 * page, and a per-position result refresh.
 */
package com.telnovia.wallet.ui.fragment.nft

import com.android.common.base.BaseView
import com.telnovia.dao.entity.AuthNftDetailBean
import com.telnovia.wallet.bean.NftSource

interface INftContract {

    interface View : BaseView {

        fun loadSevenSeaSuccess(detailInfo: MutableList<AuthNftDetailBean>, refresh: Boolean)

        fun loadAuthFail(refresh: Boolean)

        fun isChangeRequestType(source: String, type : Int, chainId : Int, address : String, page : Int) : Boolean

        fun loadNftLabelSuccess(data : MutableList<NftSource>)

        fun loadNftLabelFail()

        fun refreshNftResult(isSelf:Boolean, position :Int)


    }
}

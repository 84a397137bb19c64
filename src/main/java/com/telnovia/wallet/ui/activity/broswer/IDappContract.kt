/*
 * Callbacks that DappPresenter uses to deliver collections, history and recommendations, each
 * either as a list on success or as a bare failure.
 */
package com.telnovia.wallet.ui.activity.broswer

import com.android.common.base.BaseView
import com.telnovia.wallet.bean.DappItem

interface IDappContract {

    interface View : BaseView {

        fun loadCollectSuccess(collectList: List<DappItem>)
        fun loadCollectFail()
        fun loadHistorySuccess(historyList: List<DappItem>)
        fun loadHistoryFail()
        fun loadRecommendSuccess(recommendList: List<DappItem>)
        fun loadRecommendFail()
    }
}

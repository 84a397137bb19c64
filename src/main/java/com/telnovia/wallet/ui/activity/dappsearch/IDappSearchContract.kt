/*
 * Defines the callbacks DappSearchPresenter uses to report results. The fresh flag echoes isNew,
 * so the view can choose between replacing and appending a list.
 */
package com.telnovia.wallet.ui.activity.dappsearch

import com.android.common.base.BaseView
import com.telnovia.wallet.bean.DappItem

interface IDappSearchContract {
    interface View : BaseView
    {
        fun searchSuccess(bean: MutableList<DappItem>, fresh: Boolean, page:Int, pageCount:Int)
        fun searchFail(fresh: Boolean)
        fun loadHistorySuccess(bean: List<DappItem>, fresh: Boolean)
        fun loadHistoryFail(fresh: Boolean)
        fun loadHotTagSuccess(bean: List<DappItem>)
        fun loadHotTagFail()
        @kotlin.jvm.JvmSuppressWildcards
        fun searchUrlIconSuccess(data: HashMap<String, String>)
    }
}

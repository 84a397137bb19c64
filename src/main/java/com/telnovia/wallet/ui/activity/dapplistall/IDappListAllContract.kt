/*
 * Callbacks through which the presenter delivers a loaded page, or reports an empty one.
 */
package com.telnovia.wallet.ui.activity.dapplistall

import com.android.common.base.BaseView
import com.telnovia.wallet.bean.DappItem

interface IDappListAllContract {
    interface View: BaseView{
        fun loadDataSuccess(bean: MutableList<DappItem>, fresh: Boolean)
        fun loadDataFail(fresh: Boolean)
    }
}

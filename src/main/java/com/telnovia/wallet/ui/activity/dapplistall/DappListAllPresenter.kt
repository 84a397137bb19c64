/*
 * Loads DApp history or favorites one page at a time from DappDaoUtil and hands them to the view.
 * Each list keeps its own page counter starting at 1; a fresh call resets it, otherwise it
 * advances by one before the query.
 */
package com.telnovia.wallet.ui.activity.dapplistall

import com.android.common.base.BasePresenter
import com.telnovia.dao.util.DappDaoUtil
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.bean.DappItem

class DappListAllPresenter: BasePresenter<IDappListAllContract.View>() {

    private var historyPage = 1
    private var collect = 1
    fun loadHistory(fresh: Boolean) {
        if(fresh) historyPage=1 else historyPage++
        val lt = DappDaoUtil.getPageHistoryData(historyPage, GlobalConf.DEFAULT_PAGE_SIZE)
        if(lt.size>0){ view?.loadDataSuccess(DappItem.parseHistory(lt), fresh) } else{ view.loadDataFail(fresh) }
    }

    fun loadCollect(fresh: Boolean) {
        if(fresh) collect=1 else collect++
        val lt = DappDaoUtil.getPageCollectData(collect, GlobalConf.DEFAULT_PAGE_SIZE)
        if(lt.size>0){ view?.loadDataSuccess(DappItem.parseCollect(lt), fresh)  }else{ view.loadDataFail(fresh) }
    }

}

/*
 * Drives the dapp search screen with four tasks: a paged remote search by name, paged local
 * history from DappDaoUtil, hot tags from the wallet service, and an icon lookup for a URL. Remote
 * calls go through BasePresenter.request and report back through the IDappSearchContract.View
 * callbacks, while history is read synchronously. Search and history keep separate page counters,
 * so each pages on its own. Both counters start at 1 and are incremented before use, so a first
 * call with isNew = false would skip page 1.
 */
package com.telnovia.wallet.ui.activity.dappsearch

import android.annotation.SuppressLint
import android.util.Log
import com.android.common.base.BasePresenter
import com.android.common.network.base2.ApiException
import com.android.common.network.base2.ViewEvent
import com.telnovia.dao.util.DappDaoUtil
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.api.WalletApi
import com.telnovia.wallet.bean.DappItem
import com.telnovia.wallet.bean.DappSearchBean
import com.telnovia.wallet.util.NetUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class DappSearchPresenter : BasePresenter<IDappSearchContract.View>() {
    /**
     * The view can read this page number, but only this presenter changes it.
     */
    var mPage: Int = 1
        private set
    private var historyPage: Int = 1
    /**
     * With isNew true the page resets to 1; with false it asks for the next page, so after pages 1
     * and 2, a call with false sends page 3.
     */
    fun searchByKey(key: String, isNew:Boolean) {
        if (isNew){
            mPage = 1
        }else{
            mPage++
        }
        val view = view ?: return
        val data = mutableMapOf(
                "name" to key,
                "page" to mPage,   /*当前页码 */
                "pageSize" to GlobalConf.DEFAULT_PAGE_SIZE,      /*每页展示的条目数  */
        )
        // The map becomes a JSON object body carrying the name, page and pageSize fields.
        val json = JSONObject(data as Map<*, *>?).toString()
        val body: RequestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
        request(WalletApi.getInstance().getWalletService().searchDapp(body), object : ViewEvent<DappSearchBean> {
            override fun call(data: DappSearchBean) {
                // The view gets the requested page and the server's pageCount, so it can tell
                // whether more pages remain.
                view.searchSuccess(data.data, isNew, mPage, data.pageCount)
            }

            override fun fail(apiException: ApiException?) {
                view.searchFail(isNew)
                apiException?.message
            }

            override fun callEmpty() {
            }
        })
    }

    fun loadHistory(isNew: Boolean) {
        if (isNew){
            historyPage = 1
        }else {
            historyPage++
        }
        // The local store is read on the calling thread. An empty page reports failure, and
        // historyPage stays advanced.
        val pageHistoryData = DappDaoUtil.getPageHistoryData(historyPage, GlobalConf.DEFAULT_PAGE_SIZE)
        if (pageHistoryData.size>0){
            view?.loadHistorySuccess(DappItem.parseHistory(pageHistoryData), isNew)
        }else{
            view?.loadHistoryFail(isNew)
        }
    }
    fun loadHotTags() {
        request(WalletApi.getInstance().getWalletService().loadHotDappSearch(), object : ViewEvent<List<DappItem>> {
            override fun call(data: List<DappItem>) {
                // The result is copied into a mutable list before it reaches the view.
                view?.loadHotTagSuccess(data.toMutableList())
            }

            override fun fail(apiException: ApiException?) {
                view?.loadHotTagFail()
                apiException?.message?.let { Log.d("http", "error=>$it") }
            }

            override fun callEmpty() {
            }
        })
    }

    @SuppressLint("CheckResult")
    fun searchUrlInfo(url: String) {
        // subscribeOn runs getHtmlIcon on the io scheduler, and observeOn delivers the result on
        // the main thread.
        Observable.create<HashMap<String, String>> { emitter ->
            var data: HashMap<String, String>? = null
            try {
                data = NetUtils.getHtmlIcon(url)
            } catch (e: Exception) {
                e.printStackTrace()
                // A thrown exception ends the stream with that error. A null result instead ends
                // it with a not find error, and any later emission is dropped.
                emitter.onError(e)
            }
            if (data != null) emitter.onNext(data)
            else emitter.tryOnError(Exception("not find"))
            emitter.onComplete()
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view?.searchUrlIconSuccess(it)
            }, {
                // Errors are only logged, and the view gets no failure callback.
                it.message?.let { message -> Log.d("myth", "error:$message") }
            })
    }
}

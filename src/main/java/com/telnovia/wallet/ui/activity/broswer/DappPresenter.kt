/*
 * Reads saved collections and history from the local DAO and sends trimmed lists to the attached
 * view. It also fetches recommended dapps and a domain list from the wallet API through
 * BasePresenter.request. Results reach the screen only through IDappContract.View callbacks, and
 * while view is null each result is dropped. The domain list response goes to DappUtil, and the
 * fetch time is saved in Hawk.
 */
package com.telnovia.wallet.ui.activity.broswer

import android.util.Log
import com.android.common.base.BasePresenter
import com.android.common.network.base2.ApiException
import com.android.common.network.base2.ViewEvent
import com.blankj.utilcode.util.GsonUtils
import com.telnovia.dao.util.DappDaoUtil
import com.telnovia.wallet.api.WalletApi
import com.telnovia.wallet.bean.DappItem
import com.telnovia.wallet.dapp.DappUtil
import com.orhanobut.hawk.Hawk
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DappPresenter : BasePresenter<IDappContract.View>() {

    /**
     * Shows at most the first three collections: 5 saved gives items 0 to 2, 2 saved gives both,
     * and none calls loadCollectFail.
     */
    fun loadCollect() {
        val mCollectList = DappDaoUtil.getAllCollections()
        if (mCollectList.isNotEmpty()) {
            if (mCollectList.size > 3) {
                view?.loadCollectSuccess(DappItem.parseCollect(mCollectList.subList(0, 3)))
            } else {
                view?.loadCollectSuccess(DappItem.parseCollect(mCollectList))
            }
        } else {
            view?.loadCollectFail()
        }
    }

    /**
     * Works like loadCollect, but keeps at most the first six history entries before parsing.
     */
    fun loadHistory() {
        val mHistoryList = DappDaoUtil.getAllHistoryData()
        if (mHistoryList.isNotEmpty()) {
            if (mHistoryList.size > 6) {
                view?.loadHistorySuccess(DappItem.parseHistory(mHistoryList.subList(0, 6)))
            } else {
                view?.loadHistorySuccess(DappItem.parseHistory(mHistoryList))
            }
        } else {
            view?.loadHistoryFail()
        }
    }

    //域名黑名单
    fun getDangerUrlData() {
        // Gson serializes this single-key map into the JSON body that is sent as application/json.
        val requestBody: MutableMap<String, String> = mutableMapOf("url" to "")
        val jsonStr = GsonUtils.toJson(requestBody).toString()
        Log.i("TAG", "jsonStr--->${jsonStr}")
        request(
            WalletApi.instance.walletService.getDangerUrlData(
                jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
            ), object : ViewEvent<DangerUrlData> {
                override fun callEmpty() {

                }

                override fun call(data: DangerUrlData) {
                    DappUtil.setInitList(data)
                    // Records in milliseconds when the list was last fetched successfully, under
                    // this Hawk key.
                    Hawk.put(
                        "danger_url_request_duration",
                        System.currentTimeMillis()
                    )
                }

                override fun fail(apiException: ApiException?) {
                    // A failure with no exception or no message is ignored, so only failures that
                    // carry a message reach the view.
                    if (apiException == null || apiException.message == null) {
                        return
                    }
                    view?.loadRecommendFail()
                }

            })
    }

    fun loadRecommend() {
        request(
            WalletApi.instance.walletService.loadRecommendDapp(),
            object : ViewEvent<List<DappItem>> {
                // An empty response clears the cached recommendations by passing an empty list,
                // and the view is not notified.
                override fun callEmpty() {
                    DappUtil.refreshRecommend(arrayListOf())
                }

                override fun call(data: List<DappItem>) {
                    // Every item is marked with dataType 1 before caching and display, and
                    // MyDiffCallback treats matching urls with different dataType as different
                    // items.
                    data.forEach {
                        it.dataType = 1
                    }
                    DappUtil.refreshRecommend(data)
                    // toMutableList gives the view its own new list rather than the one just
                    // cached.
                    view?.loadRecommendSuccess(data.toMutableList())
                }

                override fun fail(apiException: ApiException?) {
                    if (apiException == null || apiException.message == null) {
                        return
                    }
                    view?.loadRecommendFail()
                }
            })
    }
}

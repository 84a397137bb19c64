/*
 * Fetches the first authorized NFT item for the current wallet and reports the result to the
 * attached view. loadAuthNftData builds a JSON request body only while a view with a context is
 * attached. It sends the body through the wallet service using the base request helper. It then
 * hides loading and routes the response to loadAuthSuccess or loadAuthFail. Every view call is
 * null-checked because the view can detach while the request runs.
 */
package com.telnovia.wallet.ui.fragment.mine

import com.android.common.base.BasePresenter
import com.android.common.network.base2.ApiException
import com.android.common.network.base2.ViewEvent
import com.telnovia.wallet.api.WalletApi
import com.telnovia.wallet.bean.NftAuthBean
import com.telnovia.wallet.util.WalletManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class MinePresenter : BasePresenter<IMineContract.View>() {

    fun loadAuthNftData(walletAddress: String) {
        val body =
            if (getView() != null && getView()!!.getContext() != null) {
                // Only the first page of up to 10 items is requested, and only index 0 of the
                // result is used below.
                val body = mutableMapOf<String, Any>(
                    "walletAddress" to WalletManager.getInstance().curWallet.address,
                    "page" to 1,
                    "pageSize" to 10
                )
                // The cast makes JSONObject use its map constructor, which turns the entries into
                // JSON fields.
                val bodyStringData = JSONObject(body as Map<*, *>?).toString()
                bodyStringData.toRequestBody("application/json".toMediaTypeOrNull())
            } else {
                null
            }
        // A null body means no view or context was available, so the failure is reported at once
        // without a network call.
        if (body == null) {
            if (getView() != null) {
                getView()!!.hideLoading()
                getView()!!.loadAuthFail()
            }
            return
        }
        request<NftAuthBean>(
            WalletApi.getInstance()
                .walletService
                .listAuthNftItem(body),
            object : ViewEvent<NftAuthBean> {
                override fun call(data: NftAuthBean) {
                    if (getView() != null) {
                        getView()!!.hideLoading()
                    }
                    val result = data.data
                    // When data.data is null, the loading indicator is hidden but neither
                    // loadAuthSuccess nor loadAuthFail is called.
                    if (result != null) {
                        if (result.size > 0) {
                            if (getView() != null) {
                                getView()!!.loadAuthSuccess(result.get(0))
                            }
                        } else {
                            if (getView() != null) {
                                getView()!!.loadAuthFail()
                            }
                        }
                    }
                }

                override fun callEmpty() {}
                override fun fail(apiException: ApiException?) {
                    if (getView() != null) {
                        getView()!!.hideLoading()
                        getView()!!.loadAuthFail()
                    }
                }
            }
        )
    }
}

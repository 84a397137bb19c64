/*
 * Sends the version-check body through the wallet service and routes the outcome to the view. A
 * non-null result goes to onGetVersionBean, and an empty response sends null there. A failure
 * hides loading and toasts the exception message when there is one. Each callback goes through
 * view?, so nothing reaches a view that is null.
 */
package com.telnovia.wallet.ui.activity

import com.android.common.base.BasePresenter
import com.android.common.network.base2.ApiException
import com.android.common.network.base2.ViewEvent
import com.telnovia.wallet.api.WalletApi
import com.telnovia.wallet.bean.AppVersionBean
import okhttp3.RequestBody

class AboutUsPresenter : BasePresenter<IAboutUsContract.View>() {
    fun checkVersion(body: RequestBody) {
        val service = WalletApi.getInstance().walletService
        val api = service.checkVersion(body)
        request(api, object : ViewEvent<AppVersionBean> {
            override fun call(data: AppVersionBean?) {
                 data?.let {
                     view?.onGetVersionBean(it)
                 }
            }

            override fun callEmpty() {
                view?.onGetVersionBean(null)
            }

            override fun fail(e: ApiException?) {
                view?.hideLoading()
                e?.let {
                    it.message?.let {
                        view?.showToast(it, true)
                    }
                }
            }

        })
    }
}

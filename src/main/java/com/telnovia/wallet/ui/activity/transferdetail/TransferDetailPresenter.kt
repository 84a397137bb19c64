/*
 * Loads BTC transaction details for one record and reports them to the view, managing the loading
 * indicator around the query.
 */
package com.telnovia.wallet.ui.activity.transferdetail

import com.android.common.base.BasePresenter
import com.evmerel.bean.TransactionDetailsResp
import com.telnovia.wallet.bean.TransDetailBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class TransferDetailPresenter : BasePresenter<ITransferDetailContract.View>() {

    suspend fun getBtcTransDetailApiApi(bean: TransDetailBean) {
        view?.showLoading()
        // flowOn runs the Btcapi query on the IO dispatcher; catch hides loading and swallows any
        // query failure, so the view then gets no success callback.
        TransferDetailBtcFlow(flowOf(bean))
            .flowOn(Dispatchers.IO)
            .catch { view?.hideLoading() }
            .collect(object : FlowCollector<TransactionDetailsResp> {
                override suspend fun emit(value: TransactionDetailsResp) {
                    view?.hideLoading()
                    view?.getBtcTransDetailSuccess(value)
                }
            })
    }


}

/*
 * Sends a transfer record to the wallet service and reports the outcome to the attached view. On
 * success the view gets the returned entity; on failure it gets null and the error message is
 * logged.
 */
package com.telnovia.wallet.ui.activity.wctrans

import com.android.common.base.BasePresenter
import com.android.common.network.base2.ApiException
import com.android.common.network.base2.ViewEvent
import com.android.common.utils.LogUtils
import com.telnovia.dao.entity.TransHexEntity
import com.telnovia.wallet.api.WalletApi
import okhttp3.RequestBody

/**
 * @description 交易界面Presenter
 */
class WcTransPresenter : BasePresenter<IWcTransContract.View>() {

    fun addTransRecord(requestBody: RequestBody) {
        request(
            WalletApi.getInstance().getWalletService().addTransRecorder(requestBody),
            object : ViewEvent<TransHexEntity> {
                public override fun call(data: TransHexEntity) {
                    view?.addTransferHistory(data)
                }

                // Failure still notifies the view, with null, so the screen gets a result on both
                // paths. The log line is skipped when the exception or its message is null.
                override fun fail(apiException: ApiException?) {
                    view?.addTransferHistory(null)
                    val e= apiException?.message
                    e?.let {
                        LogUtils.d(
                            "walletConn", "add record error:$it"
                        )
                    }
                }

                // An empty response does not notify the view.
                override fun callEmpty() {}
            }
        )
    }
}

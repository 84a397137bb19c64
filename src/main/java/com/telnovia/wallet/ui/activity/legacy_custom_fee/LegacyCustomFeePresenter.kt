/*
 * Fetches a gas limit and then the node's current gas price, and delivers both to the view as one
 * LegacyCustomData. The price request starts only after the gas limit succeeds. It runs on the io
 * scheduler and reports back on the main thread. A failure in either step is turned into an
 * ApiException and shown as a toast.
 */
package com.telnovia.wallet.ui.activity.legacy_custom_fee

import com.android.common.base.BasePresenter
import com.android.common.createApiException
import com.android.common.network.base2.ApiException
import com.telnovia.wallet.Web3jUtil
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.activity.custom_miner_fee.LegacyCustomData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import org.web3j.utils.Convert

class LegacyCustomFeePresenter : BasePresenter<ILegacyCustomFeeContract.View>() {
    fun getGasPrice() {
        // The price lookup is nested in the gas limit success handler, so gasLimit is still in
        // scope when both values are combined.
        EthService.getGasLimit().subscribe({ gasLimit ->
            Single.create(object : SingleOnSubscribe<BigDecimal> {
                @Throws(Throwable::class)
                override fun subscribe(emitter: SingleEmitter<BigDecimal>) {
                    try {
                        val gasPrice =
                            Web3jUtil.initWeb3j().ethGasPrice().sendAsync().get()
                        // An error reply from the node carries its message and code into an
                        // ApiException for the shared error handler below.
                        if (gasPrice.hasError()) {
                            val error = gasPrice.getError()
                            if (error != null) {
                                emitter?.onError(
                                    ApiException(
                                        error.message,
                                        error.code
                                    )
                                )
                            }
                        } else {
                            val gas = gasPrice.getGasPrice()

                            // 得出的Gas为wei如需要转eth转gwei
                            val price = Convert.fromWei(BigDecimal(gas), Convert.Unit.GWEI)
                            // For example, a reply of 1500000000 wei is emitted as 1.5 gwei.
                            emitter?.onSuccess(price)
                        }
                    } catch (e: Exception) {
                        emitter?.onError(e)
                    }
                }
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ aBigDecimal ->
                    view?.getGasPriceSuccess(LegacyCustomData(true, gasLimit, aBigDecimal.toString()))
                }, { throwable ->
                    val apiException = createApiException(throwable)
                    // Failures from the node call, the blocking get() or the conversion all end
                    // here, and with a null view nothing is shown.
                    view?.showToast(apiException.message, true)
                })

        }, { t ->
            val apiException = createApiException(t)
            view?.showToast(apiException.message, true)
        })
    }
}

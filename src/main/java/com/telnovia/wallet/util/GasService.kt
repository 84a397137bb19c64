/*
 * Estimates gas for an Ethereum transaction. startEstimateGas first asks EthService whether
 * EIP-1559 is supported, then calls getEstimatedGas with that flag. If the support check errors,
 * it falls back to the non-1559 estimate. The 1559 path fetches fee rates from the wallet API,
 * stores them in the shared gasBean and combines them with the node's gas-limit estimate.
 */
package com.telnovia.wallet.util

import android.util.Log
import com.android.common.network.base2.RXUtil
import com.android.common.utils.ResUtils
import com.telnovia.wallet.R
import com.telnovia.wallet.api.WalletApi
import com.telnovia.wallet.bean.GasEstimateBean
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.activity.custom_miner_fee.FeeData
import com.telnovia.wallet.ui.activity.custom_miner_fee.FeeEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigInteger

enum class GasService {
    INSTANCE;

    /**
     * Holds the last fee data from the API. It is written on an io thread, which is why it is
     * volatile for readers on other threads.
     */
    @JvmField
    @Volatile
    var gasBean: FeeData = FeeData()

    init {
        println("INSTANCE now created!")
    }

    /**
     * 开始预估燃油费
     */
    fun startEstimateGas(price: BigInteger?, addressFrom: String, addressTo: String, value: BigInteger?, data: String?, onSuccess: (GasEstimateBean) -> Unit) {
        // Estimation failures never reach the caller as errors. onSuccess receives an empty
        // GasEstimateBean instead.
        is1559Transaction(onSuccess = { is1559 ->
            getEstimatedGas(price, addressFrom, addressTo, value, data, is1559).subscribe({ gasEstimateBean: GasEstimateBean ->
                gasEstimateBean.isEip1559 = is1559
                onSuccess(gasEstimateBean)
            }, {   onSuccess(GasEstimateBean())
            })
        }, onError = {
            getEstimatedGas(price, addressFrom, addressTo, value, data, false).subscribe({ gasEstimateBean ->
                        gasEstimateBean.isEip1559 = false
                        onSuccess(gasEstimateBean)
                    }, {  onSuccess(GasEstimateBean())
                    })
        })
    }


    /**判断是否是eip1559 手续费计算
     */
    fun is1559Transaction(onSuccess: (Boolean) -> Unit, onError: (String?) -> Unit) {
        EthService.checkIsSupportEip1559(onSuccess, onError)
    }

    /**
     * eip1559 时按接口费率与节点对本交易的 gas 估算，否则走默认估算
     */
    fun getEstimatedGas(price: BigInteger?, addressFrom: String, addressTo: String, value: BigInteger?, data: String?, isEip1559: Boolean): Observable<GasEstimateBean> {
        if (isEip1559) {
            // The fetch and map run on io threads, so the blockingFirst below waits there for the
            // node estimate. RXUtil's helper then applies its own schedulers.
            return WalletApi.instance.getWalletService().getGasFee().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).map { resp ->
                var gasEstimateBean = GasEstimateBean()
                // A non-200 response yields an empty bean with no gas or price.
                if (resp.code == 200) {
                    // The gas limit is the node's estimate for this transaction, as without EIP-1559
                    gasEstimateBean.gas = EthService.getEstimateGasDefault(price, addressFrom, addressTo, value, data).blockingFirst().gas
                    val data = resp.data

                    gasBean = data
                    // The last argument is proposeGasPrice minus suggestBaseFee. For example, "30"
                    // and "25" give "5".
                    gasEstimateBean.feeEntity = FeeEntity(FeeEntity.speedStandardType, ResUtils.getString(R.string.speed_standard), data.proposeGasPrice, ResUtils.getString(R.string.pre_transfer_time) + " 3" + ResUtils.getString(R.string.minute), data.suggestBaseFee, data.proposeGasPrice.toBigDecimal().subtract(data.suggestBaseFee.toBigDecimal()).toString())
                    val maxFee = gasEstimateBean.feeEntity.maxFee
                    // maxFee is scaled by 10^9 (gwei to wei). For example, "30" becomes
                    // 30000000000.
                    gasEstimateBean.price = BigInteger(maxFee).multiply(BigInteger.TEN.pow(9))
                    gasEstimateBean.feeEntity.defaultGas = gasEstimateBean.gas.toString()
                    Log.d("myth", "getEstimatedGas=> " + gasEstimateBean.gas)
                }
                gasEstimateBean
            }.compose(RXUtil.rxSchedulerHelper()).toObservable()
        } else {
           // Without EIP-1559 the node's default estimate is returned unchanged, and gasBean is
           // not updated.
           return EthService.getEstimateGasDefault(price, addressFrom, addressTo, value, data)
        }
    }

}

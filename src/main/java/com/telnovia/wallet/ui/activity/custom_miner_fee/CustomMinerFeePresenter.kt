/*
 * Loads three fee tiers (fastest, standard, slow) for a transaction, pushes them to the view, and
 * keeps them fresh with a repeating countdown. startCountDown picks the source. When the flag is
 * true, the server's gas-fee prices are used as given. Otherwise the tiers are derived locally
 * from the chain's base fee. The gas limit is fetched alongside and is either patched into the
 * cached tiers or built into them. Each successful tier load starts the timer, each tick goes to
 * the view, and onFinish reloads and restarts the timer until detachView cancels it.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import com.android.common.base.BasePresenter
import com.android.common.createApiException
import com.android.common.network.base2.ApiException
import com.android.common.network.base2.ViewEvent
import com.android.common.utils.CountDownTimerImp
import com.android.common.utils.ResourceUtils
import com.telnovia.wallet.R
import com.telnovia.wallet.api.WalletApi
import com.telnovia.wallet.service.EthService
import java.math.BigDecimal
import java.math.RoundingMode

class CustomMinerFeePresenter : BasePresenter<ICustomMinerFeeContract.View>(),
    CountDownTimerImp.OnCountDownListener {

    var mCountDownTimer: CountDownTimerImp = CountDownTimerImp(7000, 10)
    /**
     * Remembered so that onFinish repeats the same source choice on every reload.
     */
    private var isEthMain = false
    /**
     * Last gas limit returned by EthService; it stays null until the first fetch succeeds, and
     * from then on getEip1559BaseFee uses it instead of EthService.gasDefault21000.
     */
    var cacheGasLimit: String? = null
        private set
    /**
     * Only getEip1559BaseFee assigns this list, and getEip1559GasLimit reads it back to patch in a
     * newer gas limit.
     */
    lateinit var cacheData: List<FeeEntity>

    init {
        // The presenter is its own countdown listener, so ticks and expiry arrive at onTick and
        // onFinish below.
        mCountDownTimer.setOnCountDownListener(this)
    }

    fun startCountDown(_isEthMain: Boolean) {
        isEthMain = _isEthMain
        // The gas-limit request runs independently of the tier request that follows. If tiers are
        // already cached, its result patches them; otherwise getEip1559BaseFee picks the limit up
        // when it builds them.
        getEip1559GasLimit()
        if (_isEthMain) {
            getLatestMinerFeeData()
        } else {
            getEip1559BaseFee()
        }
    }

    fun getEip1559GasLimit() {
        EthService.getGasLimit().subscribe(
            {
                cacheGasLimit = it
                // Writes the new limit into every cached tier and sends the list again, so a limit
                // that arrives after the tiers still reaches the view. A null or empty limit
                // leaves the tiers as they were built.
                if (cacheData.isNotEmpty() && !cacheGasLimit.isNullOrEmpty()) {
                    cacheData.forEachIndexed { _, f -> cacheGasLimit?.let { gas -> f.defaultGas = gas } }
                    view?.getFeeSuccess(cacheData)
                }
            },
            {
                // A toast appears only for errors that carry a cause; all other errors are dropped
                // silently.
                if (it.cause != null) {
                    view?.showToast(ResourceUtils.getString(R.string.net_error), true)
                }
            }
        )
    }

    fun getEip1559BaseFee() {
        EthService.getEip1559BaseFee().subscribe(
            { baseFeeGas: BigDecimal ->
                val baseFee = if (baseFeeGas.compareTo(BigDecimal.ONE) == -1) {
                    BigDecimal.ONE
                } else {
                    baseFeeGas
                }
                // Tiers are built only while a view with a context is attached, because their
                // labels come from string resources; otherwise the result is dropped and the timer
                // is not started.
                view?.context?.let {
                    // At most two decimal places, rounded down, without trailing zeros
                    fun maxDecimal(value: String): String = if (value.isNotEmpty()) {
                        // For example, 1.8555 becomes 1.85, and 30.0 becomes 30; toPlainString
                        // stops the stripped value from printing as 3E+1.
                        BigDecimal(value).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                    } else {
                        "0"
                    }

                    // Each tier multiplies the floored base fee: fastest by 1.5, standard by 1.3,
                    // slow by 1.1. With a base fee of 20, the third arguments are 30, 26 and 22,
                    // the fifth stays 20, and the sixth is the markup of 10, 6 and 2. Only the
                    // third argument is truncated by maxDecimal.
                    cacheData = mutableListOf(
                        FeeEntity(
                            FeeEntity.speedFastType,
                            it.getString(R.string.speed_fastest),
                            maxDecimal(baseFee.multiply(BigDecimal("1.5")).toString()),
                            "${it.getString(R.string.pre_transfer_time)} 30${it.getString(R.string.second)}",
                            baseFee.toString(),
                            baseFee.multiply(BigDecimal("1.5")).subtract(baseFee).toString(),
                            cacheGasLimit
                                ?: EthService.gasDefault21000.toString()
                        ),

                        FeeEntity(
                            FeeEntity.speedStandardType,
                            it.getString(R.string.speed_standard),
                            maxDecimal(baseFee.multiply(BigDecimal("1.3")).toString()),
                            "${it.getString(R.string.pre_transfer_time)} 3${it.getString(R.string.minute)}",
                            baseFee.toString(),
                            baseFee.multiply(BigDecimal("1.3")).subtract(baseFee).toString(),
                            cacheGasLimit
                                ?: EthService.gasDefault21000.toString()
                        ),

                        FeeEntity(
                            FeeEntity.speedSlowType,
                            it.getString(R.string.speed_slow),
                            maxDecimal(baseFee.multiply(BigDecimal("1.1")).toString()),
                            "${it.getString(R.string.pre_transfer_time)} 10${it.getString(R.string.minute)}",
                            baseFee.toString(),
                            baseFee.multiply(BigDecimal("1.1")).subtract(baseFee).toString(),
                            cacheGasLimit
                                ?: EthService.gasDefault21000.toString()
                        )
                    )

                    view?.getFeeSuccess(cacheData)
                    // The countdown starts only after the view has received a freshly built list.
                    mCountDownTimer.start()
                }
            },
            { view?.showToast(createApiException(it).message, true) }
        )
    }

    fun getLatestMinerFeeData() {
        // The gas limit is fetched first and captured for all three tiers; the fee request is made
        // only if that fetch succeeds.
        EthService.getGasLimit().subscribe(
            { gasLimit ->
                request(WalletApi.getInstance().walletService.getGasFee(),
                    object : ViewEvent<FeeData> {
                        // The server prices are shown unchanged. Each tier's sixth argument is its
                        // price minus suggestBaseFee, so a fast price of 35 with a base of 30
                        // gives 5.
                        override fun call(data: FeeData) {
                            view?.context?.let {
                                val list = mutableListOf(
                                    FeeEntity(
                                        FeeEntity.speedFastType,
                                        it.getString(R.string.speed_fastest),
                                        data.fastGasPrice,
                                        "${it.getString(R.string.pre_transfer_time)} 30${it.getString(R.string.second)}",
                                        data.suggestBaseFee,
                                        BigDecimal(data.fastGasPrice).subtract(BigDecimal(data.suggestBaseFee)).toString(),
                                        gasLimit
                                    ),
                                    FeeEntity(
                                        FeeEntity.speedStandardType,
                                        it.getString(R.string.speed_standard),
                                        data.proposeGasPrice,
                                        "${it.getString(R.string.pre_transfer_time)} 3${it.getString(R.string.minute)}",
                                        data.suggestBaseFee,
                                        BigDecimal(data.proposeGasPrice).subtract(BigDecimal(data.suggestBaseFee)).toString(),
                                        gasLimit
                                    ),
                                    FeeEntity(
                                        FeeEntity.speedSlowType,
                                        it.getString(R.string.speed_slow),
                                        data.safeGasPrice,
                                        "${it.getString(R.string.pre_transfer_time)} 10${it.getString(R.string.minute)}",
                                        data.suggestBaseFee,
                                        BigDecimal(data.safeGasPrice).subtract(BigDecimal(data.suggestBaseFee)).toString(),
                                        gasLimit
                                    )
                                )

                                // Unlike getEip1559BaseFee, this path does not store the list in
                                // cacheData, so later gas-limit results do not patch it.
                                view?.getFeeSuccess(list)
                                mCountDownTimer.start()
                            }
                        }

                        // An empty response neither updates the list nor starts the countdown.
                        override fun callEmpty() {
                        }

                        override fun fail(apiException: ApiException) {
                            view?.showToast(createApiException(apiException).message, true)
                        }
                    }
                )
            },
            {
                view?.showToast(createApiException(it).message, true)
            }
        )
    }

    override fun detachView() {
        super.detachView()
        // Cancelling here stops onFinish from reloading after the view is gone.
        mCountDownTimer.cancel()
    }

    override fun onTick(time: Long) {
        // Passes each tick's remaining value straight to the view.
        view?.updateCount(time)
    }

    override fun onFinish() {
        // Reloads from the remembered source and restarts the countdown at once, without waiting
        // for the reload to finish.
        startCountDown(isEthMain)
        mCountDownTimer.start()
    }
}

/*
 * Fetches network fees for Ethereum, Bitcoin and Tron transfers, pushes them to the view, submits
 * transfers and signatures, and posts transaction records. Each fee path stores the sender,
 * recipient, amount and Tron contract in fields, delivers the fee, then starts mCountDownTimer.
 * onTick reports the remaining time, and onFinish reruns the fee fetch for the current wallet's
 * chain from those stored fields. Coroutine work runs in a MainScope that detachView cancels,
 * while EthService calls are Rx subscriptions. For EIP-1559 chains, cacheData holds the three fee
 * tiers and cacheGasLimit supplies the gas limit for every tier, whichever request finishes first.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import android.content.Context
import com.android.common.createApiException
import com.android.common.base.BasePresenter
import com.android.common.network.base2.ApiException
import com.android.common.network.base2.ViewEvent
import com.android.common.utils.CountDownTimerImp
import com.android.common.utils.LogUtils
import com.android.common.utils.ResourceUtils
import com.telnovia.dao.entity.TransHexEntity
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.R
import com.telnovia.wallet.api.WalletApi
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.service.TransferInfo
import com.telnovia.wallet.ui.activity.custom_miner_fee.FeeData
import com.telnovia.wallet.ui.activity.custom_miner_fee.FeeEntity
import com.telnovia.wallet.ui.activity.custom_miner_fee.LegacyCustomData
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail
import com.telnovia.wallet.util.WalletManager
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import org.web3j.utils.Convert

class TransferCoinPresenter : BasePresenter<ITransferCoinContract.View>(), CountDownTimerImp.OnCountDownListener {
    var onLineNonce: Int? = null

    /**
     * Coroutines for nonces, signing and the Bitcoin and Tron refreshes run here on the main
     * dispatcher; detachView cancels it, and a cancelled scope starts no further launches.
     */
    private val scope = MainScope()
    /**
     * Three-tier fee list (fast, standard, slow), rebuilt by getEip1559BaseFee or
     * getLatestMinerFeeData; being lateinit, it is read only after one of them has assigned it,
     * which getEip1559GasLimit checks with isInitialized.
     */
    lateinit var cacheData: MutableList<FeeEntity>

    /**
     * Hands the address, chain id and callback to the package-level getNonceInBackground together
     * with this presenter, inside scope.
     */
    fun getNonce(walletAddress: String, chainId: Int, nonceCallback: (Int?) -> Unit) {
        scope.launch {
            getNonceInBackground(this@TransferCoinPresenter, walletAddress, chainId, nonceCallback)
        }
    }

    /**
     * Drives the periodic fee refresh; it is created in init and restarted by every fee path that
     * succeeds and by onFinish.
     */
    private var mCountDownTimer: CountDownTimerImp
    private var isSupportEip1559: Boolean = false
    private var isEthMain: Boolean = false
    /**
     * formAddress, toAddress, amount and mTronContactAddress are written by startCountDown,
     * getBtcFeeLimit and getTronFeeLimit, and read back by onFinish, so one of those must run
     * before the timer first finishes.
     */
    lateinit var formAddress: String
    lateinit var toAddress: String
    lateinit var amount: BigInteger
    /**
     * Raw fee rate from the last Bitcoin estimate, stored before the unit conversion.
     */
    var btcGas: Long = 0
    lateinit var mTronContactAddress: String


    init {
        mCountDownTimer = CountDownTimerImp(7000, 10)
        // Registers this presenter as the listener, so the timer's onTick and onFinish calls
        // arrive here.
        mCountDownTimer.setOnCountDownListener(this)
    }

    /**
     * Null until getEip1559GasLimit succeeds; until then the fee tiers fall back to
     * EthService.gasDefault21000.
     */
    var cacheGasLimit: String? = null
        private set


    suspend fun getBtcFeeLimit(
        ownerAddress: String,
        amount: BigInteger?,
        toAddress: String?,
        mTronContactAddress: String?
    ) {
        // These fields are stored first so that onFinish can repeat this exact request; null
        // amount becomes zero and null strings become empty.
        formAddress = ownerAddress
        this.toAddress = toAddress ?: ""
        this.amount = amount ?: BigInteger.ZERO
        this.mTronContactAddress = mTronContactAddress ?: ""
        // getBtcFeeLimitMap runs on IO; any failure sends an empty message to updateGasFail and
        // does not restart the timer.
        flowOf(ownerAddress)
            .getBtcFeeLimitMap()
            .flowOn(Dispatchers.IO)
            .catch {
                getView()?.updateGasFail("")
            }
            .collect { gas ->
                val gasBtc = Convert.fromWei((gas.fee / 1000.0 * 226).toString(), EthService.getUnitByBit(8)).toString()
                // Both value fields get the same converted fee string.
                val offLineFeeEntity = LegacyCustomData(
                    true,
                    gasBtc,
                    gasBtc
                )
                // Keeps the unconverted rate, not the 226-multiplied total.
                btcGas = gas.fee
                getView()?.updateFee(
                    false,
                    offLineFeeEntity
                )
                // The countdown restarts only after a fee has reached the view.
                mCountDownTimer.start()

            }

    }

    suspend fun getTronFeeLimit(
        ownerAddress: String,
        amount: BigInteger?,
        toAddress: String?,
        mTronContactAddress: String?
    ) {
        formAddress = ownerAddress
        this.toAddress = toAddress ?: ""
        this.amount = amount ?: BigInteger.ZERO
        this.mTronContactAddress = mTronContactAddress ?: ""
        // Unlike the Bitcoin path, the estimate receives the amount, recipient and contract, so it
        // is computed from the whole transfer; the raw value is then scaled by the unit from
        // getUnitByBit(6).
        flowOf(ownerAddress)
            .getTronFeeLimitMap(ownerAddress, amount, toAddress, mTronContactAddress)
            .flowOn(Dispatchers.IO)
            .catch {
                // On failure the view is only told the fee failed, and the countdown is not
                // restarted.
                getView()?.updateGasFail("")
            }
            .collect { gas ->
                val gasTrx = Convert.fromWei(gas.toString(), EthService.getUnitByBit(6)).toString()

                val offLineFeeEntity = LegacyCustomData(
                    true,
                    gasTrx,
                    gasTrx
                )
                getView()?.updateFee(
                    false,
                    offLineFeeEntity
                )
                mCountDownTimer.start()

            }

    }

    /**
     * Unlike the fee paths, this stores nothing in the presenter's fields, so it does not change
     * what onFinish refreshes.
     */
    suspend fun transferBTC(
        ownerAddress: String,
        amount: BigInteger?,
        toAddress: String?,
        mTronContactAddress: String?,
        name: String,
        ext: String?
    ) {

        flowOf(ownerAddress)
            .transferBtcMap(
                this@TransferCoinPresenter,
                ownerAddress,
                amount,
                toAddress,
                mTronContactAddress,
                name,
                ext
            )
            .flowOn(Dispatchers.IO)
            .catch { e: Throwable ->
                e.printStackTrace()

                getView()?.hideLoading()
                // Every error shows the same localized failure string, whatever its cause.
                getView()?.transferFail(ResourceUtils.getString(R.string.transfer_fail))
            }
            .collect {
                getView()?.hideLoading()
                // The transfer result becomes the first TransferInfo field, and the other four are
                // empty strings.
                getView()!!.transferSuccess(TransferInfo(it, "", "", "", ""))
            }

    }

    /**
     * Same flow as transferBTC without the ext argument, but errors show their own message.
     */
    suspend fun transferTRX(
        ownerAddress: String,
        amount: BigInteger?,
        toAddress: String?,
        mTronContactAddress: String?,
        name: String
    ) {

        flowOf(ownerAddress)
            .transferTrxMap(
                this@TransferCoinPresenter,
                ownerAddress,
                amount,
                toAddress,
                mTronContactAddress,
                name
            )
            .flowOn(Dispatchers.IO)
            .catch { e: Throwable ->
                getView()?.hideLoading()
                // An error with no localized message only hides the loading state and shows no
                // failure text.
                e.localizedMessage?.let { getView()?.transferFail(it) }

            }
            .collect {
                getView()?.hideLoading()
                getView()!!.transferSuccess(TransferInfo(it, "", "", "", ""))

            }

    }

    fun transferSign(
        netUrl: String,
        privateKey: String,
        coinCount: String,
        signAddress: String,
        signAddressName: String,
        multisignContactAddress: String,
        toAddress: String,
        transferDetail: TransferDetail?,
        contactAddress: String,
        tokenName: String,
        tokenDecimals: String
    ) {
        scope.launch {
            // The full package name selects the top-level transferSign, because an unqualified
            // call here would resolve to this member function; note that the arguments are passed
            // in a different order than this method receives them.
            com.telnovia.wallet.ui.activity.transfercoin.transferSign(
                privateKey,
                signAddress,
                signAddressName,
                tokenName,
                tokenDecimals,
                coinCount,
                contactAddress,
                transferDetail,
                multisignContactAddress,
                toAddress,
                netUrl,
                this@TransferCoinPresenter
            )
        }
    }

    fun transferCustom(
        walletPwd: String,
        formAddress: String,
        toAddress: String,
        context: Context,
        number: String, isStandard: Boolean, contactAddress: String?,
        gasPrice: String, gasLimit: String,
        remark: String,
        feeEntity: FeeEntity?,
        bitValue: Int
    ) {
        // The success callback does not hide the loading state; only the error callback does.
        val action = Consumer<TransferInfo> { o ->
            getView()?.transferSuccess(o)
        }
        val error = Consumer<Throwable> { throwable ->
            getView()?.hideLoading()
            throwable.message?.let { getView()?.transferFail(it) }
        }

        // A non-null feeEntity selects the EIP-1559 custom transfer, where isStandard and gasLimit
        // are not passed; a null one selects transferCustom2 with the legacy gas price and limit.
        feeEntity?.let {
            EthService.transferEip1559Custom2(
                walletPwd,
                formAddress,
                toAddress,
                context,
                number,
                contactAddress,
                gasPrice,
                remark,
                it,
                bitValue
            )

                .subscribe(action, error)

        } ?: EthService.transferCustom2(
            walletPwd,
            formAddress,
            toAddress,
            context,
            number,
            contactAddress,
            isStandard,
            gasPrice,
            gasLimit,
            remark,
            bitValue
        )
            .subscribe(action, error)
    }

    fun checkIs1559() {
        // Errors from the support check are ignored, so the view gets no callback on failure.
        EthService.checkIsSupportEip1559(
            { it ->
                getView()?.checkIs1559(it)
            },
            { }
        )
    }


    fun startCountDown(
        isSupportEip1559: Boolean,
        isEthMain: Boolean,
        formAddress: String,
        toAddress: String
    ) {
        // Only the Ethereum path resets amount to zero and the Tron contract to empty; these
        // lateinit fields still need values for onFinish.
        this.isEthMain = isEthMain
        this.isSupportEip1559 = isSupportEip1559
        this.formAddress = formAddress
        this.toAddress = toAddress
        this.amount = BigInteger.ZERO

        this.mTronContactAddress = ""


        // With EIP-1559, the gas-limit request and the fee-tier request run at the same time: if
        // the limit arrives first, the tiers read cacheGasLimit; if it arrives later,
        // getEip1559GasLimit patches the tiers already built. Without EIP-1559, a single legacy
        // gas price and limit is fetched.
        if (isSupportEip1559) {
            getEip1559GasLimit()
            if (isEthMain) {
                getLatestMinerFeeData()
            } else {
                getEip1559BaseFee()
            }
        } else {
            getGas(formAddress, toAddress)
        }
    }

    /**
     * Fetches only the gas limit; this path never starts the countdown.
     */
    fun getEip1559GasLimit() {
        EthService.getGasLimit()
            .subscribe({
                cacheGasLimit = it
                // cacheData is lateinit, so it is read only once a fee list has been assigned.
                // The limit is copied into existing entries only. Lists built later
                // pick it up through cacheGasLimit directly.
                if (::cacheData.isInitialized && cacheData.isNotEmpty() && (!cacheGasLimit.isNullOrEmpty())) {
                    for (feeEntity in cacheData) {
                        cacheGasLimit?.let { it1 -> feeEntity.defaultGas = it1 }
                    }
                    // The view receives the same cacheData list again, now with the updated limit.
                    getView()?.getLatestMinerFeeDataSuccess(cacheData)

                }
            }
            ) {
                // The network-error toast appears only when the error has a cause; other failures
                // are silent.
                if (it.cause != null) {
                    getView()?.showToast(ResourceUtils.getString(R.string.net_error), true)
                }
            }
    }

    fun getEip1559BaseFee() {
        EthService.getEip1559BaseFee()
            .subscribe({
                var realBaseFee = it
                // A base fee below 1 is raised to 1 before the tiers are computed, so a base fee
                // of 0.4 gives tier totals of 1.5, 1.3 and 1.1.
                if (it < BigDecimal.ONE) {
                    realBaseFee = BigDecimal.ONE
                }
                // Each tier's shown total is the base fee times 1.5, 1.3 or 1.1, rounded down to
                // two decimals; its priority fee is that product minus the base fee, not rounded.
                // For example, a base fee of 12.345 gives fast "18.51" with priority 6.1725, and a
                // base fee of 20 gives "30" with priority 10.0. Without a view context, nothing is
                // built and the timer is not started.
                getView()?.context?.let { it2 ->
                    cacheData = mutableListOf(
                        FeeEntity(
                            FeeEntity.speedFastType,
                            it2.getString(R.string.speed_fastest),
                            realBaseFee.multiply(BigDecimal("1.5")).toString().let { fee ->
                                // Rounds down to two decimals, "0" when empty
                                if (fee.isNotEmpty()) {
                                    BigDecimal(fee).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                                } else {
                                    "0"
                                }
                            },
                            it2.getString(R.string.pre_transfer_time) + " " + "30" + it2.getString(R.string.second),
                            realBaseFee.toString(),
                            realBaseFee.multiply(BigDecimal("1.5")).subtract(realBaseFee).toString(),
                            this.cacheGasLimit ?: EthService.gasDefault21000.toString(),
                            false, false
                        ),
                        FeeEntity(
                            FeeEntity.speedStandardType,
                            it2.getString(R.string.speed_standard),
                            realBaseFee.multiply(BigDecimal("1.3")).toString().let { fee ->
                                if (fee.isNotEmpty()) {
                                    BigDecimal(fee).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                                } else {
                                    "0"
                                }
                            },
                            it2.getString(R.string.pre_transfer_time) + " " + "3" + it2.getString(R.string.minute),
                            realBaseFee.toString(),
                            realBaseFee.multiply(BigDecimal("1.3")).subtract(realBaseFee).toString(),
                            this.cacheGasLimit ?: EthService.gasDefault21000.toString(),
                            false, false
                        ),
                        FeeEntity(
                            FeeEntity.speedSlowType,
                            it2.getString(R.string.speed_slow),
                            realBaseFee.multiply(BigDecimal("1.1")).toString().let { fee ->
                                if (fee.isNotEmpty()) {
                                    BigDecimal(fee).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                                } else {
                                    "0"
                                }
                            },
                            it2.getString(R.string.pre_transfer_time) + " " + "10" + it2.getString(R.string.minute),
                            realBaseFee.toString(),
                            realBaseFee.multiply(BigDecimal("1.1")).subtract(realBaseFee).toString(),
                            this.cacheGasLimit ?: EthService.gasDefault21000.toString(),
                            false, false
                        ),
                    )

                    getView()?.getLatestMinerFeeDataSuccess(cacheData)
                    // The countdown starts only after the tiers reach the view.
                    mCountDownTimer.start()
                }

            }, {
                // Failures show the converted API error message as a toast.
                val error = createApiException(it)
                getView()?.showToast(error.message, true)
            })
    }

    /**
     * Builds the tiers from the server's fast, propose and safe gas prices, with each priority fee
     * equal to that price minus suggestBaseFee; for example, a price of 35 and a base fee of 30
     * give "5". BigDecimal parsing requires every one of these strings to be numeric.
     */
    fun getLatestMinerFeeData() {
        request(
            WalletApi.getInstance().walletService.getGasFee(),
            object : ViewEvent<FeeData> {

                override fun call(data: FeeData) {
                    getView()?.context?.let {
                        data.apply {
                            cacheData = mutableListOf(
                                FeeEntity(
                                    FeeEntity.speedFastType,
                                    it.getString(R.string.speed_fastest),
                                    this.fastGasPrice,
                                    it.getString(R.string.pre_transfer_time) + " " + "30" + it.getString(
                                        R.string.second
                                    ),
                                    this.suggestBaseFee,
                                    BigDecimal(this.fastGasPrice).subtract(
                                        BigDecimal(
                                            this.suggestBaseFee
                                        )
                                    ).toString(),
                                    cacheGasLimit ?: EthService.gasDefault21000.toString(),
                                    false, false
                                ),
                                FeeEntity(
                                    FeeEntity.speedStandardType,
                                    it.getString(R.string.speed_standard),
                                    this.proposeGasPrice,
                                    it.getString(R.string.pre_transfer_time) + " " + "3" + it.getString(
                                        R.string.minute
                                    ),
                                    this.suggestBaseFee,
                                    BigDecimal(this.proposeGasPrice).subtract(
                                        BigDecimal(
                                            this.suggestBaseFee
                                        )
                                    ).toString(),
                                    cacheGasLimit ?: EthService.gasDefault21000.toString(),
                                    false, false
                                ),
                                FeeEntity(
                                    FeeEntity.speedSlowType,
                                    it.getString(R.string.speed_slow),
                                    this.safeGasPrice,
                                    it.getString(R.string.pre_transfer_time) + " " + "10" + it.getString(
                                        R.string.minute
                                    ),
                                    this.suggestBaseFee,
                                    BigDecimal(this.safeGasPrice).subtract(
                                        BigDecimal(
                                            this.suggestBaseFee
                                        )
                                    ).toString(),
                                    cacheGasLimit ?: EthService.gasDefault21000.toString(),
                                    false, false
                                ),
                            )

                            getView()?.getLatestMinerFeeDataSuccess(cacheData)
                            mCountDownTimer.start()
                        }
                    }
                }

                // A failure is only logged, so the view keeps its old tiers and this path does not
                // restart the timer.
                override fun fail(apiException: ApiException) {
                    LogUtils.d(
                        "walletConn",
                        "add record error:" + createApiException(apiException).message
                    )
                }

                override fun callEmpty() {}
            })
    }


    fun getGas(addressFrom: String, addressTo: String) {
        EthService.ethTransferGasPrice()
            .subscribe({
                // The legacy fee passes the gas limit and gas price straight through from
                // EthService.
                val offLineFeeEntity = LegacyCustomData(
                    true,
                    it.gasLimit, it.gasPrice
                )

                getView()?.updateFee(false, offLineFeeEntity)
                mCountDownTimer.start()
            }, {
                // Errors without a cause are dropped, and the view is not told the fee failed.
                it.cause?.let { throwable ->
                    LogUtils.i("TAG", "it--->" + createApiException(throwable).message)
                    getView()?.updateGasFail("")
                }
            })
    }

    /**
     * 添加交易记录
     */
    fun addTransRecoder(requestBody: RequestBody) {
        // On success the loading state is hidden before the saved entity is passed on; on failure
        // a toast appears only when the exception has a message, and an empty response does
        // nothing.
        request(WalletApi.getInstance().walletService.addTransRecorder(requestBody),
            object : ViewEvent<TransHexEntity> {
                override fun call(transHexEntity: TransHexEntity) {
                    getView()?.apply {
                        hideLoading()
                        addTransferSuccess(transHexEntity)
                    }


                }

                override fun callEmpty() {
                }

                override fun fail(apiException: ApiException?) {
                    getView()?.hideLoading()
                    apiException?.message?.let {
                        getView()?.showToast(it, true)
                    }
                }
            })
    }

    override fun detachView() {
        super.detachView()
        // Once the scope is cancelled, getNonce, transferSign and the Bitcoin and Tron refreshes
        // no longer run, so a detached presenter is not reused.
        scope.cancel()
    }

    fun release() {
        // detachView does not stop the timer, so release must also be called to end the periodic
        // refresh.
        mCountDownTimer.cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Passes the timer's remaining milliseconds straight to the view.
        getView()?.updateCount(millisUntilFinished)
    }

    override fun onFinish() {
        // The refresh is chosen by the current wallet's chain: Ethereum reuses the stored EIP-1559
        // and main-net flags, while Bitcoin and Tron rerun their estimates in scope using the
        // stored fields.
        if (WalletManager.getInstance().curWallet.getChainType() == BlockchainType.Ethereum.type) {
            startCountDown(
                isSupportEip1559, isEthMain, formAddress,
                toAddress
            )
        } else if (BlockchainType.Bitcoin.type == WalletManager.getInstance().curWallet.getChainType()) {
            scope.launch {
                getBtcFeeLimit(
                    formAddress,
                    amount,
                    toAddress,
                    mTronContactAddress
                )
            }
        } else if (BlockchainType.Tron.type == WalletManager.getInstance().curWallet.getChainType()) {

            scope.launch {
                getTronFeeLimit(
                    formAddress,
                    amount,
                    toAddress,
                    mTronContactAddress
                )
            }
        }
        // The timer restarts after every refresh attempt, including failed ones and chains with no
        // branch here; successful fee paths call start again when their data arrives.
        mCountDownTimer.start()
    }
}

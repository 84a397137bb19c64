/*
 * Shows a token-approval contract call from a dapp or a WalletConnect session and signs it once
 * the user enters a password. The approved amount is decoded from the call input, and the fee is
 * estimated from the gas bean. showApproveActivity packs four parcelables into the intent.
 * initView unpacks them, binds the views and calls initUI to render. initListener wires fee
 * editing, reject-and-close, and the Done button that opens the password dialog. newGasBean is
 * shared mutable state: the fee screens edit it, and onPwdConfirm reads it when sending, then
 * answers the requester through EventBus or WalletConnectHelper depending on urlInfo.source.
 */
package com.telnovia.wallet.dapp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.fillIntentArguments
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.showNoticeToast
import com.android.common.utils.ResUtils
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.transferToStandardUrL
import com.telnovia.wallet.bean.GasEstimateBean
import com.telnovia.wallet.bean.UrlInfoBean
import com.telnovia.wallet.bean.UrlSource
import com.telnovia.wallet.connect.WalletConnectHelper
import com.telnovia.wallet.databinding.ActivityDappApproveTransBinding
import com.telnovia.wallet.dapp.util.TransactionDecoder
import com.telnovia.wallet.dapp.util.TransactionType
import com.telnovia.wallet.event.DappAuthEvent
import com.telnovia.wallet.ui.activity.add_coin.TokenInfo
import com.telnovia.wallet.ui.activity.add_coin.TokenUtil
import com.telnovia.wallet.ui.activity.custom_miner_fee.CustomMinerFeeActivity
import com.telnovia.wallet.ui.activity.custom_miner_fee.LegacyCustomData
import com.telnovia.wallet.ui.activity.legacy_custom_fee.LegacyCustomFeeActivity
import com.telnovia.wallet.ui.activity.walletmanage.ConfirmPwdDialog
import com.telnovia.wallet.util.WalletManager
import com.telnovia.walletconnect.core.entity.Web3Transaction
import java.math.BigDecimal
import java.math.BigInteger
import org.greenrobot.eventbus.EventBus

@SuppressLint("SetTextI18n")
class ContractApproveActivity : BaseSubjectActivity(), ConfirmPwdDialog.OnPwdInputFinishListener {
    private val mBinding: ActivityDappApproveTransBinding by ActivityViewBindingProperty {
        ActivityDappApproveTransBinding.bind(it.findRootView())
    }
    /**
     * Chain token used only for the fee's decimals and symbol, kept apart from token, which scales
     * the approved amount.
     */
    val chainToken = TokenUtil.getDefaultTokenInfo()
    lateinit var urlInfo: UrlInfoBean
    lateinit var data: Web3Transaction
    lateinit var tvGas: TextView
    lateinit var webIcon: ImageView
    lateinit var webUrl: TextView
    lateinit var tvAddress: TextView
    lateinit var btnDone: TextView
    lateinit var btnCancel: TextView
    lateinit var ivClone: ImageView
    lateinit var mPwdDialog: ConfirmPwdDialog
    /**
     * Fee state that the fee-editing callbacks change in place; onPwdConfirm reads whatever it
     * holds at signing time.
     */
    lateinit var newGasBean: GasEstimateBean
    lateinit var tvEditGas: TextView
    lateinit var viewEdit: View
    lateinit var token: TokenInfo

    /**
     * Starts from the transaction's own value, which must parse as a decimal string. When the
     * decoder reports APPROVE, that value is replaced by the first misc field read as hex.
     * Example: "f4240" gives 1000000, and with 6 decimals it shows "1". The maximum 256-bit value
     * shows the unlimited text. Other amounts are divided by 10^decimals, cut to 6 places rounding
     * down, and stripped of trailing zeros, so 1234567891 with 9 decimals shows "1.234567".
     */
    fun analysisValue() {
        var value = BigDecimal(data.value)
        val transactionDecoder = TransactionDecoder()
        val decode = transactionDecoder.decodeInput(
            data,
            GlobalSpUtil.getDefaultNetID(),
            WalletManager.getInstance().curWalletAddress
        )
        if (decode.type == TransactionType.APPROVE) {
            // Assumes an APPROVE decode always carries at least one misc entry holding a hex
            // amount.
            val type = decode.miscData[0]
            value = BigDecimal(BigInteger(type, 16))
        }
        var valueStr: String? = null
        // 2^256 - 1 is the unlimited approval amount
        valueStr =
            if (TextUtils.equals(
                    value.toString(),
                    "115792089237316195423570985008687907853269984665640564039457584007913129639935"
                )
            ) {
                ResUtils.getString(R.string.unlimited)
            } else {
                // Dividing by a power of ten always terminates, so divide without a MathContext
                // does not throw here.
                val ethGas = value.divide(BigDecimal.TEN.pow(token.decimals.toInt())).toPlainString()
                // Only a positive amount is formatted; zero or a negative result shows "0".
                if (ethGas.length > 0 && BigDecimal(ethGas).compareTo(BigDecimal.ZERO) === 1) {
                    BigDecimal(ethGas).setScale(6, BigDecimal.ROUND_DOWN).stripTrailingZeros()
                        .toPlainString()
                } else {
                    "0"
                }
            }
        findViewById<TextView>(R.id.tv_action_value).text = valueStr
    }

    override fun initView() {
        super.initView()
        // gas, urlInfoBean and data are required and throw if absent, while a missing token falls
        // back to the default token.
        newGasBean = intent.getParcelableExtra<GasEstimateBean>("gas")!!
        urlInfo = intent.getParcelableExtra<UrlInfoBean>("urlInfoBean")!!
        data = intent.getParcelableExtra<Web3Transaction>("data")!!
        token = intent.getParcelableExtra<TokenInfo>("token") ?: TokenUtil.getDefaultTokenInfo()
        tvGas = findViewById<TextView>(R.id.tv_gas)
        webIcon = findViewById<ImageView>(R.id.web_icon)
        webUrl = findViewById<TextView>(R.id.web_url)
        tvAddress = findViewById<TextView>(R.id.tv_address)
        btnDone = findViewById<TextView>(R.id.btn_done)
        btnCancel = findViewById<TextView>(R.id.btn_cancel)
        ivClone = findViewById<ImageView>(R.id.iv_close)
        tvEditGas = findViewById<TextView>(R.id.tv_edit_gas)
        viewEdit = findViewById<View>(R.id.view_edit)
        // Must run after every field above is set, because initUI reads them all.
        initUI()
    }

    fun initUI() {
        DappUtil.setDappIcon(this, webIcon, urlInfo.icon)
        webUrl.text = urlInfo.url.transferToStandardUrL()
        analysisValue()
        tvAddress.text = WalletManager.getInstance().curWalletAddress
        // Fee = gas limit × price in the smallest unit. Example: 21000 × 5000000000 =
        // 105000000000000, which with 18 decimals shows "≈0.000105" and the symbol; amounts below
        // 0.000001 truncate to "0".
        val estimateFee = newGasBean.gas.multiply(newGasBean.price)
        val ethGas = BigDecimal(estimateFee).divide(
            BigDecimal.TEN.pow(
                chainToken.decimals.toInt()
            )
        ).toPlainString()
        var gas: String? = null
        gas = if (ethGas.length > 0 && BigDecimal(ethGas).compareTo(BigDecimal.ZERO) === 1) {
            BigDecimal(ethGas).setScale(6, BigDecimal.ROUND_DOWN).stripTrailingZeros()
                .toPlainString()
        } else {
            "0"
        }
        tvGas.text = "≈${gas} ${chainToken.symbol}"
    }


    override fun initListener() {
        super.initListener()
        viewEdit.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            // EIP-1559 fees are edited as a whole fee entity; the callback stores it and shows its
            // precomputed fee and speed label, and the return skips the legacy path.
            if (newGasBean.isEip1559) {
                // eip1559
                CustomMinerFeeActivity.doCallBackIntent(
                    context,
                    null,
                    newGasBean.feeEntity
                ) {
                    tvGas.text = "≈" + it.gasFeeTransferEth + " " + chainToken.symbol
                    newGasBean.feeEntity = it
                    tvEditGas.text = it.trandSpeed
                }
                return@setOnClickListener
            }
            // Whether the fee is standard is inferred from the label currently shown, so that
            // label text must stay in sync with isCustom.
            val standard =
                TextUtils.equals(
                    ResUtils.getString(R.string.speed_standard),
                    tvEditGas.text.toString()
                )
            // The gas limit is passed as a decimal string and the price is converted to gwei for
            // the legacy editor.
            val legacyCustomData = LegacyCustomData(
                standard,
                newGasBean.gas.toString(),
                DappUtil.toGWei(
                    newGasBean.price
                )
            )
            LegacyCustomFeeActivity.doCallBackIntent(
                context,
                legacyCustomData,
            ) {
                // isStandard drives both isCustom and the label, which later decide whether
                // onPwdConfirm passes the bean on.
                if (it.isStandard.not()) {
                    newGasBean.isCustom = true
                    tvEditGas.text = ResUtils.getString(R.string.feeCustomize)
                }

                if (it.isStandard) {
                    newGasBean.isCustom = false
                    tvEditGas.text = ResUtils.getString(R.string.speed_standard)
                }
                // The returned gwei price is converted back to the smallest unit before the fee is
                // recomputed with the same formula as initUI.
                newGasBean.price = DappUtil.toWei(it.gasPrice.toBigDecimal())
                newGasBean.gas = it.defaultGas.toBigInteger()

                val fee = newGasBean.gas.multiply(newGasBean.price)
                val ethGas = BigDecimal(fee).divide(
                    BigDecimal.TEN.pow(
                        chainToken.decimals.toInt()
                    )
                ).toPlainString()
                var gas: String? = null
                gas = if (ethGas.length > 0 && BigDecimal(ethGas).compareTo(
                        BigDecimal.ZERO
                    ) === 1
                ) {
                    BigDecimal(ethGas).setScale(6, BigDecimal.ROUND_DOWN).stripTrailingZeros()
                        .toPlainString()
                } else {
                    "0"
                }
                tvGas.text = "≈${gas} ${chainToken.symbol}"
            }
        }
        // Cancel and close both send a rejection before finishing, so the requester is never left
        // waiting.
        btnCancel.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            reject()
            finish()
        }
        ivClone.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            reject()
            finish()
        }
        // Done only asks for the password; signing happens in onPwdConfirm.
        btnDone.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            showPwdDialog()
        }
    }

    fun showPwdDialog() {
        // Built once and reused on later taps.
        if (!::mPwdDialog.isInitialized) {
            mPwdDialog = ConfirmPwdDialog(this, this)
        }
        mPwdDialog.show()
    }

    /**
     * A null or empty error falls back to the generic reject text. Dapp sources get a reject event
     * carrying leafPosition and source, and any other source is rejected through WalletConnect
     * with code 101.
     */
    fun reject(error: String? = null) {
        var errorMessage = error
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = getString(R.string.reject_sign_transaction)
        }
        // urlInfo needs no separate check, because initView sets it before data.
        if (::data.isInitialized) {
            if (UrlSource.isDapp(urlInfo.source)) {
                EventBus.getDefault()
                    .post(
                        DappAuthEvent.createRejectEvent(
                            errorMessage,
                            data.leafPosition,
                            urlInfo.source
                        )
                    )
            } else {
                val connectHelper = WalletConnectHelper.getInstance()
                connectHelper.rejectTransaction(
                    data.leafPosition,
                    errorMessage,
                    101
                )
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onPwdConfirm(pwd: String) {
        if (::data.isInitialized) {
            showLoading()

            // Only pass the gas bean on when it carries a custom legacy fee and no EIP-1559 fee entity
            var betReqGasBean: GasEstimateBean? = null
            // Example: an EIP-1559 bean whose feeEntity is null but isCustom is true still passes
            // the bean.
            if (!(newGasBean.isEip1559 && newGasBean.feeEntity != null)) {
                if (newGasBean.isCustom) betReqGasBean = newGasBean
            }
            WalletManager.getInstance()
                .verifyPwd(
                    this,
                    pwd,
                    WalletManager.getInstance().curWalletAddress
                )
                .subscribe({
                    if (!TextUtils.isEmpty(it)) {
                        showToast(it, true)
                        hideLoading()
                        return@subscribe
                    }

                    WalletManager.getInstance().sendContractTransaction(
                        context, pwd, data,
                        GlobalSpUtil.getDefaultNetID().toLong(),
                        GasEstimateBean.getMaxPriorityFeeNoNull(newGasBean.feeEntity),
                        GasEstimateBean.getMaxFeeFeeNoNull(newGasBean.feeEntity),
                        betReqGasBean
                    ).subscribe({ result ->
                        hideLoading()
                        // The same source test as reject routes the signed hex to the same channel
                        // the request came from.
                        if (UrlSource.isDapp(urlInfo.source)) {
                            EventBus.getDefault().post(
                                DappAuthEvent.createApproveEvent(
                                    result.transHex,
                                    data.leafPosition,
                                    urlInfo.source,
                                    newGasBean
                                )
                            )
                        } else {
                            val connectHelper = WalletConnectHelper.getInstance()
                            connectHelper.approveTransaction(
                                data.leafPosition,
                                result.transHex
                            )
                        }
                        // finish runs from the toast's callback, so the screen stays until the
                        // notice completes.
                        showNoticeToast(
                            getString(R.string.sign_success)
                        ) { finish() }
                    }, { t ->
                        hideLoading()
                        val msg = t.message
                        // The request is always rejected and a toast shown. Without a message the
                        // generic reject text and the error itself are used.
                        reject(msg)
                        // A throwable without a message is shown through its toString.
                        showToast(msg ?: t.toString(), true)
                    })
                }, { t ->
                    hideLoading()
                    showToast(t.message ?: t.toString(), true)
                })
        }
    }

    /**
     * Swaps in a new request on the open screen and re-renders it. newGasBean keeps its instance
     * and is handed gasBean through its copy method, so initView must already have run. Listeners
     * read the fields at click time and pick up the new values without rewiring.
     */
    fun update(
        info: UrlInfoBean,
        tx: Web3Transaction,
        gasBean: GasEstimateBean,
        wxToken: TokenInfo
    ) {
        newGasBean.copy(gasBean)
        urlInfo = info
        this.data = tx
        this.token = wxToken
        initUI()
    }

    override fun getContentView(): Int {
        return R.layout.activity_dapp_approve_trans
    }

    companion object {
        @JvmStatic
        fun showApproveActivity(
            activity: Activity,
            urlInfo: UrlInfoBean,
            data: Web3Transaction,
            gas: GasEstimateBean,
            token: TokenInfo
        ) {
            // The extra keys must match the ones initView reads, or its non-null assertions throw.
            val intent = Intent(activity, ContractApproveActivity::class.java)
            fillIntentArguments(
                intent,
                arrayOf(
                    "urlInfoBean" to urlInfo,
                    "gas" to gas,
                    "data" to data,
                    "token" to token,
                )
            )
            activity.startActivity(intent)
        }
    }
}

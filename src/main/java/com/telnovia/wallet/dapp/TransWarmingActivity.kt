/*
 * Walks the user through approving a transaction requested by a dapp or a WalletConnect session,
 * then signs and sends it. The launcher puts the site info, gas estimate, transaction and token
 * into the intent, and lazy properties read them back under the same keys. Step 1 is a warning
 * popup. Approving it reveals step 2, whose button is enabled only once both checkboxes are
 * ticked. That leads to step 3 with the amount, fee and a fee editor, whose confirm asks for the
 * password before onPwdConfirm signs, sends and reports the result through EventBus or
 * WalletConnectHelper, while close, cancel and failure paths report through reject.
 */
package com.telnovia.wallet.dapp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.app.ComponentActivity
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.fillIntentArguments
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.loader.LoaderFactory
import com.android.common.loader.Options
import com.android.common.showNoticeToast
import com.android.common.utils.ResUtils
import com.android.common.utils.SizeUtils
import com.bumptech.glide.request.RequestOptions
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.GasEstimateBean
import com.telnovia.wallet.bean.UrlInfoBean
import com.telnovia.wallet.bean.UrlSource
import com.telnovia.wallet.connect.WalletConnectHelper
import com.telnovia.wallet.dapp.util.TransactionDecoder
import com.telnovia.wallet.dapp.util.TransactionType
import com.telnovia.wallet.databinding.ActivityDappTransWarmingBinding
import com.telnovia.wallet.event.DappAuthEvent
import com.telnovia.wallet.transferToStandardUrL
import com.telnovia.wallet.ui.activity.add_coin.TokenInfo
import com.telnovia.wallet.ui.activity.add_coin.TokenUtil
import com.telnovia.wallet.ui.activity.custom_miner_fee.CustomMinerFeeActivity
import com.telnovia.wallet.ui.activity.custom_miner_fee.LegacyCustomData
import com.telnovia.wallet.ui.activity.legacy_custom_fee.LegacyCustomFeeActivity
import com.telnovia.wallet.ui.activity.walletmanage.ConfirmPwdDialog
import com.telnovia.wallet.ui.widget.SmoothCheckBox
import com.telnovia.wallet.util.WalletManager
import com.telnovia.walletconnect.core.entity.Web3Transaction
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.math.BigDecimal
import java.math.BigInteger
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.web3j.utils.Numeric

/**
 * Implements both listener interfaces so the two checkboxes and the password dialog call back into
 * this activity directly.
 */
class TransWarmingActivity : BaseSubjectActivity(), SmoothCheckBox.OnCheckedChangeListener,
    ConfirmPwdDialog.OnPwdInputFinishListener {

    companion object {
        @JvmStatic
        fun showTransWarmActivity(
            activity: Activity,
            bean: UrlInfoBean,
            transaction: Web3Transaction,
            esGasFee: GasEstimateBean,
            info: TokenInfo
        ) {
            val intent = Intent(activity, TransWarmingActivity::class.java)
            // These keys must match the ones the lazy properties read; a mismatched key falls back
            // to the defaults there, or to null for the transaction.
            intent.fillIntentArguments(
                *arrayOf<Pair<String, Any?>>(
                    "urlInfoBean" to bean,
                    "gas" to esGasFee,
                    "data" to transaction,
                    "token" to info
                )
            )
            activity.startActivity(intent)
        }
    }

    /**
     * Both dialogs are created on first use, and the isInitialized checks in onDestroy avoid
     * touching one that was never built.
     */
    lateinit var mPwdDialog: ConfirmPwdDialog
    lateinit var tipsDialog: BasePopupView

    /**
     * Without an extra this falls back to a bean with the WALLET_CONNECT_V1 source; the source
     * decides, in reject and onPwdConfirm, whether results go out through EventBus or
     * WalletConnectHelper.
     */
    val urlInfoBean by lazy {
        intent?.getParcelableExtra<UrlInfoBean>("urlInfoBean") ?: UrlInfoBean(UrlSource.WALLET_CONNECT_V1.source)
    }
    /**
     * The fee editor in initStepView mutates this bean and onPwdConfirm reads it, so it carries
     * the user's fee choice through to signing.
     */
    val gasBean by lazy {
        intent?.getParcelableExtra<GasEstimateBean>("gas") ?: GasEstimateBean()
    }
    /**
     * Nullable with no default; analysisValue and reject do nothing when it is missing.
     */
    val data by lazy {
        intent?.getParcelableExtra<Web3Transaction>("data")
    }
    /**
     * token supplies the decimals of the amount being moved, while chainToken below supplies the
     * decimals and symbol of the fee.
     */
    val token by lazy {
        intent?.getParcelableExtra<TokenInfo>("token") ?: TokenUtil.getDefaultTokenInfo()
    }

    val chainToken = TokenUtil.getDefaultTokenInfo()

    /**
     * Shows the transaction amount in whole token units; for an approve call the decoded first
     * argument replaces the native value, so the allowance is shown rather than the attached coin.
     */
    fun analysisValue() {
        data?.run {
            var bigDecimal: BigDecimal = BigDecimal(value)
            val transactionType = TransactionDecoder().decodeInput(
                this, GlobalSpUtil.getDefaultNetID(),
                WalletManager.getInstance().curWalletAddress
            )
            if (transactionType.type == TransactionType.APPROVE) {
                // miscData[0] must be plain hex digits, because BigInteger with radix 16 throws on
                // a 0x prefix or any non-hex character.
                bigDecimal = BigDecimal(BigInteger(transactionType.miscData[0], 16))
            }
            // 2^256 - 1 is shown as an unlimited allowance
            val value = if (TextUtils.equals(
                    bigDecimal.toString(),
                    "115792089237316195423570985008687907853269984665640564039457584007913129639935"
                )
            ) {
                ResUtils.getString(R.string.unlimited)
            } else {
                // Dividing by a power of ten always terminates, so divide without a scale cannot
                // throw here; a value of 1500000000000000000 with 18 decimals gives 1.5.
                val result = bigDecimal.divide(BigDecimal.TEN.pow(token.decimals.toInt())).toPlainString()
                // BigDecimal.compareTo returns 1 only for a result above zero, so zero or negative
                // amounts show as 0; otherwise the amount is cut, not rounded, to six places:
                // 1.23456789 becomes 1.234567 and 2.500000 becomes 2.5.
                if (result.isNotEmpty() && BigDecimal(result).compareTo(BigDecimal.ZERO) == 1) {
                    BigDecimal(result).setScale(6, BigDecimal.ROUND_DOWN)
                        .stripTrailingZeros().toPlainString()
                } else {
                    "0"
                }
            }
            mBinding.actionValue.text = value
        }
    }

    /**
     * Starts the flow at step 1, the warning popup, and fills the step views behind it.
     */
    override fun initData() {
        super.initData()
        showStep(1)
        initStepView()
    }

    @SuppressLint("SetTextI18n")
    fun initStepView() {
        // Opens one of two fee editors depending on whether the estimate is EIP-1559; each
        // editor's callback writes its result back into gasBean and refreshes the fee labels.
        this.mBinding.viewEdit.setOnClickListener {
                if (ViewDoubleClickCheck.onClick(it).not()) return@setOnClickListener
                if (gasBean.isEip1559){
                    // The callback replaces feeEntity, so the max fees passed when sending follow
                    // the user's choice.
                    CustomMinerFeeActivity.doCallBackIntent(context, null, gasBean.feeEntity) {
                        this.mBinding.tvGas.text = "≈" + it.gasFeeTransferEth + " " + chainToken.symbol
                        gasBean.feeEntity = it
                        this.mBinding.tvEditGas.text = it.trandSpeed
                    }
                }else{
                    // The current label text decides whether the legacy editor opens in standard
                    // mode, so that label doubles as the stored standard/custom state.
                    var isStandard = TextUtils.equals(
                        ResUtils.getString(R.string.speed_standard),
                        this.mBinding.tvEditGas.text.toString()
                    )
                    // The editor works in gwei; the returned price is converted back to wei before
                    // it is stored in gasBean.
                    var legacyCustomData = LegacyCustomData(
                        isStandard,
                        gasBean.gas.toString(),
                        DappUtil.toGWei(gasBean.price)
                    )
                    LegacyCustomFeeActivity.doCallBackIntent(context, legacyCustomData){
                        isStandard = it.isStandard
                        if (isStandard.not()){
                            // isCustom is what makes onPwdConfirm pass gasBean as an explicit
                            // legacy fee.
                            gasBean.isCustom = true
                            gasBean.price = DappUtil.toWei(BigDecimal(it.gasPrice))
                            gasBean.gas = BigInteger(it.defaultGas)
                            this.mBinding.tvEditGas.text = ResUtils.getString(R.string.feeCustomize)
                        }
                        if (isStandard){
                            gasBean.isCustom = false
                            this.mBinding.tvEditGas.text = ResUtils.getString(R.string.speed_standard)
                        }
                        this.mBinding.tvGas.text = "≈" + it.gasFee + " " + chainToken.symbol
                    }
                }
        }
        // Icons load only when the site provided one; both steps show the same rounded icon and
        // the same URL.
        if (urlInfoBean.icon.isNotEmpty()){
            val corners: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
            LoaderFactory.getLoader().loadNet(mBinding.webIcon, urlInfoBean.icon, Options.Builder()
                .setRequestOptions(RequestOptions().transform(RoundedCornersTransformation(SizeUtils.dp2px(14f), 0, corners)))
                .build())

            LoaderFactory.getLoader().loadNet(mBinding.webIcon2, urlInfoBean.icon, Options.Builder()
                .setRequestOptions(RequestOptions().transform(RoundedCornersTransformation(SizeUtils.dp2px(14f), 0, corners)))
                .build())
        }
        mBinding.webUrl.text = urlInfoBean.url.transferToStandardUrL()
        mBinding.webUrl2.text = urlInfoBean.url.transferToStandardUrL()
        mBinding.tvAddress.text = WalletManager.getInstance().curWalletAddress
        analysisValue()
        // The fee is gas × price ÷ 10^decimals of the chain token: 21000 gas at 20000000000 wei
        // gives 420000000000000 wei, shown as ≈0.00042 with 18 decimals, with the same six-place
        // cut as the amount.
        data!!.gasPrice?.takeIf { it.signum() > 0 }?.run {
            mBinding.tvGas.text = "≈" + (BigDecimal(gasBean.gas) * BigDecimal(this))
                .divide(BigDecimal.TEN.pow(chainToken.decimals.toInt())
                ).toPlainString().let {
                    if (it.isNotEmpty() && BigDecimal(it).compareTo(BigDecimal.ZERO) == 1) {
                        BigDecimal(it).setScale(6, BigDecimal.ROUND_DOWN)
                            .stripTrailingZeros().toPlainString()
                    } else {
                        "0"
                    }
            } + " " + chainToken.symbol
        }?:run {
            // When the transaction has no gas price (or 0, what a missing one is read as), the
            // current network price (a hex quantity) is used instead. If that fails, the fee label
            // is cleared.
            WalletManager.getInstance().gasPrice.subscribe({
                // Numeric.decodeQuantity turns the hex quantity, for example 0x4a817c800 into
                // 20000000000, before the same fee arithmetic runs.
                this.mBinding.tvGas.text = "≈" + (BigDecimal(gasBean.gas) * BigDecimal(Numeric.decodeQuantity(it)))
                    .divide(BigDecimal.TEN.pow(chainToken.decimals.toInt())
                    ).toPlainString().let {
                        if (it.isNotEmpty() && BigDecimal(it).compareTo(BigDecimal.ZERO) == 1) {
                            BigDecimal(it).setScale(6, BigDecimal.ROUND_DOWN)
                                .stripTrailingZeros().toPlainString()
                        } else {
                            "0"
                        }
                } + " " + chainToken.symbol
            }, {
                this.mBinding.tvGas.text = ""
            })
        }

    }

    /**
     * One listener serves all five buttons; taps for which ViewDoubleClickCheck.onClick returns
     * false are ignored.
     */
    override fun initListener() {
        super.initListener()
        val listener: View.OnClickListener =
            View.OnClickListener {
                if (ViewDoubleClickCheck.onClick(it).not()) return@OnClickListener
                when (it) {
                    mBinding.btnSecDone -> {
                        showStep(3)
                    }
                    mBinding.btnThirdDone -> {
                        showPwdDialog()
                    }
                    // Every close or cancel button reports a rejection before finishing, so the
                    // requester always gets an answer from these paths.
                    mBinding.ivClose3, mBinding.btnThirdCancel,mBinding.ivClose -> {
                        reject()
                        finish()
                    }
                    else -> {}
                }
            }
        arrayOf(
                mBinding.btnSecDone, mBinding.btnThirdCancel, mBinding.btnThirdDone,
                mBinding.ivClose3, mBinding.ivClose
            ).forEach { it.setOnClickListener(listener) }
        // Both checkboxes share onCheckedChanged, which keeps btnSecDone enabled only while both
        // are ticked.
        mBinding.secCheck1.setOnCheckedChangeListener(this)
        mBinding.secCheck2.setOnCheckedChangeListener(this)
    }


    fun showPwdDialog() {
        // Built once and reused, so repeated taps on btnThirdDone show the same dialog instance.
        if (!::mPwdDialog.isInitialized) {
            mPwdDialog = ConfirmPwdDialog(this, this)
        }
        mPwdDialog.show()
    }

    /**
     * Steps 2 and 3 are the two panels of the layout; step 1 hides both and relies on the popup,
     * and any other number changes nothing.
     */
    fun showStep(step: Int) {
        when (step) {
            1 -> {
                showTipsDialog()
                mBinding.secCl.visibility = View.GONE
                mBinding.thirdCl.visibility = View.GONE
            }
            2 -> {
                mBinding.secCl.visibility = View.VISIBLE
                mBinding.thirdCl.visibility = View.GONE
            }
            3 -> {
                mBinding.secCl.visibility = View.GONE
                mBinding.thirdCl.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    fun showTipsDialog() {
        if (!::tipsDialog.isInitialized) {
            // Approving moves to the checkbox panel; rejecting reports the rejection and leaves
            // through onBackPressed.
            val dialog = WarmingTipDialog(this,
                object : OnClickCallbackListener {

                    override fun clickApprove() {
                        showStep(2)
                    }

                    override fun clickReject() {
                        reject()
                        onBackPressed()
                    }
                })
            // Touches outside cannot dismiss the popup, so the user must pick approve or reject;
            // the popup is destroyed when dismissed.
            this.tipsDialog = XPopup.Builder(context).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                .asCustom(dialog)
        }
        tipsDialog.show()
    }

    /**
     * Dismisses whichever dialogs were created before the activity is destroyed.
     */
    override fun onDestroy() {
        if (::mPwdDialog.isInitialized) {
            mPwdDialog.dismiss()
        }
        if (::tipsDialog.isInitialized) {
            tipsDialog.dismiss()
        }
        super.onDestroy()
    }


    override fun getContentView(): Int {
        return R.layout.activity_dapp_trans_warming
    }

    /**
     * Uses the generic reject text when no message is given, as from the close buttons or an error
     * without a message; dapp sources get a reject event on EventBus keyed by leafPosition, others
     * are rejected through WalletConnectHelper with code 101.
     */
    fun reject(error: String? = null) {
        val reason = if (error.isNullOrEmpty()) {
            getString(R.string.reject_sign_transaction)
        } else {
            error
        }
        data?.run {
            if (UrlSource.isDapp(urlInfoBean.source)) {
                EventBus.getDefault().post(
                    DappAuthEvent.createRejectEvent(
                        reason,
                        this.leafPosition,
                        urlInfoBean.source
                    )
                )
            } else {
                WalletConnectHelper.getInstance().rejectTransaction(this.leafPosition, reason, 101)
            }
        }
    }

    val mBinding: ActivityDappTransWarmingBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityDappTransWarmingBinding.bind(findRootView(activity))
    }

    /**
     * Both arguments are ignored; the state is read from the two boxes, so a change to either
     * recomputes the same rule.
     */
    override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {
        mBinding.btnSecDone.isEnabled = mBinding.secCheck1.isChecked && mBinding.secCheck2.isChecked
    }

    /**
     * Runs in two stages: verifyPwd first, then sendContractTransaction only when it emits an
     * empty string, since a non-empty one is treated as the error text to show.
     */
    @SuppressLint("CheckResult")
    override fun onPwdConfirm(pwd: String) {
        showLoading(getString(R.string.do_signing))
        data?.let {
            // gasTemp is gasBean only when the fee is legacy (not EIP-1559, or no feeEntity) and
            // customised, otherwise null; the max fee values come from feeEntity through the
            // NoNull helpers in both cases.
            var gasTemp : GasEstimateBean? = null
            if(gasBean.isEip1559.not() || gasBean.feeEntity == null){
                if(gasBean.isCustom){
                    gasTemp = gasBean
                }
            }
            WalletManager.getInstance().verifyPwd(
                    this, pwd, WalletManager.getInstance().curWalletAddress
            ).subscribe({ ret ->
                if (TextUtils.isEmpty(ret).not()) {
                    showToast(ret, true)
                    hideLoading()
                } else {
                    WalletManager.getInstance().sendContractTransaction(
                            context, pwd, it, GlobalSpUtil.getDefaultNetID().toLong(),
                            GasEstimateBean.getMaxPriorityFeeNoNull(gasBean.feeEntity), GasEstimateBean.getMaxFeeFeeNoNull(gasBean.feeEntity),
                            gasTemp
                    ).subscribe({ info ->
                        hideLoading()
                        // The signed result info.transHex goes back by the same route reject would
                        // use, keyed by leafPosition; the dapp event also carries gasBean.
                        if (UrlSource.isDapp(urlInfoBean.source)) {
                            EventBus.getDefault().post(
                                DappAuthEvent.createApproveEvent(
                                    info.transHex,
                                    it.leafPosition,
                                    urlInfoBean.source,
                                    gasBean
                                )
                            )
                        } else {
                            WalletConnectHelper.getInstance().approveTransaction(
                                it.leafPosition,
                                info.transHex
                            )
                        }
                        // finish runs in the notice's callback, so the page closes after the
                        // success notice.
                        showNoticeToast(getString(R.string.sign_success)) {
                            finish()
                        }
                    }) {
                        // A send failure is reported to the requester as a rejection carrying the
                        // error's message, or the generic text when it has none.
                        hideLoading()
                        reject(it.message)
                        showToast(it.message, true)
                    }
                }
            }, { e ->
                hideLoading()
                // A failed password check only shows the error and reports nothing to the
                // requester, so the password dialog can be used again.
                showToast(e.message, true)
            })
        }
    }
}

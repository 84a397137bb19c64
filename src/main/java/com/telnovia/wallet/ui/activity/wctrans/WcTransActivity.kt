/*
 * Shows a dapp transaction request for the user to confirm, then either sends it on chain or only
 * signs it, and reports the outcome to the dapp through WalletConnectHelper. initView reads the
 * dapp metadata and action from the intent, and initUI fills in the amount, addresses and fee from
 * the transaction plus the gas and token extras. update can load a new request into the same
 * screen. The confirm button opens a password dialog. onPwdConfirm checks the password and picks
 * doTransaction or signTransaction by action. Close and back both reject the request unless
 * hasDoTransaction was already set.
 */
package com.telnovia.wallet.ui.activity.wctrans

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.app.ComponentActivity
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.showNoticeToast
import com.android.common.utils.ResUtils
import com.android.common.view.title.TitleBuilder
import com.telnovia.dao.entity.TransHexEntity
import com.telnovia.dao.util.WalletTransferDaoUtil
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.GasEstimateBean
import com.telnovia.wallet.bean.UrlInfoBean
import com.telnovia.wallet.bean.UrlSource
import com.telnovia.wallet.connect.WalletConnectHelper
import com.telnovia.wallet.dapp.DappUtil
import com.telnovia.wallet.databinding.ActivityWcTransBinding
import com.telnovia.wallet.service.TransferInfo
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.json.JSONObject

class WcTransActivity : BaseMVPActivity<IWcTransContract.View, WcTransPresenter>(),
    IWcTransContract.View, ConfirmPwdDialog.OnPwdInputFinishListener {
    override fun getContentView(): Int {
        return R.layout.activity_wc_trans
    }

    override fun createPresenter(): WcTransPresenter {
        return WcTransPresenter()
    }

    /**
     * The binding is bound lazily to the activity's root view, so it must not be touched before
     * the content view is set.
     */
    val mBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityWcTransBinding.bind(findRootView(activity))
    }
    /**
     * lateinit, so initView falls back to a default if the intent has no metaData extra.
     */
    lateinit var urlInfoBean: UrlInfoBean
    /**
     * The pending request; null means there is nothing to approve or reject, and every handler
     * below then does nothing with the dapp.
     */
    var data: Web3Transaction? = null
    /**
     * The token shown for the amount; update overwrites its fields in place rather than replacing
     * the object.
     */
    val token: TokenInfo by lazy {
        intent?.getParcelableExtra<TokenInfo>("token") ?: TokenUtil.getDefaultTokenInfo()
    }
    /**
     * Always the default token, used for the fee's decimals and symbol, since the fee is paid in
     * the chain's own token.
     */
    val chainToken = TokenUtil.getDefaultTokenInfo()
    val gasBean: GasEstimateBean by lazy {
        intent?.getParcelableExtra<GasEstimateBean>("gas") ?: GasEstimateBean()
    }
    /**
     * 0 sends the transaction (doTransaction), 1 only signs it (signTransaction); any other value
     * makes onPwdConfirm do nothing after the password check.
     */
    var action = 0

    /**
     * Any non-zero value stops the confirm button from opening the password dialog and shows an
     * error toast instead.
     */
    var processError = 0

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val title = TitleBuilder.getTitleBarView(this)

        title.setLeftVisible(false)
            .setBackgroundColor(getCompatColor(R.color.black40))

        intent?.getParcelableExtra<UrlInfoBean>("metaData")?.let {
            urlInfoBean = it
        }
        action = intent?.getIntExtra("action", 0) ?: 0

        // Needed because reading an unset lateinit property throws; the fallback marks the request
        // as WalletConnect v1 with no icon, name or url.
        if (!this::urlInfoBean.isInitialized) {
            urlInfoBean = UrlInfoBean(UrlSource.WALLET_CONNECT_V1.getSource())
        }

        initUI()
    }

    fun initUI() {
        urlInfoBean.apply {
            if (!TextUtils.isEmpty(icon)) {
                DappUtil.setDappIcon(this@WcTransActivity, mBinding.ivHead, icon)
            }
            mBinding.tvName.text = if (TextUtils.isEmpty(name)) {
                context.getString(R.string.unknown_app)
            } else {
                name
            }
            mBinding.tvUrl.text = url
        }

        // data is read from the intent only when no transaction has been set yet.
        (data ?: intent?.getParcelableExtra<Web3Transaction>("data").also { data = it })?.let { trans ->
            GlobalSpUtil.getDefaultNetID()
            // The raw value in the token's smallest unit; dividing by 10^decimals is exact, so
            // divide needs no rounding mode. For example, 1500000000000000000 with decimals "18"
            // gives 1.5.
            val size = trans.value
            val currency =
                BigDecimal(size).divide(
                    BigDecimal.TEN.pow(
                        Integer.parseInt(
                            token.decimals
                        )
                    )
                ).toPlainString()
            // Rounds down to six places and drops trailing zeros, so 1.23456789 shows as
            // "1.234567". Zero, or anything that rounds to zero, reaches setValue as "0" and hides
            // the amount row.
            val value = if (currency.isNotEmpty() && BigDecimal(currency) > BigDecimal.ZERO) {
                BigDecimal(currency).setScale(6, BigDecimal.ROUND_DOWN).stripTrailingZeros()
                    .toPlainString()
            } else {
                "0"
            }

            setValue(value, token.symbol)

            mBinding.tvPayType.text = token.name

            // Mixed-case checksum address from the Keccak-256 hash of the lowercase hex
            mBinding.tvPayFromAddress.text = (WalletManager.getInstance()
                .curWallet.address).run {
                // Strips the prefix and lowercases the address, hashes that hex text with
                // Keccak-256, then walks it one character at a time. Digits are copied as they
                // are. A letter a–f is uppercased when the hash nibble at the same index is above
                // 7, e.g. 'a' over hash digit 'c' (12) becomes 'A'. Any other character is left
                // out.
                val address = if (contains("0x")) replace("0x", "") else this
                val prex = "0x"
                address.lowercase().run {
                    val digest = Keccak.Digest256()
                    val rw = this.toByteArray()
                    digest.update(rw, 0, length)
                    val hexString: String = Hex.toHexString(digest.digest())
                    var index = 0
                    var upper: String = prex
                    for (c in this) {
                        if ("0123456789".contains(c)) {
                            upper += this[index]
                        } else if ("abcdef".contains(c)) {
                            upper += if (Integer.parseInt(
                                    hexString[index].toString(), 16
                                ) > 7
                            ) {
                                this[index].uppercaseChar()
                            } else {
                                this[index]
                            }
                        }
                        index += 1
                    }
                    upper
                }
            }

            // The same checksum casing as the sender address, applied to the recipient.
            mBinding.tvPayToAddress.text = (trans.recipient.toString()).run {
                val address = if (contains("0x")) replace("0x", "") else this
                val prex = "0x"
                address.lowercase().run {
                    val digest = Keccak.Digest256()
                    val rw = this.toByteArray()
                    digest.update(rw, 0, length)
                    val hexString: String = Hex.toHexString(digest.digest())
                    var index = 0
                    var upper: String = prex

                    for (c in this) {
                        if ("0123456789".contains(c)) {
                            upper += this[index]
                        } else if ("abcdef".contains(c)) {
                            upper += if (Integer.parseInt(
                                    hexString[index].toString(), 16
                                ) > 7
                            ) {
                                this[index].uppercaseChar()
                            } else {
                                this[index]
                            }
                        }
                        index += 1
                    }
                    upper
                }
            }

            // Legacy fee is gas × price in wei. For example, 21000 × 1000000000 = 21000000000000,
            // which with 18 decimals shows as "≈0.000021".
            val gFee: BigInteger = gasBean.gas.multiply(gasBean.price)

            val feeStr: String? = BigDecimal(gFee).divide(
                BigDecimal.TEN.pow(
                    Integer.parseInt(
                        chainToken.decimals
                    )
                )
            ).toPlainString()

            val fee = if (feeStr?.isNotEmpty() == true && BigDecimal(feeStr) > BigDecimal.ZERO) {
                BigDecimal(feeStr).setScale(6, BigDecimal.ROUND_DOWN).stripTrailingZeros()
                    .toPlainString()
            } else {
                "0"
            }

            mBinding.tvGas.text =
                StringBuilder().append("≈").append(fee).append(" ").append(chainToken.symbol)
                    .toString()


        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        // Every clickable view shares this listener; a click is dropped when
        // ViewDoubleClickCheck.onClick returns false.
        val onClickListener = View.OnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@OnClickListener
            }
            when (it) {
                // Closing tells the dapp the request was rejected before the screen is finished.
                mBinding.ivClose -> {
                    reject()
                    exit()
                }

                mBinding.viewBack -> {

                }

                mBinding.btnDone -> {
                    if (processError == 0) {
                        ConfirmPwdDialog(this, this).show()
                    } else {
                        var content: String = getString(R.string.gas_estimate_error)
                        when (processError) {
                            1 -> {
                                content =
                                    getString(R.string.gas_estimate_gas_price_error)
                            }

                            2 -> {
                                content =
                                    getString(R.string.gas_estimate_error)
                            }

                            else -> {

                            }
                        }
                        showToast(content, true)
                    }
                }

                // EIP-1559 fees are edited in CustomMinerFeeActivity and the chosen fee entity is
                // stored on gasBean. Legacy fees go to LegacyCustomFeeActivity with the current
                // gas and a gwei price.
                mBinding.tvEditGas -> {
                    if (gasBean.isEip1559) {
                        CustomMinerFeeActivity.doCallBackIntent(
                            context,
                            null, gasBean.feeEntity
                        ) {
                            mBinding.tvGas.text = "≈" + it.gasFeeTransferEth + " " + chainToken.symbol
                            gasBean.setFeeEntity(it)
                            mBinding.tvEditGas.text = it.trandSpeed
                        }
                    } else {
                        LegacyCustomFeeActivity.doCallBackIntent(
                            context, LegacyCustomData(
                                TextUtils.equals(
                                    ResUtils.getString(
                                        R.string.speed_standard
                                    ),
                                    mBinding.tvEditGas.text.toString()
                                ),
                                gasBean.gas.toString(),
                                DappUtil.toGWei(gasBean.price)
                            )
                        ) {
                            // Only a custom choice changes gasBean: price is converted from gwei
                            // back to wei and gas is taken from the result. Choosing standard just
                            // resets the label and leaves gasBean's gas and price unchanged.
                            val isDefault: Boolean = it.isStandard
                            if (!isDefault) {
                                gasBean.isCustom = true
                                gasBean.price = DappUtil.toWei(BigDecimal(it.gasPrice))
                                gasBean.gas = BigInteger(it.defaultGas)
                                mBinding.tvEditGas.text =
                                    ResUtils.getString(R.string.feeCustomize)
                            }

                            if (isDefault) {
                                mBinding.tvEditGas.text =
                                    ResUtils.getString(R.string.speed_standard)
                            }
                            mBinding.tvGas.text =
                                "≈" + it.gasFee + " " + chainToken.symbol
                        }
                    }
                }
            }
        }
        arrayOf(mBinding.ivClose, mBinding.viewBack, mBinding.btnDone, mBinding.tvEditGas).forEach {
            it.setOnClickListener(onClickListener)
        }
    }


    /**
     * Empty or exactly "0" hides the value and token name and makes the title label INVISIBLE, so
     * it still keeps its space in the layout.
     */
    fun setValue(value: String?, symbol: String?) {
        if (TextUtils.isEmpty(value) || TextUtils.equals("0", value)) {
            mBinding.tvValue.visibility = View.GONE
            mBinding.tvPayType.visibility = View.GONE
            mBinding.titleLabel.visibility = View.INVISIBLE
        } else {
            mBinding.tvValue.visibility = View.VISIBLE
            mBinding.tvPayType.visibility = View.VISIBLE
            mBinding.titleLabel.visibility = View.VISIBLE
            mBinding.tvValue.text = value
        }
    }

    fun exit() {
        finish()
        // Replaces the default close animation with a slide-out to the bottom.
        overridePendingTransition(0, R.anim.dialog_bottom_exit)
    }

    override fun onBackPressed() {
        // Guards against rejecting a request that was already approved.
        if (!hasDoTransaction) {
            reject()
        }
        super.onBackPressed()
    }

    /**
     * Sign-only path: the signature is approved to the dapp and nothing is broadcast or recorded.
     * On error the loading is hidden and the message is toasted.
     */
    fun signTransaction(pwd: String) {
        showLoading(getString(R.string.do_signing))
        data?.let { transaction ->
            WalletManager.getInstance()
                .getSignatureForTransaction(
                    context, pwd, transaction, GlobalSpUtil.getDefaultNetID().toLong()
                ).subscribe({
                    approve(it)
                }, {
                    hideLoading()
                    showToast(it.message, true)
                    Log.d("walletConn", "error" + it.message)
                })
        }
    }

    fun approve(transactionResult: String) {
        data?.let {
            // leafPosition identifies which pending WalletConnect request this answer belongs to.
            WalletConnectHelper.getInstance().approveTransaction(it.leafPosition, transactionResult)
        }
        hasDoTransaction = true
        hideLoading()
        showNoticeToast(getString(R.string.sign_success)) {
            exit()
        }
    }

    /**
     * Rejects with code 101 and, by default, the localized reject message; with no data it does
     * nothing.
     */
    fun reject(msg: String = getString(R.string.reject_sign_transaction)) {
        data?.let {
            val leafPosition: Long = it.leafPosition
            WalletConnectHelper.getInstance().rejectTransaction(leafPosition, msg, 101)
        }
    }


    /**
     * Set once the dapp has been approved, so a later back press does not also send a reject.
     */
    var hasDoTransaction = false
    /**
     * Send path: WalletManager sends the transaction with the EIP-1559 priority and max fees taken
     * from gasBean.feeEntity, plus gasBean itself. On success the dapp is approved with the
     * resulting hash before the record is saved.
     */
    fun doTransaction(pwd: String) {
        showLoading(getString(R.string.do_signing))
        data?.let { transaction ->
            WalletManager.getInstance().sendTransaction(
                context,
                pwd,
                data,
                GlobalSpUtil.getDefaultNetID().toLong(),
                GasEstimateBean.getMaxPriorityFeeNoNull(gasBean.feeEntity),
                GasEstimateBean.getMaxFeeFeeNoNull(gasBean.feeEntity),
                gasBean
            ).subscribe({ msg ->
                //保存hex
                WalletConnectHelper.getInstance().approveTransaction(transaction.leafPosition, msg.transHex)
                hasDoTransaction = true
                // saveHexData decides when loading is hidden and the screen closes, depending on
                // whether the chain is a custom type.
                saveHexData(
                    msg,
                    WalletManager.getInstance().curWalletAddress,
                    transaction.recipient.toString(),
                    gasBean,
                    GlobalSpUtil.getDefaultChain().isCustomType
                )
            }, {
                hideLoading()
                showToast(it.message, true)
                Log.d("walletConn", "error${it.message}")
            })


        }
    }

    @SuppressLint("CheckResult")
    override fun onPwdConfirm(pwd: String) {
        // verifyPwd emits a string that is empty when the password is correct; any non-empty
        // string is shown as the error message.
        WalletManager.getInstance().verifyPwd(
            this,
            pwd,
            WalletManager.getInstance().curWalletAddress
        ).subscribe({
            if (!TextUtils.isEmpty(it)) {
                showToast(it, true)
                hideLoading()
                return@subscribe
            }

            when (action) {
                0 -> {
                    doTransaction(pwd)

                }

                1 -> {
                    signTransaction(pwd)
                }
            }
        }, {
            hideLoading()
            showToast(it.message, true)
        })
    }

    /**
     * Presenter callback after a transfer record is added; it ends the flow the same way as a
     * successful sign.
     */
    override fun addTransferHistory(entity: TransHexEntity?) {
        hideLoading()
        showNoticeToast(getString(R.string.sign_success)) {
            exit()
        }
    }

    /**
     * Reuses this screen for a new request. It copies the token's symbol, name and decimals into
     * the existing token, passes the gas to gasBean.copy, then redraws through initUI.
     */
    fun update(
        tx: Web3Transaction,
        gas: GasEstimateBean,
        urlInfo: UrlInfoBean,
        tokenInfo: TokenInfo,
        action: Int
    ) {
        urlInfoBean = urlInfo
        data = tx
        token.symbol = tokenInfo.symbol
        token.name = tokenInfo.name
        token.decimals = tokenInfo.decimals
        gasBean.copy(gas)
        this.action = action

        initUI()
    }

    fun saveHexData(
        msg: TransferInfo,
        from: String,
        to: String,
        gasBean: GasEstimateBean,
        customType: Boolean
    ) {
        // Built from the send result plus the current network settings; feeAmount holds the gas
        // limit, not a fee in wei.
        var entity = TransHexEntity(
        )
        entity.hash = msg.transHex
        entity.feeAmount = gasBean.gas.toString()
        entity.from = from
        entity.to = to
        entity.transAmount = msg.value
        entity.net_id = GlobalSpUtil.getDefaultNetID().toString()
        entity.gas = msg.realGas
        entity.gasPrice = msg.gasPrice
        entity.nonce = msg.nonce
        entity.contactAddress = ""
        entity.create_time = System.currentTimeMillis()
        entity.netUrl = GlobalSpUtil.getDefaultNetUrl()
        entity.token_name = GlobalSpUtil.getDefaultTokenName()
        // Custom chains keep the record only in the local DAO and finish here. Other chains post
        // it as JSON through the presenter, and this method then neither hides the loading nor
        // exits.
        if (customType) {
            WalletTransferDaoUtil.saveOrUpdate(entity)
            hideLoading()
            showNoticeToast(getString(R.string.sign_success)) {
                exit()
            }
        } else {
            mPresenter.addTransRecord(
                JSONObject(mutableMapOf<String, Any?>().apply {
                    this["create_time"] = System.currentTimeMillis()
                    this["hash"] = msg.transHex
                    this["nonce"] = msg.nonce
                    this["from"] = from
                    this["to"] = to
                    this["gas"] = gasBean.gas.toString()
                    this["gasPrice"] = msg.gasPrice
                    this["net_id"] = GlobalSpUtil.getDefaultNetID()
                    this["token_name"] = GlobalSpUtil.getDefaultTokenName()
                    this["value"] = msg.value
                }).toString().toRequestBody("application/json".toMediaTypeOrNull())
            )

        }
    }

    companion object
}

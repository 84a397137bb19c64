/*
 * Runs a token transfer from the opening wallet: the intent supplies the coin entity, the
 * main-coin balance and optionally a prefilled recipient or a multi-sign task to replace. The
 * recipient can be typed, scanned, picked from the address book or prefilled, and each change
 * re-runs the address check and the confirm-button check. The presenter first reports
 * isBip1559Type through checkIs1559, then feeds fees back through getLatestMinerFeeDataSuccess or
 * updateFee, and these set the shared fee, gasPrice, gasLimit and current fee selection. The
 * confirm button leads to checkInput, the order dialog, then either owner selection or password
 * entry, and finally a chain-specific presenter transfer whose result returns through
 * transferSuccess, multiSingSuccess or transferFail. Fiat figures come from the static
 * marketPriceInfo and are "0" while it is null.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.hutool.core.text.CharSequenceUtil
import cn.hutool.core.util.HexUtil
import com.android.common.base.BaseMVPActivity
import com.android.common.fillIntentArguments
import com.android.common.kt.viewBindingActivity
import com.android.common.utils.LogUtils
import com.android.common.utils.TextWatcherAdapter
import com.android.common.view.LoadingDialog
import com.android.common.view.title.TitleBuilder
import com.android.common.ViewDoubleClickCheck
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.entity.TransHexEntity
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.WalletTransferDaoUtil
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.dapp.DialogCommonUtils
import com.telnovia.wallet.databinding.ActivityTransfercoinBinding
import com.telnovia.wallet.databinding.PopTaskSuccessBinding
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.service.TransferInfo
import com.telnovia.wallet.ui.UiFunction
import com.telnovia.wallet.ui.activity.addressbook.AddressBookActivity
import com.telnovia.wallet.ui.activity.custom_miner_fee.CustomMinerFeeActivity
import com.telnovia.wallet.ui.activity.custom_miner_fee.FeeEntity
import com.telnovia.wallet.ui.activity.custom_miner_fee.LegacyCustomData
import com.telnovia.wallet.ui.activity.legacy_custom_fee.LegacyCustomFeeActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletInfo
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail
import com.telnovia.wallet.ui.activity.walletmanage.ConfirmPwdDialog
import com.telnovia.wallet.ui.asset.AssetUpdateEvent
import com.telnovia.wallet.ui.dialog.ConfirmOrderDialog
import com.telnovia.wallet.ui.fragment.addressbook.AddressBookItemInfo
import com.telnovia.wallet.ui.fragment.wallet.MarketPriceInfo
import com.telnovia.wallet.ui.widget.veil.gone
import com.telnovia.wallet.util.MONEY_TYPE
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.qr.AddressInfo
import com.telnovia.wallet.web.WebSocketUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.aspectj.lang.JoinPoint
import org.json.JSONObject
import org.web3j.utils.Convert
import java.math.BigDecimal
import java.util.Locale

/**
 * Transfer screen for one token on the current wallet's chain (Ethereum, Bitcoin or Tron). It
 * validates the amount, keeps the network fee current and signs either directly with the password
 * or, for a multi-sign wallet, by creating a transfer task signed by one of its owners.
 */
class TransferCoinActivity : BaseMVPActivity<ITransferCoinContract.View, TransferCoinPresenter>(),
    ITransferCoinContract.View, View.OnClickListener {

    /**
     * Receives scan results for the scanner registered under the TRANSFER type. A scan of any
     * other type is ignored. UI work is posted with runOnUiThread, so the thread the callback
     * arrives on does not matter.
     */
    private val qrListener = object : ActivityBarcodeQrListener {
        //回调:成功or失败
        override fun onResultCallback(result: Boolean, qrAddressInfo: String) {
            //如果扫码类型不是转币,直接return
            if (ActivityBarcodeUtil.getInstance().barCodeType != ActivityBarcodeUtil.TRANSFER)
                return
            // A payload containing "{" is treated as structured QR info (address, amount,
            // contract) and locks the address field. Any other text is taken as a bare address and
            // leaves the field editable.
            if (qrAddressInfo.contains("{")) {
                val addressInfo = QRAddressUtils.decodeQRInfo(qrAddressInfo)
                // When the info is rejected, nothing on screen changes.
                if (!UiFunction.isValidQRAddressInfo(this@TransferCoinActivity, addressInfo))
                    return
                this@TransferCoinActivity.runOnUiThread {
                    updateAddressIU(addressInfo)
                }
            } else {
                this@TransferCoinActivity.runOnUiThread {
                    updateAddressUi(qrAddressInfo)
                }
            }
        }
    }

    /**
     * Filled only by updateFeeUi from legacy fee data and passed as is to transferCustom. Both
     * stay empty until the first legacy fee arrives.
     */
    var gasPrice: String = ""
    var gasLimit: String = ""
    /**
     * Fee in the chain's main coin, as a decimal string. It is written by updateFeeUi and
     * showFeeCoast and read by the balance checks in transfer, the fiat conversion and the saved
     * transaction record. It starts at "0", so the fee checks pass trivially before any fee
     * arrives.
     */
    var fee: String = "0"
    /**
     * Token contract handed to transferCustom. It comes from the coin entity and is replaced by a
     * contract address carried in a scanned QR payload.
     */
    var contactAddress: String = ""
    /**
     * Main-coin balance from the "walletBalance" extra. transfer parses it as a BigDecimal, so a
     * non-numeric value throws there.
     */
    lateinit var coinBalance: String

    /**
     * Set only when the "currencyInfo" extra is present. onCreate reads token_name right
     * afterwards, so starting without that extra throws UninitializedPropertyAccessException.
     */
    lateinit var currencyEntity: CurrencyCoinInfoEntity

    /**
     * Captured once at construction, and every chain branch below reads this copy.
     */
    var curWallet: WalletInfo = WalletManager.getInstance().curWallet

    /**
     * Token balance after truncation in updateCurrencyCoinInfoEntity. The amount watcher compares
     * the typed amount against it.
     */
    var balance: String = "0"

    val mBinding: ActivityTransfercoinBinding by viewBindingActivity()
    private val adapter by lazy {

    }
    /**
     * True only while the typed amount is above zero and not above balance. checkCommitBtnEnable
     * requires it in addition to checkInput passing.
     */
    var isCalculationAmountEnableed = false

    /**
     * Chooses which fee editor doIntentCheck opens and which fee callbacks are expected from the
     * presenter.
     */
    var isBip1559Type: Boolean = false
    /**
     * The selected FeeEntity. Its trandSpeed is what survives each fee refresh in
     * getLatestMinerFeeDataSuccess.
     */
    var currentFeeEntity: FeeEntity? = null
    /**
     * Last applied legacy fee data. Its isStandard is passed to transferCustom and decides which
     * refreshes updateFee accepts.
     */
    var currentLegacyCustomData: LegacyCustomData? = null
    /**
     * Kept so that a fee change made from inside the order dialog can be pushed back into it by
     * doIntentCheck.
     */
    var confirmOrderDialog: ConfirmOrderDialog? = null
    /**
     * The latest FeeEntity list from the presenter, handed to CustomMinerFeeActivity as the
     * choices.
     */
    private var lastData: List<FeeEntity>? = null
    /**
     * Present only when launched with MULTI_SIGN_TRANS. The owner-sign handler then signs a
     * replacement of this task instead of a new one.
     */
    var transferDetail: TransferDetail? = null
        private set


    /**
     * Every branch first passes the double-click guard, so a fast second tap on any of these views
     * is dropped.
     */
    override fun onClick(v: View) {
        if (!ViewDoubleClickCheck.onClick(v)) {
            return
        }
        if (v == mBinding.tvConfirm) {
            // Validation reads the views, so it runs here before the coroutine starts. The toast
            // and the dialog are posted back to the UI thread.
            val parameter = checkInput()
            lifecycleScope.launch(Dispatchers.IO) {
                if (parameter != null) {
                    runOnUiThread { showToast(parameter, true) }
                } else {
                    runOnUiThread { showConfirmDialog() }
                }
            }
        } else if (v == mBinding.ivAddressMail) {
            //地址簿
            val intent = Intent(this, AddressBookActivity::class.java)
            // The chosen entry is received by the AddressBookItemInfo subscriber further down, not
            // by an activity result.
            fillIntentArguments(intent, arrayOf(AddressBookActivity.isTransfer to true))
            startActivity(intent)
        } else if (v == mBinding.tvDefault) {
        } else if (v == mBinding.clFeeArea) {
            //自定义矿工费
            if(mBinding.tvDefault.visibility== View.VISIBLE){
                // The fee editor opens only while tvDefault is visible, so tapping the fee row
                // does nothing otherwise.
                doIntentCheck()
            }

        }
    }

    override fun getContentView(): Int = R.layout.activity_transfercoin

    override fun createPresenter(): TransferCoinPresenter = TransferCoinPresenter()

    /**
     * Order matters: the EventBus registration comes first so address-book events are received,
     * and currencyEntity must be set before the title line reads token_name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        coinBalance = getStringExtra("walletBalance")
        if (intent.hasExtra(MULTI_SIGN_TRANS)) {
            val bundle = intent.extras!!
            transferDetail = bundle.getParcelable<TransferDetail>(MULTI_SIGN_TRANS)!!
        }

        // The cast is nullable, so a missing extra skips the block and leaves currencyEntity
        // unset.
        val currencyCoinInfoEntity: CurrencyCoinInfoEntity? = intent.getParcelableExtra("currencyInfo") as CurrencyCoinInfoEntity?
        currencyCoinInfoEntity?.let {
            currencyEntity = it
            contactAddress = it.contract_address
            // The remark field is requested only on Ethereum, and changeRemarkEnable further
            // limits it to coins without a contract address.
            changeRemarkEnable(currencyEntity.parentChainType == BlockchainType.Ethereum.type)
            updateCurrencyCoinInfoEntity(it)
        }

        val coinName = currencyEntity.token_name + " " + getString(R.string.text_transfer)

        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(coinName)
            .setBgColor(ContextCompat.getColor(this, com.android.common.R.color.color_transparent))
            .setOnLeftTextClickListener {
                // Clearing the scan listeners on back keeps qrListener from outliving this screen.
                ActivityBarcodeUtil.getInstance().clearCallBackListenerList()
                onBackPressed()
            }
            ?.setRightTextDrawable(R.drawable.icon_wallet_scanning)
            ?.setLeftTextDrawable(R.drawable.svg_arrow_black_left_24)?.setTextColor(
                ContextCompat.getColor(getContext(), R.color.black)
            )
            ?.setOnRightTextClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) {
                    return@setOnRightTextClickListener
                }
                // The listener is registered just before the scanner starts, under the same
                // TRANSFER type that qrListener checks.
                ActivityBarcodeUtil.getInstance().addCallBackListener(ActivityBarcodeUtil.TRANSFER, qrListener)
                val intent = Intent(this, ScanBarCodeActivity::class.java)
                fillIntentArguments(
                    intent,
                    arrayOf(ScanBarCodeActivity.getScanTypeName() to arrayOf(ScanBarCodeActivity.getBarcodeInfo()))
                )
                startActivity(intent)
            }

        arrayOf(mBinding.tvConfirm, mBinding.clFeeArea,mBinding.ivAddressMail).forEach {
            it.setOnClickListener(this)
        }


        // Only the address hint depends on the chain. Any other chain type keeps the layout's
        // hint.
        if (curWallet.chainType == BlockchainType.Ethereum.type) {
            mBinding.etAddress.hint = getString(R.string.eth_address)
        } else if (curWallet.chainType == BlockchainType.Bitcoin.type) {
            mBinding.etAddress.hint = getString(R.string.btc_address)
        } else if (curWallet.chainType == BlockchainType.Tron.type) {
            mBinding.etAddress.hint = getString(R.string.trx_address)
        }


        // Every edit hides the old safety tip, checks the trimmed address again and recomputes the
        // confirm button, so a reply for an older address cannot leave a stale tip.
        mBinding.etAddress.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding.safetyTips.visibility = View.GONE
                checkAddressSafety(CharSequenceUtil.trim(mBinding.etAddress.text))
                checkCommitBtnEnable()
            }
        })
        setInputCountCheck()

        // A prefilled recipient goes through the same path as a structured QR scan, so it also
        // locks the address field.
        val addressInfo =
            intent.getParcelableExtra<AddressInfo>("addressInfo")
        addressInfo?.let { updateAddressIU(it) }
        val keyName = TransferCoinActivity::class.java.name
        // The class name is the binding key, and onDestroy unbinds with the same key.
        WebSocketUtil.bind(keyName, TransferCoinActivityChatListener())

        // The loading view stays up until a fee callback or updateGasFail hides it.
        showLoadingView(true)
        mPresenter.checkIs1559()
        // Fee fiat placeholder until updateFeeCurrency runs: "$ 0" or "￥ 0" depending on the
        // chosen money type.
        mBinding.tvFeeAmount.text =
            (if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) "$ " else "￥ ") + "0"

        // Tapping the content area while the amount has focus recomputes the confirm button
        // without waiting for another keystroke.
        mBinding.llContent.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            if (mBinding.etTransferCoinCount.hasFocus()) {
                checkCommitBtnEnable()
            }
        }
    }

    /**
     * Limits decimals to 8 for Bitcoin and 6 otherwise, and the callback refreshes the fiat
     * estimate and the amount flag. With balance "1.5": typing "2" shows the not-enough toast and
     * clears the flag, "0.5" sets it, and "0" or "." clears it because the amount must be above
     * zero.
     */
    fun setInputCountCheck() {
        EditTextAmountFormatUtils.afterDotTwo(
            mBinding.etTransferCoinCount,
            Int.MAX_VALUE,
            if (curWallet.chainType == BlockchainType.Bitcoin.type) 8 else 6
        ) {
            if (TextUtils.isEmpty(it)) {
                //更新币种金额
                calculationAmount("0")
                isCalculationAmountEnableed = false
            } else {
                if (it == ".") {
                    //更新币种金额
                    calculationAmount("0")
                    isCalculationAmountEnableed = false
                } else {
                    //更新币种金额
                    calculationAmount(it)

                    // Compared as doubles here, while positivity is tested with BigDecimal.
                    isCalculationAmountEnableed = if (balance.toDouble() < it.toDouble()) {
                        showToast(getString(R.string.balance_not_enough), true)
                        false
                    } else {
                        BigDecimal(it).compareTo(BigDecimal.ZERO) == 1
                    }
                    checkCommitBtnEnable()
                }

            }
        }
    }

    /**
     * Only the loading view is hidden, so the previous fee and its display stay as they were.
     */
    override fun updateGasFail(error: String) {
        showLoadingView(false)
    }


    fun showLoadingView(visible: Boolean) {
        mBinding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The first list decides the initial choice by taking the entry at index 1, so the list needs
     * at least two entries. Later lists keep the entry with the same trandSpeed. If none matches,
     * the old entity and fee stay.
     */
    override fun getLatestMinerFeeDataSuccess(it: List<FeeEntity>) {
        showLoadingView(false)
        lastData = it
        if (currentFeeEntity == null) {
            currentFeeEntity = it[1]
            updateFee()
        } else {
            val aa = it.filter { it.trandSpeed == currentFeeEntity!!.trandSpeed }
            if (aa.isNotEmpty()) {
                currentFeeEntity = aa[0]
                updateFee()
            }

        }
    }


    /**
     * Stores the flag and shows the refresh progress bar. Ethereum starts the presenter's
     * countdown, passing whether the default net ID is 1 and the recipient as typed at this
     * moment. Bitcoin and Tron ask once for a fee inside a coroutine, with null for both middle
     * arguments.
     */
    override fun checkIs1559(isBip1559Type: Boolean) {
        this.isBip1559Type = isBip1559Type
        mBinding.rpb.visibility = View.VISIBLE
        if (curWallet.chainType == BlockchainType.Ethereum.type) {
            mPresenter.startCountDown(
                this.isBip1559Type,
                GlobalSpUtil.getDefaultNetID() == 1,
                curWallet.address,
                mBinding.etAddress.text.toString().trim()
            )
        } else if (curWallet.chainType == BlockchainType.Bitcoin.type) {
            lifecycleScope.launch {
                mPresenter.getBtcFeeLimit(curWallet.address, null, null, currencyEntity.contract_address)
            }
        } else if (curWallet.chainType == BlockchainType.Tron.type) {
            lifecycleScope.launch {
                mPresenter.getTronFeeLimit(curWallet.address,null,null,currencyEntity.contract_address)
            }
        }
    }


    /**
     * With no selection yet this does nothing, and the fee keeps its last value.
     */
    fun updateFee() {
        currentFeeEntity?.let {
            showFeeCoast(it)
        }

    }


    /**
     * Posting AssetUpdateEvent(true) lets asset listeners refresh before this screen closes.
     */
    override fun addTransferSuccess(transHexEntity: TransHexEntity?) {
        showToast(getString(R.string.transfer_success))
        EventBus.getDefault().post(AssetUpdateEvent(true))
        finish()
    }

    /**
     * Fills the recipient and amount from scanned or passed info. An amount that does not parse or
     * is negative becomes "0". The field is cleared first and then filled only with a non-zero
     * amount: "abc" leaves it empty, while "0.25" is shown with the cursor at the end.
     */
    fun updateAddressIU(it: AddressInfo?) {
        it?.let { addressInfo ->
            updateAddressUi(addressInfo.address)
            val tmp = addressInfo.amount.toFloatOrNull()
            if (tmp == null || tmp < 0f) {
                addressInfo.amount = "0"
            }
            mBinding.etTransferCoinCount.setText("")

            LogUtils.i("TAG", "it.amount--->" + addressInfo.amount)
            if (!(TextUtils.isEmpty(addressInfo.amount) || (addressInfo.amount.equals("0", ignoreCase = true)))) {
                mBinding.etTransferCoinCount.setText(addressInfo.amount)
                mBinding.etTransferCoinCount.setSelection(addressInfo.amount.length)
            }

            // Without a contract in the info, the coin's own contract is used.
            contactAddress = if (TextUtils.isEmpty(addressInfo.contractAddress)) {
                currencyEntity.contract_address
            } else {
                addressInfo.contractAddress!!
            }

            // The address field is disabled and the address-book icon hidden, so the scanned
            // recipient cannot be edited here.
            mBinding.etAddress.isEnabled = false
            mBinding.ivAddressMail.gone()
        }
    }


    /**
     * Truncates the balance to token_decimals places, using 6 when the decimals do not parse, and
     * drops trailing zeros. With 6 decimals, "1.23456789" becomes "1.234567" and "2.500000"
     * becomes "2.5". An empty or non-positive balance shows "0".
     */
    fun updateCurrencyCoinInfoEntity(it: CurrencyCoinInfoEntity) {
        val balance = it.balance
        val integer = it.token_decimals.toIntOrNull()
        val scale = when (integer) {
            null -> 6
            else -> integer
        }
        val balanceAmount =
            if (balance.isNotEmpty() && BigDecimal(balance).compareTo(BigDecimal.ZERO) == 1)
                BigDecimal(balance).setScale(scale, BigDecimal.ROUND_DOWN).stripTrailingZeros()
                    .toPlainString() else "0"
        this.balance = balanceAmount
        mBinding.tvBalance.text = this.balance
        mBinding.tokenName.text = " " + it.token_name
    }

    /**
     * On Ethereum, the reply pairs an address with a contract flag. It is applied only if the
     * field still holds that address, so a late reply for an earlier keystroke is dropped. A
     * contract address shows the safety tip and disables the remark. An error hides the tip and
     * allows the remark. Bitcoin does nothing here.
     */
    @SuppressLint("CheckResult")
    fun checkAddressSafety(address: String) {
        if (curWallet.chainType == BlockchainType.Ethereum.type) {
            WalletManager.getInstance().isAddressContract(address).subscribe({
                if (TextUtils.equals(CharSequenceUtil.trim(mBinding.etAddress.text), it.first.toString())) {
                    val show = it.second as Boolean
                    if (show) {
                        changeRemarkEnable(false)
                    } else {
                        changeRemarkEnable(true)
                    }
                    mBinding.safetyTips.visibility = if (show) View.VISIBLE else View.GONE
                }
            }, {
                changeRemarkEnable(true)
                mBinding.safetyTips.visibility = View.GONE

            })
        } else if (curWallet.chainType == BlockchainType.Bitcoin.type) {
        } else if (curWallet.chainType == BlockchainType.Tron.type) {
            // Tron never allows a remark. The address is validated and its activation checked.
            changeRemarkEnable(false)
            lifecycleScope.launch {
                TransferCoinActivityAddressSafety(address, this@TransferCoinActivity).run()
            }

        }
    }

    /**
     * The remark is enabled only when it is requested and the coin has an empty contract address.
     * Any token with a contract always gets the not-supported hint.
     */
    fun changeRemarkEnable(isShow: Boolean) {
        if (isShow && TextUtils.isEmpty(currencyEntity.contract_address)) {
            mBinding.etRemark.hint = ""
            mBinding.etRemark.isEnabled = true
        } else {
            mBinding.etRemark.hint = getString(R.string.not_support_remark)
            mBinding.etRemark.isEnabled = false
        }
    }

    /**
     * Both conditions are needed: checkInput must return no error and the amount flag must be set.
     */
    fun checkCommitBtnEnable() {
        mBinding.tvConfirm.isEnabled = checkInput() == null && isCalculationAmountEnableed
    }

    /**
     * The dialog shows the amount, both addresses and the current fee texts. Its first callback
     * opens the fee editor, whose result updates the dialog through confirmOrderDialog. Its second
     * callback proceeds to signing.
     */
    fun showConfirmDialog() {
        LogUtils.e("Yan", curWallet.toString())
        confirmOrderDialog = ConfirmOrderDialog(
            this,
            mBinding.etTransferCoinCount.text.toString().trim(),
            currencyEntity.token_name + " " + this.getString(R.string.text_transfer),
            WalletManager.getInstance().curWallet.address,
            mBinding.etAddress.text.toString().trim(),
            mBinding.tvFeeEth.text.toString().trim(),
            mBinding.tvDefault.text.toString().trim(),
            WalletManager.getInstance().curWallet.isMultiSignWallet,
            {
                if (!ViewDoubleClickCheck.onClick(it)) {
                    return@ConfirmOrderDialog
                }
                doIntentCheck()
            },
            {
                checkIsMultiSign()
            }
        )
        confirmOrderDialog!!.show()
    }

    fun checkIsMultiSign() {
        // A multi-sign wallet signs a transfer task with one of its owners. Any other wallet
        // verifies the password and sends directly.
        val isMultiSign = curWallet.isMultiSignWallet
        if (isMultiSign) {
            showSignSelectPop()
        } else {
            shwPsdPop()
        }

    }

    /**
     * Owners are read from curWallet.owners as a comma-separated list and matched against local
     * wallets in lowercase, keeping only Ethereum ones. The first match is flagged true. Entries
     * are not trimmed, so "0xabc, 0xdef" leaves " 0xdef" unmatched.
     */
    @SuppressLint("CheckResult")
    fun showSignSelectPop() {
        WalletManager.getInstance().walletInfoList.subscribe {
            val walletInfoList = it
            var owns = mutableListOf<SignWalletInfo>()
            val own = curWallet.owners.lowercase(Locale.ROOT).split(",")
            walletInfoList.filter { own.contains(it.address.lowercase(Locale.ROOT)) }
                .filter { it.chainType == BlockchainType.Ethereum.type }
                .forEachIndexed { index, walletInfo ->
                    owns.add(
                        SignWalletInfo(
                            walletInfo.walletName,
                            walletInfo.address,
                            index == 0
                        )
                    )
                }
            // The dialog hands over the chosen owner and its password. The handler signs a new task,
            // or a replacement of transferDetail when launched with MULTI_SIGN_TRANS.
            DialogCommonUtils.showSignWalletListDialog(this, owns, false, SignWalletPasswordHandler(this))
        }
    }

    /**
     * Shown after a multi-sign task is created. The detail button opens the task by its id with
     * enterType "transaction_id", and the finish button goes to the home screen. Both close this
     * activity.
     */
    fun showTaskCreateSuccess(id: String) {
        UiFunction.showCommonPopDialog(
            this, this,
            false,
            R.layout.pop_task_success, false
        ) { customPopupView, viewDataBinding ->
            viewDataBinding as PopTaskSuccessBinding
            viewDataBinding.tvToTaskDetail.setOnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) {
                    return@setOnClickListener
                }
                // The task screen is told to look up the task by its transaction id.
                val intent = Intent(this, MultiSignatureTransConfirmActivity::class.java)
                fillIntentArguments(
                    intent,
                    arrayOf("enterType" to "transaction_id", "transaction_id" to id)
                )
                startActivity(intent)
                customPopupView.dismiss()
                finish()
            }

            viewDataBinding.tvFinish.setOnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) {
                    return@setOnClickListener
                }
                startActivity(
                    Intent(
                        this,
                        MainWalletHomeActivity::class.java
                    )
                )
                finish()
            }
        }
    }

    /**
     * Verifies the password against the current wallet, Bitcoin wallets also passing ext, before
     * any signing starts. The loading dialog cannot be cancelled, neither by touch nor by back.
     * Every verification failure hides it and shows the error.
     */
    fun shwPsdPop() {
        ConfirmPwdDialog(
            this,
            object : ConfirmPwdDialog.OnPwdInputFinishListener {
                @SuppressLint("CheckResult")
                override fun onPwdConfirm(pwd: String) {
                    showLoading(LoadingDialog.Option().setCancelable(false).setBackCancelable(false))
                    if (curWallet.chainType == BlockchainType.Bitcoin.type) {
                        WalletManager.getInstance()
                            .verifyPwdByBtc(
                                this@TransferCoinActivity,
                                pwd,
                                curWallet.address,
                                curWallet.ext
                            )
                            .subscribe(
                                { t: String ->
                                    val errorInfo = t
                                    // An empty error text means the password was accepted.
                                    if (errorInfo == null || errorInfo.isEmpty()) {
                                        transfer(pwd)
                                    } else {
                                        hideLoading()
                                        showToast(errorInfo, true)
                                    }
                                }
                            ) { throwable: Throwable ->
                                hideLoading()
                                showToast(throwable.message, true)
                            }
                    } else {
                        WalletManager.getInstance()
                            .verifyPwd(this@TransferCoinActivity, pwd, curWallet.address)
                            .subscribe(
                                { t: String ->
                                    val errorInfo = t
                                    if (errorInfo == null || errorInfo.isEmpty()) {
                                        transfer(pwd)
                                    } else {
                                        hideLoading()
                                        showToast(errorInfo, true)
                                    }
                                }
                            ) { throwable: Throwable ->
                                hideLoading()
                                showToast(throwable.message, true)
                            }
                    }

                }
            }).show()
    }

    /**
     * Each chain first requires a main-coin balance above zero and at least the fee. With
     * coinBalance "0.01" and fee "0.02", the second check stops with the insufficient-balance
     * toast. Only the early returns hide the loading dialog here.
     */
    fun transfer(pwd: String) {
        if (curWallet.chainType == BlockchainType.Ethereum.type) {
            if (BigDecimal(coinBalance).compareTo(BigDecimal.ZERO) != 1) {
                hideLoading()
                showToast(
                    GlobalSpUtil.getDefaultTokenName() + getString(R.string.coin_balance_error),
                    true
                )
                return
            }
            //余额小于手续费
            if (BigDecimal(coinBalance).compareTo(BigDecimal(fee)) < 0) {
                hideLoading()
                showToast(getString(R.string.insufficient_balance), true)
                return
            }
            // Without legacy fee data, as on the EIP-1559 path, isStandard is false.
            var isStandard = currentLegacyCustomData?.isStandard ?: false


            // token_decimals is parsed with toInt, so a non-numeric value throws before the call.
            mPresenter.transferCustom(
                pwd,
                curWallet.address,
                mBinding.etAddress.text.toString().trim(),
                this,
                mBinding.etTransferCoinCount.text.toString().trim(),
                isStandard,
                contactAddress,
                gasPrice,
                gasLimit,
                mBinding.etRemark.text.toString(),
                currentFeeEntity,
                currencyEntity.token_decimals.toInt()
            )
        } else if (curWallet.chainType == BlockchainType.Bitcoin.type) {
            if (BigDecimal(coinBalance).compareTo(BigDecimal.ZERO) != 1) {
                hideLoading()
                showToast(
                    GlobalSpUtil.getDefaultTokenName() + getString(R.string.coin_balance_error),
                    true
                )
                return
            }
            //余额小于手续费
            if (BigDecimal(coinBalance).compareTo(BigDecimal(fee)) < 0) {
                hideLoading()
                showToast(getString(R.string.insufficient_balance), true)
                return
            }
            // The typed amount is scaled by the unit EthService.getUnitByBit returns for 8
            // decimals before it is sent as an integer.
            val transferCount = mBinding.etTransferCoinCount.editableText.toString().trim()
            val value =
                Convert.toWei(transferCount, EthService.getUnitByBit(8))
            // Amount plus fee must fit in the balance: with balance "0.5", amount "0.5" and fee
            // "0.0001", the sum 0.5001 is larger and the transfer stops.
            val amountDecimal =
                BigDecimal(transferCount).add(BigDecimal(fee))
            //余额小于交易金额+手续费
            val coinBalanceValue = BigDecimal(coinBalance)
            if (amountDecimal.compareTo(coinBalanceValue) == 1) {
                hideLoading()
                showToast(currencyEntity.token_name + getString(R.string.transfer_money_insufficient), true)
                return
            }
            lifecycleScope.launch {
                mPresenter.transferBTC(
                    curWallet.address,
                    value.toBigInteger(),
                    mBinding.etAddress.editableText.toString().trim(),
                    currencyEntity.contract_address,
                    pwd,
                    curWallet.ext,
                )
            }

        } else if (curWallet.chainType == BlockchainType.Tron.type) {
            if (BigDecimal(coinBalance).compareTo(BigDecimal.ZERO) != 1) {
                hideLoading()
                showToast(
                    GlobalSpUtil.getDefaultTokenName() + getString(R.string.coin_balance_error),
                    true
                )
                return
            }
            //余额小于手续费
            if (BigDecimal(coinBalance).compareTo(BigDecimal(fee)) < 0) {
                hideLoading()
                showToast(getString(R.string.insufficient_balance), true)
                return
            }
            // Tron scales the amount by the unit for 6 decimals. Only the two shared balance
            // checks above run before sending.
            val transferCount = mBinding.etTransferCoinCount.editableText.toString().trim()
            lifecycleScope.launch {
                mPresenter.transferTRX(
                    curWallet.address,
                    Convert.toWei(transferCount, EthService.getUnitByBit(6)).toBigInteger(),
                    mBinding.etAddress.editableText.toString().trim(),
                    currencyEntity.contract_address,
                    pwd
                )
            }

        }
    }

    /**
     * On Ethereum, a record of the sent transaction is built from the presenter's result and the
     * current screen values. Custom-added tokens are saved locally through WalletTransferDaoUtil.
     * All others are posted to the server as a JSON body through addTransRecoder after the success
     * handling.
     */
    override fun transferSuccess(transferInfo: TransferInfo) {
        Log.i("TAG", "trans--->$transferInfo")
        if (curWallet.chainType == BlockchainType.Ethereum.type) {
            val isCustomAdd = currencyEntity.isCustomAdd
            val transHexEntity = TransHexEntity()
            transHexEntity.setHash(transferInfo.transHex)
            transHexEntity.setFeeAmount(fee)
            transHexEntity.setFrom(currencyEntity.wallet_address)
            transHexEntity.setTo(mBinding.etAddress.text.toString().trim())
            // The amount is read from the field again and scaled by the token's decimals, so the
            // field must still hold what was sent.
            transHexEntity.setTransAmount(
                Convert.toWei(
                    mBinding.etTransferCoinCount.text.toString(),
                    EthService.getUnitByBit(currencyEntity.token_decimals.toInt())
                ).toString()
            )
            transHexEntity.setNet_id(GlobalSpUtil.getDefaultNetID().toString())
            transHexEntity.setGas(transferInfo.realGas) //gas费
            transHexEntity.setGasPrice(transferInfo.gasPrice) //gas单价

            transHexEntity.setNonce(transferInfo.nonce)
            transHexEntity.setContactAddress(currencyEntity.contract_address) //合约地址
            transHexEntity.setCreate_time(System.currentTimeMillis())
            transHexEntity.setNetUrl(GlobalSpUtil.getDefaultNetUrl())
            transHexEntity.setToken_name(currencyEntity.token_name)

            if (isCustomAdd) {//自定义
                WalletTransferDaoUtil.saveOrUpdate(transHexEntity)
                addTransferSuccess(transHexEntity)
            } else {
                addTransferSuccess(null)
                mPresenter.addTransRecoder(
                    JSONObject(
                        mutableMapOf(
                            "create_time" to System.currentTimeMillis(),
                            "hash" to transHexEntity.getHash(),
                            "nonce" to transHexEntity.getNonce(),
                            "from" to transHexEntity.getFrom(),
                            "to" to transHexEntity.getTo(),
                            "gas" to transHexEntity.getGas(),
                            "gasPrice" to transHexEntity.getGasPrice(),
                            "net_id" to transHexEntity.getNet_id(),
                            "token_name" to transHexEntity.getToken_name(),
                            "value" to transferInfo.value
                        )
                    ).toString()
                        .toRequestBody("application/json".toMediaTypeOrNull())
                )
            }
        } else if (curWallet.chainType == BlockchainType.Bitcoin.type) {
            showToast(getString(R.string.transfer_success))
            EventBus.getDefault().post(AssetUpdateEvent(true))
            // Bitcoin and Tron close the screen 1000 ms after the toast instead of at once.
            mBinding.root.postDelayed(Runnable {
                finish()
            }, 1000)
        } else if (curWallet.chainType == BlockchainType.Tron.type) {
            showToast(getString(R.string.transfer_success))
            EventBus.getDefault().post(AssetUpdateEvent(true))
            mBinding.root.postDelayed(Runnable {
                finish()
            }, 1000)
        }
    }

    override fun multiSingSuccess(id: String) {
        showTaskCreateSuccess(id)
    }

    /**
     * Takes the fee field for the wallet's chain and shows it with "≈", truncated to 8 places for
     * Bitcoin and 6 otherwise. For example, "0.000123456789" on Ethereum shows "≈0.000123"
     * followed by the default token name. An empty or non-positive fee shows 0.
     */
    fun updateFeeUi(it: LegacyCustomData) {
        if (curWallet.chainType == BlockchainType.Ethereum.type) {
            fee = it.gasFee
            mBinding.tvFeeEth?.apply {
                text = "≈" + (
                        (if (fee.isNotEmpty() && BigDecimal(fee).compareTo(BigDecimal.ZERO) == 1) {
                            BigDecimal(fee).setScale(6, BigDecimal.ROUND_DOWN).stripTrailingZeros()
                                .toPlainString()
                        } else {
                            "0"
                        }) + " " + GlobalSpUtil.getDefaultTokenName()
                        )
            }
        } else if (curWallet.chainType == BlockchainType.Bitcoin.type) {
            fee = it.btcGasFee
            mBinding.tvFeeEth?.apply {
                text = "≈" + (
                        (if (fee.isNotEmpty() && BigDecimal(fee).compareTo(BigDecimal.ZERO) == 1) {
                            BigDecimal(fee).setScale(8, BigDecimal.ROUND_DOWN).stripTrailingZeros()
                                .toPlainString()
                        } else {
                            "0"
                        }) + " " + BlockchainType.Bitcoin.title
                        )
            }
        } else if (curWallet.chainType == BlockchainType.Tron.type) {
            fee = it.trxGasFee
            mBinding.tvFeeEth?.apply {
                text = "≈" + (
                        (if (fee.isNotEmpty() && BigDecimal(fee).compareTo(BigDecimal.ZERO) == 1) {
                            BigDecimal(fee).setScale(6, BigDecimal.ROUND_DOWN).stripTrailingZeros()
                                .toPlainString()
                        } else {
                            "0"
                        }) + " " + BlockchainType.Tron.title
                )
            }
        }
        // gasPrice and gasLimit are copied for every chain, and tvDefault is cleared before the
        // fiat figure is refreshed.
        this.gasPrice = it.gasPrice
        this.gasLimit = it.defaultGas
        mBinding.tvDefault.text = ""
        updateFeeCurrency()
        setViewVisible(mBinding.rpb, mBinding.tvUpdateNotice)
    }

    /**
     * Shows gasFeeTransferEth untruncated and makes it the fee used by transfer.
     */
    fun showFeeCoast(feeTntity: FeeEntity) {
        fee = feeTntity.gasFeeTransferEth
        mBinding.tvFeeEth.text = "≈" + (fee + " " + GlobalSpUtil.getDefaultTokenName())
        updateFeeCurrency()
    }


    /**
     * Runs on the main thread, so updateAddressUi can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressBookItemInfoReceive(addressBookItemInfo: AddressBookItemInfo) {
        updateAddressUi(addressBookItemInfo.wallet_address)
    }

    /**
     * lifecycleScope launches on the main dispatcher, so views are updated directly. setText also
     * fires the address watcher, and focus moves to the amount field after the next layout pass.
     */
    fun updateAddressUi(address: String) {
        showLoadingView(true)
        lifecycleScope.launch {
            mBinding.etAddress.setText(address)
            mBinding.etAddress.setSelection(address.length)
            checkAddressSafety(address)
            mBinding.etTransferCoinCount.post {
                mBinding.etTransferCoinCount.requestFocus()
            }
            showLoadingView(false)
        }
    }

    override fun transferFail(error: String) {
        showToast(error, true)
    }


    /**
     * Opens the fee editor matching the fee type. A FeeEntity choice is copied before it is
     * stored. A legacy choice goes through updateFee with isEstimate true, so it always replaces
     * the current data. Either way the open order dialog receives the new fee texts.
     */
    fun doIntentCheck() {
        if (isBip1559Type) {
            CustomMinerFeeActivity.doCallBackIntent(this, lastData, currentFeeEntity) {
                currentFeeEntity = it.copy()
                updateFee()
                confirmOrderDialog?.updateFee(
                    mBinding.tvFeeEth.text.toString(),
                    mBinding.tvDefault.text.toString()
                )
                showLoadingView(false)
            }
        } else {
            LegacyCustomFeeActivity.doCallBackIntent(this, currentLegacyCustomData) {
                updateFee(true, it)
                confirmOrderDialog?.updateFee(
                    mBinding.tvFeeEth.text.toString(),
                    mBinding.tvDefault.text.toString()
                )
                showLoadingView(false)
            }
        }
    }


    /**
     * The presenter is released, the socket unbound and the scan listeners cleared before the base
     * onDestroy runs. The EventBus subscriber is unregistered after it.
     */
    override fun onDestroy() {
        mPresenter.release()
        WebSocketUtil.unBind(TransferCoinActivity::class.java.name)
        ActivityBarcodeUtil.getInstance().clearCallBackListenerList()
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }


    /**
     * Returns null when input is acceptable, otherwise the message to show. The amount check runs
     * last and overwrites the self-transfer message, so an own address with an empty amount
     * reports the amount. The address comparison is exact and case-sensitive, and an empty address
     * is not rejected here.
     */
    fun checkInput(): String? {
        val address = mBinding.etAddress.text.toString().trim()
        val amount = mBinding.etTransferCoinCount.text.toString().trim()
        val remark = mBinding.etRemark.text.toString().trim()
        var error: String? = null

        if (!TextUtils.isEmpty(error)) {
            return null
        }

        // 地址不能放自己
        if (address == curWallet.address) {
            error = getString(R.string.text_transfer_not_self)
        }

        //判断金额是否合格
        if (amount.length == 0) {
            error = getString(R.string.input_transfer_amount)
        }
        Log.d("myth", "error->$error")
        return error
    }

    /**
     * Converts the remaining milliseconds to whole seconds, rounding up: 4500 shows 5, and 0 to
     * 999 show 1. The progress bar takes the raw millisecond value.
     */
    override fun updateCount(time: Long) {
        mBinding.tvUpdateNotice?.post {
            mBinding.tvUpdateNotice.text =
                getString(
                    R.string.second_later_update,
                    (time / 1000 + 1).toString()
                )
        }
        mBinding.rpb.progress = time.toInt()
    }

    /**
     * Synchronized on the activity. An estimate (isEstimate true) always replaces the current
     * data. A refresh applies only when nothing is stored yet or its isStandard matches the stored
     * one, so a refresh of the other kind does not undo the chosen fee type.
     */
    @Synchronized
    override fun updateFee(isEstimate: Boolean, estimateBean: LegacyCustomData) {
        showLoadingView(false)
        if (isEstimate) {
            currentLegacyCustomData = estimateBean
            updateFeeUi(estimateBean)
        } else {
            if (currentLegacyCustomData == null) {
                currentLegacyCustomData = estimateBean
                updateFeeUi(estimateBean)
            } else if (currentLegacyCustomData!!.isStandard == estimateBean.isStandard) {
                currentLegacyCustomData = estimateBean
                updateFeeUi(estimateBean)
            }
        }
    }

    /**
     * Converts the typed amount to dollars or yuan from marketPriceInfo. A CNY figure goes through
     * the dollar value first, times the CNY rate. An empty price, or a price of exactly 1, yields
     * "0". Ethereum tokens other than the four listed stay at "0".
     */
    fun calculationAmount(amount: String) {
        val symbol = if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) "$" else "￥"
        var tokenAmount = "0"
        if (curWallet.chainType == BlockchainType.Ethereum.type) {
            marketPriceInfo?.let {
                if (currencyEntity.token_name == CurrencyCoinInfoEntity.ETH_TOKEN) {
                    if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) {
                        val currencyPrice = it.ETH
                        tokenAmount = if (TextUtils.isEmpty(currencyPrice) || (BigDecimal(currencyPrice).compareTo(BigDecimal.ONE) == 0)) {
                            "0"
                        } else {
                            // Example: 2 ETH at 1800.5 gives 3601.00, since the ETH dollar case
                            // keeps 2 places. Most other cases keep 6.
                            BigDecimal(amount).multiply(BigDecimal(currencyPrice))
                                .setScale(2, BigDecimal.ROUND_DOWN).toPlainString()
                        }
                    } else {
                        val currencyPrice = it.ETH
                        val dollarPrice = if (TextUtils.isEmpty(currencyPrice)
                            || (BigDecimal(currencyPrice).compareTo(BigDecimal.ONE) == 0)) {
                            "0"
                        } else {
                            BigDecimal(amount).multiply(BigDecimal(currencyPrice))
                                .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                        }
                        val rateDollarCNY = it.CNY
                        tokenAmount = if (TextUtils.isEmpty(rateDollarCNY) || (BigDecimal(rateDollarCNY).compareTo(BigDecimal.ONE) == 0)) {
                            "0"
                        } else {
                            BigDecimal(dollarPrice).multiply(BigDecimal(rateDollarCNY))
                                .setScale(2, BigDecimal.ROUND_DOWN).toPlainString()
                        }
                    }
                } else if (currencyEntity.token_name == CurrencyCoinInfoEntity.ETH_USDT) {
                    // USDT in dollars is the typed amount itself.
                    tokenAmount = if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) {
                        amount
                    } else {
                        val dollarCnyPrice = it.CNY
                        if (TextUtils.isEmpty(dollarCnyPrice)
                            || (BigDecimal(dollarCnyPrice).compareTo(
                                BigDecimal.ONE
                            ) == 0)
                        ) {
                            "0"
                        } else {
                            BigDecimal(amount).multiply(BigDecimal(dollarCnyPrice))
                                .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                        }
                    }
                } else if (currencyEntity.token_name == CurrencyCoinInfoEntity.ETH_USDC) {
                    if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) {
                        val currencyPrice = it.USDC
                        tokenAmount = if (TextUtils.isEmpty(currencyPrice) || (BigDecimal(currencyPrice).compareTo(BigDecimal.ONE) == 0)) {
                            "0"
                        } else {
                            BigDecimal(amount).multiply(BigDecimal(currencyPrice))
                                .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                        }
                    } else {
                        val currencyPrice = it.USDC
                        val dollarPrice = if (TextUtils.isEmpty(currencyPrice)
                            || (BigDecimal(currencyPrice).compareTo(BigDecimal.ONE) == 0)
                        ) {
                            "0"
                        } else {
                            BigDecimal(amount).multiply(BigDecimal(currencyPrice))
                                .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                        }
                        val rateDollarCNY = it.CNY
                        tokenAmount = if (TextUtils.isEmpty(rateDollarCNY) || (BigDecimal(rateDollarCNY).compareTo(BigDecimal.ONE) == 0)) {
                            "0"
                        } else {
                            BigDecimal(dollarPrice).multiply(BigDecimal(rateDollarCNY))
                                .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                        }
                    }
                } else if (currencyEntity.token_name == CurrencyCoinInfoEntity.BNB_TOKEN) {
                    if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) {
                        val currencyPrice = it.BNB
                        tokenAmount = if (TextUtils.isEmpty(currencyPrice)
                            || (BigDecimal(currencyPrice).compareTo(BigDecimal.ONE) == 0)
                        ) {
                            "0"
                        } else {
                            BigDecimal(amount).multiply(BigDecimal(currencyPrice))
                                .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                        }
                    } else {
                        val currencyPrice = it.BNB
                        val dollarPrice =
                            if (TextUtils.isEmpty(currencyPrice) || (BigDecimal(currencyPrice).compareTo(
                                    BigDecimal.ONE
                                ) == 0)
                            ) {
                                "0"
                            } else {
                                BigDecimal(amount).multiply(BigDecimal(currencyPrice))
                                    .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                            }
                        val rateDollarCNY = it.CNY
                        tokenAmount = if (TextUtils.isEmpty(rateDollarCNY) || (BigDecimal(rateDollarCNY).compareTo(
                                BigDecimal.ONE
                            ) == 0)
                        ) {
                            "0"
                        } else {
                            BigDecimal(dollarPrice).multiply(BigDecimal(rateDollarCNY))
                                .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                        }
                    }
                }
            }
        }else if (curWallet.chainType == BlockchainType.Bitcoin.type) {
            marketPriceInfo?.let {
                if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) {
                    val currencyPrice = it.BTC
                    tokenAmount = if (TextUtils.isEmpty(currencyPrice) || (BigDecimal(currencyPrice).compareTo(BigDecimal.ONE) == 0)) {
                        "0"
                    } else {
                        BigDecimal(amount).multiply(BigDecimal(currencyPrice))
                            .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                    }
                } else {
                    val currencyPrice = it.BTC
                    val dollarPrice = if (TextUtils.isEmpty(currencyPrice)
                        || (BigDecimal(currencyPrice).compareTo(BigDecimal.ONE) == 0)
                    ) {
                        "0"
                    } else {
                        BigDecimal(amount).multiply(BigDecimal(currencyPrice))
                            .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                    }
                    val rateDollarCNY = it.CNY
                    tokenAmount = if (TextUtils.isEmpty(rateDollarCNY) || (BigDecimal(rateDollarCNY).compareTo(BigDecimal.ONE) == 0)) {
                        "0"
                    } else {
                        BigDecimal(dollarPrice).multiply(BigDecimal(rateDollarCNY))
                            .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                    }
                }
            }
        }else if (curWallet.chainType == BlockchainType.Tron.type) {
            val token = currencyEntity
            marketPriceInfo?.let {
                // Tron USDT in yuan multiplies by the CNY rate directly and in dollars shows the
                // amount unchanged. Other Tron coins use the TRX price.
                if (token.token_name == BlockchainType.Tron.USDT){
                    if (GlobalConf.CURRENT_COIN_TYPE != MONEY_TYPE.DOLLAR){
                        val currencyPrice = it.CNY
                        tokenAmount = if (TextUtils.isEmpty(currencyPrice) || (BigDecimal(currencyPrice).compareTo(BigDecimal.ONE) == 0)) {
                            "0"
                        } else {
                            BigDecimal(amount).multiply(BigDecimal(currencyPrice))
                                .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                        }
                    }else{
                        tokenAmount = amount
                    }
                }else{
                    if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) {
                        val currencyPrice = it.TRX
                        tokenAmount = if (TextUtils.isEmpty(currencyPrice) || (BigDecimal(currencyPrice).compareTo(BigDecimal.ONE) == 0)) {
                            "0"
                        } else {
                            BigDecimal(amount).multiply(BigDecimal(currencyPrice))
                                .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                        }
                    } else {
                        val currencyPrice = it.TRX
                        val dollarPrice = if (TextUtils.isEmpty(currencyPrice)
                            || (BigDecimal(currencyPrice).compareTo(BigDecimal.ONE) == 0)
                        ) {
                            "0"
                        } else {
                            BigDecimal(amount).multiply(BigDecimal(currencyPrice))
                                .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                        }
                        val rateDollarCNY = it.CNY
                        tokenAmount = if (TextUtils.isEmpty(rateDollarCNY) || (BigDecimal(rateDollarCNY).compareTo(BigDecimal.ONE) == 0)) {
                            "0"
                        } else {
                            BigDecimal(dollarPrice).multiply(BigDecimal(rateDollarCNY))
                                .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                        }
                    }

                }
            }
        }
        mBinding.tvCurrencyAmount.text ="$symbol $tokenAmount"
    }

    /**
     * Multiplies the fee, not ethPrice, by the given price. An empty ethPrice returns "0" at once.
     * Example: fee 0.0021 at 2000 gives 4.20 dollars. In yuan the dollar value 4.200000 is
     * multiplied by a CNY rate of 7.2, giving 30.24.
     */
    fun calculationCurrency(ethPrice: String, marketPriceData: MarketPriceInfo): String {
        var amount = "0"
        if (TextUtils.isEmpty(ethPrice)) {
            return amount
        }
        if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) {
            val currencyPrice = fee

            amount = if (TextUtils.isEmpty(ethPrice) || (BigDecimal(ethPrice).compareTo(BigDecimal.ONE) == 0)) {
                "0"
            } else {
                BigDecimal(currencyPrice).multiply(BigDecimal(ethPrice))
                    .setScale(2, BigDecimal.ROUND_DOWN).toPlainString()
            }
        } else {
            val currencyPrice = fee
            val dollarPrice = if (TextUtils.isEmpty(ethPrice) || (BigDecimal(ethPrice).compareTo(
                    BigDecimal.ONE
                ) == 0)
            ) {
                "0"
            } else {
                BigDecimal(currencyPrice).multiply(BigDecimal(ethPrice))
                    .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
            }

            val cnyPrice = marketPriceData.CNY
            amount = if (TextUtils.isEmpty(cnyPrice) || (BigDecimal(cnyPrice).compareTo(
                    BigDecimal.ONE
                ) == 0)
            ) {
                "0"
            } else {
                BigDecimal(dollarPrice).multiply(BigDecimal(cnyPrice))
                    .setScale(2, BigDecimal.ROUND_DOWN).toPlainString()
            }

        }
        return amount
    }


    /**
     * Picks the price by the default chain's token name. LIX passes an empty price and so always
     * shows 0.
     */
    fun updateFeeCurrency() {
        val netTypeBean: NetTypeBean = GlobalSpUtil.getDefaultChain()
        val marketPriceData = marketPriceInfo
        val amount = if (marketPriceData == null) {
            "0"
        } else {
            when (netTypeBean.token_name) {
                CurrencyCoinInfoEntity.LIX_TOKEN -> calculationCurrency("", marketPriceData)
                CurrencyCoinInfoEntity.BNB_TOKEN, CurrencyCoinInfoEntity.ETH_BNB_TEST_ID ->
                    calculationCurrency(marketPriceData.BNB, marketPriceData)
                else -> calculationCurrency(marketPriceData.ETH, marketPriceData)
            }
        }

        val default = "$ "
        val rmb = "￥ "
        // On Ethereum, only the LIX, BNB and ETH chain tokens show the computed amount, and other
        // chain tokens show 0. On Bitcoin or Tron with no market data, the let yields null and the
        // text shows empty.
        mBinding.tvFeeAmount.text = if (curWallet.chainType == BlockchainType.Ethereum.type){
            if (netTypeBean.token_name == CurrencyCoinInfoEntity.LIX_TOKEN || netTypeBean.token_name == CurrencyCoinInfoEntity.BNB_TOKEN || netTypeBean.token_name == CurrencyCoinInfoEntity.ETH_TOKEN) {
                ((if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) default else rmb) + amount)
            } else {
                ((if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) default else rmb) + "0")
            }
        }else if (curWallet.chainType == BlockchainType.Bitcoin.type){
            marketPriceInfo?.let {
                val ethPrice = it.BTC
                var amount =
                    calculationCurrency(ethPrice, it)
                ((if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) default else rmb) + amount)
            }
        }else if (curWallet.chainType == BlockchainType.Tron.type){
            val token = currencyEntity
            marketPriceInfo?.let {
                val coinType = GlobalConf.CURRENT_COIN_TYPE
                // For Tron, both branches price the fee in TRX, since the fee is paid in TRX
                // whatever token is sent.
                if (token.token_name == BlockchainType.Tron.USDT){
                    if (coinType == MONEY_TYPE.DOLLAR){
                        val ethPrice = it.TRX
                        var amount: String
                        amount =
                            if (TextUtils.isEmpty(ethPrice) || (BigDecimal(ethPrice).compareTo(BigDecimal.ONE) == 0)) {
                                "0"
                            } else {
                                BigDecimal(fee).multiply(BigDecimal(ethPrice))
                                    .setScale(2, BigDecimal.ROUND_DOWN).toPlainString()
                            }
                        ((if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) default
                        else rmb) + amount)
                    }else{
                        val ethPrice = it.TRX
                        var amount: String
                        val currencyPrice = fee

                        amount =
                            if (TextUtils.isEmpty(ethPrice) || (BigDecimal(ethPrice).compareTo(
                                    BigDecimal.ONE
                                ) == 0)
                            ) {
                                "0"
                            } else {
                                BigDecimal(currencyPrice).multiply(BigDecimal(ethPrice))
                                    .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                            }

                        val cnyPrice = it.CNY
                        amount =
                            if (TextUtils.isEmpty(cnyPrice) || (BigDecimal(cnyPrice).compareTo(
                                    BigDecimal.ONE
                                ) == 0)
                            ) {
                                "0"
                            } else {
                                BigDecimal(amount).multiply(BigDecimal(cnyPrice))
                                    .setScale(2, BigDecimal.ROUND_DOWN).toPlainString()
                            }
                        ((if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) default
                        else rmb) + amount)
                    }
                }else{
                    if (coinType == MONEY_TYPE.DOLLAR){
                        val ethPrice = it.TRX
                        var amount: String
                        amount =
                            if (TextUtils.isEmpty(ethPrice) || (BigDecimal(ethPrice).compareTo(BigDecimal.ONE) == 0)) {
                                "0"
                            } else {
                                BigDecimal(fee).multiply(BigDecimal(ethPrice))
                                    .setScale(2, BigDecimal.ROUND_DOWN).toPlainString()
                            }
                        ((if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) default
                        else rmb) + amount)
                    }else{
                        val ethPrice = it.TRX
                        var amount: String
                        val currencyPrice = fee

                        amount =
                            if (TextUtils.isEmpty(ethPrice) || (BigDecimal(ethPrice).compareTo(
                                    BigDecimal.ONE
                                ) == 0)
                            ) {
                                "0"
                            } else {
                                BigDecimal(currencyPrice).multiply(BigDecimal(ethPrice))
                                    .setScale(6, BigDecimal.ROUND_DOWN).toPlainString()
                            }

                        val cnyPrice = it.CNY
                        amount =
                            if (TextUtils.isEmpty(cnyPrice) || (BigDecimal(cnyPrice).compareTo(
                                    BigDecimal.ONE
                                ) == 0)
                            ) {
                                "0"
                            } else {
                                BigDecimal(amount).multiply(BigDecimal(cnyPrice))
                                    .setScale(2, BigDecimal.ROUND_DOWN).toPlainString()
                            }
                        ((if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) default
                        else rmb) + amount)
                    }
                }
            }
        }else ""
    }


    /**
     * marketPriceInfo is shared by every instance. While it is null, all fiat figures on this
     * screen stay at "0".
     */
    companion object{
        var marketPriceInfo : MarketPriceInfo?=null
        /**
         * Intent key for a TransferDetail Parcelable that turns signing into a replacement of that
         * task.
         */
        val MULTI_SIGN_TRANS = "multiSignatureTrans"

        /** The click body, for the click-limit aspect's closure. */
        @JvmStatic
        fun onClick_aroundBody0(activity: TransferCoinActivity, view: View, point: JoinPoint) = activity.onClick(view)
    }
}

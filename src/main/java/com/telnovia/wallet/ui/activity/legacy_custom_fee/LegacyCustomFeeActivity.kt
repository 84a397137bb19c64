/*
 * Lets the user pick the fee for a legacy transaction, where the fee is gas price times gas. The
 * user either takes the standard values that were fetched or types a custom gas and gas price, and
 * the choice goes back through a callback. Callers start the screen with doCallBackIntent, which
 * stores the previous choice and the callback in companion fields that onCreate then reads. The
 * presenter supplies the standard values through getGasPriceSuccess; until they arrive, the
 * standard row stays empty and the confirm button does nothing. Watchers on both fields keep two
 * error flags and the fee line current, and judgeBtnEnable turns those flags into the confirm
 * button's state.
 */
package com.telnovia.wallet.ui.activity.legacy_custom_fee

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.core.app.ComponentActivity
import androidx.core.content.ContextCompat

import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.checkWithError
import com.telnovia.wallet.databinding.ActivityLegacyCustomFeeBinding
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.activity.custom_miner_fee.LegacyCustomData
import com.telnovia.wallet.ui.activity.transfercoin.EditTextAmountFormatUtils

import java.math.BigDecimal

import org.web3j.utils.Convert

@SuppressLint("SetTextI18n")
class LegacyCustomFeeActivity :
    BaseMVPActivity<ILegacyCustomFeeContract.View, LegacyCustomFeePresenter>(), ILegacyCustomFeeContract.View {
    /**
     * These fields are shared between the launching screen and the new instance. Nothing in this
     * class clears them, so they keep their last values until the next doCallBackIntent call.
     */
    companion object {
        var preEntity: LegacyCustomData? = null
        var callResult: ((entity: LegacyCustomData) -> Unit)? = null
        val defaultGas = EthService.gasDefault21000.toString()   //默认21000
        /**
         * Use this instead of a plain startActivity, because it stores preData and callback before
         * the activity starts and onCreate reads them.
         */
        fun doCallBackIntent(
            context: Context,
            preData: LegacyCustomData?,
            callback: ((entity: LegacyCustomData) -> Unit)?
        ) {
            preEntity = preData
            callResult = callback
            context.startActivity(Intent(context, LegacyCustomFeeActivity::class.java))
        }
    }

    val mBinding by ActivityViewBindingProperty<ComponentActivity, ActivityLegacyCustomFeeBinding> { activity ->
        ActivityLegacyCustomFeeBinding.bind(findRootView(activity))
    }
    /**
     * Each flag is true while its field holds an invalid value; judgeBtnEnable enables the confirm
     * button only when both are false.
     */
    var etGasPriceError = false  //检测gasPrice错误
    var etGasError = false  // gas错误
    /**
     * Holds the standard values from the presenter and stays null until getGasPriceSuccess runs;
     * while it is null, the confirm button ignores taps in both modes.
     */
    var stadardCustomData: LegacyCustomData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.minnerfee_set)
        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(title)
            .setBgColor(ContextCompat.getColor(this, com.android.common.R.color.color_transparent))
            .setOnLeftTextClickListener { v ->
                if (!ViewDoubleClickCheck.onClick(v)) return@setOnLeftTextClickListener
                finish()
            }
        val onClick = View.OnClickListener { v ->
            if (!ViewDoubleClickCheck.onClick(v)) return@OnClickListener
            when (v) {
                mBinding.clStandard -> {
                    setChoiceType(true)
                }

                mBinding.clCustom -> {
                    // Reacts only when switching away from standard. If no previous choice was
                    // passed in, the standard values are copied into the static preEntity so the
                    // custom fields start from them.
                    if (mBinding.llCustom.visibility != View.VISIBLE) {
                        if (preEntity == null) {
                            preEntity = stadardCustomData
                        }
                        setChoiceType(false)
                    }
                }

                mBinding.tvCustomNext -> {
                    if (mBinding.ivStandardSelect.isSelected) {  //标准
                        if (stadardCustomData != null) {
                            callResult?.invoke(stadardCustomData!!)
                            finish()
                        }
                    } else {  //自定义
                        if (stadardCustomData != null) {
                            // A compareTo result of -1 means the typed gas is below the standard
                            // gas; for example, 20000 against 21000 shows the toast and keeps the
                            // screen open. An empty field reads as 0.00, so it is rejected
                            // whenever the standard gas is above zero.
                            if (getTextValueToBigDecimal(mBinding.etGas).compareTo(BigDecimal(stadardCustomData!!.defaultGas)) == -1) {
                                showToast(
                                    String.format(
                                        getString(R.string.gas_legacy_commit_error),
                                        stadardCustomData!!.defaultGas
                                    ), true
                                )
                            } else {
                                // The custom result carries the raw text of both fields, with
                                // false marking it as not standard.
                                val data =
                                    LegacyCustomData(false, mBinding.etGas.text.toString(), mBinding.etGasPrice.text.toString())
                                callResult?.invoke(data)
                                finish()
                            }
                        }
                    }
                }
            }
        }
        listOf(mBinding.clStandard, mBinding.clCustom, mBinding.tvCustomNext).forEach {
            it?.setOnClickListener(onClick)
        }
        // The prefill below runs before any watcher is attached later in onCreate, so setting the
        // text here triggers no validation; setChoiceType sets the flags instead.
        setDefaultUi()  //默认显示
        preEntity?.let {
            mBinding.etGas.setText(it.defaultGas)
            mBinding.etGasPrice.setText(it.gasPrice)
            stadardCustomData = it
            setChoiceType(it.isStandard)
        } ?: kotlin.run {
            // With no previous choice the standard option is selected, but its details stay empty
            // until the presenter result arrives.
            mBinding.ivStandardSelect.isSelected = true
            setChoiceType(mBinding.ivStandardSelect.isSelected)
        }
        EditTextAmountFormatUtils.afterDotTwo(mBinding.etGas, Integer.MAX_VALUE,0)
        doTextInputChange()
        // The result comes back later through getGasPriceSuccess.
        mPresenter.getGasPrice()
    }

    fun doTextInputChange() {
        EditTextAmountFormatUtils.afterDotTwo(mBinding.etGasPrice, Integer.MAX_VALUE,9) {
            val gasPrice = getGasPrice()
            val gas = getGas()
            // Empty text and a zero gas price both show the same notice. The first block clears
            // the error only after both checks pass; the second shows the message and sets the
            // flag.
            checkWithError(it.toString().isEmpty(),getString(R.string.gas_price_error_notice),{
                checkWithError(gasPrice.compareTo(BigDecimal.ZERO) == 0,getString(R.string.gas_price_error_notice),{
                    etGasPriceError = false
                    setViewGone(mBinding.tvGasPriceError)
                    judgeBtnEnable()
                })
            },{
                setViewVisible(mBinding.tvGasPriceError)
                mBinding.tvGasPriceError.text = it
                etGasPriceError = true
                judgeBtnEnable()
            })
            // The fee is recomputed on every change, even when the value is invalid, so a zero
            // price shows a zero fee.
            doTotalCheck(gasPrice.toString(), gas.toString())
        }
        mBinding.etGas.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val gasPrice = getGasPrice()
                val gas = getGas()
                // Gas below EthService.gasDefault21000 is an error, and an empty field reads as 0
                // through getGas, so it fails too. This compares against the fixed default, while
                // confirming compares against the standard values' defaultGas.
                checkWithError(gas.compareTo(EthService.gasDefault21000) == -1,
                    getString(R.string.gas_error_hint),
                    {
                        setViewGone(mBinding.tvGasError)
                        etGasError = false
                        judgeBtnEnable()
                    },
                    {
                        setViewVisible(mBinding.tvGasError)
                        mBinding.tvGasError.text = it
                        etGasError = true
                        judgeBtnEnable()
                    })
                doTotalCheck(gasPrice.toString(), gas.toString())
            }
        })
    }

    fun getTextValueToBigDecimal(contentView: EditText): BigDecimal {
        // Unlike getGas and getGasPrice, this does not trim the text before parsing.
        return if (contentView.text.toString().isNotEmpty()) BigDecimal(contentView.text.toString()) else BigDecimal("0.00")
    }

    override fun getGasPriceSuccess(legacyCustomData: LegacyCustomData) {
        // The values are stored even in custom mode, but the standard row is redrawn only while it
        // is selected.
        stadardCustomData = legacyCustomData
        if (mBinding.ivStandardSelect.isSelected)
            setChoiceType(true)
    }

    fun setChoiceType(isStandard: Boolean) {
        mBinding.apply {
            ivStandardSelect.isSelected = isStandard
            tvStandardSpeed.isSelected = isStandard

            llCustom.visibility = if (!isStandard) View.VISIBLE else View.GONE

            ivCustomSelect.isSelected = !isStandard
            tvCustomSpeed.isSelected = !isStandard

            // Standard mode ignores the text fields, so both error flags are cleared; nothing
            // happens here while stadardCustomData is null.
            if (isStandard) {
                stadardCustomData?.let {
                    tvStandardMaxFee.text = String.format("%s GWEI", it.gasPrice)
                    doTotalCheck(it.gasPrice, it.defaultGas)
                    etGasPriceError = false
                    etGasError = false
                    judgeBtnEnable()
                }
            } else {
                // Writing the saved values into the fields fires their watchers once they are
                // attached. checkShow then flags only empty fields, not values below the minimum.
                preEntity?.let {
                    etGas.setText(it.defaultGas)
                    etGasPrice.setText(it.gasPrice)
                    doTotalCheck(it.gasPrice, it.defaultGas)
                    checkShow()
                } ?: kotlin.run {
                    checkShow()
                }
            }
        }
    }

    fun checkShow() {
        etGasPriceError = mBinding.etGasPrice.text.toString().isEmpty()
        etGasError = mBinding.etGas.text.toString().isEmpty()
        judgeBtnEnable()
    }

    fun getGasPrice(): BigDecimal {
        // Blank or whitespace-only text reads as zero, which the gas price watcher treats as an
        // error.
        return if (mBinding.etGasPrice.text.toString().trim().isNotEmpty())
            BigDecimal(mBinding.etGasPrice.text.toString().trim())
        else
            BigDecimal("0")
    }

    fun getGas(): BigDecimal {
        return if (mBinding.etGas.text.toString().trim().isNotEmpty())
            BigDecimal(mBinding.etGas.text.toString().trim())
        else
            BigDecimal("0")
    }

    fun doTotalCheck(gasPrice: String, gas: String) {
        // Skips the fee line if either string is empty, which can only happen with values from
        // LegacyCustomData, because BigDecimal.toString never returns an empty string.
        if (gasPrice.isNotEmpty() && gas.isNotEmpty()) {
            showFeeCoast(BigDecimal(gasPrice), BigDecimal(gas))
        }
    }

    fun setDefaultUi() {
        // This placeholder stays until the first doTotalCheck call with non-empty values.
        mBinding.tvEthFee.text = String.format("0%s=GasPrice(0) * Gas(0)", GlobalSpUtil.getDefaultTokenName())
    }

    fun showFeeCoast(gasPrice: BigDecimal, gas: BigDecimal) {
        // Multiplies gas by gas price, with the price in GWEI as the label below shows.
        val gasLimit = gas.multiply(gasPrice)
        // The product is divided by the unit from EthService.getUnitByBit(9), rounded half-down to
        // six places, stripped of trailing zeros and printed without an exponent. If that unit is
        // 10^9, 21000 gas at 2 GWEI gives 42000, shown as 0.000042.
        val value = Convert.fromWei(
            gasLimit,
            EthService.getUnitByBit(9)
        ).setScale(6, BigDecimal.ROUND_HALF_DOWN)
            .stripTrailingZeros()
            .toPlainString()
        mBinding.tvEthFee.text =
            "$value${GlobalSpUtil.getDefaultTokenName()}=GasPrice(${gasPrice} GWEI)*Gas(${gas})"
        mBinding.tvFee.text = "$value ${GlobalSpUtil.getDefaultTokenName()}"
    }

    fun judgeBtnEnable() {
        // `and` evaluates both sides, and the button is enabled only when neither flag is set.
        mBinding.tvCustomNext.isEnabled = !etGasPriceError and !etGasError
    }

    override fun createPresenter(): LegacyCustomFeePresenter {
        return LegacyCustomFeePresenter()
    }

    override fun getContentView(): Int {
        return R.layout.activity_legacy_custom_fee
    }
}

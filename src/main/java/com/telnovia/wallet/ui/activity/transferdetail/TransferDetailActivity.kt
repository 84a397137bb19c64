/*
 * Shows the details of one transfer passed in through the intent: the signed amount, sender and
 * receiver addresses, hash, time, status and fee. onCreate fills in a default gas price and then
 * calls setData, which calls updateGasFee before it formats the remaining fields for the parent
 * chain type. Ethereum addresses are shown in mixed-case checksum form derived from a Keccak-256
 * hash. For Bitcoin a "more" view is shown, and the info field connects its click handler to
 * getBtcTransDetailSuccess: the first click asks the presenter for details, and later clicks reuse
 * the cached result.
 */
package com.telnovia.wallet.ui.activity.transferdetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import cn.hutool.core.date.DateUtil
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.showTopSnackView
import com.android.common.utils.StringUtils
import com.android.common.view.title.TitleBuilder
import com.evmerel.bean.TransactionDetailsResp
import com.evmerel.bean.TransactionInfo
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.TransDetailBean
import com.telnovia.wallet.bean.btc.toAddressList
import com.telnovia.wallet.databinding.ActivityTransferDetailBinding
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.util.CopyUtils
import com.telnovia.wallet.util.view.TransferMorePop
import com.lxj.xpopup.XPopup
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.launch
import kotlin.text.Charsets
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.jalretro.DEFAULT_GAS_PRICE
import org.web3j.utils.Convert

/**
 * 交易详情页
 */
class TransferDetailActivity : BaseMVPActivity<ITransferDetailContract.View, TransferDetailPresenter>(),
    ITransferDetailContract.View {

    /**
     * The binding is made from the activity's root view on first access, so views must not be
     * touched before the layout from getContentView is set.
     */
    val mBinding: ActivityTransferDetailBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityTransferDetailBinding.bind(findRootView(activity))
    }

    /**
     * The token's decimal count, defaulting to 0. It is passed to EthService.getUnitByBit to pick
     * the conversion unit and is also the scale used to truncate the shown amount.
     */
    val bit: Int by lazy { intent.getIntExtra("bitKey", 0) }

    /**
     * Null when the intent carries no "data" extra. onCreate then fills nothing, and the tvMore
     * click does nothing while info is also null.
     */
    val bean: TransDetailBean? by lazy {
        intent?.getParcelableExtra("data")
    }

    /**
     * Cached Bitcoin transaction details. It stays null until getBtcTransDetailSuccess receives
     * data, so the more-click keeps requesting until a response carries data.
     */
    private var info: TransactionInfo? = null

    /**
     * The !! throws on first access if the extra is missing, which happens inside setData and
     * updateGasFee.
     */
    val currencyEntity: CurrencyCoinInfoEntity by lazy {
        intent.getParcelableExtra<CurrencyCoinInfoEntity>("currencyEntityKey")!!
    }

    override fun createPresenter(): TransferDetailPresenter {
        return TransferDetailPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.activity_transfer_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(getString(R.string.detail))
            .setBgColor(ContextCompat.getColor(this, com.android.common.R.color.color_transparent))
            .setOnLeftTextClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                finish()
            }?.setLeftTextDrawable(R.drawable.svg_arrow_black_left_24)?.setTextColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.black
                )
            )
        // The amount starts blank, so it stays empty when no bean was passed.
        mBinding.tvAmount.text = ""
        bean?.apply {
            // Null or empty gas prices get the default because updateGasFee builds
            // BigDecimal(data.gasPrice), which would throw on an empty string.
            if (TextUtils.isEmpty(this.gasPrice)) {
                this.gasPrice = DEFAULT_GAS_PRICE.toString()
            }

            setData(this)

            // The more view is only shown when the bean's token name equals the Bitcoin title.
            // Every other token hides it.
            mBinding.tvMore.visibility =
                if (StringUtils.equals(this.tokenName, BlockchainType.Bitcoin.title)) View.VISIBLE else View.GONE
        }
    }

    /**
     * The data is stored even when it is null, so a null result leaves the next click fetching
     * again. The popup opens only for non-null data.
     */
    override fun getBtcTransDetailSuccess(info: TransactionDetailsResp) {
        val data = info.data
        this.info = data
        data?.let { showMoreView(it) }
    }

    /**
     * The popup lists the addresses from toAddressList, and tapping one copies it through
     * copyText. It is destroyed on dismiss and built again on each call.
     */
    fun showMoreView(data: TransactionInfo) {
        XPopup.Builder(getContext())
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(TransferMorePop(getContext(), data.toAddressList().toMutableList()) { copyText(it) })
            .show()
    }


    fun setData(data: TransDetailBean) {

        // The fee and its label are written before the other fields, using the same bean.
        updateGasFee(data)

        // The transfer counts as outgoing ("-") when the sender matches this wallet's address or
        // the contract address, ignoring case. Otherwise it is incoming ("+").
        val strCoinSb =
            if (currencyEntity.wallet_address.equals(
                    data.from,
                    ignoreCase = true
                ) or currencyEntity.contract_address.equals(data.from, ignoreCase = true)
            ) {
                "-"
            } else {
                "+"
            }


        // A null value counts as "0". The smallest-unit integer is divided down by the unit chosen
        // for bit, and toPlainString avoids exponent notation.
        val value = Convert.fromWei(BigDecimal(data.value ?: "0"), EthService.getUnitByBit(bit)).toPlainString()
        // Positive amounts are truncated, not rounded, to bit decimals and then lose trailing
        // zeros. For example, 0.1234567 with bit 6 becomes "0.123456", and 1.500000 becomes "1.5".
        // A zero or negative value shows "0".
        var coin = if (value.isNotEmpty()) {
            if (BigDecimal(value).compareTo(BigDecimal.ZERO) == 1) {
                BigDecimal(value).setScale(bit, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString()
            } else "0"
        } else "0"
        var amount2Str = "$strCoinSb$coin ${currencyEntity.token_name}"

        // An outgoing contract transfer whose amount is zero shows the placeholder "— —" instead
        // of "-0 TOKEN". Every other case shows the signed amount with the token name.
        if (data.isContract == "true") {
            if (currencyEntity.wallet_address.equals(
                    data.from,
                    ignoreCase = true
                ) or currencyEntity.contract_address.equals(data.from, ignoreCase = true)
            ) {
                if (TextUtils.equals("0", coin)) {
                    mBinding.tvAmount.text = "— —"
                } else {
                    mBinding.tvAmount.text = amount2Str
                }
            } else {
                mBinding.tvAmount.text = amount2Str
            }
        } else {
            mBinding.tvAmount.text = amount2Str
        }


        // Only the three listed chain types set the address fields. Any other type leaves them as
        // laid out.
        when (currencyEntity.parentChainType) {

            BlockchainType.Ethereum.type -> {

                // After "0x" is stripped and the text is lowercased, each digit is copied as is.
                // Each letter a–f is uppercased when the hash's hex digit at the same index is
                // above 7: a hash digit 'c' (12) uppercases the letter, and '3' keeps it
                // lowercase. Characters that are not hex are dropped, but i still advances, so
                // hash indices stay aligned with the address.
                data.to?.let {
                    val hexAddress = it.replace("0x", "").lowercase()
                    val searchIndexArray = "abcdef"
                    var addressRet = "0x"
                    var i = 0
                    // mixed-case checksum taken from the Keccak-256 hash of the lowercase address
                    val digest = Keccak.Digest256()
                    // Passing the string length as the byte count is exact because lowercase hex
                    // is ASCII, one byte per character.
                    digest.update(hexAddress.toByteArray(Charsets.UTF_8), 0, hexAddress.length)
                    val addressHashStr = Hex.toHexString(digest.digest())

                    hexAddress.forEach { itChar ->
                        if (itChar in "0123456789") {
                            addressRet += hexAddress[i]
                        } else if (itChar in searchIndexArray) {
                            val item =
                                ((Integer.parseInt(addressHashStr[i].toString(), 16)) > 7).let { isUpperCase ->
                                    if (isUpperCase) hexAddress[i].uppercaseChar() else hexAddress[i]
                                }
                            addressRet += item
                        }
                        i++
                    }
                    mBinding.tvReceiveAddress.text = addressRet
                }
                // Same checksum casing for the sender. Unlike to, from is used without a null
                // check.
                data.from.replace("0x", "").lowercase().let { hexAddress ->
                    val searchIndexArray = "abcdef"
                    var addressRet = "0x"
                    var i = 0
                    // mixed-case checksum taken from the Keccak-256 hash of the lowercase address
                    val digest = Keccak.Digest256()
                    digest.update(hexAddress.toByteArray(Charsets.UTF_8), 0, hexAddress.length)
                    val addressHashStr = Hex.toHexString(digest.digest())


                    hexAddress.forEach { itChar ->
                        if (itChar in "0123456789") {
                            addressRet += hexAddress[i]
                        } else if (itChar in searchIndexArray) {
                            val item =
                                ((Integer.parseInt(addressHashStr[i].toString(), 16)) > 7).let { isUpperCase ->
                                    if (isUpperCase) hexAddress[i].uppercaseChar() else hexAddress[i]
                                }
                            addressRet += item
                        }
                        i++
                    }


                    mBinding.tvPayAddress.text = addressRet
                }
            }

            // Bitcoin addresses are shown exactly as received.
            BlockchainType.Bitcoin.type -> {
                data.to?.let {
                    mBinding.tvReceiveAddress.text = it
                }
                mBinding.tvPayAddress.text = data.from
            }

            // Tron addresses are also shown unchanged.
            BlockchainType.Tron.type -> {
                data.to?.let {
                    mBinding.tvReceiveAddress.text = it
                }
                mBinding.tvPayAddress.text = data.from
            }
        }

        mBinding.tvTransHex.text = data.hash
        // A create_time of 0 is taken as unknown and leaves the time blank. Any other value is
        // read as epoch milliseconds.
        if (data.create_time != 0L) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = data.create_time
            mBinding.tvTime.text =
                DateUtil.format(DateUtil.date(calendar), "yyyy-MM-dd HH:mm:ss")
        }

        var txt: Int
        val img: Int
        val color: Int
        // A null status means the transfer is still confirming, and "1" means it succeeded, with
        // its direction decided by the same sender check as the sign. Every other value is shown
        // as failed.
        when (data.status) {
            null -> {
                color = R.color.color_black
                txt = R.string.confirming
                img = R.mipmap.svg_trans_confirm
            }

            "1" -> {
                color = R.color.color_0166ff
                if (currencyEntity.wallet_address.equals(
                        data.from,
                        ignoreCase = true
                    ) or currencyEntity.contract_address.equals(data.from, ignoreCase = true)
                ) {
                    txt = R.string.transfer_out // 转出
                    img = R.mipmap.ic_transfer_out  // 转出图标
                } else {
                    txt = R.string.transfer_in // 转入
                    img = R.mipmap.ic_transfer_in  // 转入图标
                }
            }

            else -> {
                color = R.color.color_EB4747
                txt = R.string.fail
                img = R.mipmap.svg_translation_fail
            }
        }
        mBinding.tvStatus.text = getString(txt)
        mBinding.tvStatus.setTextColor(ResourcesCompat.getColor(resources, color, null))
        mBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ResourcesCompat.getDrawable(resources, img, null),
            null,
            null
        )
    }

    /**
     * Sets the fee label and the fee text. How the fee is computed depends on the parent chain
     * type, and any other chain type leaves the fee text untouched.
     */
    @SuppressLint("SetTextI18n")
    fun updateGasFee(data: TransDetailBean) {
        // This decimal count comes from the default chain, not from this currency. It picks the
        // unit for the Ethereum gas price.
        val pow = GlobalSpUtil.getDefaultChain().token_decimals.toInt()
        // The elvis binds tighter than ==, so a null status compares as "" and gets the estimate
        // label. Only "1" shows the final fee label.
        if (data.status ?: "" == "1") {
            mBinding.tvPreFeeView.text = getString(R.string.fee)
        } else {
            mBinding.tvPreFeeView.text = getString(R.string.estimate_fee)
        }

        when (currencyEntity.parentChainType) {
            BlockchainType.Ethereum.type -> {
                // The fee is limit × price, where limit prefers gasUsed, then gas, then "0". For
                // example, 21000 × 0.00000002 gives 0.00042.
                val limit = if (!TextUtils.isEmpty(data.gasUsed)) {
                    data.gasUsed
                } else if (!TextUtils.isEmpty(data.gas)) {
                    data.gas
                } else {
                    "0"
                }

                // BigDecimal throws NumberFormatException if gasPrice is not numeric. onCreate
                // only guards against null or empty values.
                val price = Convert.fromWei(BigDecimal(data.gasPrice), EthService.getUnitByBit(pow))

                // The product is truncated to 6 decimals, and it is labelled with the default
                // chain's token name, not this currency's.
                val fee = BigDecimal(limit).multiply(price).toString()
                mBinding.tvFee.text = StringBuilder()
                    .append(
                        if (fee.isNotEmpty()) {
                            if (BigDecimal(fee).compareTo(BigDecimal.ZERO) == 1) {
                                BigDecimal(fee).setScale(6, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString()
                            } else "0"
                        } else "0"
                    )
                    .append(' ')
                    .append(GlobalSpUtil.getDefaultTokenName())
                    .toString()
            }

            // For Bitcoin, gasPrice holds the whole fee, converted with the 8-decimal unit. It is
            // printed without truncation, and the name falls back to the Bitcoin title when the
            // token name is empty.
            BlockchainType.Bitcoin.type -> {
                val fromWei = Convert.fromWei(
                    BigDecimal(data.gasPrice),
                    EthService.getUnitByBit(8)
                )
                val name: String? = if (currencyEntity.token_name.isNullOrEmpty())
                    BlockchainType.Bitcoin.title
                else currencyEntity.token_name
                mBinding.tvFee.text = "$fromWei $name"
            }

            // For Tron, the same is done with the 6-decimal unit, falling back to the Tron title.
            BlockchainType.Tron.type -> {
                val fromWei = Convert.fromWei(
                    BigDecimal(data.gasPrice),
                    EthService.getUnitByBit(6)
                )
                val name: String? = if (currencyEntity.token_name.isNullOrEmpty())
                    BlockchainType.Tron.title
                else currencyEntity.token_name
                mBinding.tvFee.text = "$fromWei $name"
            }
        }
    }


    override fun initListener() {
        // One listener serves all four views. The address and hash views copy the text they show,
        // so Ethereum addresses are copied in checksum form.
        val listener: View.OnClickListener? = View.OnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@OnClickListener
            when (it) {
                mBinding.tvReceiveAddress -> {
                    copyText(mBinding.tvReceiveAddress.text.toString())
                }

                mBinding.tvPayAddress -> {
                    copyText(mBinding.tvPayAddress.text.toString())
                }

                mBinding.tvTransHex -> {
                    copyText(mBinding.tvTransHex.text.toString())
                }

                mBinding.tvMore -> {
                    // With cached info the popup opens at once. Otherwise the presenter is asked
                    // for the details inside lifecycleScope, and the answer arrives through
                    // getBtcTransDetailSuccess.
                    info?.let { showMoreView(it) } ?: kotlin.run {
                        bean?.let { detail ->
                            lifecycleScope.launch {
                                mPresenter.getBtcTransDetailApiApi(detail)
                            }
                        }
                    }
                }
            }
        }

        arrayOf(
            mBinding.tvReceiveAddress,
            mBinding.tvPayAddress,
            mBinding.tvTransHex,
            mBinding.tvMore
        ).forEach {
            it.setOnClickListener(listener)
        }
    }

    /**
     * Null text is ignored. Otherwise the text is copied and a top snack confirms the copy.
     */
    fun copyText(authText: String?) {
        authText?.let {
            CopyUtils.copy(this, it)
            showTopSnackView(getString(R.string.copy_success), false, true)
        }
    }

    companion object
}

/*
 * Shows a bottom-sheet confirmation for a transaction requested by a dapp, with the dapp's icon,
 * name and URL, the amount, the sender, a checksummed receiving address and an estimated network
 * fee. onCreate binds the views, formats the values and wires three clicks. The fee row opens one
 * of two fee editors, chosen by whether the estimate is EIP-1559. The close icon reports
 * cancellation. The confirm button reports the transaction, its id and the gas estimate. Fee edits
 * are written into newGasBean, which is the same object passed in as gas, and the fee text is
 * redrawn from it.
 */
package com.telnovia.wallet.dapp

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.common.ViewDoubleClickCheck
import com.android.common.utils.ResUtils
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.transferToStandardUrL
import com.telnovia.wallet.bean.GasEstimateBean
import com.telnovia.wallet.bean.UrlInfoBean
import com.telnovia.wallet.dapp.util.TransactionDecoder
import com.telnovia.wallet.dapp.util.TransactionType
import com.telnovia.wallet.ui.activity.add_coin.TokenInfo
import com.telnovia.wallet.ui.activity.add_coin.TokenUtil
import com.telnovia.wallet.ui.activity.custom_miner_fee.CustomMinerFeeActivity
import com.telnovia.wallet.ui.activity.custom_miner_fee.LegacyCustomData
import com.telnovia.wallet.ui.activity.legacy_custom_fee.LegacyCustomFeeActivity
import com.telnovia.wallet.util.WalletManager
import com.telnovia.walletconnect.core.entity.Web3Transaction
import com.lxj.xpopup.core.BottomPopupView
import java.math.BigDecimal
import java.math.BigInteger
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex

/**
 * The id property gets the JVM getter name getId_2 because a Long getId() would clash with
 * View.getId(), which returns Int.
 */
@SuppressLint("ViewConstructor,SetTextI18n")
class DappTransDialog(
    context: Context,
    private val urlInfoBean: UrlInfoBean,
    val data: Web3Transaction,
    @get:JvmName("getId_2") val id: Long,
    val gas: GasEstimateBean,
    val token: TokenInfo,
    val onDone: (Web3Transaction, Long, GasEstimateBean) -> Unit,
    val onCancel: () -> Unit
) : BottomPopupView(context) {

    /**
     * Assigned the caller's gas object at the start of onCreate, so both fee editors change that
     * object; it must be set before updateGasText or the fee click reads it.
     */
    private lateinit var newGasBean: GasEstimateBean
    /**
     * Its text also serves as the legacy fee mode: the legacy editor is told it is in standard
     * mode only when this label equals the speed_standard string.
     */
    private lateinit var tvEditGas: TextView
    private lateinit var tvGas: TextView
    /**
     * Supplies the decimals and symbol used for the fee; nothing here reassigns it, so fees always
     * use the default token's units, not those of token.
     */
    private var chainToken: TokenInfo = TokenUtil.getDefaultTokenInfo()

    // Shows the destination address in EIP-55 checksum (mixed-case) form
    fun setToAddress(view: TextView) {
        // Only the decoded type and addresses are read, and only to decide below whether an
        // address from the call data replaces the computed one.
        val methodId =
            TransactionDecoder().decodeInput(data, GlobalSpUtil.getDefaultNetID(), WalletManager.getInstance().curWalletAddress)
        var icon = ""
        // With no recipient the contract address is shown instead; both branches apply the same
        // checksum steps.
        if (TextUtils.isEmpty(data.recipient.toString())) {
            val contract = data.contract.toString()
            // Removes every "0x" and lowercases, because the checksum hashes the bare lowercase
            // hex.
            val address = (if (contract.contains("0x")) contract.replace("0x", "") else contract).lowercase()
            val keccak = Keccak.Digest256()
            // Passing address.length as the byte count works because hex text is ASCII, one byte
            // per character.
            keccak.update(address.toByteArray(), 0, address.length)
            val ret = Hex.toHexString(keccak.digest())
            var to0 = ""

            // Characters outside 0-9 and a-f are dropped. A letter is uppercased when the hash
            // digit at the same index is 8 or more: a hash digit 'c' (12) turns 'a' into 'A',
            // while '3' leaves it as 'a'. The hash has 64 hex digits, so longer input makes ret[i]
            // throw, which onCreate's catch handles.
            for ((i, c) in address.toCharArray().withIndex()) {
                if ("0123456789".contains(c)) {
                    to0 += address[i]
                } else if ("abcdef".contains(c)) {
                    val rc = Integer.parseInt(ret[i].toString(), 16)
                    if (rc > 7) {
                        to0 += address[i].uppercaseChar()
                    } else {
                        to0 += address[i]
                    }
                }
            }
            icon = "0x${to0}"
        } else {
            val rawRecipient = data.recipient.toString()
            val recipient = (if (rawRecipient.contains("0x")) rawRecipient.replace("0x", "") else rawRecipient).lowercase()
            val keccak = Keccak.Digest256()
            keccak.update(recipient.toByteArray(), 0, recipient.length)
            val ret = Hex.toHexString(keccak.digest())
            var to1 = ""
            for ((j, c) in recipient.toCharArray().withIndex()) {
                if ("0123456789".contains(c)) {
                    to1 += recipient[j]
                } else if ("abcdef".contains(c)) {
                    val rc = Integer.parseInt(ret[j].toString(), 16)
                    if (rc > 7) {
                        to1 += recipient[j].uppercaseChar()
                    } else {
                        to1 += recipient[j]
                    }
                }
            }
            icon = "0x${to1}"
        }
        // For a SAFE_TRANSFER with at least two decoded addresses, the second one overrides
        // whatever was computed above.
        if (methodId.type == TransactionType.SAFE_TRANSFER && methodId.addresses.size >= 2) {
            val rawTo = methodId.addresses[1]

            val address = (if (rawTo.contains("0x")) rawTo.replace("0x", "") else rawTo).lowercase()
            val keccak = Keccak.Digest256()
            keccak.update(address.toByteArray(), 0, address.length)
            val ret = Hex.toHexString(keccak.digest())
            icon = "0x"
            for ((k, c) in address.toCharArray().withIndex()) {
                if ("0123456789".contains(c)) {
                    icon += address[k]
                } else if ("abcdef".contains(c)) {
                    val rc = Integer.parseInt(ret[k].toString(), 16)
                    if (rc > 7) {
                        icon += address[k].uppercaseChar()
                    } else {
                        icon += address[k]
                    }
                }
            }
        }
        view.text = icon
    }


    private fun setValueDefault(value: BigInteger) {
        // Scales the raw integer by 10^decimals; a quotient by a power of ten always terminates,
        // so divide without a scale does not throw. Example: 1500000000000000000 with 18 decimals
        // gives "1.5", and zero gives "0".
        val value =
            BigDecimal(value).divide(BigDecimal.TEN.pow(this.token.decimals.toInt())).toPlainString()
        val tv_value = findViewById<TextView>(R.id.tv_value)
        val tv_pay_type = findViewById<TextView>(R.id.tv_pay_type)
        val title_label = findViewById<TextView>(R.id.title_label)
        // A zero amount hides the value and token name, and makes the title invisible while it
        // keeps its space.
        if (TextUtils.isEmpty(value) || TextUtils.equals("0", value)) {
            tv_value.visibility = View.GONE
            tv_pay_type.visibility = View.GONE
            title_label.visibility = View.INVISIBLE
        } else {
            tv_value.visibility = View.VISIBLE
            tv_pay_type.visibility = View.VISIBLE
            title_label.visibility = View.VISIBLE
            tv_value.text = value
        }

    }


    @SuppressLint("SetTextI18n")
    fun updateGasText() {
        val sb = StringBuilder()
        sb.append("≈")
        var price = "0"
        // The fee in smallest units is gas times price, scaled by the chain token's decimals:
        // 21000 × 20000000000 = 420000000000000, over 10^18 gives 0.00042.
        val value =
            BigDecimal(newGasBean.gas.multiply(newGasBean.price)).divide(BigDecimal.TEN.pow(this.chainToken.decimals.toInt()))
                .toPlainString()
        if (value.isNotEmpty()) {
            // Only a positive fee is formatted; it is truncated to six places and trailing zeros
            // are stripped, so a fee below 0.000001 shows as "0".
            if (BigDecimal(value).compareTo(BigDecimal.ZERO) == 1) {
                price = BigDecimal(value).setScale(6, BigDecimal.ROUND_DOWN).stripTrailingZeros()
                    .toPlainString()
            }
        }
        sb.append(price).append(" ").append(this.chainToken.symbol)
        tvGas.text = sb.toString()
    }

    override fun onCreate() {
        super.onCreate()
        // Shares the reference rather than copying it, so onDone receives the caller's gas object
        // carrying any edits.
        newGasBean = gas
        val iv_head: ImageView = findViewById(R.id.iv_head)
        val tv_name: TextView = findViewById(R.id.tv_name)
        val tv_url: TextView = findViewById(R.id.tv_url)
        tvEditGas = findViewById(R.id.tv_edit_gas)
        val tv_pay_type: TextView = findViewById(R.id.tv_pay_type)
        val tv_pay_from_address: TextView = findViewById(R.id.tv_pay_from_address)
        val tv_pay_to_address: TextView = findViewById(R.id.tv_pay_to_address)
        tvGas = findViewById(R.id.tv_gas)
        DappUtil.setDappIcon(context, iv_head, urlInfoBean.icon)
        tv_name.text = if (TextUtils.isEmpty(urlInfoBean.name)) "" else urlInfoBean.name
        tv_url.setText(urlInfoBean.url.transferToStandardUrL())
        findViewById<View>(R.id.view_edit).setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            // The EIP-1559 callback writes the label and fee text directly and stores the returned
            // fee entity; gas and price stay unchanged, so updateGasText would redraw the old
            // figure.
            if (newGasBean.isEip1559) {
                CustomMinerFeeActivity.doCallBackIntent(
                    context,
                    null,
                    newGasBean.feeEntity
                ) {
                    this.tvEditGas.text = it.trandSpeed
                    this.tvGas.text = "≈" + it.gasFeeTransferEth + " " + this.chainToken.symbol
                    this.newGasBean.feeEntity = it
                }
            } else {
                val isStandard = TextUtils.equals(
                    ResUtils.getString(R.string.speed_standard),
                    this.tvEditGas.text.toString()
                )
                // The legacy editor receives the gas limit as text and the price in gwei; its
                // callback converts the price back to wei before storing it.
                val gasLimit = this.newGasBean.gas.toString();
                val gasPrice = DappUtil.toGWei(this.newGasBean.price);
                val intentData = LegacyCustomData(isStandard, gasLimit, gasPrice);

                LegacyCustomFeeActivity.doCallBackIntent(context, intentData) {
                    val isStandard = it.isStandard
                    // The returned mode sets isCustom and the label, and the next opening of the
                    // editor reads that label as the current mode.
                    if (!isStandard) {
                        this.newGasBean.isCustom = true
                        this.tvEditGas.text = ResUtils.getString(R.string.feeCustomize);
                    }
                    if (isStandard) {
                        this.newGasBean.isCustom = false
                        this.tvEditGas.text = ResUtils.getString(R.string.speed_standard);
                    }
                    this.newGasBean.price = DappUtil.toWei(BigDecimal(it.gasPrice))
                    // defaultGas must parse as an integer, or BigInteger throws inside this
                    // callback, outside the try below.
                    this.newGasBean.gas = BigInteger(it.defaultGas)
                    updateGasText()
                }
            }
        }
        // Draws the initial fee from the unedited estimate; tvGas and newGasBean are already
        // assigned at this point.
        updateGasText()
        // A formatting failure leaves these fields unfilled and disables the confirm button, so
        // only closing the dialog remains possible.
        try {
            val value = data.value
            setValueDefault(value)
            tv_pay_type.text = this.token.name
            tv_pay_from_address.text = WalletManager.getInstance().curWalletAddress
            setToAddress(tv_pay_to_address)
        } catch (e: Exception) {
            e.printStackTrace()
            findViewById<TextView>(R.id.btn_done).isEnabled = false
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            // onCancel runs in the callback given to dismissWith, so cancellation is reported
            // together with closing the popup.
            dismissWith { onCancel.invoke() }
        }

        findViewById<TextView>(R.id.btn_done).setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            dismissWith {
                // Passes newGasBean, the same object as gas, now holding any fee the user chose.
                onDone.invoke(data, id, newGasBean)
            }
        }
    }

    /**
     * The view ids looked up with findViewById in this class come from this layout.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_dapp_trans


}

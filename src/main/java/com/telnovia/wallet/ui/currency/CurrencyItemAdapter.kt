/*
 * Binds the transaction rows of one coin's detail list, turning each TransDetailBean into a
 * counterpart address, a time, a signed amount and a status icon. convert sets the direction by
 * matching the sender against the coin entity's wallet or contract address, then formats the
 * counterpart through convertAddress and the status through setStatus. changeItemStatus finds a
 * row by hash and notifies with a payload. That routes the rebind through the payload overload, so
 * only setStatus runs again.
 */
package com.telnovia.wallet.ui.currency

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import cn.hutool.core.date.DateUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.TransDetailBean
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.util.WalletManager

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.web3j.utils.Convert

/**
 * bit is the coin's decimal count and sets both the wei unit and how many decimals are kept.
 * currencyEntity supplies the addresses that decide direction and the parentChainType that picks
 * the address format.
 */
class CurrencyItemAdapter(
    val bit: Int,
    val currencyEntity: CurrencyCoinInfoEntity
) :
    BaseQuickAdapter<TransDetailBean, BaseViewHolder>(R.layout.item_currency_details) {

    /**
     * Writes the counterpart address to tv_path. For Ethereum and for unlisted chain types it
     * applies mixed-case checksum formatting. Bitcoin and Tron addresses are shown unchanged.
     */
    fun convertAddress(holder: BaseViewHolder, item: String) {
        //path
        var address = item

        if (currencyEntity.parentChainType ==
            BlockchainType.Ethereum.type
        ) {
                //以太坊链
            var str = "0x"
            //如果有0x则去除
            address = if (address.contains("0x")) {
                address.replace("0x", "")
            } else {
                address
            }

            address = address.lowercase()
            // The Keccak-256 hash of the lowercase hex text gives one nibble per address position.
            // A letter whose nibble is above 7 is uppercased, so with hash nibble 'a' (10) an 'f'
            // becomes 'F', and with nibble '3' it stays 'f'.
            val digest = Keccak.Digest256()
            address.toByteArray().let { digest.update(it, 0, address.length) }

            val hexString = Hex.toHexString(digest.digest())

            var index = 0

            // Only characters 0-9 and a-f are copied into str, so any other character is left out
            // of the result.
            for (c in address) {
                if ("0123456789".contains(c)) {
                    str += address[index]
                } else if ("abcdef".contains(c)) {
                    str += if (hexString[index].toString().toInt(16) > 7) {
                        address[index].uppercaseChar()
                    } else {
                        address[index]
                    }
                }

                index++
            }

            address = str


        } else if(currencyEntity.parentChainType == BlockchainType.Bitcoin.type
            || currencyEntity.parentChainType == BlockchainType.Tron.type ) {

            // Bitcoin and Tron addresses are not hex-checksummed, so the raw item is kept.
            address = item

        } else {

            // Chain types not listed above get the same 0x checksum formatting as Ethereum.
            var str = "0x"
            //如果有0x则去除
            address = if (address.contains("0x")) {
                address.replace("0x", "")
            } else {
                address
            }

            address = address.lowercase()

            val digest = Keccak.Digest256()
            address.toByteArray().let { digest.update(it, 0, address.length) }

            val hexString = Hex.toHexString(digest.digest())

            var index = 0

            for (c in address) {
                if ("0123456789".contains(c)) {
                    str += address[index]
                } else if ("abcdef".contains(c)) {
                    str += if (hexString[index].toString().toInt(16) > 7) {
                        address[index].uppercaseChar()
                    } else {
                        address[index]
                    }
                }

                index++
            }

            address = str

        }

        // Keeps the first 2 and last 5 characters. For "0xAbCdEf1234567" the middle "AbCdEf12" is
        // replaced, giving "0x...34567". Strings of 5 or fewer characters are shown whole.
        holder.setText(
            R.id.tv_path,
            if (address.length > 5)
                address.replace(address.subSequence(2, address.length - 5).toString(), "...", true)
            else address
        )


    }

    override fun convert(holder: BaseViewHolder, item: TransDetailBean) {
        val cSymbol: String
        var colorRes: Int
        // If the sender is this wallet or this contract, the row is outgoing: red, a minus sign,
        // and the receiver shown. Otherwise it is incoming: blue, a plus sign, and the sender
        // shown.
        if (currencyEntity.wallet_address.equals(item.from, true)
            or currencyEntity.contract_address.equals(item.from, true)) {
            //支出
            colorRes = R.color.color_EB4747
            cSymbol = "-"
            //地址只显示to
            convertAddress(holder, item.to)
        } else {
            //收入
            colorRes = R.color.color_0166FF
            cSymbol = "+"
            //地址只显示form
            convertAddress(holder, item.from)
        }
        setStatus(holder,item)
        // A create_time of 0 means no timestamp, so the field is blanked instead of showing the
        // epoch.
        if (item.create_time == 0L) {
            holder.setText(R.id.tv_time, "")
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = item.create_time
            holder.setText(
                R.id.tv_time,
                DateUtil.format(DateUtil.date(calendar), "yyyy/MM/dd HH:mm:ss")
            )
        }
        //数量
        val tvNum = holder.getView<TextView>(R.id.tv_num)
        // Cleared first so that a recycled row with a null value does not keep the previous item's
        // amount.
        tvNum.text = ""
        item.value?.let {
            var value = Convert.fromWei(
                BigDecimal(it),  EthService.getUnitByBit(bit)
            ).toPlainString()

            // Truncates toward zero to bit decimals and drops trailing zeros. With bit 6,
            // "1.2345678" becomes "1.234567" and "2.500000" becomes "2.5". Non-positive values
            // show as "0".
            value = if (value.isNotEmpty() && BigDecimal(value) > BigDecimal.ZERO) {
                BigDecimal(value).setScale(bit, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
            } else "0"
            var showValue = "$cSymbol$value"

            tvNum.setTextColor(ResourcesCompat.getColor(context.resources, colorRes, null))
            // For an outgoing contract transaction with a zero amount, the number is made
            // INVISIBLE, so it keeps its layout space but shows nothing.
            if (item.isContract == "true") {
                if (currencyEntity.wallet_address.equals(item.from,true)
                    or currencyEntity.contract_address.equals(item.from,true)){
                    if (TextUtils.equals("0", value)) {
                        tvNum.visibility = View.INVISIBLE
                    } else {
                        tvNum.visibility = View.VISIBLE
                        tvNum.text = showValue
                    }
                }else{
                    tvNum.visibility = View.VISIBLE
                    tvNum.text = showValue
                }
            } else {
                tvNum.visibility = View.VISIBLE
                tvNum.text = showValue
            }
        }
    }

    /**
     * A payload means only the status changed, so setStatus runs once per payload instead of a
     * full rebind. With no payload, the full convert runs.
     */
    override fun convert(holder: BaseViewHolder, item: TransDetailBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                setStatus(holder,item)
            }
        } else {
            super.convert(holder, item, payloads)
        }
    }

    fun setStatus(holder: BaseViewHolder, item: TransDetailBean) {
        var colorRes: Int
        var imgSvg: Int
        // Status "1" hides the text and shows a direction icon chosen by
        // WalletManager.compareAddress on the sender. null shows grey "confirming". Any other
        // string shows red "fail". Each branch assigns imgSvg before it is used.
        holder.getView<TextView>(R.id.tv_status).let { tvStatus ->
            when (item.status) {
                "1" -> {
                    tvStatus.visibility = View.GONE
                    imgSvg =
                        if (WalletManager.getInstance()
                                .compareAddress(item.from)
                        ) {
                            R.drawable.svg_trans_out_small
                        }
                        else {
                            R.drawable.svg_trans_in_small
                        }
                }
                null -> {
                    colorRes = R.color.color_787884
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.setTextColor(ResourcesCompat.getColor(context.resources,colorRes,null))
                    tvStatus.text = context.getString(R.string.confirming)
                    imgSvg = R.drawable.svg_trans_confirm_small
                }

                else -> {
                    colorRes = R.color.color_EB4747
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.setTextColor(ResourcesCompat.getColor(context.resources,colorRes,null))
                    tvStatus.text = context.getString(R.string.fail)
                    imgSvg = R.drawable.svg_trans_fail_small
                }
            }
        }
        holder.getView<ImageView>(R.id.iv_details_img).apply {
            setImageResource(imgSvg)
        }
    }
    /**
     * Updates the first row whose hash equals newItem.hash. If no hash matches, nothing changes.
     */
    fun changeItemStatus(newItem: TransDetailBean){
        run loop@{
            data.forEachIndexed { index, _ ->
                if (data[index].hash == newItem.hash){
                    data[index].copy(newItem)
                    // The payload 0 makes RecyclerView call the payload overload of convert, which
                    // refreshes only the status views.
                    notifyItemChanged(index,0)
                    // Leaves the forEach after the first match, so any later rows sharing the hash
                    // are not touched.
                    return@loop
                }
            }
        }

    }


}

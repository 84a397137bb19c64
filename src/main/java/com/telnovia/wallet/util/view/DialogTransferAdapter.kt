/*
 * Shows a list of Bitcoin transfer rows, as title rows and address rows, with the row type taken
 * from each BtcTransferAddress's type field and mapped to one of four layouts. Title rows show a
 * localized label followed by the item's amount in parentheses. Address rows show a shortened
 * address and an amount reduced to at most 8 decimals with the Bitcoin title appended. Tapping an
 * address passes the full address to copyFun.
 */
package com.telnovia.wallet.util.view

import android.widget.TextView

import com.android.common.ViewDoubleClickCheck
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.btc.BtcTransferAddress
import com.telnovia.wallet.service.EthService

import java.math.BigDecimal
import java.math.RoundingMode

import org.web3j.utils.Convert

/**
 * copyFun is called with the full, unshortened address when an address row's address is tapped.
 */
class DialogTransferAdapter(data : MutableList<BtcTransferAddress>, val copyFun : (address : String)->Unit) :
    BaseDelegateMultiAdapter<BtcTransferAddress, BaseViewHolder>(data) {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<BtcTransferAddress>() {
            // The view type is the item's own type field, and only types 1 to 4 have a layout
            // registered below.
            override fun getItemType(data: List<BtcTransferAddress>, position: Int): Int {
                return data[position].type
            }
        })
        // 1: receive title, 2: receive address, 3: pay title, 4: pay address
        getMultiTypeDelegate()
            ?.addItemType(1, R.layout.dialog_btc_transfer_more_item_title)
            ?.addItemType(2, R.layout.dialog_btc_transfer_more_item_address)
            ?.addItemType(3, R.layout.dialog_btc_transfer_more_item_title1)
            ?.addItemType(4, R.layout.dialog_btc_transfer_more_item_address)
    }

    override fun convert(holder: BaseViewHolder, item: BtcTransferAddress) {
        when(holder.itemViewType){
            1 -> {
                holder.setText(R.id.tv_title, context.getString(R.string.receive_address) + " (${item.amount})")
            }
            2 -> {
                val amount = StringBuilder().apply {
                    // The raw amount goes through its string form into a BigDecimal and is divided
                    // by the unit that EthService.getUnitByBit(8) returns; toPlainString keeps the
                    // result out of exponent notation before it is parsed again.
                    val amountTxt = Convert.fromWei(
                        BigDecimal(item.amount.toString()),
                        EthService.getUnitByBit(8)
                    ).toPlainString()
                    // Positive values are cut, not rounded, to 8 decimals and then lose trailing
                    // zeros. For example, 0.123456789 becomes 0.12345678, and 1.50000000 becomes
                    // 1.5. Zero or negative values show as "0".
                    val amountStr = if(amountTxt.isNotEmpty() && BigDecimal(amountTxt) > BigDecimal.ZERO) BigDecimal(amountTxt).setScale(8, RoundingMode.DOWN).stripTrailingZeros().toPlainString() else "0"
                    append("$amountStr ${BlockchainType.Bitcoin.title}")
                }.toString()
                // Only the display is shortened by addressFormat; the click handler below still
                // copies item.address in full.
                holder.setText(R.id.tv_address, addressFormat(item.address))
                    .setText(R.id.tv_amount, amount)
                // A new listener replaces the old one on every bind, so a recycled view always
                // copies the address of the item it currently shows. When
                // ViewDoubleClickCheck.onClick returns false, the tap is dropped.
                holder.getView<TextView>(R.id.tv_address).setOnClickListener {
                    if (!ViewDoubleClickCheck.onClick(it)) {
                        return@setOnClickListener
                    }
                    copyFun.invoke(item.address)
                }
            }
            3 -> {
                holder.setText(R.id.tv_title, context.getString(R.string.pay_address) + " (${item.amount})")
            }
            4 -> {
                val amount = StringBuilder().apply {
                    val amountTxt = Convert.fromWei(
                        BigDecimal(item.amount.toString()),
                        EthService.getUnitByBit(8)
                    ).toPlainString()
                    val amountStr = if(amountTxt.isNotEmpty() && BigDecimal(amountTxt) > BigDecimal.ZERO) BigDecimal(amountTxt).setScale(8, RoundingMode.DOWN).stripTrailingZeros().toPlainString() else "0"
                    append("$amountStr ${BlockchainType.Bitcoin.title}")
                }.toString()
                holder.setText(R.id.tv_address, addressFormat(item.address))
                    .setText(R.id.tv_amount, amount)
                holder.getView<TextView>(R.id.tv_address).setOnClickListener {
                    if (!ViewDoubleClickCheck.onClick(it)) {
                        return@setOnClickListener
                    }
                    copyFun.invoke(item.address)
                }
            }
        }
    }

    /**
     * Addresses shorter than 28 characters are returned unchanged. Longer ones keep their first
     * and last 14 characters around "...". A 42-character address becomes 14 + 3 + 14 = 31
     * characters, and a 28-character address keeps every character, with "..." inserted in the
     * middle.
     */
    fun addressFormat(address : String) : String{
        if(address.length < 28) return address
        val start = address.substring(0 , 14)
        val end = address.substring(address.length -14)
        return "$start...$end"
    }
}

/*
 * Shows mnemonic words as numbered rows and can join them back into one phrase. Each row gets "n."
 * from its position, a colour from mnemonicClick and a close icon when cancelable, and showIndex
 * can hide the number. A partial update with payload 1 re-applies only the colours, so a tapped
 * word can change its look without its text being rebound.
 */
package com.telnovia.wallet.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.WalletMnemonicBean
import java.util.Locale

class RecyclerMnemonicAdapter(var showIndex :Boolean = true) : BaseQuickAdapter<WalletMnemonicBean, BaseViewHolder>(R.layout.adapter_mnemonic_item) {
    override fun convert(holder: BaseViewHolder, item: WalletMnemonicBean) {
        // Locale.US keeps the digits ASCII, and the row at position 0 shows "1.".
        val format = String.format(Locale.US, "%d.", holder.layoutPosition + 1)
        holder.setText(R.id.chat_item_number,format)
        // Clicked words use black and other words use color_e9eaee, on both the word and its
        // number.
        if (item.mnemonicClick){
           holder. setTextColor(R.id.chat_item_time,context.resources.getColor(R.color.black))
            holder.setTextColor(R.id.chat_item_number,context.resources.getColor(R.color.black))
        }else{
            holder. setTextColor(R.id.chat_item_time,context.resources.getColor(R.color.color_e9eaee))
            holder.setTextColor(R.id.chat_item_number,context.resources.getColor(R.color.color_e9eaee))
        }
        // setVisible hides the close icon but keeps its space, while setGone on the number removes
        // it from the layout.
        holder.setVisible(R.id.adapter_mnemonic_item_close,item.cancelable)
        holder.setGone(R.id.chat_item_number,!showIndex)
        holder.setText(R.id.chat_item_time,item.mnemonicName)
    }
    @SuppressLint("ResourceAsColor")
    override fun convert(
        holder: BaseViewHolder,
        item: WalletMnemonicBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()){
            payloads.forEach {
                when(it){
                    1->{
                        if (item.mnemonicClick){
                            holder. setTextColor(R.id.chat_item_time,context.resources.getColor(R.color.black))
                            holder.setTextColor(R.id.chat_item_number,context.resources.getColor(R.color.black))
                        }else{
                            holder. setTextColor(R.id.chat_item_time,context.resources.getColor(R.color.color_e9eaee))
                            holder.setTextColor(R.id.chat_item_number,context.resources.getColor(R.color.color_e9eaee))
                        }
                    }
                }
            }
        }else{
            super.convert(holder, item, payloads)
        }
    }
    /**
     * Joins the mnemonicName values in list order with one space between them and none at the
     * ends, so ["a","b","c"] gives "a b c" and an empty list gives "".
     */
    fun getDataString() :String{
        var result = StringBuilder()
        data.forEachIndexed { index, walletMnemonicBean ->
            result.append(walletMnemonicBean.mnemonicName);
            if (index != data.size - 1) {
                result.append(" ")
            }
        }
        return result.toString()
    }

    companion object
}

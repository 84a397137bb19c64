/*
 * Keeps a single-choice list of SelectBean rows, each showing its display text and a check icon
 * when isSelect is set. clickOne moves the selection and notifies with payload 0, so the partial
 * convert only toggles the icon.
 */
package com.telnovia.wallet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.SelectBean

class SelectItemAdapter : BaseQuickAdapter<SelectBean, BaseViewHolder>(R.layout.adapter_select_item) {
    override fun convert(holder: BaseViewHolder, item: SelectBean) {
        holder.setText(R.id.adapter_select_item_tv_name,item.display)
        holder.setVisible(R.id.adapter_select_item_iv_select,item.isSelect)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: SelectBean,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()){
            payloads.forEach {positon->
                holder.setVisible(R.id.adapter_select_item_iv_select,item.isSelect)
            }
        }else{
            super.convert(holder, item, payloads)
        }
    }
    /**
     * Out-of-range positions are ignored and tapping the selected row does nothing. With row 2
     * selected, clickOne(5) clears row 2, sets row 5 and notifies both.
     */
    fun clickOne(position: Int){
        if (position >= 0 && position < data.size){
            val cutIndex = getCutIndex()
            if (cutIndex == position){ //点击的一样
                return
            }else{
                if (cutIndex >= 0){
                    data[cutIndex].isSelect = false
                    notifyItemChanged(cutIndex,0)
                }
                data[position].isSelect = true
                notifyItemChanged(position,0)
            }
        }
    }
    /**
     * Returns the index of the first selected bean, or -1 when none is selected.
     */
    fun getCutIndex() :Int{
        var i = 0
        data.forEach {
            if (it.isSelect){
                return i
            }
            i++
        }
        return -1
    }

}

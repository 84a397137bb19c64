package com.telnovia.wallet.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.wallet.R

/**
 * One rule of text a row, as the backup tips list them.
 */
class SimpleRuleAdapter(list: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_rule_item, list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        ((holder.itemView as ViewGroup).getChildAt(0) as TextView).text = item
    }
}

/*
 * Renders each NftTabBean as a checkable tab label with its name, checked when isSelected is true,
 * so a tab's look follows its bean on every rebind.
 */
package com.telnovia.wallet.adapter

import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.NftTabBean

class NftTabAdapter : BaseQuickAdapter<NftTabBean, BaseViewHolder>(R.layout.item_nft_tab){
    override fun convert(holder: BaseViewHolder, nftTabBean: NftTabBean) {
        holder.getView<CheckedTextView>(R.id.item_nft_tab_tv)
            .apply {
                text = nftTabBean.name
                isChecked = nftTabBean.isSelected
            }
    }

}

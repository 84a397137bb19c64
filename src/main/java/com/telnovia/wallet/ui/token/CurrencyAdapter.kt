/*
 * Binds each token entity to a list row showing its name, shortened contract address, add or added
 * icon, and coin image. Taps on the add icon are reported as child clicks. Rows without a contract
 * address hide the add icon.
 */
package com.telnovia.wallet.ui.token

import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.wallet.R
import com.telnovia.wallet.util.CoinTypeUtil

class CurrencyAdapter: BaseQuickAdapter<CurrencyCoinInfoEntity, BaseViewHolder>(R.layout.item_add_token) {
    init {
        // Registering this view routes its taps to the adapter's child-click listener instead of
        // the item-click listener.
        addChildClickViewIds(R.id.iv_token_add)
    }
    override fun convert(holder: BaseViewHolder, item: CurrencyCoinInfoEntity) {

        // Only the last row hides its divider line.
        if (holder.layoutPosition == data.size - 1) {
            holder.setVisible(R.id.lineView, false)
        } else {
            holder.setVisible(R.id.lineView, true)
        }
        holder.setText(R.id.tv_token_name, item.token_name)
        var tokenAddress: String = item.contract_address
        if(TextUtils.isEmpty(tokenAddress)){
            tokenAddress = ""
        } else {
            val length = tokenAddress.length
            // Addresses of 10 or more characters show their first 9 and last 9 characters around
            // "...". A 42-character address becomes 21 characters. Between 10 and 17 characters
            // the two parts overlap, so "abcdefghij" becomes "abcdefghi...bcdefghij". Shorter
            // addresses are shown whole.
            if (length >= 10) {
                val tokenStart: String = tokenAddress.substring(0, 9)
                val tokenEnd: String = tokenAddress.substring((length - 9), length)
                tokenAddress = "$tokenStart...$tokenEnd"
            }
        }
        holder.setText(R.id.tv_token_address, tokenAddress)
        holder.setText(R.id.tv_token_name, item.token_name)

        if (item.contract_address.isNullOrEmpty()) {
            holder.setVisible(R.id.iv_token_add, false)
        } else {
            holder.setVisible(R.id.iv_token_add, true)
        }
        // The added flag is the one the presenter copies from local data.
        if (item.added) {
            holder.setImageResource(R.id.iv_token_add, R.drawable.icon_chain_choosed)
        } else {
            holder.setImageResource(R.id.iv_token_add, R.drawable.icon_token_add)
        }
        var view: ImageView = holder.getView(R.id.iv_token_img)
        Log.i("TAG","item---"+item.token_name+"--token_no-->"+item.token_no);
        CoinTypeUtil.setCoinImg(view, item)
    }
}

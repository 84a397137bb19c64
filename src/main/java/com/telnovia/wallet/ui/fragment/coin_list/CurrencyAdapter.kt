/*
 * Binds each CurrencyCoinInfoEntity into an item_currency row: balance, token symbol, fiat total,
 * loading state and icon. isShowAssets masks both the balance and the total with asterisks.
 * GlobalConf.CURRENT_COIN_TYPE picks whether the dollar or the yuan figure and sign are shown.
 * Both are read at bind time, so a change shows only after the rows are rebound.
 */
package com.telnovia.wallet.ui.fragment.coin_list

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.R
import com.telnovia.wallet.util.CoinTypeUtil
import com.telnovia.wallet.util.MONEY_TYPE

import java.math.BigDecimal

class CurrencyAdapter :
    BaseQuickAdapter<CurrencyCoinInfoEntity, BaseViewHolder>(R.layout.item_currency) {
    var isShowAssets = true

    val indexIds = mutableMapOf<String, Int>()

    override fun convert(holder: BaseViewHolder, item: CurrencyCoinInfoEntity) {
        val balance = if (isShowAssets) item.balance else "* * * * "
        //美元/人民币金额
        val price = if (isShowAssets) {
            // Stays "0" for a missing, empty, zero or negative amount. A positive amount is cut to two
            // decimals without rounding, then trailing zeros are dropped: "12.349" gives "12.34",
            // "5.00" gives "5".
            var p = "0"
            // Dollar mode reads dollarTotalMoney; every other coin type uses cnyTotalMoney, and
            // the prefix below follows the same test.
            if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) {
                if (!item.dollarTotalMoney.isNullOrEmpty()) {
                    val decimal = BigDecimal(item.dollarTotalMoney)
                    val result = decimal.compareTo(BigDecimal.ZERO)
                    // compareTo gives 1 only for amounts above zero, so zero and negative totals
                    // keep p at "0".
                    if (result == 1) {
                        p = BigDecimal(item.dollarTotalMoney).setScale(2, BigDecimal.ROUND_DOWN)
                            .stripTrailingZeros().toPlainString()
                    }
                }
            } else {
                if (!item.cnyTotalMoney.isNullOrEmpty()) {
                    val decimal = BigDecimal(item.cnyTotalMoney)
                    val result = decimal.compareTo(BigDecimal.ZERO)
                    if (result == 1) {
                        p = BigDecimal(item.cnyTotalMoney).setScale(2, BigDecimal.ROUND_DOWN)
                            .stripTrailingZeros().toPlainString()
                    }
                }
            }
            (if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) "$" else "￥") + p
        } else {
            "* * * * "
        }
        // When showLoading is null, the three views keep whatever visibility the holder already
        // had. True shows only the loading view, and false shows the balance and the amount.
        if (item.showLoading != null) {
            if (item.showLoading!!) {
                holder.setVisible(R.id.loadingView, true)
                holder.setVisible(R.id.tv_currency_name, false)
                holder.setVisible(R.id.tv_currency_num, false)
            } else {
                holder.setVisible(R.id.loadingView, false)
                holder.setVisible(R.id.tv_currency_name, true)
                holder.setVisible(R.id.tv_currency_num, true)

            }
        }
        holder.setText(R.id.tv_currency_name, balance)
            .setText(R.id.tv_currency_symbol, item.token_name)
            .setText(R.id.tv_currency_num, price)
        // The divider is hidden only when layoutPosition equals data.size, for example position 3
        // with three items; every other position shows it.
        holder.setVisible(R.id.view_menu_item_line, holder.layoutPosition != data.size)
        val iv = holder.getView<ImageView>(R.id.iv_currency_img)
        CoinTypeUtil.setCoinImg(iv, item)
    }
}

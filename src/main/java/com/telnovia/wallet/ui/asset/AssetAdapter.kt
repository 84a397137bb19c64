/*
 * Binds token rows with a name, a balance, a shortened contract address, a coin image and a swipe
 * layout whose right menu holds the delete action. Flags set by the owning screen decide whether
 * the delete icon shows and whether rows swipe or auto-close. setShowDeleteAll rebinds all rows,
 * while the other setters only affect rows bound later.
 */
package com.telnovia.wallet.ui.asset

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.widget.SwipeLayout
import com.telnovia.wallet.util.CoinTypeUtil

class AssetAdapter :
    BaseQuickAdapter<CurrencyCoinInfoEntity, BaseViewHolder>(R.layout.item_asset) {
    /**
     * 只显示自定义导入的货币
     */
    private var showTypeOnlyCustom: Boolean = false
    @JvmField
    var autoClose:Boolean=false

    @JvmField
    var swipeEnable:Boolean=false
    /**
     * 显示删除按钮
     */
    @JvmField
    var isShowDeleteAll: Boolean = false


    init {
        // Registers these three views so the item-child click listener set by the owning screen
        // receives their clicks.
        addChildClickViewIds(R.id.iv_asset_delete, R.id.iv_asset_add, R.id.right_menu)
    }
    fun setSwipeEnable(swipeEnable0:Boolean){
        swipeEnable=swipeEnable0
    }
    fun setShowTypeOnlyCustom(isShowTypeOnlyCustom: Boolean) {
        showTypeOnlyCustom = isShowTypeOnlyCustom
    }
    override fun convert(holder: BaseViewHolder, item: CurrencyCoinInfoEntity) {

        // Hides the divider under the last row only.
        if (holder.layoutPosition == data.size - 1) {
            holder.setVisible(R.id.lineView, false)
        } else {
            holder.setVisible(R.id.lineView, true)
        }
        // Rows without a contract address hide the delete icon and clear the address text.
        if (TextUtils.isEmpty(item.contract_address)) {
            holder.setVisible(R.id.iv_asset_delete, false)
            holder.setText(R.id.tv_asset_address, "")
        } else {
            // In custom-only mode only user-added rows get a visibility decision here: shown when
            // isShowDeleteAll is set, otherwise gone.
            if (showTypeOnlyCustom) {
                if (item.customAdd) {
                    if (isShowDeleteAll) {
                        holder.setVisible(R.id.iv_asset_delete, true)
                    } else {
                        holder.setGone(R.id.iv_asset_delete, true)
                    }
                }
            } else {
                holder.setVisible(R.id.iv_asset_delete, true)
            }
            val address = item.contract_address
            var formatData = address
            if (TextUtils.isEmpty(address)) {
                formatData = ""
            } else {
                val length = address.length
                // A 42-character address becomes its first 9 characters, "...", and its last 9, 21
                // characters in all; an address under 10 characters is shown whole.
                if (length >= 10) {
                    formatData =
                        address.substring(0, 9) + "..." + address.substring(length - 9, length)
                }
            }
            holder.setText(R.id.tv_asset_address, formatData)
        }
        // Both flags are reapplied on every bind because row views are recycled.
        val swipeLayout=holder.getView<SwipeLayout>(R.id.mSwipeLayout)
        swipeLayout.isAutoClose=autoClose//设置菜单打开后是否自动关闭
        swipeLayout.isSwipeEnable=swipeEnable//是否可以滑动
        holder.setText(R.id.tv_asset_name, item.token_name)
            .setText(
                R.id.tv_asset_balance,
                context.getString(R.string.assets_balance) + " " + item.balance
            )

        // The tag marks a layout that already carries the listener, so a recycled view gets
        // exactly one listener. The listener refers only to the view, not the item, so it stays
        // valid across rebinds.
        if (swipeLayout.getTag(R.id.mSwipeLayout) == null) {
            swipeLayout.setTag(R.id.mSwipeLayout, true)
            swipeLayout.addListener(object :  SwipeLayout.Listener {
                override fun onMenuClosed(menuView: View) {
                    // Closing the menu turns swipe back off, undoing the enable that AssetActivity
                    // applies before opening the menu.
                    swipeLayout.isSwipeEnable = false
                }
            })
        }
        val imageView = holder.getView<ImageView>(R.id.iv_asset_img)
        CoinTypeUtil.setCoinImg(imageView, item)
    }

 /**
  * Delete-icon visibility depends on this flag for every row, so all rows are rebound.
  */
 fun setShowDeleteAll(show: Boolean) {
        isShowDeleteAll = show
        notifyDataSetChanged()
    }


}

/*
 * Binds tab-name items in a list, drawing the checked tab in black with its indicator and the
 * others in a grey color. A full bind hides NFT tabs whenever the current wallet is multi-sign.
 * Partial updates use Int payloads: payload 1 redoes that visibility decision and payload 2
 * redraws only the check style. selectOne and changeByMultiBox change the item data and then send
 * these payloads, so only the rows that changed are rebound.
 */
package com.telnovia.wallet.ui.fragment.wallet

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.WalletNameInfo
import com.telnovia.wallet.util.WalletManager

class TabNameAdapter : BaseQuickAdapter<WalletNameInfo, BaseViewHolder>(R.layout.item_species) {

    override fun convert(holder: BaseViewHolder, item: WalletNameInfo) {
        if (item.isNftTab && WalletManager.getInstance().curWallet.isMultiSignWallet()) {
            holder.setVisible(R.id.viewIndicator, false)
            holder.setVisible(R.id.tv_species_name, false)
        } else {
            draw(holder, item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: WalletNameInfo, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            payloads.forEach {
                // Each payload is cast to Int, so a payload of any other type throws here. Ints
                // other than 1 and 2 are ignored.
                val type = it as Int
                when (type) {
                    1 -> {
                        // changeByMultiBox sends payload 1 only for NFT tabs, so this branch does
                        // not check isNftTab again.
                        if (WalletManager.getInstance().curWallet.isMultiSignWallet()) {
                            holder.setVisible(R.id.viewIndicator, false)
                            holder.setVisible(R.id.tv_species_name, false)
                        } else {
                            draw(holder, item)
                        }
                    }

                    2 -> {
                        drawCheck(holder, item)
                    }
                }
            }
        }
    }

    /**
     * Sets the label visible again, because an earlier bind of this view may have hidden it.
     */
    fun draw(holder: BaseViewHolder, item: WalletNameInfo) {
        holder.setVisible(R.id.tv_species_name, true)
        holder.setText(R.id.tv_species_name, item.walletName)
        drawCheck(holder, item)
    }

    fun drawCheck(holder: BaseViewHolder, item: WalletNameInfo) {
        if (item.isCheck) {
            holder.setTextColor(
                R.id.tv_species_name, ContextCompat.getColor(
                    context, R.color.color_black
                )
            )
        } else {
            holder.setTextColor(
                R.id.tv_species_name, ContextCompat.getColor(
                    context, R.color.color_B5B8BD
                )
            )
        }
        // The indicator shows on the checked tab and is hidden on every other tab.
        holder.setVisible(R.id.viewIndicator, item.isCheck)
    }

    fun changeByMultiBox() {
        this.data.forEachIndexed { index, walletNameInfo ->
            if (walletNameInfo.isNftTab) {
                this.notifyItemChanged(index, 1)
            }
        }
        // For a multi-sign wallet the check moves to position 0, whichever tab held it before.
        if (WalletManager.getInstance().curWallet.isMultiSignWallet()) {
            selectOne(0)
        }
    }

    /**
     * Only items whose isCheck really changes are notified, so selecting the tab that is already
     * checked rebinds nothing. A position outside the list leaves every item unchecked.
     */
    fun selectOne(position: Int) {
        this.data.forEachIndexed { index, info ->
            if (index == position) {
                if (!info.isCheck) {
                    info.isCheck = true
                    this.notifyItemChanged(index, 2)
                }
            } else {
                if (info.isCheck) {
                    info.isCheck = false
                    this.notifyItemChanged(index, 2)
                }
            }
        }
    }
}

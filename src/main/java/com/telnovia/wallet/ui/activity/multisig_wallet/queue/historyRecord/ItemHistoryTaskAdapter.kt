/*
 * Turns multisig history records into list rows through data binding, with load-more paging turned
 * on. For each record, convert shortens the transaction hash and shows a signed token amount for
 * two ranges of type codes. It then sets a task label from the type code, binds the record to the
 * layout variable and applies the bindings at once. The host handles clicks on the address view as
 * child clicks.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue.historyRecord

import android.text.TextUtils
import android.view.View

import com.android.common.view.CustomLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ItemHistoryTaskBinding
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.getTaskType

import org.web3j.utils.Convert

class ItemHistoryTaskAdapter : BaseQuickAdapter<ItemHistoryInfo, BaseDataBindingHolder<ItemHistoryTaskBinding>>(R.layout.item_history_task), LoadMoreModule {


    override fun convert(
        holder: BaseDataBindingHolder<ItemHistoryTaskBinding>,
        item: ItemHistoryInfo
    ) {
        holder.dataBinding?.run {
            // Keeps the first and last five characters around an ellipsis, so a 66-character hash
            // becomes 5 + 3 + 5 = 13 characters.
            tvAddress.text = item.tx_hash.let {
                when {
                    TextUtils.isEmpty(it) -> {
                        ""
                    }

                    it.length >= 6 -> {
                        "${it.substring(0, 5)}...${it.substring(it.length - 5, it.length)}"
                    }

                    else -> {
                        it
                    }
                }
            }

            when (item.type) {
                in 0..1 -> {
                    holder.dataBinding?.tvTransAmount?.visibility = View.VISIBLE
                    // Converts the smallest-unit amount string in data using the unit
                    // EthService.getUnitByBit returns for token_decimals. Trailing zeros are
                    // stripped, so 1.500 shows as -1.5 followed by the token name; a null
                    // token_decimals leaves the text unchanged.
                    item.token_decimals?.let {
                        holder.dataBinding?.tvTransAmount?.let { tv ->
                            tv.text =
                                "-${Convert.fromWei(item.data, EthService.getUnitByBit(it)).stripTrailingZeros().toPlainString()}${item.token_name}"
                        }
                    }
                }

                in 10..13 -> {
                    holder.dataBinding?.tvTransAmount?.visibility = View.VISIBLE
                    item.token_decimals?.let {
                        holder.dataBinding?.tvTransAmount?.let { tv ->
                            tv.text =
                                "+${Convert.fromWei(item.data, EthService.getUnitByBit(it)).stripTrailingZeros().toPlainString()}${item.token_name}"
                        }
                    }
                }

                else -> {
                    // INVISIBLE keeps the row's layout space and hides any amount text left over
                    // from a recycled row.
                    holder.dataBinding?.tvTransAmount?.visibility = View.INVISIBLE
                }
            }

            tvTasKMark.text = item.type.getTaskType()

        }
        // Set after the manual fields; executePendingBindings applies the layout expressions now
        // rather than on the next frame.
        holder.dataBinding?.item = item
        holder.dataBinding?.executePendingBindings()
    }

    init {
        addChildClickViewIds(R.id.tvAddress)
        // Supplies the footer view LoadMoreModule shows while more rows are being paged in.
        loadMoreModule.loadMoreView = CustomLoadMoreView()
    }
}

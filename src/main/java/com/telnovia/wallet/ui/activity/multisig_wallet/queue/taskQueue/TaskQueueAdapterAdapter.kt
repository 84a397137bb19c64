/*
 * Renders one row of a multisig task queue list, showing task type, signer count against the
 * threshold, a signed amount for transfer types, a coloured status tag and timeline connector
 * lines. convert picks the status by checking the server status against a locally stored transfer
 * record. For status 1 it hands off to filter, which compares the wallet's non-multisig addresses
 * with the task's owners and signers. Connector lines and margin depend on both data.size and the
 * row's layoutPosition.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telnovia.dao.util.WalletTransferDaoUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ItemTaskQueueAdapterBinding
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.getTaskType
import com.telnovia.wallet.util.WalletManager
import org.web3j.utils.Convert

/**
 * isShowStatus only toggles the tag's visibility; convert still sets the tag's text and colours
 * when it is hidden.
 */
class TaskQueueAdapterAdapter(val isShowStatus:Boolean = true) :
    BaseQuickAdapter<TaskQueueInfo, BaseDataBindingHolder<ItemTaskQueueAdapterBinding>>(
        R.layout.item_task_queue_adapter
    ) {


    /**
     * Marks the task as needing this wallet's signature when any local address is an owner that
     * has not signed yet. For example, owners [a, b], signers [a] and local addresses [b] give the
     * red tag. The tag is written inside the subscribe callback, so it changes when the address
     * list is emitted.
     */
    fun filter(tvTag:TextView,item:TaskQueueInfo){
        // 多签下的私钥所拥有的地址
        var isNeedSign = false
        // Addresses are lowercased on both sides so that hex case differences do not block a
        // match; null owners or signers count as no match.
        val owners = item.owners?.map { it.wallet_address.lowercase() }

        val signers = item.signers?.map { it.wallet_address.lowercase() }
        WalletManager.getInstance().walletInfoListWithOutMultiSign.subscribe {
            val map = it.map { it.address.lowercase() }

            map.forEach {
                val owner =
                    owners?.contains(it) ?: false
                val sign =
                    signers?.contains(it) ?: false

                // isNeedSign is only ever set to true here, so one matching address is enough and
                // later addresses cannot clear it.
                val needSign = owner and !sign
                if(needSign){
                    isNeedSign = needSign
                }

            }


            if (isNeedSign){
                tvTag.text = StringUtils.getString(R.string.need_sign_tips)
                tvTag.setTextColor(ContextCompat.getColor(context,R.color.color_FF1010))

                tvTag.setBackgroundResource(R.drawable.shape_task_stutsu_red)
            }else{
                tvTag.text = StringUtils.getString(R.string.wait_sign)
                tvTag.setTextColor(ContextCompat.getColor(context,R.color.color_FF6B00))
                tvTag.setBackgroundResource(R.drawable.shape_task_stutsu_wait_sign)
            }
        }


    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemTaskQueueAdapterBinding>,
        item: TaskQueueInfo
    ) {


        holder.dataBinding?.tvTag?.visibility = if (isShowStatus) View.VISIBLE else View.GONE



        holder.dataBinding?.item = item

        holder.dataBinding?.tvTasKMark?.text = item.type.getTaskType()
        // Null signers count as zero, so a task with no signers and threshold 2 shows "0/2".
        holder.dataBinding?.tvConfirms?.text = "${
            item.signers?.size ?: 0
        }/${item.threshold}"

        holder.dataBinding?.tvTransAmount?.visibility = View.VISIBLE
        // Types 0..1 are shown as outgoing with a minus sign and types 10..13 as incoming with a
        // plus sign. The raw amount is scaled by the unit for token_decimals. stripTrailingZeros
        // with toPlainString turns 1.500 into "1.5" without exponent notation.
        when (item.type) {
            in 0..1 -> {
                holder.dataBinding?.tvTransAmount?.text = "-${
                    Convert.fromWei(item.data, EthService.getUnitByBit(item.token_decimals))
                        .stripTrailingZeros().toPlainString()
                }${item.token_name}"
            }
            in 10..13 -> {
                holder.dataBinding?.tvTransAmount?.text = "+${
                    Convert.fromWei(item.data, EthService.getUnitByBit(item.token_decimals))
                        .stripTrailingZeros().toPlainString()
                }${item.token_name}"
            } else -> {
                // INVISIBLE rather than GONE keeps the amount's space in the layout.
                holder.dataBinding?.tvTransAmount?.visibility = View.INVISIBLE
            }

        }

        val updateData = WalletTransferDaoUtil.queryTransListByTransactionId(item.transaction_id)
        // With no local record the server status is used. A local status of 8 is trusted for one
        // hour (60 * 60 * 1000 = 3,600,000 ms) from create_time, after which the server status is
        // shown. Any other local status is overwritten with the server status and saved.
        val status = if (updateData == null) {
            item.status
        } else if (updateData.status == 8) {
            //当本地保存8有效,至多影响一个小时;
            val reSetStatus =
                if ((System.currentTimeMillis() - updateData.create_time) >= 60 * 60 * 1000) {
                    item.status
                } else {
                    updateData.status
                }
            // The record is saved with its status unchanged, so after the hour it still holds 8
            // and is re-evaluated on each bind.
            WalletTransferDaoUtil.saveOrUpdate(updateData)
            reSetStatus
        } else {
            updateData.status = item.status
            WalletTransferDaoUtil.saveOrUpdate(updateData)
            item.status
        }

        // Statuses other than 1, 2, 3 and 8 set nothing, so the tag keeps whatever this recycled
        // holder showed before.
        when (status) {
            1 -> {
                //待确认
                holder.dataBinding?.let {
                    filter(it.tvTag,item)
                }

            }
            2 -> {
                //待执行
                holder.dataBinding?.tvTag?.text = context.getString(R.string.wait_exe)
                holder.dataBinding?.tvTag?.setTextColor(ContextCompat.getColor(context,R.color.color_00C752))
                holder.dataBinding?.tvTag?.setBackgroundResource(R.drawable.shape_task_stutsu_wait_exe)

            }
            3 -> {
                //已执行
                holder.dataBinding?.tvTag?.text = context.getString(R.string.ext_finish)
                holder.dataBinding?.tvTag?.setTextColor(ContextCompat.getColor(context,R.color.color_00C752))
                holder.dataBinding?.tvTag?.setBackgroundResource(R.drawable.shape_task_stutsu_wait_exe)
            }
            8 -> {
                //执行中
                holder.dataBinding?.tvTag?.text = context.getString(R.string.exe_ing)
                holder.dataBinding?.tvTag?.setTextColor(ContextCompat.getColor(context,R.color.color_00C752))
                holder.dataBinding?.tvTag?.setBackgroundResource(R.drawable.shape_task_stutsu_wait_exe)
            }

        }


        System.out.println("data.size--->${data.size}")
        // 动态设置约束
        val layoutParams =
            holder.dataBinding?.tvTasKMark?.layoutParams as ConstraintLayout.LayoutParams
        // With a single row the type label sits flush left (0 dp); otherwise it is indented 24 dp
        // to leave room for the connector lines.
        layoutParams.leftMargin = if (data.size == 1) SizeUtils.dp2px(0f) else SizeUtils.dp2px(24f)
        holder.dataBinding?.tvTasKMark?.layoutParams = layoutParams
        // With more than three rows, the first row hides its top line and the last hides its
        // bottom line. Middle rows show both lines and do not set horizontal1, so it keeps its
        // previous visibility.
        if (data.size > 3) {
            if (holder.layoutPosition == 0) {
                holder.dataBinding?.horizontal1?.visibility = View.VISIBLE
                holder.dataBinding?.verticalTop?.visibility = View.INVISIBLE
                holder.dataBinding?.verticalBottom?.visibility = View.VISIBLE
            } else if (holder.layoutPosition == data.size - 1) {
                holder.dataBinding?.horizontal1?.visibility = View.VISIBLE
                holder.dataBinding?.verticalTop?.visibility = View.VISIBLE
                holder.dataBinding?.verticalBottom?.visibility = View.INVISIBLE
            } else {
                holder.dataBinding?.verticalTop?.visibility = View.VISIBLE
                holder.dataBinding?.verticalBottom?.visibility = View.VISIBLE
            }

        } else {
            // With one row all lines are hidden. For two or three rows, each position gets the
            // same top and bottom pattern as in the longer list.
            when (data.size) {
                1 -> {
                    holder.dataBinding?.horizontal1?.visibility = View.INVISIBLE
                    holder.dataBinding?.verticalTop?.visibility = View.INVISIBLE
                    holder.dataBinding?.verticalBottom?.visibility = View.INVISIBLE
                }
                2 -> {
                    holder.dataBinding?.horizontal1?.visibility = View.VISIBLE
                    if (holder.layoutPosition == 0) {
                        holder.dataBinding?.verticalTop?.visibility = View.INVISIBLE
                        holder.dataBinding?.verticalBottom?.visibility = View.VISIBLE
                    } else {
                        holder.dataBinding?.verticalTop?.visibility = View.VISIBLE
                        holder.dataBinding?.verticalBottom?.visibility = View.INVISIBLE
                    }
                }
                3 -> {
                    holder.dataBinding?.horizontal1?.visibility = View.VISIBLE
                    when (holder.layoutPosition) {
                        0 -> {
                            holder.dataBinding?.verticalTop?.visibility = View.INVISIBLE
                            holder.dataBinding?.verticalBottom?.visibility = View.VISIBLE
                        }
                        1 -> {
                            holder.dataBinding?.verticalTop?.visibility = View.VISIBLE
                            holder.dataBinding?.verticalBottom?.visibility = View.VISIBLE
                        }
                        2 -> {
                            holder.dataBinding?.verticalTop?.visibility = View.VISIBLE
                            holder.dataBinding?.verticalBottom?.visibility = View.INVISIBLE
                        }

                    }
                }
            }

        }


        // Applies the pending binding of item at once so the row is complete before it is laid
        // out.
        holder.dataBinding?.executePendingBindings()
    }
}

/*
 * Renders a list of task groups, where each row is a List<TaskQueueInfo> shown in its own nested
 * TaskQueueAdapterAdapter and only the first two rows carry a heading. Tapping a nested item opens
 * MultiSignatureTransConfirmActivity with that item's transaction_id passed as a string extra,
 * plus the enterType and isEnterFromQueue flags.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.android.common.ViewDoubleClickCheck
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ItemSubTaskQueueBinding
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmActivity

class SubTaskQueueAdapter : BaseQuickAdapter<List<TaskQueueInfo>, BaseDataBindingHolder<ItemSubTaskQueueBinding>>(R.layout.item_sub_task_queue){

    override fun convert(
        holder: BaseDataBindingHolder<ItemSubTaskQueueBinding>,
        item: List<TaskQueueInfo>
    ) {
        // The heading depends on layout position: row 0 shows current_task, row 1 shows
        // queue_tasks, and every later row hides it. The else branch is needed because recycled
        // holders keep their previous visibility.
        if (holder.layoutPosition == 0) {
            holder.dataBinding?.tvTaskFlag?.isVisible = true
            holder.dataBinding?.tvTaskFlag?.text = context.getText(R.string.current_task)
        } else if (holder.layoutPosition == 1) {
            holder.dataBinding?.tvTaskFlag?.isVisible = true
            holder.dataBinding?.tvTaskFlag?.text = context.getText(R.string.queue_tasks)
        } else {
            holder.dataBinding?.tvTaskFlag?.isVisible = false
        }
        holder.dataBinding?.rvTaskList?.run {
            // A fresh nested adapter is built on every bind, and it gets a mutable copy of the
            // group's items.
            val adapter = TaskQueueAdapterAdapter().apply {
                setNewInstance(item.toMutableList())
                setOnItemClickListener { _, view, position ->
                    if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemClickListener
                    val intent = Intent(context, MultiSignatureTransConfirmActivity::class.java)
                    intent.putExtras(
                        bundleOf(
                            "enterType" to "transaction_id",
                            "isEnterFromQueue" to true,
                            "transaction_id" to getItem(position).transaction_id.toString(),
                        )
                    )
                    context.startActivity(intent)
                }
            }
            this.adapter = adapter
        }
        // Applies pending binding changes now rather than on the next frame.
        holder.dataBinding?.executePendingBindings()
    }
}

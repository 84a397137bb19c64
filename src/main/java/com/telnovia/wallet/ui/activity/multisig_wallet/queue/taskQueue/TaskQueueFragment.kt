/*
 * Shows a paged list of one safe box's queued multisig transactions, driven by a pull-to-refresh
 * layout and a view model. Pulling to refresh sets the page to 1 and loading more increments it,
 * and both then call getTaskList. When resultData arrives, the adapter's list is replaced if the
 * page is 1 and appended to otherwise. An UpdateDataEvent from the bus changes the status of the
 * matching loaded transaction in place, or triggers a full refresh when no loaded transaction
 * matches. Every onResume reloads from page 1.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue

import android.os.Bundle

import androidx.core.os.bundleOf
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.FragmentTaskQueueBinding
import com.telnovia.wallet.mvi.base.BaseVmFragment
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.SafeBoxInfo
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.UpdateDataEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class TaskQueueFragment() :
    BaseVmFragment<TaskQueueViewModel, FragmentTaskQueueBinding>(R.layout.fragment_task_queue),
    OnRefreshLoadMoreListener {

    // In the arguments, so a fragment the system restores has its box too
    constructor(saveBox: SafeBoxInfo) : this() { arguments = bundleOf("saveBox" to saveBox) }

    /**
     * Throws if the fragment was created without the "saveBox" argument.
     */
    val saveBox: SafeBoxInfo get() = requireArguments().getParcelable("saveBox")!!


    val adapter: SubTaskQueueAdapter by lazy {
        SubTaskQueueAdapter()
    }

    sealed class TaskQueueAction {

    }


    override fun createObserver() {
        //刷新或者加载完成后关闭刷新或者加载动画
        fun finishRefreshOrLoad() = when (mDataBinding.refreshLayout.state) {
            RefreshState.Refreshing -> mDataBinding.refreshLayout.finishRefresh()
            RefreshState.Loading -> mDataBinding.refreshLayout.finishLoadMore()
            else -> null
        }

        LiveEventBus.get(UpdateDataEvent::class.java).observe(this, { event ->
            val hasDB = run breaking@{
                // adapter.data holds lists of transactions, and the labelled return leaves both
                // loops at the first transaction_id match.
                adapter.data.forEach {
                    it.forEach { taskQueueInfo ->
                        if (taskQueueInfo.transaction_id == event.transActionId) {
                            taskQueueInfo.status = event.status
                            adapter.notifyDataSetChanged()
                            return@breaking true
                        }
                    }
                }
                false
            }
            // A transaction that is not in the loaded pages can only be shown by fetching it, so
            // the list refreshes from the server.
            if (!hasDB) {
                mDataBinding.refreshLayout.autoRefresh()
            }
        })

        mViewModel.hintMsg.observe(this, {

            finishRefreshOrLoad()
        })

        mViewModel.resultData.observe(this, {
            val taskList = it.inner_data?.toMutableList() ?: mutableListOf()

            finishRefreshOrLoad()

            adapter.run {
                // For example, after onRefresh the page is 1 and the list is replaced, while
                // onLoadMore gives page 2 and the results are appended.
                if (mViewModel.page == 1) {
                    setNewInstance(taskList)
                } else {
                    addData(taskList)
                }
            }

            if (taskList.size < mViewModel.pageSize) {
            }
        })
    }

    override fun lazyLoadData() {
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mDataBinding.vm = mViewModel
        // This must happen before loadData, because the view model needs the box in order to
        // fetch.
        mViewModel.saveBox = saveBox
        mDataBinding.rvCurrentTask.adapter = adapter
        mDataBinding.refreshLayout.setDeleteTime(0)
        adapter.setEmptyView(R.layout.layout_base_list_empty)
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(this)

    }

    override fun loadData() {
        mViewModel.getTaskList()
    }


    /**
     * 刷新
     *
     * @param refreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.page = 1
        loadData()
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.page++
        loadData()
    }


    override fun onResume() {
        super.onResume()
        // This reloads from page 1 on every resume, so any pages loaded earlier are replaced.
        onRefresh(mDataBinding.refreshLayout)
    }

}

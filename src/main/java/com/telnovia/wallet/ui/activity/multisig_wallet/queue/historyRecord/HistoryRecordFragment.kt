/*
 * Shows one safe box's past multisig transactions as a paged list with pull-to-refresh and
 * load-more. A refresh sets the page to 1 and a load-more bumps it. Either way loadData asks the
 * view model for that page. The result arrives on historyData: page 1 replaces the list, later
 * pages append, and a page shorter than pageSize ends paging. Tapping a row opens the confirm
 * screen for that transaction. Tapping a child view copies its hash.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue.historyRecord

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.android.common.ViewDoubleClickCheck
import com.android.common.fillIntentArguments
import com.android.common.showNoticeToast
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.FragmentHistoryRecordBinding
import com.telnovia.wallet.mvi.base.BaseVmFragment
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.SafeBoxInfo
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.UpdateDataEvent
import com.telnovia.wallet.util.CopyUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The constructor-supplied box is kept in the arguments, so a fragment the system restores has it
 * too, and is handed to the view model in initWidget, which must run before any load.
 */
class HistoryRecordFragment()
    : BaseVmFragment<HistoryRecordViewModel, FragmentHistoryRecordBinding>(R.layout.fragment_history_record),
    OnRefreshListener {

    constructor(saveBox: SafeBoxInfo) : this() { arguments = bundleOf("saveBox" to saveBox) }

    /**
     * Throws if the fragment was built without arguments, since getParcelable's null result is
     * forced with !!.
     */
    val saveBox: SafeBoxInfo get() = requireArguments().getParcelable("saveBox")!!

    sealed class HistoryRecordAction

    val adapter: ItemHistoryTaskAdapter by lazy { ItemHistoryTaskAdapter() }

    override fun initWidget(savedInstanceState: Bundle?) {
        mDataBinding.setVm(mViewModel)
        mDataBinding.apply {
            setVm(mViewModel)
            // The view model's box is lateinit, so this must happen before the first
            // getHistoryTask call.
            mViewModel.saveBox = saveBox
            rvHistoryTask.adapter = adapter
            refreshLayout.setDeleteTime(0)

            adapter.setEmptyView(R.layout.layout_base_list_empty)

            // When ViewDoubleClickCheck returns false the tap is dropped, so rapid repeat taps do
            // nothing.
            adapter.setOnItemChildClickListener { _, view, position ->
                if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemChildClickListener

                val txHash = adapter.getItem(position).tx_hash

                if (CopyUtils.copy(requireContext(), txHash)) {
                    requireActivity().showNoticeToast(getString(R.string.copy_success))
                }
            }

            adapter.setOnItemClickListener { _, view, position ->
                if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemClickListener

                // The id passes through toLong to give a plain integer string; a null id sends
                // "0".
                val sign_uid = adapter.getItem(position).transaction_id?.toLong()?.toString() ?: "0"
                val activity = requireActivity()
                val intent = Intent(activity, MultiSignatureTransConfirmActivity::class.java)
                intent.fillIntentArguments(
                    "enterType" to "transaction_id",
                    "transaction_id" to sign_uid,
                    "isHistoryEnter" to true,
                    "type" to adapter.getItem(position).type,
                    "isEnterFromQueue" to true,
                )
                activity.startActivity(intent)
            }

            adapter.loadMoreModule.isEnableLoadMore = true
            // The page number is raised before loading, so the historyData observer sees page != 1
            // and appends rather than replaces.
            adapter.loadMoreModule.setOnLoadMoreListener {
                mViewModel.page++
                loadData()
            }

            refreshLayout.setOnRefreshListener(this@HistoryRecordFragment)
            // Paging is left to the adapter's load-more module, so the refresh layout only handles
            // pull-to-refresh.
            refreshLayout.setEnableLoadMore(false)
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        //刷新
        mViewModel.page = 1
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the first page, for instance on return from the confirm screen;
        // this is also the first load, since lazyLoadData is empty.
        onRefresh(mDataBinding.refreshLayout)
    }

    override fun loadData() {
        mViewModel.getHistoryTask()
    }

    override fun createObserver() {
        // An UpdateDataEvent posted anywhere runs autoRefresh, which animates and calls onRefresh
        // through the listener set above.
        LiveEventBus.get(UpdateDataEvent::class.java).observe(this) {
            mDataBinding.refreshLayout.autoRefresh()
        }

        // A hint message closes whichever spinner is active. Past page 1 it also ends load-more,
        // and the raised page number is kept.
        mViewModel.hintMsg.observe(this) {
            mDataBinding.refreshLayout.let {
                when(it.state) {
                    RefreshState.Refreshing -> {
                        it.finishRefresh()
                    }
                    RefreshState.Loading -> {
                        it.finishLoadMore()
                    }
                    else -> { }
                }
            }

            if (mViewModel.page != 1) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }

        mViewModel.historyData.observe(this) { list ->
            mDataBinding.refreshLayout.let {
                when(it.state) {
                    RefreshState.Refreshing -> {
                        it.finishRefresh()
                    }
                    RefreshState.Loading -> {
                        it.finishLoadMore()
                    }
                    else -> { }
                }
            }

            // With pageSize 20, a full page 1 replaces the list and allows more. A page 2 of 7
            // items is appended and then ends paging. An empty page 1 shows the empty view.
            if (mViewModel.page == 1) {
                adapter.setNewInstance(list.toMutableList())
            } else {
                if (list.isNotEmpty()) {
                    adapter.addData(list.toMutableList())
                }
            }

            if (list.size < mViewModel.pageSize) {
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun lazyLoadData() {
    }
}

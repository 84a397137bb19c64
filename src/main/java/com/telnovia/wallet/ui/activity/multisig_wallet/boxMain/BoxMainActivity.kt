/*
 * Shows a pull-to-refresh, paged list of boxes for the wallet passed in the intent, loading them
 * through BoxMainViewModel. onRefresh resets the view model's page counter to 1 and the load-more
 * listener increments it, and both then call loadData. The observers read that same counter to
 * decide whether to replace or append rows, so it must still hold the value of the request that
 * produced the result. Every resume triggers a fresh first-page load. Tapping a row opens
 * BoxDetailActivity, and tapping its address copies it.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.boxMain

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.common.ViewDoubleClickCheck
import com.android.common.fillIntentArguments
import com.android.common.showNoticeToast
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.formatEip55Address
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityBoxMainBinding
import com.telnovia.wallet.mvi.base.BaseVmActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.boxDetail.BoxDetailActivity
import com.telnovia.wallet.util.CopyUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class BoxMainActivity :
    BaseVmActivity<BoxMainViewModel, ActivityBoxMainBinding>(R.layout.activity_box_main),
    OnRefreshListener {

    /**
     * Throws on first access if the intent carries no walletInfo extra; initWidget reads it, so a
     * missing extra fails while the screen is being built.
     */
    val walletInfo by lazy {
        intent.getParcelableExtra<WalletInfo>("walletInfo")!!

    }
    val adapter by lazy {
        BoxInfoAdapter()
    }

    override fun createObserver() {

        // Runs when the view model posts a hint message instead of data: it only stops whichever
        // spinner is active, and on any page after the first it marks paging as finished so the
        // list stops asking for more.
        mViewModel.hintMsg.observe(this) {
            when (mDataBinding.refreshLayout.state) {
                RefreshState.Refreshing -> {
                    mDataBinding.refreshLayout.finishRefresh()
                }
                RefreshState.Loading -> {
                    mDataBinding.refreshLayout.finishLoadMore()
                }
                else -> {}
            }
            if (mViewModel.page != 1) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
        // Page 1 replaces the adapter's rows and later pages append, so a refresh discards rows
        // from earlier pages.
        mViewModel.safeListData.observe(this) { list ->
            if (mViewModel.page == 1) {
                adapter.setNewInstance(list.toMutableList())
            } else {
                adapter.addData(list.toMutableList())
            }
            when (mDataBinding.refreshLayout.state) {
                RefreshState.Refreshing -> {
                    mDataBinding.refreshLayout.finishRefresh()
                }
                RefreshState.Loading -> {
                    mDataBinding.refreshLayout.finishLoadMore()
                }
                else -> {}
            }
            // A short page means the server has no more rows. With pageSize 20, a page of 12 rows
            // ends paging, while exactly 20 rows lets the next scroll request page + 1; an empty
            // list also ends paging whenever pageSize is positive.
            if (list.size < mViewModel.pageSize) {
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        setTitleText(R.string.my_safe)?.run {
            setBgColor(ContextCompat.getColor(this@BoxMainActivity, R.color.white))
        }
        mDataBinding.run {
            vm = mViewModel
            // Must be set before any load, since getSafeBoxList reads the view model's lateinit
            // walletInfo and would throw otherwise.
            mViewModel.walletInfo = walletInfo
            refreshLayout.setDeleteTime(0)
            rvWalletList.run {
                adapter = this@BoxMainActivity.adapter
                // Taps rejected by the double-click check are ignored; the tapped BoxInfo is
                // passed to the detail screen under the key walletInfo.
                this@BoxMainActivity.adapter.setOnItemClickListener { _, view, position ->
                    if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemClickListener
                    this@BoxMainActivity.adapter.getItem(position).let {
                        val intent = Intent(this@BoxMainActivity, BoxDetailActivity::class.java)
                        fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("walletInfo" to it))
                        this@BoxMainActivity.startActivity(intent)
                    }
                }
                this@BoxMainActivity.adapter.setOnItemChildClickListener { _, view, position ->
                    if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemChildClickListener
                    when (view.id) {
                        R.id.tv_address -> {
                            // Copies the row's proxy address in EIP-55 form rather than the
                            // TextView's text, and shows a toast only when the copy reports
                            // success.
                            if (view is TextView && CopyUtils.copy(
                                    this@BoxMainActivity,
                                    this@BoxMainActivity.adapter.getItem(position).proxy_address.formatEip55Address()
                                )
                            ) {
                                showNoticeToast(
                                    this@BoxMainActivity,
                                    getString(R.string.copy_success)
                                )
                            }
                        }
                    }

                }
                this@BoxMainActivity.adapter.loadMoreModule.isEnableLoadMore = true
                // Advances the page counter before loading, so the observer appends the result
                // instead of replacing the list.
                this@BoxMainActivity.adapter.loadMoreModule.setOnLoadMoreListener {
                    mViewModel.page++
                    loadData()
                }
                this@BoxMainActivity.adapter.setEmptyView(R.layout.layout_base_list_empty)
            }
        }
        mDataBinding.refreshLayout.setOnRefreshListener(this)
    }

    /**
     * Resetting page to 1 makes the next result replace the list and makes the view model show its
     * loading message.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.page = 1
        loadData()
    }

    /**
     * Reloads from the first page on every resume, so returning to this screen always shows a
     * freshly fetched first page.
     */
    override fun onResume() {
        super.onResume()
        onRefresh(mDataBinding.refreshLayout)
    }

    override fun loadData() {
        mViewModel.getSafeBoxList()
    }

    sealed class BoxMainAction {

    }

    companion object
}

/*
 * Shows the dapp home screen as one RecyclerView built from recommended, collected and history
 * lists. startLoad clears the three load flags and asks DappPresenter for each list, and every
 * success or fail callback sets its flag, stores a tagged copy of its list and calls checkLoadAll.
 * Only when all three flags are true does checkLoadAll merge the lists and diff them into the
 * adapter. Item, search and scan clicks pass through a double-click check, and item and search
 * clicks also need an Ethereum, non-multi-sign wallet. A DappItemUpdateEvent from EventBus
 * refreshes every row whose url matches.
 */
package com.telnovia.wallet.ui.activity.broswer

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPFragment
import com.android.common.fillIntentArguments
import com.android.common.kt.DialogFragmentViewBindingProperty
import com.android.common.kt.FragmentViewBindingProperty
import com.android.common.kt.ViewBindingProperty
import com.android.common.kt.getRootView
import com.android.common.utils.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.orhanobut.hawk.Hawk
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.R
import com.telnovia.wallet.adapter.DappHomeItemAdapter
import com.telnovia.wallet.bean.DappItem
import com.telnovia.wallet.dapp.DappItemUpdateEvent
import com.telnovia.wallet.dapp.DappWebViewActivity
import com.telnovia.wallet.databinding.FragmentDappListBinding
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.scan.QRScanUtils
import com.telnovia.wallet.ui.activity.dapplistall.DappListAllActivity
import com.telnovia.wallet.ui.activity.dappsearch.DappSearchActivity
import com.telnovia.wallet.util.WalletManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DappListFragment : BaseMVPFragment<IDappContract.View, DappPresenter>(), IDappContract.View {

    // Pick the binding delegate matching the host fragment type
    private val mBindingDelegate: ViewBindingProperty<Fragment, FragmentDappListBinding> =
        if ((this as Fragment) is DialogFragment) {
            DialogFragmentViewBindingProperty { fragment: Fragment ->
                FragmentDappListBinding.bind(fragment.getRootView())
            }
        } else {
            FragmentViewBindingProperty { fragment: Fragment ->
                FragmentDappListBinding.bind(fragment.getRootView())
            }
        }

    /**
     * Read through whichever delegate was chosen above; each build binds FragmentDappListBinding
     * to fragment.getRootView().
     */
    val mBinding: FragmentDappListBinding by mBindingDelegate

    /**
     * Each flag is cleared by startLoad (history only when it is reloaded) and set by both the
     * success and fail callbacks, so a failed list still lets the merge run, with that list empty.
     */
    private var loadCollect = false
    private var loadHistory = false
    private var loadRecommend = false
    private lateinit var mAdapter: DappHomeItemAdapter
    private val recommendData: MutableList<DappItem> = ArrayList()
    private val collectData: MutableList<DappItem> = ArrayList()
    private val historyData: MutableList<DappItem> = ArrayList()
    /**
     * 10 * 60 * 1000 = 600000 ms, the minimum gap checkDurationCanUpdate uses between danger-URL
     * requests.
     */
    private val requestDuration = 10 * 60 * 1000 //10min

    companion object {
        fun newInstance(): DappListFragment {
            // The lazy delegate is local, so it is read once at the return and each call makes a
            // new fragment.
            val fragment: DappListFragment by lazy { DappListFragment() }
            return fragment
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_dapp_list
    }

    override fun initView() {
        // The check avoids registering twice if initView runs again for a recreated view.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        mBinding.listRv.setItemViewCacheSize(20)
        mAdapter = DappHomeItemAdapter()
        mBinding.listRv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.listRv.adapter = mAdapter

        val layoutParams = mBinding.banner.layoutParams
        // Shortens the banner by the status bar height taken from the current context.
        layoutParams.height -= BarUtils.getStatusBarHeight(requireContext())
        mBinding.banner.layoutParams = layoutParams
        mBinding.banner.setOnClickListener {
            ViewDoubleClickCheck.onClick(it)
        }

        initListener()
    }

    fun initListener() {
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A false result drops the tap as a repeat.
                if (!ViewDoubleClickCheck.onClick(view))
                    return

                // Wallets on any chain other than Ethereum get the not-supported toast instead.
                if (WalletManager.getInstance().curWallet.chainType == BlockchainType.Ethereum.type) {
                    // canClick is false for multi-sign wallets, so they cannot open dapps.
                    if (!canClick()) {
                        showToast(getString(R.string.multi_not_support_dapp))
                        return
                    }
                    when (view.id) {
                        R.id.item_dapp_home_list_bg -> {
                            DappWebViewActivity.showWebActivity(requireActivity(), mAdapter.data[position] as DappItem, true)
                        }
                        R.id.item_dapp_home_list_show_all -> {
                            // specialType 2 marks the first collected item (see
                            // loadCollectSuccess) and opens the full list with type 0; specialType
                            // 3 marks the first history item and opens it with type 1.
                            if ((mAdapter.data[position] as DappItem).specialType == 2) {
                                activity?.let {
                                    val intent = Intent(it, DappListAllActivity::class.java)
                                    fillIntentArguments(intent, arrayOf("type" to 0))
                                    it.startActivity(intent)
                                }
                            } else if ((mAdapter.data[position] as DappItem).specialType == 3) {
                                activity?.let {
                                    val intent = Intent(it, DappListAllActivity::class.java)
                                    fillIntentArguments(intent, arrayOf("type" to 1))
                                    it.startActivity(intent)
                                }
                            }
                        }
                    }
                } else {
                    showToast(getString(R.string.text_not_network_app), true)
                }
            }
        })

        // One listener serves both views, chosen by view identity; run then attaches it to each of
        // them.
        View.OnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@OnClickListener
            when (it) {
                mBinding.tvSearch -> {
                    if (WalletManager.getInstance().curWallet.chainType == BlockchainType.Ethereum.type) {
                        if (!canClick()) {
                            showToast(getString(R.string.multi_not_support_dapp))
                            return@OnClickListener
                        }
                        activity?.startActivity(Intent(activity, DappSearchActivity::class.java))
                    } else {
                        showToast(getString(R.string.text_not_network_app))
                    }

                }
                mBinding.ivScan -> {
                    // Both calls cast the host to MainWalletHomeActivity, so the fragment must
                    // live in that activity or the cast throws.
                    if (WalletManager.getInstance().curWallet.isMultiSignWallet) {
                        QRScanUtils.startScanQR(
                            requireActivity(),
                            getString(R.string.scan_qr),
                            "",
                            requireActivity() as MainWalletHomeActivity,
                            1
                        )
                    } else {
                        QRScanUtils.startScanQR(
                            requireActivity(),
                            requireActivity() as MainWalletHomeActivity,
                            1
                        )
                    }
                }
            }
        }.run {
            val views = arrayOf<View>(mBinding.tvSearch, mBinding.ivScan)
            for (view in views) view.setOnClickListener(this)
        }
    }

    /**
     * Changes the row with payload 1, then copies the new fields into the existing item. Both run
     * on the main thread before the next layout pass, so the rebind sees the copied data.
     */
    fun updateIcon(position: Int, data: DappItem) {
        mAdapter.notifyItemChanged(position, 1)
        mAdapter.data[position].simpleCopy(data)
    }

    override fun loadData(firstLoad: Boolean) {
        startLoad()
    }

    override fun createPresenter(): DappPresenter {
        return DappPresenter()
    }

    fun canClick(): Boolean {
        return !WalletManager.getInstance().curWallet.isMultiSignWallet
    }

    /**
     * With needHistory false, historyData is kept and its flag set at once, so the merge reuses
     * the previous history.
     */
    fun startLoad(needHistory: Boolean = true) {
        loadRecommend = false
        loadCollect = false
        mPresenter.loadRecommend()
        mPresenter.loadCollect()
        // Danger URL data is requested only when checkDurationCanUpdate allows it; this does not
        // affect the three flags.
        if (checkDurationCanUpdate())
            mPresenter.getDangerUrlData()
        if (needHistory) {
            loadHistory = false
            mPresenter.loadHistory()
        } else {
            loadHistory = true
        }
    }

    /**
     * With no stored time (0), stores now and returns true. With stored t, it returns false at t +
     * 9 min and true from t + 10 min. This method never rewrites a stored value, so after ten
     * minutes it keeps returning true.
     */
    fun checkDurationCanUpdate(): Boolean {
        val duration: Long = Hawk.get("danger_url_request_duration", 0L)
        val current = System.currentTimeMillis()

        return if (duration != 0L) {
            (current - duration >= requestDuration)
        } else {
            Hawk.put("danger_url_request_duration", current)
            true
        }
    }

    /**
     * Tags every collected item with dataType 2. An empty list leaves collectData empty, but the
     * flag is still set.
     */
    override fun loadCollectSuccess(data: List<DappItem>) {
        loadCollect = true
        collectData.clear()
        if (data.size > 0) {
            for (item in data) {
                item.dataType = 2
            }
            // Worked example: one item gets bgMode 3; with four items the first gets 1, the last
            // gets 2 and the middle two are not changed.
            data[0].specialType = 2
            if (data.size == 1) {
                data[0].bgMode = 3
            } else {
                data[0].bgMode = 1
                data[data.size - 1].bgMode = 2
            }
        }
        collectData.addAll(data)

        checkLoadAll()
    }

    override fun loadCollectFail() {
        loadCollect = true
        collectData.clear()
        checkLoadAll()
    }

    /**
     * Same tagging as collected items, but with dataType 3 and specialType 3 on the first item.
     */
    override fun loadHistorySuccess(data: List<DappItem>) {
        loadHistory = true
        if (data.size > 0) {
            for (item in data) {
                item.dataType = 3
            }
            data[0].specialType = 3
            if (data.size == 1) {
                data[0].bgMode = 3
            } else {
                data[0].bgMode = 1
                data[data.size - 1].bgMode = 2
            }
        }
        historyData.clear()
        historyData.addAll(data)

        checkLoadAll()
    }

    override fun loadHistoryFail() {
        loadHistory = true
        historyData.clear()
        checkLoadAll()
    }

    /**
     * Recommended items get no dataType; only the first item's specialType 1 and the bgMode ends
     * are set.
     */
    override fun loadRecommendSuccess(data: List<DappItem>) {
        loadRecommend = true
        if (data.size > 0) {
            data[0].specialType = 1
            if (data.size == 1) {
                data[0].bgMode = 3
            } else {
                data[0].bgMode = 1
                data[data.size - 1].bgMode = 2
            }
        }
        recommendData.clear()
        recommendData.addAll(data)
        checkLoadAll()
    }

    override fun loadRecommendFail() {
        loadRecommend = true
        recommendData.clear()
        checkLoadAll()
    }

    @Suppress("INVISIBLE_SETTER")
    fun checkLoadAll() {
        // Merge order is recommended, then collected, then history, whichever callback arrived
        // last.
        if (loadCollect && loadRecommend && loadHistory) {
            val list = ArrayList<DappItem>()
            list.addAll(recommendData)
            list.addAll(collectData)
            list.addAll(historyData)
            // Diffs the adapter's current data against the merged list with move detection, sends
            // the changes to the adapter, then replaces its data.
            val diffResult = DiffUtil.calculateDiff(MyDiffCallback(mAdapter.data, list), true)
            diffResult.dispatchUpdatesTo(mAdapter)
            mAdapter.data = list
        }
    }

    @Subscribe
    fun onDappItemUpdate(event: DappItemUpdateEvent) {
        // Matching uses TextUtils.equals, which treats two null urls as equal. Every matching row
        // is updated, not just the first.
        for ((i, item) in mAdapter.data.withIndex()) {
            if (TextUtils.equals(event.item.url, item.url)) {
                updateIcon(i, event.item)
            }
        }
    }
}

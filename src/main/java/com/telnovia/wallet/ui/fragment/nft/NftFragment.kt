/*
 * Shows a two-column grid of NFT items, filtered by a source spinner and a category spinner, and
 * caches every loaded page in allItems by source name and category type. Source labels come from
 * the presenter through loadNftLabel, and loadTabBack always adds an "other" entry, creates empty
 * cache slots and starts a reload. loadNftData asks the presenter for a remote page or reads a
 * local page through NftUtil. Results come back through loadSevenSeaSuccess, loadLocalNftSuccess
 * or loadAuthFail, which fill the cache and adapter and set the load-more state. EventBus events
 * registered in initView run these same paths again.
 */
package com.telnovia.wallet.ui.fragment.nft

import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPFragment
import com.android.common.fillIntentArguments
import com.android.common.kt.DialogFragmentViewBindingProperty
import com.android.common.kt.FragmentViewBindingProperty
import com.android.common.kt.rootView
import com.android.common.utils.ResUtils
import com.android.common.utils.ScreenUtils
import com.android.common.utils.SizeUtils
import com.android.common.view.SimpleItemDecoration
import com.telnovia.dao.entity.AuthNftDetailBean
import com.telnovia.dao.util.NftUtil
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.adapter.NftItemAdapter
import com.telnovia.wallet.adapter.NftLocalDiffCallback
import com.telnovia.wallet.bean.NftSource
import com.telnovia.wallet.databinding.FragmentNftBinding
import com.telnovia.wallet.event.WalletUpdateEvent
import com.telnovia.wallet.ui.activity.add_eth_net.DeleteNetConfirmDialogUtil
import com.telnovia.wallet.ui.fragment.coin_list.event.RefreshEvent
import com.telnovia.wallet.ui.fragment.wallet.NetTypeChangeEvent
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.web.WebSocketUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NftFragment : BaseMVPFragment<INftContract.View, NftPresenter>(), INftContract.View {

    /**
     * Built on first access, which happens in initAdapter, and gives the adapter this fragment's
     * presenter.
     */
    val mAdapter by lazy { NftItemAdapter().apply { setPresenter(mPresenter) } }

    override fun getContentView(): Int = R.layout.fragment_nft

    // Dialog fragments and plain fragments need different binding lifecycles
    val mBinding: FragmentNftBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<Fragment, FragmentNftBinding> { fragment: Fragment -> FragmentNftBinding.bind(fragment.rootView) }
    } else {
        FragmentViewBindingProperty<Fragment, FragmentNftBinding> { fragment: Fragment -> FragmentNftBinding.bind(fragment.rootView) }
    }

    /**
     * Position in the category spinner. 0 means "All", and any other value k maps to categories[k
     * - 1], so 2 selects categories[1].
     */
    private var curCateIndex = 0

    /**
     * Index into netTypes. The last entry is always the "other" source that loadTabBack appends.
     */
    private var curIndex = 0

    /**
     * Lets onRefreshEvent ignore refreshes while the fragment is paused.
     */
    private var isOnResume = false

    /**
     * Becomes true once the empty view's bottom margin has been set after the first layout.
     */
    private var isSetHeight = false

    /**
     * Holds the server labels followed by "other". Each NftSource keeps its own selectIndex, so
     * switching back to a source restores its category.
     */
    private val netTypes = ArrayList<NftSource>()

    /**
     * Maps source name to category type to every item loaded so far. Type 0 holds the "All" list,
     * and local items live under "other"/0.
     */
    private val allItems = HashMap<String, HashMap<Int, MutableList<AuthNftDetailBean>>>()

    override fun initView() {
        // Registers before any loading starts, so events posted during the first refresh are
        // received.
        EventBus.getDefault().register(this)

        mBinding.spNiceNftNet.textLabel(ResUtils.getString(R.string.be_from))
        mBinding.spCategory.textLabel(ResUtils.getString(R.string.category))
        initAdapter()
        initListener()
        mBinding.rvMulti.visibility = View.VISIBLE
        refreshAll()
        // Pulling to refresh posts a RefreshEvent that this fragment also receives, and the
        // spinner is closed at once rather than when data arrives.
        mBinding.mSwipeLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            WebSocketUtil.refresh()
            EventBus.getDefault().post(RefreshEvent())
            refreshLayout.finishRefresh()
        }
    }

    fun initListener() {

        // Picking the source that is already selected does nothing. "other" hides the category
        // spinner and forces category 0, while any other source rebuilds the list as "All" plus
        // its categories and restores its remembered selection.
        mBinding.spNiceNftNet.setOnItemSelectedListener { index ->
            if (curIndex == index) {
                return@setOnItemSelectedListener
            }
            curIndex = index

            if (netTypes[index].isOther) {
                curCateIndex = 0
                mBinding.spCategory.visibility = View.GONE
            } else {
                curCateIndex = netTypes[curIndex].selectIndex
                mBinding.spCategory.visibility = View.VISIBLE
                mBinding.spCategory.setNewInstance(getCategoryList(netTypes[curIndex]))
                mBinding.spCategory.setSelectedIndex(netTypes[curIndex].selectIndex)
            }

            setFirstPageToAdapter()
        }

        // Stores the choice in the source too, so it survives a switch to another source and back.
        mBinding.spCategory.setOnItemSelectedListener { index ->
            if (index != curCateIndex) {
                curCateIndex = index
                netTypes[curIndex].selectIndex = index
                mBinding.spCategory.setSelectedIndex(curCateIndex)
                setFirstPageToAdapter()
            }
        }
    }

    /**
     * Shows the cached slot for the current selection: the last index reads "other"/0, "All" reads
     * type 0, and otherwise the chosen category's type. An empty slot triggers a full reload
     * instead.
     */
    fun setFirstPageToAdapter() {

        val list: MutableList<AuthNftDetailBean> = when (true) {
            (curIndex == netTypes.size - 1) -> {
                getFirstPageData("other", 0)
            }

            (mBinding.spCategory.selectedIndex == 0) -> {
                getFirstPageData(netTypes[curIndex].name, 0)
            }

            else -> {
                getFirstPageData(
                    netTypes[curIndex].name,
                    netTypes[curIndex].categories[curCateIndex - 1].type
                )
            }


        }
        if (list.isEmpty()) {
            loadNftData(true)
        } else {
            // Rebuilds the page counter from the cached size by ceiling division. With a pageSize
            // of 20, 45 items give 45 / 20 = 2 plus 1 for the remainder, so mPage is 3.
            mPage = if (list.size % mPresenter.pageSize == 0) {
                list.size / mPresenter.pageSize
            } else {
                list.size / mPresenter.pageSize + 1
            }

            mBinding.rvMulti.unVeil()
            mAdapter.setNewInstance(list)
            mBinding.rvMulti.recyclerView.smoothScrollToPosition(0)
            // A cached list shorter than one page means the source has no more items, so load-more
            // is closed.
            if (list.size < mPresenter.pageSize) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    /**
     * Returns a copy, so adapter changes do not touch the cache. An unknown source or type yields
     * a new empty list, which makes the caller reload.
     */
    fun getFirstPageData(netType: String, type: Int): MutableList<AuthNftDetailBean> {
        return if (allItems[netType] != null) {
            if (allItems[netType]!![type] != null) {
                allItems[netType]!![type]!!.toMutableList()
            } else {
                getEmptyData()
            }
        } else {
            getEmptyData()
        }
    }

    /**
     * Goes back to the first source and requests the labels again. The work continues in
     * loadNftLabelSuccess or loadNftLabelFail and then loadTabBack.
     */
    fun refreshAll() {
        curIndex = 0
        mPresenter.loadNftLabel()
    }

    fun refreshData(clearAll: Boolean) {
        if (clearAll) {
            // Swaps every category list for a new empty one but keeps all keys, so later lookups
            // with !! still find a slot.
            allItems.forEach { classify ->
                allItems[classify.key]!!.forEach { tab ->
                    allItems[classify.key]!![tab.key] = ArrayList()
                }
            }
        }
        // Without labels there is no netTypes[curIndex] to load.
        if (netTypes.isNotEmpty()) {
            loadNftData(true)
        }
    }

    /**
     * Page number of the latest request. isChangeRequestType compares it with each response to
     * drop results for an older page.
     */
    var mPage = 1

    fun initAdapter() {
        mAdapter.setDiffCallback(NftLocalDiffCallback())
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // Scrolling to the end requests the next page, because loadNftData(false) increments
        // mPage.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadNftData(false)
        }
        val spaceDecoration = SimpleItemDecoration.newInstance(SizeUtils.dp2px(5F), 0, SizeUtils.dp2px(5F), SizeUtils.dp2px(10F))

        mBinding.rvMulti.setTilt(0F)
        mBinding.rvMulti.recyclerView.addItemDecoration(spaceDecoration)
        mBinding.rvMulti.veiledRecyclerView.addItemDecoration(spaceDecoration)
        mBinding.rvMulti.recyclerView.setItemViewCacheSize(20)
        mBinding.rvMulti.layoutManager = GridLayoutManager(requireContext(), 2)
        // Shows six item_nft placeholders while veil() is active during a refresh.
        mBinding.rvMulti.setVeilLayout(R.layout.item_nft, 6)
        mBinding.rvMulti.setDuration(5000L)
        mBinding.rvMulti.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_base_list_empty2)

        // Only active items open the detail screen, which receives the item and the current source
        // name.
        mAdapter.setOnItemClickListener { _, view, i ->
            if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemClickListener
            if (mAdapter.data[i].isActive) {
                val activity = requireActivity()
                val intent = Intent(activity, NftDetailActivity::class.java)
                intent.fillIntentArguments(
                    "nftInfoKey" to mAdapter.data[i],
                    "net_name" to netTypes[curIndex].name
                )
                activity.startActivity(intent)
            }
        }
        // Long press works only on the "other" source. Delete calls deleteItem, and the other
        // action asks the presenter, whose answer arrives in refreshNftResult.
        mAdapter.setOnItemLongClickListener { _, _, i ->
            if (!netTypes[curIndex].isOther) return@setOnItemLongClickListener false

            val bean = mAdapter.data[i]
            if (bean.isActive) {
                DeleteNetConfirmDialogUtil.showDeleteConfirm(requireContext(), getString(R.string.nft_option), true, null, getString(R.string.delete), { deleteItem(i) }, {
                    mPresenter.refreshNft(bean, i)
                })
            }
            return@setOnItemLongClickListener false//不消耗事件
        }
        // Posted so it runs after the empty layout has been laid out and its visible rect can be
        // measured.
        mAdapter.emptyLayout?.post {
            setEmptyHeight(0)
            isSetHeight = true
        }
    }

    /**
     * Sizes the empty view so its content ends at the screen bottom. The margin is the screen
     * height minus the visible rect's bottom, so a 2000px screen and a rect bottom of 1400 give
     * 600.
     */
    fun setEmptyHeight(verticalOffset: Int) {
        Log.i("TAG", "verticalOffset--->$verticalOffset")
        val screenHeight = ScreenUtils.getScreenHeight()
        val rect = Rect()
        mAdapter.emptyLayout?.getLocalVisibleRect(rect)
        val top = mBinding.rvMulti.top
        Log.i("TAG", " mBinding.top--->${rect.top}")
        Log.i("TAG", " mBinding.bottom--->${rect.bottom}")
        Log.i("TAG", " mBinding.rectHeight--->${rect.bottom - rect.top}")

        Log.i("TAG", " mBinding.measuredHeight--->${mAdapter.emptyLayout?.measuredHeight}")
        Log.i("TAG", " mBinding.screenHeight--->$screenHeight")
        val emptyContent = mAdapter.emptyLayout?.findViewById<ConstraintLayout>(R.id.emptyContent)

        Log.i("TAG", " emptyContent--->${emptyContent?.measuredHeight}")
        Log.i("TAG", "  emptyContent.bottom--->${emptyContent?.bottom}")
        Log.i("TAG", "  emptyContent.top--->${emptyContent?.top}")
        // The empty layout must contain emptyContent with ConstraintLayout params, or this cast
        // throws.
        val lp: ConstraintLayout.LayoutParams = emptyContent?.layoutParams as ConstraintLayout.LayoutParams
        var verticalOffset = verticalOffset
        verticalOffset = abs(verticalOffset) //标准化，不排除可能为负的情况
        lp.bottomMargin = screenHeight - rect.bottom

        emptyContent.layoutParams = lp
    }

    override fun onResume() {
        super.onResume()
        isOnResume = true
    }

    override fun onPause() {
        super.onPause()
        isOnResume = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(refreshBalanceEvent: RefreshEvent) {
        // When no label list exists beyond "other" and the default chain is a custom self chain,
        // the labels are fetched again. Otherwise page 1 of the current selection is reloaded and
        // the cache is kept.
        if (isOnResume) {
            if (netTypes.size <= 1 && GlobalSpUtil.getDefaultChain().isCustomSelfChain) {
                refreshAll()
            } else {
                refreshData(false)
            }
        }
    }


    /**
     * Removes the item from local storage, the adapter and the "other"/0 cache at the same
     * position. This relies on both lists having the same order, and the size check skips a cache
     * that is shorter.
     */
    fun deleteItem(pos: Int) {
        val data = mAdapter.data[pos]
        NftUtil.deleteNft(data)
        mAdapter.remove(data)
        if (allItems["other"]!![0]!!.size > pos) {
            allItems["other"]!![0]!!.removeAt(pos)
        }
        mAdapter.notifyItemChanged(pos)
    }

    /**
     * When the presenter reports isSelf false, the item is removed just as a delete would remove
     * it.
     */
    override fun refreshNftResult(isSelf: Boolean, pos: Int) {
        if (!isSelf) {
            deleteItem(pos)
        }
    }

    /**
     * The presenter asks whether a response is stale. The answer is true when the chain id, wallet
     * address, page, source name or, for non-"other" sources, the category type no longer match
     * the current state.
     */
    override fun isChangeRequestType(source: String, type: Int, chainId: Int, address: String, page: Int): Boolean {

        Log.d("http", "isChangeRequestType=>[${curIndex},${curCateIndex}] chainId:${chainId}")

        // Checked in order, and the first mismatch ends the check.
        if (chainId != GlobalSpUtil.getDefaultNetID()) {
            return true
        }

        if (!TextUtils.equals(address, WalletManager.getInstance().curWalletAddress)) {
            return true
        }

        if (page != mPage) {
            return true
        }

        if (!TextUtils.equals(source, netTypes[curIndex].name)) {
            return true
        }

        if (netTypes[curIndex].isOther) {
            return false
        }
        return type != curCateType()
    }

    override fun createPresenter(): NftPresenter {
        return NftPresenter()
    }

    /**
     * Handles local pages for "other"/0. A refresh replaces the contents of the cached list in
     * place.
     */
    fun loadLocalNftSuccess(detailInfo: MutableList<AuthNftDetailBean>, isRefresh: Boolean) {
        mBinding.rvMulti.unVeil()
        if (isRefresh) {
            val data = detailInfo.ifEmpty { getEmptyData() }

            if (allItems["other"] == null) {
                allItems["other"] = hashMapOf(0 to data)
            } else {
                if (allItems["other"]!![0] == null) {
                    allItems["other"]!![0] = arrayListOf<AuthNftDetailBean>().apply {
                        addAll(data)
                    }
                } else {
                    allItems["other"]!![0]!!.clear()
                    allItems["other"]!![0]!!.addAll(data)
                }
            }
            mAdapter.setNewInstance(data)
        } else {
            // Appending merges the cached items with the new page, sorts by importTime newest
            // first and diff-updates the adapter. If "other"/0 has no cache, the page is dropped.
            allItems["other"]?.get(0)?.let { pastData ->
                val data = arrayListOf<AuthNftDetailBean>().apply {
                    addAll(pastData)
                    addAll(detailInfo)
                    sortWith { o1, o2 -> o2.importTime.compareTo(o1.importTime) }
                }
                mAdapter.setDiffNewData(data)
                allItems["other"]!![0] = data.toMutableList()
            }
        }
        // Only a page of exactly pageSize items leaves load-more open.
        if (detailInfo.size == mPresenter.pageSize) {
            mAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * Every source starts again at category "All".
     */
    override fun loadNftLabelSuccess(data: MutableList<NftSource>) {
        netTypes.clear()
        netTypes.addAll(data)
        netTypes.forEach {
            it.selectIndex = 0
        }
        loadTabBack(data)
    }

    /**
     * With the labels failed, only the "other" entry added by loadTabBack remains.
     */
    override fun loadNftLabelFail() {
        netTypes.clear()
        loadTabBack(null)
    }

    fun loadTabBack(data: List<NftSource>?) {
        // "other" is always last, which setFirstPageToAdapter and onImportNFT depend on.
        netTypes.add(NftSource.createOtherBean().apply {
            selectIndex = 0
        })

        mBinding.spNiceNftNet.attachDataSource(NftSource.toLabelString(netTypes))
        // When "other" is the only entry, the category spinner is hidden and the source spinner
        // cannot be opened.
        if (netTypes[0].isOther) {
            mBinding.spCategory.visibility = View.GONE
            mBinding.spNiceNftNet.setEnableClick(false)
        } else {
            mBinding.spCategory.visibility = View.VISIBLE
            mBinding.spNiceNftNet.setEnableClick(true)
            if (!data.isNullOrEmpty()) {
                mBinding.spCategory.attachDataSource(getCategoryList(data[0]))
            }
        }

        // Makes sure every source has a cache slot for type 0 and for each category type. Sources
        // already in the cache only gain the types they lack, and "other" is always stored under
        // the key "other".
        netTypes.forEach {
            if (allItems.keys.contains(it.name)) {
                val tab = allItems[it.name]!!
                it.categories.forEach { category ->
                    if (!tab.containsKey(category.type)) {
                        allItems[it.name]!![category.type] = ArrayList()
                    }
                }
            } else {
                val tab = HashMap<Int, MutableList<AuthNftDetailBean>>()
                if (it.isOther) {
                    tab[0] = ArrayList()
                    allItems["other"] = tab
                } else {
                    tab[0] = ArrayList()
                    it.categories.forEach { category ->
                        tab[category.type] = ArrayList()
                    }

                    allItems[it.name] = tab
                }
            }
        }
        // Starts on "All", then clears all cached lists and reloads page 1.
        curCateIndex = 0
        refreshData(true)
    }

    /**
     * "All" comes first, so spinner index i > 0 maps to categories[i - 1].
     */
    fun getCategoryList(netSource: NftSource): List<String?> {
        val data: MutableList<String?> = ArrayList()
        data.add(ResUtils.getString(R.string.all))
        data.addAll(netSource.toStringList())

        return data
    }

    override fun loadSevenSeaSuccess(detailInfo: MutableList<AuthNftDetailBean>, isRefresh: Boolean) {

        // 不管结果如何都需清除 emptylayout 确保不出现 loading
        if (detailInfo.isNotEmpty()) {
            // A refresh replaces the current slot's items, and a later page is appended. Either
            // way the slot must already exist, which loadTabBack ensures.
            if (isRefresh) {
                allItems[netTypes[curIndex].name]?.let {
                    it[curCateType()]!!.clear()
                    it[curCateType()]!!.addAll(detailInfo)
                }
                mAdapter.setNewInstance(detailInfo)
            } else {
                allItems[netTypes[curIndex].name]?.let {
                    it[curCateType()]!!.addAll(detailInfo)
                }
                mAdapter.addData(detailInfo)
            }
        }
        mBinding.rvMulti.unVeil()
        // A result shorter than one page, including an empty one, closes load-more.
        if (detailInfo.size < mPresenter.pageSize) {
            mAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * A failed refresh empties the current slot and shows the empty view. A failed next page only
     * closes load-more.
     */
    override fun loadAuthFail(isRefresh: Boolean) {

        mBinding.rvMulti.unVeil()
        if (isRefresh) {
            allItems[netTypes[curIndex].name]?.let {
                it[curCateType()]?.clear()
            }
            mAdapter.setNewInstance(getEmptyData())
        } else {
            mAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    fun getEmptyData(): MutableList<AuthNftDetailBean> {
        return ArrayList()
    }

    /**
     * Returns 0 for "All". For example, curCateIndex 1 gives categories[0].type.
     */
    private fun curCateType(): Int {
        return if (curCateIndex == 0) 0 else netTypes[curIndex].categories[curCateIndex - 1].type
    }

    fun loadNftData(isRefresh: Boolean) {
        // A refresh veils the grid, stops any load-more in progress and starts again at page 1.
        if (isRefresh) {
            mBinding.rvMulti.veil()
            if (mAdapter.loadMoreModule.isLoading) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
            mPage = 1
        } else {
            mPage++
        }
        // A labelled source (0) loads from the remote source; "other" (1) reads from local storage page by page.
        when (if (netTypes[curIndex].isOther) 1 else 0) {
            0 -> {
                // A remote source is requested only when the default chain is a custom self chain.
                // Otherwise the result is handled as a failed refresh, which shows an empty list.
                if (GlobalSpUtil.getDefaultChain().isCustomSelfChain) {
                    mPresenter.loadSevenSeaNft(mPage, netTypes[curIndex].name, curCateType())
                } else {
                    loadAuthFail(isRefresh = true)
                }
            }

            1 -> {
                getNftDataByNetAndWalletAddress(mPage, isRefresh)
            }
        }
    }

    /**
     * Reads one local page by the default net id, page number and current wallet address. Each
     * item's image is set to its url before it is shown.
     */
    fun getNftDataByNetAndWalletAddress(pageNum: Int, isRefresh: Boolean) {
        Log.i("TAG", "getNftDataByNetAndWalletAddress--->")
        val authNftDetailBeans = NftUtil.queryNftDataList(GlobalSpUtil.getDefaultNetID().toString(), pageNum, WalletManager.getInstance().curWallet.address)

        // A null or empty result is passed on as an empty list, so a refresh shows the empty view
        // and an extra page closes load-more.
        if (authNftDetailBeans.isNullOrEmpty()) {
            loadLocalNftSuccess(ArrayList(), isRefresh)
        } else {
            val data = authNftDetailBeans.map { o ->
                o.apply {
                    image = url
                }
            }.toMutableList()
            loadLocalNftSuccess(data, isRefresh)
        }

    }

    //网络类型改变
    @Subscribe
    fun onNetTypeChanged(event: NetTypeChangeEvent) {
        // This subscriber has no thread mode set, so EventBus runs it on the thread that posts the
        // event.
        if (event.isNeedUpdate) {
            //切换到第一个选项卡
            //重新请求网络
            refreshAll()
        }
    }

    //导入了NFT
    @Subscribe
    fun onImportNFT(entity: AuthNftDetailBean) {
        Log.i("TAG", "NftFragment----onImportNFT---->")
        // Jumps to the last source, which is "other", hides the categories and reloads its first
        // page from local storage.
        if (netTypes.size > 0) {
            curIndex = netTypes.size - 1
            mBinding.spNiceNftNet.selectLast()

            curCateIndex = 0
            mBinding.spCategory.visibility = View.GONE

            refreshData(false)
        }
    }

    @Subscribe
    fun onWalletChanged(event: WalletUpdateEvent) {
        // Only type 1 clears every cached list before reloading.
        if (event.type == 1) {
            refreshData(true)
        }

    }

    companion object
}

/*
 * Runs a search screen with two panels: a history panel built from hot tags and paged history, and
 * a result panel for keyword or URL searches. Typing or pressing search calls doSearch. For a URL,
 * it shows the typed address as a single result and asks the presenter for its title and icon;
 * otherwise it asks the presenter for a keyword page. The presenter answers through searchSuccess,
 * searchFail and searchUrlIconSuccess. Each onResume reloads the tags and the first history page,
 * and checkHistoryLoad rebuilds the history list only after both answers, success or failure, have
 * arrived.
 */
package com.telnovia.wallet.ui.activity.dappsearch

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.changeIOThread
import com.android.common.kt.viewBinding
import com.android.common.setItemClick
import com.android.common.utils.KeyboardUtils
import com.android.common.utils.ResUtils
import com.android.common.utils.TextWatcherAdapter
import com.android.common.view.title.StatusBarUtil
import com.telnovia.dao.util.DappDaoUtil
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.R
import com.telnovia.wallet.adapter.DappListItemAdapter
import com.telnovia.wallet.adapter.DappSearchHistoryItemAdapter
import com.telnovia.wallet.bean.DappItem
import com.telnovia.wallet.dapp.DappWebViewActivity
import com.telnovia.wallet.databinding.ActivityDappSearchBinding
import com.telnovia.wallet.util.SoftKeyBordUtil
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

class DappSearchActivity : BaseMVPActivity<IDappSearchContract.View, DappSearchPresenter>(), IDappSearchContract.View,
    DappSearchHistoryItemAdapter.OnChildItemClickCallback {
    val mBinding by viewBinding(ActivityDappSearchBinding::bind)

    /**
     * Set by the tag and history callbacks and cleared in startLoad; checkHistoryLoad waits until
     * both are true.
     */
    var isHistoryLoad = false
    var isTagLoad = false

    lateinit var mHistoryAdapter: DappSearchHistoryItemAdapter
    lateinit var mResultAdapter: DappListItemAdapter

    /**
     * Holds the first history page until the tags have also answered; later pages go straight into
     * mHistoryAdapter.
     */
    var historyFirstPageData: MutableList<DappItem> = mutableListOf()
    var tagsData: List<DappItem> = mutableListOf()

    override fun initView() {
        //软键盘弹出时界面不做调整
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        StatusBarUtil.setStatusBarLightMode(this)
        initAdapter()
        changePanel(false)
    }

    override fun initListener() {
        // Both buttons share one listener, and its actions run only when
        // ViewDoubleClickCheck.onClick returns true for the clicked view.
        val listener = View.OnClickListener {
            if (ViewDoubleClickCheck.onClick(it)) {
                if (it == mBinding.tvAction) {
                    finish()
                } else if (it == mBinding.ivClear) {
                    mBinding.etSearch.setText("")
                }
            }
        }
        for (view in arrayOf<View>(mBinding.tvAction, mBinding.ivClear)) {
            view.setOnClickListener(listener)
        }

        //监听编辑键
        mBinding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.action == KeyEvent.ACTION_DOWN) {
                // Runs on the IME search action or on any key-down event and consumes it; the
                // search is fresh, so the result list is replaced rather than appended.
                SoftKeyBordUtil.hideSoftInput(mBinding.etSearch)
                doSearch(curInputKet, true)
                true
            } else {
                false
            }
        }

        //监听文字改变
        mBinding.etSearch.addTextChangedListener(object : TextWatcherAdapter() {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
                // The clear icon is shown when the old text was empty, so it appears as the first
                // character is typed.
                if (TextUtils.isEmpty(s)) {
                    mBinding.ivClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Emptying the field hides the clear icon and goes back to the history panel; any
                // other change runs a fresh search, so each keystroke sends a new request.
                if (TextUtils.isEmpty(s)) {
                    mBinding.ivClear.visibility = View.GONE
                    changePanel(false)
                } else {
                    doSearch(curInputKet, true)
                }
            }
        })

        // The keyboard opens after a 300 ms delay, posted on the search field itself.
        mBinding.etSearch.postDelayed({
            KeyboardUtils.showSoftInput(mBinding.etSearch)
        }, 300)
    }


    @SuppressLint("CheckResult")
    fun deleteHistory() {
        // Lists without a history header row are not cleared and no confirm dialog is shown.
        if (mHistoryAdapter.data.none { it.specialType == 5 }) return

        ClearConfirmDialog.showClearConfirmDialog(this) {
            showLoading(ResUtils.getString(R.string.deleting))

            // The history is deleted inside the Observable, and the list reset, hideLoading and
            // toast run in the subscriber once the single empty string is emitted.
            Observable.create<String> {
                //删除全部历史记录
                DappDaoUtil.deleteAllHistory()
                //为了方便展示loading,主动延迟1秒钟
                Thread.sleep(1000)
                it.onNext("")
                it.onComplete()
            }.changeIOThread()
                .subscribe {
                    // After deletion the list holds one specialType 4 row. That is the marker
                    // checkHistoryLoad adds when tags exist, so the history marker row and the
                    // entries are dropped while the tags passed to updateTags stay.
                    val dappItem = DappItem()
                    dappItem.specialType = 4
                    mHistoryAdapter.setNewInstance(mutableListOf(dappItem))

                    hideLoading()
                    showToast(ResUtils.getString(R.string.delete_success))
                }
        }
    }

    fun initAdapter() {
        mResultAdapter = DappListItemAdapter(R.color.color_e0, true)
        mHistoryAdapter = DappSearchHistoryItemAdapter().apply {
            callback = this@DappSearchActivity
        }

        mBinding.rvHistory.layoutManager = LinearLayoutManager(this)
        mBinding.rvHistory.adapter = mHistoryAdapter

        mBinding.rvResult.layoutManager = LinearLayoutManager(this)
        mBinding.rvResult.adapter = mResultAdapter

        //不显示占位
        mResultAdapter.isUseEmpty = false
        //接受loadMore
        mResultAdapter.loadMoreModule.apply {
            isEnableLoadMore = true
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = true

            // Later result pages re-read the current field text instead of a stored key.
            setOnLoadMoreListener {
                doSearch(curInputKet, false)
            }
        }

        //接受loadMore
        mHistoryAdapter.loadMoreModule.apply {
            isEnableLoadMore = true
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = true

            setOnLoadMoreListener {
                // History paging asks the presenter for a page with fresh false, which
                // loadHistorySuccess appends.
                mPresenter.loadHistory(false)
            }
        }

        setItemClick(mResultAdapter) { _, _, position ->
            DappWebViewActivity.showWebActivity(
                this,
                mResultAdapter.data[position]
            )
        }

        setItemClick(mHistoryAdapter) { _, _, position ->
            if (mHistoryAdapter.data[position].specialType == 0) {
                DappWebViewActivity.showWebActivity(
                    this,
                    mHistoryAdapter.data[position]
                )
            }
        }
    }

    override fun loadDataOnce() {
        changePanel(false)
    }

    override fun onResume() {
        super.onResume()
        // The reload runs on every resume, so returning from DappWebViewActivity rebuilds the
        // history panel.
        startLoad()
    }

    fun startLoad() {
        // Both flags are cleared before the two requests, so an answer arriving first cannot
        // rebuild the list with the other half left over from the previous load.
        isTagLoad = false
        isHistoryLoad = false
        mPresenter.loadHotTags()
        mPresenter.loadHistory(true)
    }

    override fun createPresenter(): DappSearchPresenter {
        return DappSearchPresenter()
    }

    /**
     * Trimmed field text; inner whitespace is kept here and stripped only by doSearch and
     * searchUrlIconSuccess for the URL check.
     */
    val curInputKet: String
        get() = mBinding.etSearch.text.toString().trim()

    /**
     * showRes true shows results; false shows history and also hides the empty layout that
     * changeShowTextDapp may have made visible.
     */
    fun changePanel(showRes: Boolean) {
        if (showRes) {
            mBinding.clHistory.visibility = View.GONE
            mBinding.clResult.visibility = View.VISIBLE
        } else {
            mBinding.clHistory.visibility = View.VISIBLE
            mBinding.clResult.visibility = View.GONE
            mBinding.emptyLayout.clEmpty.visibility = View.GONE
        }
    }

    /**
     * 进行搜索
     * 1:判断是否是个url,如果是个网页地址，就直接作为结果展示
     * 2:如果不是网页，就调用服务器按关键字搜索
     */
    fun doSearch(text: String, fresh: Boolean) {
        //清空前后空格和换行符
        val key = text.trim().replace(Regex("[\\s\\t\\n\\r]"), "")

        // The key strips every whitespace character, so input " ab c " gives key "abc". The result
        // panel is shown before the request so the searching indicator is visible.
        changePanel(true) //正在加载，展示结果页
        //如果键入重新搜索，就显示搜索中ui
        if (fresh) {
            showSearching()
        }

        //首先判断是否是个网页地址
        if (isUrl(key)) {
            // A URL needs no server search. It is shown as one placeholder result with page 1 of
            // 1, which ends load-more at once, and searchUrlInfo may later fill in title and icon
            // through searchUrlIconSuccess.
            val tempData = ArrayList<DappItem>()
            val tempBean = DappItem.getUnknownUrlBean(key)
            tempData.add(tempBean)
            searchSuccess(
                tempData,
                fresh,
                1,
                1
            )
            mPresenter.searchUrlInfo(key)
        } else { //调用服务器搜索
            // A keyword keeps its inner spaces, as in "Local Lend"; only a URL loses them.
            mPresenter.searchByKey(text.trim(), fresh)
        }

    }

    fun showSearching() {
        mBinding.searchLoading.visibility = View.VISIBLE
    }

    fun hideSearching() {
        mBinding.searchLoading.visibility = View.GONE
    }


    fun isUrl(src: String): Boolean {
        if (TextUtils.isEmpty(src)) {
            return false
        }

        return URLUtil.isNetworkUrl(src)
    }

    override fun searchSuccess(bean: MutableList<DappItem>, fresh: Boolean, page: Int, pageCount: Int) {
        // A fresh page replaces the list and picks the empty or filled state; a later page is
        // appended without touching the panels.
        if (fresh) {
            hideSearching()
            changeShowTextDapp(bean.isNotEmpty())
            mResultAdapter.setNewInstance(bean)
        } else {
            mResultAdapter.addData(bean)
        }

        // Example: page 2 with pageCount 3 calls loadMoreComplete and allows another load, while
        // page 3 with pageCount 3 calls loadMoreEnd(true).
        if (page >= pageCount) {
            mResultAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            mResultAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    fun changeShowTextDapp(haveData: Boolean) {
        mBinding.clResult.visibility = View.VISIBLE
        mBinding.clHistory.visibility = View.GONE
        if (haveData) {
            // This tests the raw field text, not the stripped key, so the label shows only when
            // the text as typed passes isUrl.
            if (isUrl(mBinding.etSearch.text.toString()))
                mBinding.tvLabelDapp.visibility = View.VISIBLE
            else
                mBinding.tvLabelDapp.visibility = View.GONE
            mBinding.emptyLayout.clEmpty.visibility = View.GONE
        } else {
            mBinding.tvLabelDapp.visibility = View.GONE
            mBinding.emptyLayout.clEmpty.visibility = View.VISIBLE
        }
    }

    override fun searchFail(fresh: Boolean) {
        if (fresh) {
            changeShowTextDapp(false)
            hideSearching()
        }
        // Any failure, fresh or not, ends result paging; only a fresh failure switches to the
        // empty state.
        mResultAdapter.loadMoreModule.loadMoreEnd(true)
    }

    override fun loadHistorySuccess(bean: List<DappItem>, fresh: Boolean) {
        // The first page is not put into the adapter here; checkHistoryLoad does that once the
        // tags have also answered.
        if (fresh) {
            isHistoryLoad = true
            historyFirstPageData.clear()
            historyFirstPageData.addAll(bean)
            checkHistoryLoad()
        } else {
            mHistoryAdapter.addData(bean)
        }

        // A page shorter than GlobalConf.DEFAULT_PAGE_SIZE ends history paging, and a full page
        // leaves another load possible even if the next one turns out empty.
        if (bean.size < GlobalConf.DEFAULT_PAGE_SIZE) {
            mHistoryAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            mHistoryAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun loadHistoryFail(fresh: Boolean) {
        mHistoryAdapter.loadMoreModule.loadMoreEnd(true)
        if (fresh) {
            isHistoryLoad = true
            // A failed first page counts as loaded but empty, so the tags can still be shown.
            historyFirstPageData = mutableListOf()
            checkHistoryLoad()
        }
    }

    override fun loadHotTagSuccess(bean: List<DappItem>) {
        isTagLoad = true
        tagsData = bean
        checkHistoryLoad()
    }

    override fun loadHotTagFail() {
        isTagLoad = true
        tagsData = mutableListOf()
        checkHistoryLoad()
    }

    fun checkHistoryLoad() {
        // Example: 3 tags and 2 history items give the rows specialType 4, specialType 5, then the
        // 2 items; with no tags and no history the list is empty. The tags themselves go to the
        // adapter through updateTags, not as rows.
        if (isTagLoad && isHistoryLoad) {
            val temp = mutableListOf<DappItem>()
            if (tagsData.isNotEmpty()) {
                temp.add(DappItem().apply {
                    specialType = 4
                })
            }
            if (historyFirstPageData.isNotEmpty()) {
                temp.add(DappItem().apply {
                    specialType = 5
                })
            }
            temp.addAll(historyFirstPageData)
            mHistoryAdapter.updateTags(tagsData)
            mHistoryAdapter.setNewInstance(temp)
        }
    }

    override fun searchUrlIconSuccess(data: java.util.HashMap<String, String>) {
        //判断当前链接是否是输入的链接，是的话替换标题和图标
        val key = curInputKet.trim().replace(Regex("[\\s\\t\\n\\r]"), "")
        val url = data["url"]
        if (url != null && TextUtils.equals(key, url)) {
            var notify = false
            // The row is patched only while the list holds just the single URL row.
            // notifyItemChanged passes payload 1 and runs only if a title or icon was present.
            if (mResultAdapter.data.size == 1) {
                if (!TextUtils.isEmpty(data["title"])) {
                    mResultAdapter.data[0].title = data["title"]
                    notify = true
                }
                if (!TextUtils.isEmpty(data["icon"])) {
                    mResultAdapter.data[0].icon = data["icon"]
                    notify = true
                }
                if (notify) {
                    mResultAdapter.notifyItemChanged(0, 1)
                }
            }
        }
    }

    override fun onClear(view: View) {
        // The clear callback from the history adapter goes through deleteHistory, which returns
        // early when no specialType 5 row is listed.
        deleteHistory()
    }

    override fun onTagClick(tag: DappItem) {
        DappWebViewActivity.showWebActivity(this, tag)
    }

    override fun getContentView(): Int {
        return R.layout.activity_dapp_search
    }
}

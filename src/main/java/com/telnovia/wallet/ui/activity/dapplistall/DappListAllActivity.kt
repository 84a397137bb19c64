/*
 * Shows a paged list of either favorite or history DApp entries, chosen by the "type" extra, and
 * lets the user delete them in an edit mode. On every resume the activity asks
 * DappListAllPresenter for page 1, and when the adapter's load-more fires it asks for the next
 * page. The presenter answers through loadDataSuccess or loadDataFail, which replace or append the
 * adapter data and set the load-more state. Deletions go straight to DappDaoUtil and the adapter,
 * not through the presenter.
 */
package com.telnovia.wallet.ui.activity.dapplistall

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.viewBindingActivity
import com.android.common.utils.ResUtils
import com.android.common.view.title.TitleBuilder
import com.telnovia.dao.util.DappDaoUtil
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.R
import com.telnovia.wallet.adapter.DappListEditItemAdapter
import com.telnovia.wallet.bean.DappItem
import com.telnovia.wallet.dapp.DappWebViewActivity
import com.telnovia.wallet.databinding.ActivityDappListAllBinding

class DappListAllActivity : BaseMVPActivity<IDappListAllContract.View, DappListAllPresenter>(), IDappListAllContract.View {

    val mBinding by viewBindingActivity(ActivityDappListAllBinding::bind)
    private val mAdapter = DappListEditItemAdapter()
    /**
     * Read once on first access; a missing extra yields 0, so favorites is the default.
     */
    val type : Int by lazy { intent.getIntExtra("type",0) } //0:favorite 1:history
    /**
     * While true, tapping an item body does not open it.
     */
    private var isEditMode = false

    override fun getContentView(): Int {
        return R.layout.activity_dapp_list_all
    }

    override fun createPresenter(): DappListAllPresenter {
        return DappListAllPresenter()
    }

    override fun initView() {
        TitleBuilder.getTitleBarView(mBinding.root).apply {
            setLeftVisible(true).setRightVisible(true)
            setTitleMainText(if(type==0) ResUtils.getString(R.string.favorite) else ResUtils.getString(R.string.search_history))
            setRightText(ResUtils.getString(R.string.edit)).setRightTextColor(ResUtils.getColor(R.color.color_0166ff))
            setBackgroundColor(ResUtils.getColor(R.color.color_f6))

            setOnLeftTextClickListener(View.OnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) { return@OnClickListener  }
                finish()
            })
            setOnRightTextClickListener(View.OnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) { return@OnClickListener  }
                changeEditMode()
            })
        }

        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = mAdapter

        // With preLoadNumber 0 the next page is requested only once the last item is reached.
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.preLoadNumber = 0
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            if(type==0){
                mPresenter.loadCollect(false)
            }else{
                mPresenter.loadHistory(false)
            }
        }

        // The delete button and the right menu both delete the tapped row the same way.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (!ViewDoubleClickCheck.onClick(view)) { return@setOnItemChildClickListener }

            when(view.id){
                R.id.item_dapp_list_edit_bg->{
                    if(!isEditMode) DappWebViewActivity.showWebActivity(this, (mAdapter.data[position] as DappItem))
                }
                R.id.item_dapp_list_edit_delete->{ deleteItem(position) }
                R.id.right_menu->{ deleteItem(position) }
            }
        }
    }

    /**
     * Every resume restarts at page 1 and replaces the whole list.
     */
    override fun onResume() {
        super.onResume()
        if(type==0){
            mPresenter.loadCollect(true)
        }else{
            mPresenter.loadHistory(true)
        }
    }

    /**
     * Also swaps the right title text between edit and complete, and passes the mode to the
     * adapter.
     */
    fun changeEditMode(){
        isEditMode = !isEditMode
        TitleBuilder.getTitleBarView(mBinding.root).setRightText(if(isEditMode) ResUtils.getString(R.string.complete) else ResUtils.getString(R.string.edit))
        mAdapter.changeEditMode(isEditMode)
    }

    /**
     * If the page size were 10, a page of 7 items ends paging through loadMoreEnd, while a full
     * page of 10 leaves load-more open for another request.
     */
    override fun loadDataSuccess(bean: MutableList<DappItem>, fresh: Boolean) {
        if(fresh){
            mAdapter.setNewInstance(bean)
        }else{
            mAdapter.addData(bean)
        }
        if(bean.size< GlobalConf.DEFAULT_PAGE_SIZE){
            mAdapter.loadMoreModule.loadMoreEnd(true)
        }else{
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }
    /**
     * Reached when a page comes back empty; paging stops, and on a fresh load the list is cleared.
     */
    override fun loadDataFail(fresh: Boolean) {
        mAdapter.loadMoreModule.loadMoreEnd(true)
        if(fresh){ mAdapter.setNewInstance(mutableListOf()) }
    }

    /**
     * Removes the id from the table that matches type, then drops the row; the database call runs
     * on this thread, so the loading indicator spans only that call.
     */
    fun deleteItem(position: Int) {
        showLoading()
        if(type==0){
            val id = (mAdapter.data[position] as DappItem).id
            DappDaoUtil.deleteCollections(id.toLong())
        }else{
            val id = (mAdapter.data[position] as DappItem).id
            DappDaoUtil.deleteHistoryOne(id.toLong())
        }
        mAdapter.removeAt(position)
        hideLoading()
    }

    companion object

}

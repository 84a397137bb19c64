/*
 * Shows the current wallet's tokens on the default chain in a swipeable list, loaded from the
 * local currency database when the screen is created. Price messages from the web socket arrive
 * through ChatListener while the screen is bound; they recompute every row's asset values and
 * redraw each row. Tapping a row's delete icon only opens that row's swipe menu. Tapping the menu
 * deletes the token from the database and the list and posts an AssetUpdateEvent.
 */
package com.telnovia.wallet.ui.asset

import android.os.Bundle
import android.view.View
import androidx.core.app.ComponentActivity
import androidx.core.view.children
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.ResUtils
import com.android.common.view.title.TitleBuilder
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.CurrencyDaoUtil
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityAssetBinding
import com.telnovia.wallet.ui.fragment.wallet.AssetValueUtil
import com.telnovia.wallet.ui.fragment.wallet.MarketPriceInfo
import com.telnovia.wallet.ui.widget.SwipeLayout
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.web.ChatListener
import com.telnovia.wallet.web.WebSocketUtil
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter
import org.greenrobot.eventbus.EventBus

/**
 * @description 资产管理界面
 */
class AssetActivity : BaseMVPActivity<Any, AssetPresenter>(),ChatListener {
    private val mBinding: ActivityAssetBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityAssetBinding.bind(findRootView(activity))
    }
    override fun createPresenter(): AssetPresenter {
        return AssetPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.activity_asset
    }

    /**
     * Read once on first use, so a wallet switch made while this screen lives is not picked up.
     */
    private val currentWallet: WalletInfo by lazy {
        WalletManager.getInstance().curWallet
    }
    private val assetAdapter: AssetAdapter by lazy {
        AssetAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(getString(R.string.text_home_page_sset_management))
            .setBgResource(R.color.white)
            .setTitleMainTextColor(ResUtils.getColor(R.color.color_black))
            .setOnLeftTextClickListener { v: View? -> if (ViewDoubleClickCheck.onClick(v)) finish() }
        initAdapter()
        // Registers under the class name; onDestroy unbinds with the same key, so the two strings
        // must stay identical.
        WebSocketUtil.bind(AssetActivity::class.java.name, this)
    }

    /**
     * Each row is updated in place by AssetValueUtil with the new prices and redrawn on its own;
     * when the list is empty nothing happens.
     */
    override fun onGetMessage(msg: MarketPriceInfo) {
        if (assetAdapter.data.isNotEmpty()) {
            for ((index, item) in assetAdapter.data.withIndex()) {
                AssetValueUtil.calculationItemCurrencyInfoAssets(item, msg)
                assetAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun initAdapter() {
        mBinding.rvContent.adapter = assetAdapter
        val adapter = RecyclerViewOverScrollDecorAdapter(mBinding.rvContent)
        // Adds a vertical bounce on over-scroll; the decorator is created only for its effect and
        // is not stored.
        VerticalOverScrollBounceEffectDecorator(adapter, 1.2f, 0.1f, -1.0f)
        // Clicks that fail the double-click guard are dropped; the rest are routed by the clicked
        // child's id.
        assetAdapter.setOnItemChildClickListener { _, view, position ->
            if (!ViewDoubleClickCheck.onClick(view)) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.iv_asset_delete -> {
                    // The delete icon does not delete anything; it reveals the row's swipe menu.
                    doItemClickCheck(position)
                }
                R.id.right_menu -> {
                    // The revealed right menu is what performs the deletion.
                    deleteCurrency(assetAdapter.getItem(position))
                }
            }
        }
        assetAdapter.setEmptyView(R.layout.layout_base_list_empty)
        // A mutable copy is handed over because deleteCurrency later removes entries from the
        // adapter's data list.
        assetAdapter.setNewInstance(localData.toMutableList())
    }

    /**
     * Computed on every read. It returns an empty list when no default chain is stored or the
     * lookup returns null. Otherwise it returns whatever the DAO finds for this wallet address and
     * the chain's net id and rpc url.
     */
    private val localData: List<CurrencyCoinInfoEntity>
        get() {
            val data: MutableList<CurrencyCoinInfoEntity> = ArrayList()
            val chainInfo = GlobalSpUtil.getDefaultChain()
            if (chainInfo != null) {
                val currency = CurrencyDaoUtil.getAllCurrencyCoinInfoEntityList(currentWallet.address, chainInfo.net_id, chainInfo.rpc_url)
                if (currency != null) {
                    data.addAll(currency)
                }
            }
            return data
        }

    /**
     * Removes the token from storage first, then from the list. It then posts
     * AssetUpdateEvent(true) so EventBus subscribers learn the asset set changed.
     */
    private fun deleteCurrency(currencyCoinInfoEntity: CurrencyCoinInfoEntity) {
        CurrencyDaoUtil.deleteCurrencyCoinInfoEntity(currencyCoinInfoEntity)
        assetAdapter.remove(currencyCoinInfoEntity)
        EventBus.getDefault().post(AssetUpdateEvent(true))
    }

    /**
     * Closes every open swipe menu among the rows currently laid out, then opens the menu at
     * position. The adapter's closed-menu listener turns swipe off again afterwards.
     */
    fun doItemClickCheck(position: Int) {
        for (view1 in mBinding.rvContent.children) {
            val swipeLayout = view1.findViewById<SwipeLayout>(R.id.mSwipeLayout)
            if (swipeLayout.isRightMenuOpened) {
                swipeLayout.closeMenu()
            }
        }
        // 按适配器位置查找条目视图，列表滚动后子视图下标与位置不一致
        val swipeLayoutWrapper = mBinding.rvContent.layoutManager?.findViewByPosition(position) ?: return
        val swipeLayout = swipeLayoutWrapper.findViewById<SwipeLayout>(R.id.mSwipeLayout)
        // Swipe must be enabled before opening, because rows are bound with the adapter's
        // swipeEnable, which this screen leaves false.
        swipeLayout.isSwipeEnable = true
        swipeLayout.openRightMenu()
    }

    override fun onDestroy() {
        WebSocketUtil.unBind(AssetActivity::class.java.name)
        super.onDestroy()
    }

}

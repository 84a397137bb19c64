/*
 * Lists the custom tokens saved locally for the current wallet on the default network and lets the
 * user delete them. getData loads the list, shows or hides the title-bar edit button and resets
 * edit mode through judgeEditMode. A confirmed delete removes the token from the database and from
 * the adapter, then posts an AssetUpdateEvent. This activity receives that event too, since
 * onCreate registers it with EventBus, so the list reloads.
 */
package com.telnovia.wallet.ui.activity.custom_token

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ComponentActivity
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.ResUtils
import com.android.common.view.title.TitleBarView
import com.android.common.view.title.TitleBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.CurrencyDaoUtil
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityCustomTokenBinding
import com.telnovia.wallet.ui.activity.add_coin.AddCoinActivity
import com.telnovia.wallet.ui.activity.add_eth_net.DeleteNetConfirmDialogUtil
import com.telnovia.wallet.ui.asset.AssetAdapter
import com.telnovia.wallet.ui.asset.AssetUpdateEvent
import com.telnovia.wallet.util.WalletManager
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomTokenActivity : BaseMVPActivity<Any, CustomTokenPresenter>() {
    /**
     * Binds lazily on first access, using the root view found from the activity.
     */
    val mBinding: ActivityCustomTokenBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityCustomTokenBinding.bind(findRootView(activity))
    }
    /**
     * Read once when the activity is constructed, so every reload in getData queries the same
     * wallet address.
     */
    private val currentWallet: WalletInfo = WalletManager.getInstance().getCurWallet()
    val currencyAdapter by lazy { AssetAdapter() }

    lateinit var titleBar: TitleBarView
    private var isEdit = false
    override fun createPresenter(): CustomTokenPresenter = CustomTokenPresenter()

    override fun getContentView(): Int = R.layout.activity_custom_token

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar = TitleBuilder.getTitleBarView(this)
            .setTitleMainText(R.string.text_custom_token)
            .setRightText(getString(R.string.text_edit))
            .setRightTextColor(ResUtils.getColor(R.color.color_0166FF))
            .setOnRightTextClickListener {
                // Taps rejected by ViewDoubleClickCheck are dropped, so a quick double tap cannot
                // toggle edit mode twice.
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnRightTextClickListener
                isEdit = !isEdit
                judgeEditMode(isEdit)
            }
            .setOnLeftTextClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                finish()
            }
            .setBgResource(R.color.white)

        mBinding.btnAddToken.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            startActivity(Intent(this, AddCoinActivity::class.java))
        }

        currencyAdapter.setSwipeEnable(false)
        currencyAdapter.setShowTypeOnlyCustom(true)
        mBinding.rvContent.adapter = currencyAdapter
        VerticalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(mBinding.rvContent), 1.2f, 0.1f, -1.0f)

        currencyAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (!ViewDoubleClickCheck.onClick(view)) {
                    return
                }
                // The position is kept and used later to remove the row once deletion is
                // confirmed.
                showDeletePop(currencyAdapter.getItem(position), position)
            }
        })
        currencyAdapter.setEmptyView(R.layout.layout_base_list_empty)

        getData()
        EventBus.getDefault().register(this)
    }

    /**
     * Keeps the title and the adapter in step: in edit mode the right text reads cancel and delete
     * controls show; otherwise it reads edit and they are hidden.
     */
    fun judgeEditMode(isEdit: Boolean) {
        if (isEdit) {
            titleBar.setRightText(getString(R.string.cancel))
        } else {
            titleBar.setRightText(getString(R.string.text_edit))
        }
        this.currencyAdapter.isShowDeleteAll = isEdit
    }

    fun getData() {
        val coinInfoEntity: MutableList<CurrencyCoinInfoEntity> = CurrencyDaoUtil.getLocalCustomCoinInfoEntity(
            currentWallet.address,
            GlobalSpUtil.getDefaultNetID().toString()
        )
        // With three tokens the button is visible and isEdit becomes false. With none the button
        // is hidden and isEdit becomes true. Either way, each reload discards the user's current
        // edit state.
        titleBar.setRightVisible(coinInfoEntity.isNotEmpty())
        isEdit = coinInfoEntity.isEmpty()
        judgeEditMode(isEdit)
        currencyAdapter.setNewInstance(coinInfoEntity)
    }

    fun showDeletePop(item: CurrencyCoinInfoEntity, position: Int) {
        DeleteNetConfirmDialogUtil.showDeleteConfirm(
            this,
            getString(R.string.delete_custom_currency_notice),
            null,
            null,
            null,
            {
                CurrencyDaoUtil.deleteCurrencyCoinInfoEntity(item)
                // Removes by the position captured when the dialog opened, then redraws the whole
                // list.
                currencyAdapter.data.removeAt(position)
                currencyAdapter.notifyDataSetChanged()
                // 更新首页列表
                EventBus.getDefault().post(AssetUpdateEvent(true))
            },
            {}
        )
    }

    /**
     * 本地数据库操作更新UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveUpdateEvent(assetUpdateEvent: AssetUpdateEvent) {
        // Only flagged events reload; the event posted after a delete here is flagged, so this
        // list refreshes too.
        if (assetUpdateEvent.isNeedUpdate) {
            getData()
        }
    }

    /**
     * 刷新UI显示贷币
     */
    @Subscribe
    fun onBalanceReceived(updateEntity: CurrencyCoinInfoEntity) {
        // Every row whose contract address equals the update's takes the new balance and is
        // redrawn on its own. With no thread mode set, this runs on the posting thread.
        currencyAdapter.data.forEachIndexed { index, data ->
            if (data.contract_address.equals(updateEntity.contract_address)) {
                data.balance = updateEntity.balance
                currencyAdapter.notifyItemChanged(index)
            }
        }
    }

}

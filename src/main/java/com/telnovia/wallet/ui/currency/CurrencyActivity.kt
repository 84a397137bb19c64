/*
 * Shows one token of the current wallet: its balance and fiat value in the header, and a paged,
 * tab-filtered list of its transactions below. Pull-to-refresh and load-more call loadData, which
 * picks a presenter query by the wallet's chain type. Results come back through
 * getTransDetailSuccess into analyzeData, which filters by tab, fills the adapter, caches the list
 * in Hawk and collects hashes of items that have no status yet. Those hashes drive a six-second
 * polling loop run by mHandler and guarded by isLooping; the update callbacks restart it. Market
 * price pushes from WebSocketUtil and AssetUpdateEvent posts redraw the header or reload the list.
 */
package com.telnovia.wallet.ui.currency

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.fillIntentArguments
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.LogUtils
import com.android.common.view.title.TitleBuilder
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.TransDetailBean
import com.telnovia.wallet.databinding.ActivityCurrencyBinding
import com.telnovia.wallet.ui.UiFunction
import com.telnovia.wallet.ui.activity.coinrrceive.CoinReceiveActivity
import com.telnovia.wallet.ui.activity.transfercoin.TransferCoinActivity
import com.telnovia.wallet.ui.activity.transferdetail.TransferDetailActivity
import com.telnovia.wallet.ui.asset.AssetUpdateEvent
import com.telnovia.wallet.ui.fragment.wallet.AssetValueUtil
import com.telnovia.wallet.ui.fragment.wallet.MarketPriceInfo
import com.telnovia.wallet.ui.widget.veil.gone
import com.telnovia.wallet.ui.widget.veil.visible
import com.telnovia.wallet.util.CoinTypeUtil
import com.telnovia.wallet.util.MONEY_TYPE
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.web.ChatListener
import com.telnovia.wallet.web.WebSocketUtil
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

/**
 * The activity acts as its own presenter View and as the click listener for the receive and
 * transfer cards.
 */
class CurrencyActivity : BaseMVPActivity<ICurrencyContract.View, CurrencyPresenter>(),
    ICurrencyContract.View, View.OnClickListener {

    override fun getContentView() = R.layout.activity_currency
    /**
     * Set in onCreate from the "currencyInfo" extra and replaced in getBalanceSuccess, so later
     * navigation and redraws read the latest balance.
     */
    lateinit var currencyEntity: CurrencyCoinInfoEntity
    /**
     * Forwarded unchanged to TransferCoinActivity; balance callbacks do not update it.
     */
    lateinit var coinBalance: String
    lateinit var mAdapter: CurrencyItemAdapter
    /**
     * Captured once when the activity object is built; its chainType selects the branch in
     * loadData and in the poll handler.
     */
    var mWalletInfo: WalletInfo = WalletManager.getInstance().curWallet
    val mBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityCurrencyBinding.bind(findRootView(activity))
    }
    /**
     * Prefix of the Hawk cache keys: wallet address, contract address and netId concatenated, with
     * the tab index appended at each use.
     */
    private var mCacheName: String = ""
    lateinit var mEmptyView: View
    /**
     * Keeps at most one delayed poll message pending; startLoopQuery checks it and the update
     * callbacks clear it.
     */
    var isLooping: Boolean = false
    /**
     * Index of the selected tab; analyzeData filters by it, it is appended to cache keys and it is
     * passed along with polls.
     */
    var curKey: Int = 0
    /**
     * Hashes of listed transactions whose status is still null; polling continues while this is
     * non-empty.
     */
    private val unFinishList: MutableList<String> = arrayListOf()
    /**
     * Footer inflated once and attached in initViewListener; analyzeData shows it when a short
     * page marks the end.
     */
    val noMoreVIew by lazy {
        layoutInflater.inflate(R.layout.item_currency_no_more_data, null)
    }

    override fun createPresenter(): CurrencyPresenter {
        return CurrencyPresenter()
    }

    /**
     * Page number: reset to 1 on refresh and incremented on load-more; readable from outside but
     * only set here.
     */
    var mPage = 1
        private set
    /**
     * Bound to the main looper, so handleMessage and its adapter work run on the UI thread.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    // For Ethereum wallets the pending hashes are re-queried along with curKey, so
                    // updateTransListSuccess can ignore answers meant for another tab.
                    if (unFinishList.size > 0) {
                        when (mWalletInfo.chainType) {
                            BlockchainType.Ethereum.type -> {
                                (mPresenter as CurrencyPresenter).updateTransList(
                                    unFinishList,
                                    currencyEntity.token_name,
                                    curKey
                                )
                            }
                            BlockchainType.Bitcoin.type -> {
                            }
                            BlockchainType.Tron.type -> {
                            }
                        }
                    } else {
                        // An empty pending set ends the loop, so a later startLoopQuery can begin
                        // a new one.
                        isLooping = false
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras are required; the !! makes onCreate throw if the caller leaves either one
        // out.
        currencyEntity = intent.getParcelableExtra("currencyInfo")!!
        LogUtils.e(currencyEntity.toString())
        coinBalance = intent.getStringExtra("walletBalance")!!
        updateCurrencyCoinInfoEntity(currencyEntity)

        // Token name on a transparent bar with light-mode status bar and black text; the back text
        // finishes the screen once ViewDoubleClickCheck accepts the tap.
        TitleBuilder.getTitleBarView(this).setTitleMainText(currencyEntity.token_name)
            .setBgColor(ContextCompat.getColor(this, com.android.common.R.color.color_transparent))
            .setOnLeftTextClickListener {
                if (ViewDoubleClickCheck.onClick(it)) {
                    finish()
                }
            }
            ?.setStatusBarLightMode(true)
            ?.setTextColor(ContextCompat.getColor(context, R.color.black))
            ?.setOnLeftTextClickListener {
                if (ViewDoubleClickCheck.onClick(it)){
                    finish()
                }
            }

        CoinTypeUtil.setCoinImg(mBinding.ivEth, currencyEntity)
        mCacheName = currencyEntity.wallet_address + currencyEntity.contract_address + currencyEntity.netId
        // A single Hawk key holds the show/hide choice for every token and defaults to shown.
        var isShowAssets = Hawk.get<Boolean>("show_currency_assets", true)
        mBinding.cbAssetHidden.apply {
            isChecked = isShowAssets
        }

        // Runs again because the first call in onCreate happened before the checkbox state was
        // restored from Hawk.
        updateCurrencyCoinInfoEntity(currencyEntity)
        // Toggling saves the choice and redraws the header with either the numbers or the masks.
        mBinding.cbAssetHidden.setOnCheckedChangeListener { buttonView, isChecked ->
            Hawk.put("show_currency_assets", isChecked)
            isShowAssets = isChecked
            updateCurrencyCoinInfoEntity(currencyEntity)

        }


        arrayOf(mBinding.cvCollection, mBinding.cvTransfer)
            .forEach { it.setOnClickListener(this) }
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice; events arrive in onReceiveUpdateEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initAdapter()
        initViewListener()
        // Bound under the class name, the same key that unBind uses in onDestroy; each price
        // message recomputes this token's fiat value with AssetValueUtil before the header is
        // redrawn.
        WebSocketUtil.bind(CurrencyActivity::class.java.name, object : ChatListener {
            override fun onGetMessage(marketPriceInfo: MarketPriceInfo) {
                onReceiveUpdateEvent(AssetUpdateEvent(false))
                updateCurrencyCoinInfoEntity(
                    AssetValueUtil.calculationItemCurrencyInfoAssets(
                        currencyEntity,
                        marketPriceInfo
                    )
                )
            }
        })
        // Fires the refresh listener from initViewListener, which loads page 1 of the current tab.
        mBinding.swp.autoRefresh()
    }

    /**
     * Shows the balance cut toward zero at token_decimals places, or 6 if that field is not an
     * integer, with trailing zeros stripped: "1.23456789" with decimals 4 gives "1.2345". An empty
     * balance shows "0", and a non-numeric one makes the BigDecimal constructor throw.
     */
    fun updateCurrencyCoinInfoEntity(currencyEntity: CurrencyCoinInfoEntity) {
        if (mBinding.cbAssetHidden.isChecked) {
            mBinding.tvNum.text = if (currencyEntity.balance.isNotEmpty()) {
                if (BigDecimal(currencyEntity.balance).compareTo(BigDecimal.ZERO) == 0) {
                    BigDecimal(currencyEntity.balance).setScale(
                        currencyEntity.token_decimals.toIntOrNull() ?: 6,
                        BigDecimal.ROUND_DOWN
                    ).stripTrailingZeros().toPlainString()
                } else {
                    BigDecimal(currencyEntity.balance).setScale(
                        currencyEntity.token_decimals.toIntOrNull() ?: 6,
                        BigDecimal.ROUND_DOWN
                    ).stripTrailingZeros().toPlainString()

                }
            } else "0"
            // Dollar or yuan is picked from GlobalConf.CURRENT_COIN_TYPE, and the amount is cut to
            // two places: "12.349" shows as "≈ $12.34". Empty, zero or negative amounts show "0".
            mBinding.tvMoney.text =
                "≈" + " " + (if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) "$" else "￥") + (if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) {
                    if (currencyEntity.dollarTotalMoney.isNotEmpty()) {
                        if (BigDecimal(currencyEntity.dollarTotalMoney).compareTo(BigDecimal.ZERO) == 1) {
                            BigDecimal(currencyEntity.dollarTotalMoney).setScale(
                                2, BigDecimal.ROUND_DOWN
                            ).stripTrailingZeros().toPlainString()
                        } else "0"
                    } else "0"

                } else {
                    if (currencyEntity.cnyTotalMoney.isNotEmpty()) {
                        if (BigDecimal(currencyEntity.cnyTotalMoney).compareTo(BigDecimal.ZERO) == 1) {
                            BigDecimal(currencyEntity.cnyTotalMoney).setScale(
                                2, BigDecimal.ROUND_DOWN
                            ).stripTrailingZeros().toPlainString()
                        } else "0"
                    } else "0"

                })
        } else {
            // An unchecked box masks both amounts.
            mBinding.tvNum.text = "* * * * "
            mBinding.tvMoney.text = "* * * * "
        }

    }

    /**
     * Presenter callback for either balance query; keeps the returned entity so later screens and
     * redraws use it.
     */
    override fun getBalanceSuccess(currencyEntity: CurrencyCoinInfoEntity) {
        this.currencyEntity = currencyEntity
        updateCurrencyCoinInfoEntity(currencyEntity)
    }

    /**
     * token_decimals must be an integer string here, because toInt() throws otherwise.
     */
    fun initAdapter() {
        LogUtils.e(currencyEntity.token_decimals)
        mAdapter = CurrencyItemAdapter(currencyEntity.token_decimals.toInt(), currencyEntity)
        // Tab order sets curKey: 0 all, 1 transfer out, 2 transfer in, 3 failed.
        mBinding.tlTab.setTabData(arrayListOf<CustomTabEntity>().apply {
            add(TitleEntity(getString(R.string.all)))
            add(TitleEntity(getString(R.string.transfer_out)))
            add(TitleEntity(getString(R.string.transfer_in)))
            add(TitleEntity(getString(R.string.fail)))
        })
        mBinding.rvContent.layoutManager = LinearLayoutManager(this)
        mBinding.rvContent.adapter = mAdapter
        // Inflated against the RecyclerView with attach set to false, so only the adapter shows
        // it; its background is then forced to white.
        mEmptyView = LayoutInflater.from(mBinding.rvContent.context)
            .inflate(R.layout.layout_base_list_empty, mBinding.rvContent, false)
        mEmptyView.findViewById<View>(R.id.ll_bg)?.setBackgroundColor(
            ResourcesCompat.getColor(resources,
                R.color.color_white, null)
        )
        mAdapter.setEmptyView(mEmptyView)

    }

    fun initViewListener() {
        // Refresh reuses curKey while load-more reads the tab layout's current tab; the two agree
        // because onTabSelect updates curKey.
        mBinding.swp.setOnRefreshListener {
            loadData(true, curKey)
        }
        mBinding.swp.setOnLoadMoreListener {
            loadData(false, mBinding.tlTab.currentTab)
        }

        mBinding.tlTab.setOnTabSelectListener(object : OnTabSelectListener {
            // Switching tabs drops the pending hashes and the shown list, then refreshes so the
            // new filter starts again from page 1.
            override fun onTabSelect(position: Int) {
                unFinishList.clear()
                curKey = position
                mAdapter.setList(arrayListOf())
                mBinding.swp?.autoRefresh()
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // Opens the detail screen with the tapped item, the token entity and its decimal count as
        // an Int.
        mAdapter.setOnItemClickListener { _, view, position ->
            if (ViewDoubleClickCheck.onClick(view)) {
                startActivity(Intent(this, TransferDetailActivity::class.java).fillIntentArguments(
                    "data" to mAdapter.data[position],
                    "currencyEntityKey" to currencyEntity,
                    "bitKey" to currencyEntity.token_decimals.toInt()
                ))
            }
        }
        // The footer starts hidden and is added only once, here.
        gone(noMoreVIew)
        mAdapter.addFooterView(noMoreVIew)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Page and curKey are set before the request, so analyzeData filters the result by the tab
     * asked for. The request type is key + 1, so tab 0 sends 1. Ethereum tokens on a custom
     * network or added by hand query the configured node URL; the other branches pass the cache
     * key mCacheName plus tab index.
     */
    fun loadData(refresh: Boolean, key: Int) {
        mPresenter.disposable?.dispose()
        if (refresh) {
            mPage = 1
        } else {
            mPage += 1
        }
        curKey = key
        when (mWalletInfo.chainType) {
            BlockchainType.Ethereum.type -> {
                if (currencyEntity.isCustomNet or currencyEntity.isCustomAdd) {
                    mPresenter.getCustomCurrency(
                        mPage,
                        key + 1,
                        currencyEntity.wallet_address,
                        currencyEntity.contract_address,
                        GlobalSpUtil.getDefaultNetUrl(),
                        currencyEntity.netId
                    )
                } else {
                    mPresenter.getTransList(
                        mPage,
                        key + 1,
                        currencyEntity.token_name,
                        "$mCacheName$curKey"
                    )
                }
            }
            BlockchainType.Bitcoin.type -> {
                lifecycleScope.launch {
                    (mPresenter as CurrencyPresenter).getBtcTransList(
                        mPage,
                        key + 1,
                        currencyEntity.token_name,
                        "$mCacheName$curKey"
                    )
                }
            }
            BlockchainType.Tron.type -> {
                lifecycleScope.launch {
                    // Tron USDT uses the 20-token query; every other Tron token uses the plain
                    // one.
                    if (currencyEntity.token_name == BlockchainType.Tron.USDT) {
                        (mPresenter as CurrencyPresenter).getTron20TransList(
                            mPage, key + 1, currencyEntity.token_name, "$mCacheName$curKey"
                        )
                    } else {
                        (mPresenter as CurrencyPresenter).getTronTransList(
                                mPage, key + 1, currencyEntity.token_name, "$mCacheName$curKey"
                        )
                    }
                }
            }
        }
    }

    /**
     * Both the refresh and the load-more spinners stop, whichever one was running.
     */
    override fun getTransDetailSuccess(
        detailInfo: List<TransDetailBean>,
        refresh: Boolean,
        cache: Boolean
    ) {
        mBinding.swp.finishLoadMore()
        mBinding.swp.finishRefresh()
        hideLoading()
        analyzeData(detailInfo, refresh, cache)
    }

    /**
     * Filters the returned page on the client: tab 1 keeps items sent from the wallet address, and
     * tab 3 keeps items whose status is non-null and not "1". Addresses compare
     * case-insensitively.
     */
    fun analyzeData(
        detailInfo: List<TransDetailBean>,
        refresh: Boolean,
        cache: Boolean
    ) {
        val listData = arrayListOf<TransDetailBean>()
        if (curKey == 0) {
            listData.addAll(detailInfo)
        } else if (curKey == 1) {
            listData.addAll(arrayListOf<TransDetailBean>().apply {
                detailInfo.forEach {
                    if (currencyEntity.wallet_address.equals(it.from, true)) {
                        add(it)
                    }
                }
            })
        } else if (curKey == 2) {
            listData.addAll(arrayListOf<TransDetailBean>().apply {
                detailInfo.forEach {
                    // An incoming item is any item whose sender is neither the wallet address nor
                    // the contract address.
                    var address = if (TextUtils.isEmpty(currencyEntity.contract_address)) {
                        currencyEntity.wallet_address
                    } else {
                        currencyEntity.contract_address
                    }
                    if (!address.equals(it.from, true) && !currencyEntity.wallet_address.equals(it.from, true)) {
                        add(it)
                    }
                }
            })
        } else if (curKey == 3) {
            listData.addAll(arrayListOf<TransDetailBean>().apply {
                detailInfo.forEach {
                    if (it.status != null && it.status != "1") {
                        add(it)
                    }
                }

            })
        }
        // A refresh replaces the adapter data; load-more appends to it.
        if (refresh) {
            mBinding.swp.finishRefresh()
            mAdapter.setNewInstance(listData)
        } else {
            mAdapter.addData(listData)
        }
        // 判断是否为最后一页
        if (!(listData.size < GlobalConf.DEFAULT_PAGE_SIZE)) {
            // A filtered page at least DEFAULT_PAGE_SIZE long keeps load-more on; a shorter one
            // counts as the last page. With a size of 20, 20 items keep paging and 19 end it.
            mBinding.swp.setEnableLoadMore(true)
            gone(noMoreVIew)
        } else {
            mBinding.swp.finishLoadMore()
            mBinding.swp.setEnableLoadMore(false)
            visible(noMoreVIew)
        }
        // Only network results are written. The whole adapter list goes under the tab's key, so a
        // cached list holds every page loaded so far.
        if (!cache)
            Hawk.put("$mCacheName$curKey", mAdapter.data)

        // Pending hashes come from the unfiltered page, so polling also covers items that the
        // current tab hides.
        val unFinish = arrayListOf<TransDetailBean>().apply {
            detailInfo.forEach {
                if (it.status == null) {
                    add(it)
                }
            }
        }
        val hashList = unFinish.map { it.hash }
        // A refresh replaces the pending set and load-more adds to it; duplicate hashes are kept.
        if (refresh) {
            unFinishList.clear()
            unFinishList.addAll(hashList)
        } else {
            unFinishList.addAll(hashList)
        }

        startLoopQuery()
    }

    /**
     * The first poll fires six seconds after data arrives; each later one is scheduled from the
     * update callbacks.
     */
    fun startLoopQuery() {
        if (!isLooping && unFinishList.size > 0) {
            isLooping = true
            mHandler.sendEmptyMessageDelayed(0, 6 * 1000)
        }
    }

    /**
     * Delivered on the main thread. Tokens with no contract address and contract tokens use
     * different balance queries, and then page 1 of the current tab reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveUpdateEvent(event: AssetUpdateEvent) {
        if (event.isNeedUpdate) {
            if (TextUtils.isEmpty(currencyEntity.contract_address)) {
                mPresenter.getEthBalance(mWalletInfo.address, currencyEntity)
            } else {
                mPresenter.getContractAddressBalance(mWalletInfo.address, currencyEntity)
            }
            loadData(true, curKey)
        }
    }

    /**
     * After a failure, load-more stays off until a later full page turns it back on in
     * analyzeData.
     */
    override fun loadTransDetailFail(refresh: Boolean) {
        hideLoading()
        mBinding.swp.finishRefresh()
        mBinding.swp.finishLoadMore()
        mBinding.swp.setEnableLoadMore(false)
    }

    /**
     * isLooping is cleared first so startLoopQuery can schedule the next poll. Results for a tab
     * that is no longer selected are dropped. Each item that now has a status is updated in place
     * and its hash removed, and the loop ends once none remain.
     */
    override fun updateTransListSuccess(transList: List<TransDetailBean>, key: Int) {
        isLooping = false
        if (key == curKey) {
            transList.forEach {
                if (it.status != null) {
                    mAdapter.changeItemStatus(it)
                    unFinishList.remove(it.hash)
                }
            }
        }
        startLoopQuery()
    }

    /**
     * An error only schedules another try six seconds later, if hashes are still pending.
     */
    override fun updateTransListError() {
        isLooping = false
        startLoopQuery()
    }

    /**
     * Pending poll messages are removed before teardown, so handleMessage cannot run against a
     * destroyed activity.
     */
    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        WebSocketUtil.unBind(CurrencyActivity::class.java.name)
        super.onDestroy()
    }

    /**
     * Both cards go through the double-click check. Transfer also needs UiFunction.checkMultiClick
     * to pass; otherwise the read-only multisig dialog is shown.
     */
    override fun onClick(view: View) {
        if (!ViewDoubleClickCheck.onClick(view)) {
            return
        }
        when (view) {
            mBinding.cvCollection -> {
                startActivity(Intent(this, CoinReceiveActivity::class.java).fillIntentArguments(
                    "currencyInfo" to currencyEntity
                ))
            }
            mBinding.cvTransfer -> {
                if (UiFunction.checkMultiClick()){
                    startActivity(Intent(this, TransferCoinActivity::class.java).fillIntentArguments(
                        "currencyInfo" to currencyEntity,
                        "walletBalance" to coinBalance
                    ))
                }else{
                    UiFunction.showMultiSignReadOnlyDialog(this@CurrencyActivity)
                }
            }

        }

    }

    companion object

    /**
     * Text-only tab entry; both icon getters return 0.
     */
    open class TitleEntity(var text: String) : CustomTabEntity {
        override fun getTabTitle(): String {
            return text
        }

        override fun getTabSelectedIcon(): Int {
            return 0
        }

        override fun getTabUnselectedIcon(): Int {
            return 0
        }

    }
}

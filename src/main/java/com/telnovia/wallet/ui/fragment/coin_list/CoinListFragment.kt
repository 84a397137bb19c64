/*
 * Shows the current wallet's coins, taken from the local database according to the wallet's chain
 * type. It then asks the presenter for each coin's balance and keeps a running total that it posts
 * as an AssetEvent. getLocalData rebuilds mCurrencyData, which is the list handed to the adapter.
 * It then calls calculationTotalAssets and doQueryBalance, and each presenter result comes back
 * through getBalanceSuccess and checkAdapterData, which recomputes the total. Prices pushed by
 * WebSocketUtil land in updateCurrencyAmount and are kept in currentMarketInfo to value later
 * balance results. EventBus events reload the list, toggle amount visibility or re-query balances,
 * and only after initView has registered this fragment.
 */
package com.telnovia.wallet.ui.fragment.coin_list

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPFragment
import com.android.common.fillIntentArguments
import com.android.common.kt.viewBindingFragment
import com.android.common.utils.LogUtils
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.CurrencyDaoUtil
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.FragmentCoinListBinding
import com.telnovia.wallet.event.ChangeCoinUnitEvent
import com.telnovia.wallet.event.WalletUpdateEvent
import com.telnovia.wallet.ui.activity.coinrrceive.CoinReceiveActivity
import com.telnovia.wallet.ui.activity.transfercoin.TransferCoinActivity
import com.telnovia.wallet.ui.asset.AssetUpdateEvent
import com.telnovia.wallet.ui.currency.CurrencyActivity
import com.telnovia.wallet.ui.fragment.coin_list.event.AssetEvent
import com.telnovia.wallet.ui.fragment.coin_list.event.AssetVisibleEvent
import com.telnovia.wallet.ui.fragment.coin_list.event.CustomTokenSymbolChangeEvent
import com.telnovia.wallet.ui.fragment.coin_list.event.RefreshEvent
import com.telnovia.wallet.ui.fragment.wallet.AssetValueUtil
import com.telnovia.wallet.ui.fragment.wallet.MarketPriceInfo
import com.telnovia.wallet.ui.fragment.wallet.NoCurrencyTransferDialogUtil
import com.telnovia.wallet.ui.fragment.wallet.WalletFragment
import com.telnovia.wallet.util.MONEY_TYPE
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.qr.AddressInfo
import com.telnovia.wallet.web.ChatListener
import com.telnovia.wallet.web.WebSocketUtil
import com.orhanobut.hawk.Hawk
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the contract's View so the presenter can report balances through getBalanceSuccess.
 * The code assumes mCurrencyData and the adapter's items line up by index, since it reads
 * getItem(index) while iterating mCurrencyData.
 */
class CoinListFragment : BaseMVPFragment<ICoinListFragmentContract.View,
        CoinListFragmentPresenter>(), ICoinListFragmentContract.View {

    override fun createPresenter(): CoinListFragmentPresenter {
        return CoinListFragmentPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.fragment_coin_list
    }
    /**
     * Set true in onResume and false in onPause. onRefreshEvent checks it, so a RefreshEvent
     * received while paused does not start balance queries.
     */
    private var isOnResume: Boolean = false
    /**
     * Created on first use. initCurrencyAdapter gives it mCurrencyData, and every later change to
     * that list is followed by notifyDataSetChanged.
     */
    val mCurrencyAdapter: CurrencyAdapter by lazy {
        CurrencyAdapter()
    }
    /**
     * Read from Hawk with a default of true, and only used to set up the adapter. Later
     * AssetVisibleEvent changes go straight to the adapter and leave this field as it was.
     */
    private var isShowAssets = false
    /**
     * Taken from WalletManager when the fragment is built and replaced only in onWalletChanged.
     * Its chainType picks the branch in getLocalData, doQueryBalance and checkAdapterData.
     */
    private var mWalletInfo: WalletInfo = WalletManager.getInstance().curWallet

    /**
     * Cleared and refilled by getLocalData, with single entries replaced in place by
     * checkAdapterData. Index 0 is what showReceiveActivity opens.
     */
    private var mCurrencyData: MutableList<CurrencyCoinInfoEntity> = ArrayList()

    val mBinding: FragmentCoinListBinding by viewBindingFragment(FragmentCoinListBinding::bind)
    /**
     * Stays null until the first WebSocket price arrives. While null, checkAdapterData stores
     * balance results without a computed money value.
     */
    var currentMarketInfo: MarketPriceInfo? = null
        private set

    /**
     * Holds the last posted total, and stays "0" until calculationTotalAssets first runs.
     */
    private var totalAssets: String = "0"

    /**
     * Each coin's value is cut (not rounded) to 2 decimals before summing, and missing, empty, zero or
     * negative values count as 0. For example, "12.345" becomes "12.34", "3.999" becomes "3.99",
     * "5.00" becomes "5" and "-1" becomes "0", giving a total of "21.33". A non-empty value that
     * is not a number makes BigDecimal throw. An AssetEvent is posted on every call, including "0"
     * for an empty list.
     */
    fun calculationTotalAssets() {
        val tempTotalBalane = ArrayList<String>()
        mCurrencyData.forEach {
            tempTotalBalane.add(
               if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) {
                   val value = it.dollarTotalMoney
                   // compareTo(...) == 1 keeps only strictly positive values, and the string is
                   // parsed a second time to do the rounding.
                   if (!value.isNullOrEmpty() &&
                       BigDecimal(value)
                           .compareTo(BigDecimal.ZERO) == 1) {
                       BigDecimal(value)
                           .setScale(2,BigDecimal.ROUND_DOWN)
                           .stripTrailingZeros()
                           .toPlainString()
                   } else {
                       "0"
                   }
               } else {
                   val value = it.cnyTotalMoney
                   if (!value.isNullOrEmpty() &&
                       BigDecimal(value)
                           .compareTo(BigDecimal.ZERO) == 1) {
                       BigDecimal(value)
                           .setScale(2, BigDecimal.ROUND_DOWN)
                           .stripTrailingZeros()
                           .toPlainString()
                   } else {
                       "0"
                   }
               }
            )
        }
        val tempTotaValue = tempTotalBalane.toTypedArray()
        // The list holds one string per coin, so it is empty only when mCurrencyData is empty.
        if (tempTotaValue.isNotEmpty()) {
            var totalMoney = BigDecimal.ZERO
            tempTotaValue.forEach {
                totalMoney = totalMoney.add(BigDecimal(it))
            }
            totalAssets = totalMoney.toPlainString()
        } else {
            totalAssets = "0"
        }
        EventBus.getDefault()
            .post(AssetEvent(totalAssets))
    }

    /**
     * initCurrencyAdapter runs first, and it already loads local data and starts balance queries;
     * those results reach this fragment through the presenter, not EventBus. The isRegistered
     * check stops a second register call, which EventBus would reject.
     */
    override fun initView() {
        initCurrencyAdapter()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The listener is keyed by this class's name, and onDestroy unbinds it with the same key.
        // Each pushed price goes to updateCurrencyAmount.
        WebSocketUtil.bind(javaClass.name, object : ChatListener {
            override fun onGetMessage(info: MarketPriceInfo) {
                updateCurrencyAmount(info)
            }
        })
        // Pull-to-refresh asks the socket for fresh prices and posts a RefreshEvent that this
        // fragment receives itself, re-querying balances if resumed. The refresh indicator is
        // closed at once rather than when results arrive.
        mBinding.mSwipeLayout.setOnRefreshListener {
            WebSocketUtil.refresh()
            EventBus.getDefault().post(RefreshEvent())
            it.finishRefresh()
        }
    }

    /**
     * Sets up the list and then loads it, so it must run after the view binding is available.
     */
    fun initCurrencyAdapter() {
        isShowAssets = Hawk.get(GlobalConf.SP_KEY_SHOW_ASSETS, true)
        mBinding.rvCurrencyContent.isNestedScrollingEnabled = true
        mCurrencyAdapter.isShowAssets = isShowAssets
        mCurrencyAdapter.setOnItemClickListener { _, view, position ->
            if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemClickListener
            val activity = requireActivity()
            val intent = Intent(activity, CurrencyActivity::class.java)
            // Sends the tapped entry along with the balance of the first adapter item, whichever
            // coin that is.
            fillIntentArguments(
                intent,
                arrayOf<Pair<String, Any?>>(
                    "currencyInfo" to mCurrencyAdapter.getItem(position),
                    "walletBalance" to mCurrencyAdapter.getItem(0).balance
                )
            )
            activity.startActivity(intent)
        }

        mBinding.rvCurrencyContent.adapter = mCurrencyAdapter
        mCurrencyAdapter.setNewInstance(mCurrencyData)
        getLocalData()
    }

    /**
     * Rebuilds the list from the database for the current wallet's chain type, then redraws,
     * recomputes the total and queries balances, in that order. The total therefore first reflects
     * the stored values, before any new balance arrives.
     */
    fun getLocalData() {
        mCurrencyData.clear()
        mBinding.rvCurrencyContent.removeAllViews()
        if (mWalletInfo.chainType == BlockchainType.Ethereum.type) {
            val defaultNet = GlobalSpUtil.getDefaultChain()
            LogUtils.i(
                "TAG",
                "getDefaultChain--->${defaultNet.net_name}id--->${defaultNet.net_id}"
            )
            // Loads entries for this wallet on the default network's id and RPC URL.
            val etherCurrencyList = CurrencyDaoUtil.getAllCurrencyCoinInfoEntityList(
                mWalletInfo.address,
                defaultNet.net_id,
                defaultNet.rpc_url
            )

            if (etherCurrencyList.isNotEmpty()) {
                // Keeps the first entry for each token_name. For example, [ETH, USDT, ETH] becomes
                // [ETH, USDT], and because 3 differs from 2, the stored rows are deleted and
                // replaced by the deduplicated list.
                val seenNames = HashSet<String>()
                val result = ArrayList<CurrencyCoinInfoEntity>()
                for (elem in etherCurrencyList) {
                    if (seenNames.add(elem.token_name)) {
                        result.add(elem)
                    }
                }
                if (result.isNotEmpty()) {
                    if (etherCurrencyList.size != result.size) {
                        CurrencyDaoUtil.deleteCurrencyCoinInfoEntity(etherCurrencyList)
                        CurrencyDaoUtil.insertOrReplaceCurrencyCoinInfoEntity(result)
                    }
                    mCurrencyData.addAll(result)
                }
            }

            // 拿取其中的主币
            val localCustomCurrency: MutableList<CurrencyCoinInfoEntity> =
                ArrayList()
            // Main coins are entries on the default network (net id compared ignoring case) that
            // have an empty contract address.
            for (entity in mCurrencyData) {
                if (defaultNet.net_id.equals(entity.netId, true)) {
                    if (TextUtils.isEmpty(entity.contract_address)) {
                        localCustomCurrency.add(entity)
                    }
                }
            }

            if (localCustomCurrency.isEmpty()) {
                // 如果本地数据库没有数据则使用默认数据
                val defaultEtherEntity = WalletFragment.createDefaultEntity()
                // The default main coin is added at position 0 and saved only when the database
                // has no row for its address, net id and token number. If such a row exists,
                // nothing is added in this pass.
                val isExist = CurrencyDaoUtil.getCoinInfoEntityByNetIdAndTokenNumberAndAddress(
                    defaultEtherEntity.wallet_address,
                    defaultEtherEntity.netId,
                    defaultEtherEntity.token_no
                )
                when {
                    isExist.isNullOrEmpty() -> {
                        mCurrencyData.add(0, defaultEtherEntity)
                        // 插入数据库
                        CurrencyDaoUtil.insertOrReplaceCurrencyCoinInfoEntity(defaultEtherEntity)
                    }
                }
            } else {
                // 主币不为空，同步当前链的主币名称和精度
                val nowNetWorkChain = GlobalSpUtil.getDefaultChain()
                // Copies the current chain's token name and decimals onto the matching main-coin
                // entries in memory only; nothing is written back to the database here.
                localCustomCurrency
                    .asSequence()
                    .filter {
                        nowNetWorkChain.net_id.equals(
                            it.netId,
                            true
                        )
                    }
                    .forEach {
                        it.token_name = nowNetWorkChain.token_name
                        it.token_decimals = nowNetWorkChain.token_decimals
                    }
            }
        } else if (mWalletInfo.chainType == BlockchainType.Bitcoin.type) {
            // With no stored Bitcoin entries, one main-coin entry with 8 decimals is created,
            // saved and shown.
            val bitcoinList =
                CurrencyDaoUtil.getAllBtcList(mWalletInfo.address)
            if (bitcoinList.isNullOrEmpty()) {
                val newBitcoinList = ArrayList<CurrencyCoinInfoEntity>()
                val btcEntity = CurrencyCoinInfoEntity()
                btcEntity.token_name = BlockchainType.Bitcoin.title
                btcEntity.parentChainType = BlockchainType.Bitcoin.type
                btcEntity.wallet_address = mWalletInfo.address
                btcEntity.token_decimals = "8"
                newBitcoinList.add(btcEntity)
                bitcoinList.addAll(newBitcoinList)
                CurrencyDaoUtil.insertOrReplaceCurrencyCoinInfoEntity(newBitcoinList)
            }
            mCurrencyData.addAll(bitcoinList)
        } else if (mWalletInfo.chainType == BlockchainType.Tron.type) {
            // With no stored Tron entries, two entries are created and saved: the main coin and a
            // token with a fixed contract address, both with 6 decimals.
            val tronList =
                CurrencyDaoUtil.getAllTronList(mWalletInfo.address)
            if (tronList.isNullOrEmpty()) {
                val newTronList = ArrayList<CurrencyCoinInfoEntity>()
                val tronEntity = CurrencyCoinInfoEntity()
                tronEntity.token_name = BlockchainType.Tron.title
                tronEntity.parentChainType = BlockchainType.Tron.type
                tronEntity.wallet_address = mWalletInfo.address
                tronEntity.token_decimals = "6"
                newTronList.add(tronEntity)

                val usdtEntity = CurrencyCoinInfoEntity()
                usdtEntity.token_name = BlockchainType.Tron.USDT
                usdtEntity.parentChainType = BlockchainType.Tron.type
                usdtEntity.wallet_address = mWalletInfo.address
                usdtEntity.contract_address = "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t"
                usdtEntity.token_decimals = "6"
                newTronList.add(usdtEntity)
                tronList.addAll(newTronList)
                CurrencyDaoUtil.insertOrReplaceCurrencyCoinInfoEntity(newTronList)
            }

            mCurrencyData.addAll(tronList)
        }
        mCurrencyAdapter.notifyDataSetChanged()
        calculationTotalAssets()
        doQueryBalance()
    }


    /**
     * Uses EventBus's default thread mode, so it runs on the thread that posted the AddressInfo. A
     * coin that matches the scanned contract opens the transfer screen; otherwise a dialog is
     * shown, with a different message for multi-sign wallets.
     */
    @Subscribe
    fun onReceiveQrAddressEvent(addressInfo: AddressInfo) {
        val isHaveCurrency = doCurrencyTypeCheck(addressInfo)
        if (isHaveCurrency != null) {
            val activity = requireActivity()
            val intent = Intent(activity, TransferCoinActivity::class.java)
            fillIntentArguments(
                intent,
                arrayOf<Pair<String, Any?>>(
                    "currencyInfo" to isHaveCurrency,
                    "addressInfo" to addressInfo,
                    "walletBalance" to mCurrencyAdapter.data[0].balance
                )
            )
            activity.startActivity(intent)
        } else {
            if (WalletManager.getInstance().curWallet.isMultiSignWallet) {
                NoCurrencyTransferDialogUtil.showNoCurrencyTransferDialog(
                    requireContext(),
                    requireContext().getString(R.string.transfer_safe_currency_error)
                )
            } else {
                NoCurrencyTransferDialogUtil.showNoCurrencyTransferDialog(
                    requireContext()
                )
            }
        }
    }


    /**
     * Opens the receive screen for the first entry and expects the list to be non-empty, since
     * mCurrencyData[0] is read.
     */
    fun showReceiveActivity() {
        val activity = requireActivity()
        val intent = Intent(activity, CoinReceiveActivity::class.java)
        fillIntentArguments(
            intent,
            arrayOf<Pair<String, Any?>>(
                "currencyInfo" to mCurrencyData[0]
            )
        )
        activity.startActivity(intent)
    }
    /**
     * 判断当前币种是否存在
     */
    fun doCurrencyTypeCheck(addressInfo: AddressInfo): CurrencyCoinInfoEntity? {
        val exceptedEntity: MutableList<CurrencyCoinInfoEntity> = ArrayList()
        mCurrencyData.forEach {
            if (it.contract_address.equals(addressInfo.contractAddress ?: "")) {
                exceptedEntity.add(it)
            }
        }

        return if (exceptedEntity.isNotEmpty()) {
            exceptedEntity[0]
        } else {
            null
        }
    }


    /**
     * Changes only the adapter's flag and redraws; isShowAssets and the stored Hawk value are left
     * as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetsVisibleEventReceive(visibleEvent: AssetVisibleEvent) {
        mCurrencyAdapter.isShowAssets = visibleEvent.isVisible
        mCurrencyAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(refreshBalanceEvent: RefreshEvent) {
        if (isOnResume) {
            doQueryBalance()
        }
    }

    override fun onResume() {
        super.onResume()
        isOnResume = true
    }

    override fun onPause() {
        super.onPause()
        isOnResume = false
    }

    /**
     * Redraws and recomputes the total, which now reads the dollar or CNY values according to the
     * new unit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCoinUnitEvent(event: ChangeCoinUnitEvent) {
        mCurrencyAdapter.notifyDataSetChanged()
        calculationTotalAssets()


    }

    /**
     * Reloads everything from the database and queries balances again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveUpdateEvent(event: AssetUpdateEvent) {
        getLocalData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCustomTokenSymbolChange(event: CustomTokenSymbolChangeEvent) {

        getLocalData()
    }

    /**
     * Uses the default thread mode. When isDeleteAll is set it does nothing; otherwise it takes
     * the current wallet again before rebuilding the list.
     */
    @Subscribe
    fun onWalletChanged(event: WalletUpdateEvent) {
        if (!event.isDeleteAll) {
            mWalletInfo = WalletManager.getInstance().curWallet
            mBinding.apply {
                getLocalData()
            }
        }
    }

    /**
     * 查询币种余额
     */
    fun doQueryBalance() {
        if (mCurrencyData.size > 0) {
            mCurrencyData.forEachIndexed { index, entity ->
                mCurrencyAdapter.getItem(index).showLoading = true
                if (entity.contract_address.isNullOrEmpty()) {
                    // 主币
                    if (mWalletInfo.chainType == BlockchainType.Ethereum.type) {
                        // The Ethereum main-coin query is skipped when the wallet address is null.
                        mWalletInfo.address?.let {
                            mPresenter.getEthBalance(
                                it,
                                index,
                                entity
                            )
                        }
                    } else if (mWalletInfo.chainType == BlockchainType.Bitcoin.type) {
                        lifecycleScope.launch {
                            mPresenter.getBTCBalance(
                                mWalletInfo.address,
                                index,
                                entity
                            )
                        }
                    } else if (mWalletInfo.chainType == BlockchainType.Tron.type) {
                        lifecycleScope.launch {
                            mPresenter.getTronBalance(
                                mWalletInfo.address,
                                index,
                                entity
                            )
                        }
                    }
                } else {
                    // 代币
                    if (mWalletInfo.chainType == BlockchainType.Ethereum.type) {
                        mPresenter.getETHContractAddressBalance(
                            mWalletInfo.address,
                            index,
                            entity
                        )
                    } else if (mWalletInfo.chainType == BlockchainType.Bitcoin.type) {
                        // For Bitcoin and Tron, token entries go through the same presenter calls
                        // as the main coin, with the entry itself passed along.
                        lifecycleScope.launch {
                            mPresenter.getBTCBalance(
                                mWalletInfo.address,
                                index,
                                entity
                            )
                        }
                    } else if (mWalletInfo.chainType == BlockchainType.Tron.type) {
                        lifecycleScope.launch {
                            mPresenter.getTronBalance(
                                mWalletInfo.address,
                                index,
                                entity
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the price for later balance results and posts it again for other subscribers. The
     * values are recomputed and the list redrawn only when entries exist; with an empty list, only
     * the storing and posting happen.
     */
    fun updateCurrencyAmount(market: MarketPriceInfo) {
        currentMarketInfo = market
        EventBus.getDefault().post(market)
        if (mCurrencyData.isNotEmpty()) {
            AssetValueUtil.calculationCurrencyInfoListAssets(
                mCurrencyData,
                market
            )
            mCurrencyAdapter.notifyDataSetChanged()
            calculationTotalAssets()
        }
    }

    /**
     * Saves and merges the result, then recomputes the total. An entry added as a custom coin is
     * also posted on EventBus.
     */
    override fun getBalanceSuccess(position: Int, currencyNameInfo: CurrencyCoinInfoEntity) {
        checkAdapterData(currencyNameInfo)
        calculationTotalAssets()
        if (currencyNameInfo.customAdd) {
            // 判断币种是否是自定义添加的币种
            EventBus
                .getDefault()
                .post(currencyNameInfo)
        }
    }

    /**
     * Returns the fragment's own list, not a copy, so changes the caller makes affect what this
     * fragment shows and sums.
     */
    fun getCurrencyData(): MutableList<CurrencyCoinInfoEntity> {
        return mCurrencyData
    }
    /**
     * 检查数据是否更新
     *
     * @param entity 查询后的数据
     */
    fun checkAdapterData(entity: CurrencyCoinInfoEntity) {
        CurrencyDaoUtil.insertOrReplaceCurrencyCoinInfoEntity(entity)
        if (mCurrencyData.isNotEmpty()) {
            when {
                mWalletInfo.chainType == BlockchainType.Ethereum.type -> {
                    mCurrencyData.forEachIndexed { index, it ->
                        if (it.hashCode() == entity.hashCode()) {
                            if (currentMarketInfo != null) {
                                mCurrencyData[index] =
                                    AssetValueUtil.calculationItemCurrencyInfoAssets(
                                        entity,
                                        currentMarketInfo!!
                                    )
                            } else {
                                mCurrencyData[index] = entity
                            }
                            mCurrencyAdapter.getItem(index).showLoading = false
                            mCurrencyAdapter.notifyDataSetChanged()
                        }
                    }
                }
                mWalletInfo.chainType == BlockchainType.Bitcoin.type -> {
                    mCurrencyData.forEachIndexed { index, it ->
                        if (it.hashCode() == entity.hashCode()) {
                            if (currentMarketInfo != null) {
                                mCurrencyData[index] =
                                    AssetValueUtil.calculationItemCurrencyInfoAssets(
                                        entity,
                                        currentMarketInfo!!
                                    )
                            } else {
                                mCurrencyData[index] = entity
                            }
                            mCurrencyAdapter.getItem(index).showLoading = false
                        } else {
                            mCurrencyAdapter.getItem(index).showLoading = false
                        }
                        mCurrencyAdapter.notifyDataSetChanged()
                    }
                }
                mWalletInfo.chainType == BlockchainType.Tron.type -> {
                    mCurrencyData.forEachIndexed { index, it ->
                        if (it.hashCode() == entity.hashCode()) {
                            if (currentMarketInfo != null) {
                                mCurrencyData[index] =
                                    AssetValueUtil.calculationItemCurrencyInfoAssets(
                                        entity,
                                        currentMarketInfo!!
                                    )
                            } else {
                                mCurrencyData[index] = entity
                            }
                            mCurrencyAdapter.getItem(index).showLoading = false
                        } else {
                            mCurrencyAdapter.getItem(index).showLoading = false
                        }
                        mCurrencyAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
    /**
     * Removes the WebSocket listener registered in initView, using the same class-name key, before
     * the base class tears down.
     */
    override fun onDestroy() {
        WebSocketUtil.unBind(javaClass.name)
        super.onDestroy()
    }
}

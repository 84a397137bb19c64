/*
 * Drives the wallet home screen: a title bar naming the selected network, the current wallet's
 * name, shortened address and asset total, a row of action buttons, and a two-page pager (token
 * list, NFT list) with a matching horizontal tab strip. initView registers with EventBus, reads
 * the stored show-assets flag and default chain, then builds the title bar, tabs and pager before
 * applying that chain. Later changes arrive as EventBus events or presenter callbacks (wallet
 * switched, network picked or imported, new asset totals, visibility toggled); each one updates
 * the shared fields mWalletInfo, currentChain, totalAssets or isShowAssets and then redraws.
 * Layout, colours and tabs branch on chainType: Ethereum wallets get both tabs, the network picker
 * and the queue/safe-box button, while Bitcoin and Tron keep one tab and a fixed title.
 */
package com.telnovia.wallet.ui.fragment.wallet

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPFragment
import com.android.common.fillIntentArguments
import com.android.common.kt.viewBindingFragment
import com.android.common.utils.LogUtils
import com.android.common.utils.ResUtils
import com.android.common.utils.SizeUtils
import com.android.common.view.SimpleItemDecoration
import com.android.common.view.title.TitleBarView
import com.android.common.view.title.TitleBuilder
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.WalletNameInfo
import com.telnovia.wallet.create.CreateOrImportActivity
import com.telnovia.wallet.databinding.FragmentWalletBinding
import com.telnovia.wallet.event.WalletUpdateEvent
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.scan.QRScanUtils
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.UiFunction
import com.telnovia.wallet.ui.activity.add_nft.AddNftActivity
import com.telnovia.wallet.ui.activity.add_nft.AddNftEvent
import com.telnovia.wallet.ui.activity.multisig_wallet.boxMain.BoxMainActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.QueueActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.SafeBoxInfo
import com.telnovia.wallet.ui.activity.net_manage.CustomImportEvent
import com.telnovia.wallet.ui.activity.net_manage.FirstLoadNetTypeEvent
import com.telnovia.wallet.ui.activity.net_manage.NetManageActivity
import com.telnovia.wallet.ui.activity.transfercoin.TransferCoinActivity
import com.telnovia.wallet.ui.activity.walletlist.WalletListActivity
import com.telnovia.wallet.ui.activity.walletmanage.WalletManageActivity
import com.telnovia.wallet.ui.asset.AssetUpdateEvent
import com.telnovia.wallet.ui.dialog.DappSelectAssetsDialog
import com.telnovia.wallet.ui.fragment.coin_list.CoinListFragment
import com.telnovia.wallet.ui.fragment.coin_list.event.AssetEvent
import com.telnovia.wallet.ui.fragment.coin_list.event.AssetVisibleEvent
import com.telnovia.wallet.ui.fragment.nft.NftFragment
import com.telnovia.wallet.ui.token.AddTokenActivity
import com.telnovia.wallet.util.CopyUtils
import com.telnovia.wallet.util.MONEY_TYPE
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.view.ConfirmPopView
import com.orhanobut.hawk.Hawk
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Locale
import kotlin.text.Charsets
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the view for WalletPresenter and as the click listener for the action views wired up
 * in initView.
 */
class WalletFragment : BaseMVPFragment<IWalletContract.View, WalletPresenter>(), IWalletContract.View, View.OnClickListener {
    val mBinding: FragmentWalletBinding by viewBindingFragment(FragmentWalletBinding::bind)

    /**
     * Snapshot of the current wallet taken at construction and replaced only in onWalletChanged;
     * most UI methods branch on this copy rather than asking WalletManager again.
     */
    private var mWalletInfo: WalletInfo = WalletManager.getInstance().curWallet
    /**
     * Tab/page index last applied by updateSelectTapIndex; it is reset to 0 whenever a wallet
     * change forces the pager back to the token page.
     */
    private var currentIndex = 0
    /**
     * Network shown in the title; null until initView sets it, and afterwards written through
     * updateNetChange.
     */
    var currentChain: NetTypeBean? = null
        private set
    lateinit var titleBar: TitleBarView
    /**
     * One adapter instance for the fragment's life; onWalletChanged edits mNameData in place and
     * notifies this adapter.
     */
    val mNameAdapter: TabNameAdapter by lazy {
        TabNameAdapter()
    }
    val nftFragment: NftFragment by lazy {
        NftFragment()
    }
    /**
     * Lazy singletons shared by the pager and by onClick, which reads getCurrencyData and calls
     * showReceiveActivity on this same instance.
     */
    val coinListFragment: CoinListFragment by lazy {
        CoinListFragment()
    }
    /**
     * Expected tab counts; comparing mNameData.size with them tells whether the NFT tab is
     * currently present (2 = token and NFT, 1 = token only).
     */
    private val ETH_TAB_SIZE = 2
    private val BTC_TAB_SIZE = 1
    private val TRX_TAB_SIZE = 1
    /**
     * Backing list of the tab strip, passed to mNameAdapter by reference.
     */
    private val mNameData: ArrayList<WalletNameInfo> = ArrayList()

    /**
     * Selected tab; ivHomeManage opens the add-token screen for 0 and the add-NFT screen for 1.
     */
    private var mNamePosition = 0
    /**
     * Formatted total taken from the latest AssetEvent; showAssetsUi shrinks its text when it is
     * longer than 10 characters.
     */
    var totalAssets = "0"
        private set
    /**
     * Starts from whether the wallet is multi-sign; updateWalletUi recomputes it for Ethereum
     * wallets only, and the title click needs it to be true.
     */
    var canChangeNet = !WalletManager.getInstance().curWallet.isMultiSignWallet
        private set
    /**
     * Stays false until initView loads the "show_assets" key from Hawk, which defaults to true.
     */
    var isShowAssets = false
        private set

    companion object {
        fun newInstance() = WalletFragment()
        val ETH_TOKEN_NUMBER = 101
        val BNB_TOKEN_NUMBER = 202
        private val LIX_TOKEN_NUMBER = 303

        fun createDefaultEntity(): CurrencyCoinInfoEntity {
            return createEntity(GlobalSpUtil.getDefaultChain())
        }

        /**
         * Builds the native-coin entity for a network, stamped with the current time. The BNB
         * branch takes the address from curWallet.address and leaves setIsCustomAdd unset, while
         * every other network uses curWalletAddress and copies isCustomType into both custom
         * flags.
         */
        fun createEntity(netBean: NetTypeBean): CurrencyCoinInfoEntity {
            val entity = CurrencyCoinInfoEntity()
            val netId = netBean.net_id
            // Mainnet and test BNB ids both get token_no 202; any other id, custom networks
            // included, gets 101.
            if (netId == CurrencyCoinInfoEntity.ETH_BNB_ID || netId == CurrencyCoinInfoEntity.ETH_BNB_TEST_ID) {
                entity.token_name = netBean.token_name
                entity.token_no = BNB_TOKEN_NUMBER
                entity.createTime = System.currentTimeMillis()
                entity.netId = netId
                entity.wallet_address = WalletManager.getInstance().curWallet.address
                entity.contract_address = ""
                entity.setIsCustomNet(netBean.isCustomType)
                entity.netUrl = netBean.rpc_url
                return entity
            } else {
                entity.setIsCustomAdd(netBean.isCustomType)
                entity.token_name = netBean.token_name
                entity.token_no = ETH_TOKEN_NUMBER
                entity.netId = netId
                entity.createTime = System.currentTimeMillis()
                entity.wallet_address = WalletManager.getInstance().curWalletAddress
                entity.contract_address = ""
                entity.setIsCustomNet(netBean.isCustomType)
                entity.netUrl = netBean.rpc_url
                return entity
            }
        }
    }

    override fun createPresenter(): WalletPresenter {
        return WalletPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.fragment_wallet
    }

    private lateinit var viewPagerAdapter: ViewPagerAdapter
    override fun loadData(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            uploadSomething()
        }
    }

    fun uploadSomething() {}

    //选择链
    fun showChainPop(current: NetTypeBean) {
        NetSelectPopUtil.showChainPop(false, requireContext(), mBinding.root, current, settingClick = {
            val activity = requireActivity()
            activity.startActivity(Intent(activity, NetManageActivity::class.java))
        }, onNetTypeItemSelect = { chainBean ->
            onNetTypeItemSelect(chainBean, true)
        })
    }

    /**
     * Local state and UI are updated before the two events are posted, so currentChain already
     * holds the new network when subscribers receive them.
     */
    fun onNetTypeItemSelect(newNetType: NetTypeBean, isNeedUpdate: Boolean) {
        updateNetChange(newNetType)
        EventBus.getDefault().post(AssetUpdateEvent(true))
        EventBus.getDefault().post(NetTypeChangeEvent(isNeedUpdate))
    }

    /**
     * Uses the default posting thread mode and updates views, so AddNftEvent has to be posted from
     * the main thread.
     */
    @Subscribe
    fun onNftNetChangeReceive(event: AddNftEvent) {
        LogUtils.e("onNftNetChangeReceive")
        onNetTypeItemSelect(event.nftInfo, event.isNeedUpdate)
    }

    /**
     * A null item clears currentChain but leaves the title as it was; non-null items set the title
     * here and again inside updateWalletUi.
     */
    fun updateNetChange(item: NetTypeBean?) {
        currentChain = item
        if (item != null) {
            setTitleBarTextAndColor(item)
        }
        EthService.checkIsSupportEip1559()
        updateWalletUi()
    }

    // Starts the given activity with the pairs put into the intent extras
    private fun startWithArgs(cls: Class<out Activity>, vararg params: Pair<String, Any?>) {
        val activity = requireActivity()
        val intent = Intent(activity, cls)
        fillIntentArguments(intent, params)
        activity.startActivity(intent)
    }

    /**
     * Set-up order matters: titleBar must exist before updateWalletUi, and the tabs and pager must
     * exist before updateNetChange redraws. The isRegistered guard is needed because EventBus
     * throws if the same subscriber registers twice when the view is recreated.
     */
    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        currentChain = GlobalSpUtil.getDefaultChain()
        // The checkbox handler persists the new value, redraws and broadcasts AssetVisibleEvent,
        // which this fragment also receives through onAssetsVisibleEventReceive.
        isShowAssets = Hawk.get("show_assets", true)
        mBinding.cbShowAssets.isChecked = isShowAssets
        mBinding.cbShowAssets.setOnCheckedChangeListener { _, isChecked ->
            Hawk.put("show_assets", isChecked)
            isShowAssets = isChecked
            showAssetsUi()
            EventBus.getDefault().post(AssetVisibleEvent(isShowAssets))
        }
        // Left opens the wallet list, centre opens the network picker and right opens
        // create/import. Each handler first passes ViewDoubleClickCheck.onClick and drops the
        // click when it returns false.
        titleBar = TitleBuilder.getTitleBarView(view)
                .setLeftTextDrawable(R.drawable.ic_wallet_change)
                .setBgColor(ContextCompat.getColor(requireContext(), R.color.color_2274F0))
                .setRightTextDrawable(R.drawable.svg_home_add_wallet)
                .setTitleMainTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                .setTitleMainTextSize(12f)
                .setStatusBarLightMode(false)
                .setOnLeftTextClickListener {
                    if (!ViewDoubleClickCheck.onClick(it)) {
                        return@setOnLeftTextClickListener
                    }
                    val activity = requireActivity()
                    activity.startActivity(Intent(activity, WalletListActivity::class.java))
                }
                .setOnCenterClickListener {
                    if (!ViewDoubleClickCheck.onClick(it)) {
                        return@setOnCenterClickListener
                    }
                    // The picker opens only for Ethereum wallets while canChangeNet is true, so
                    // multi-sign, Bitcoin and Tron wallets cannot switch networks here. The
                    // presenter refetches network types unless the current chain is a custom one.
                    if (canChangeNet && mWalletInfo.chainType == BlockchainType.Ethereum.type) {
                        currentChain?.let { chain ->
                            showChainPop(chain)
                            if (!chain.isCustomType) {
                                mPresenter.getNetworkTypes()
                            }
                        }
                    }
                }
                .setOnRightTextClickListener {
                    if (!ViewDoubleClickCheck.onClick(it)) {
                        return@setOnRightTextClickListener
                    }
                    val activity = requireActivity()
                    activity.startActivity(Intent(activity, CreateOrImportActivity::class.java))
                }
        // This must run after titleBar is assigned, because setTitleBarTextAndColor uses the
        // lateinit titleBar.
        updateWalletUi()

        arrayOf(mBinding.tvTransfer, mBinding.tvReceive, mBinding.tvQueue, mBinding.tvScan, mBinding.tvNumber, mBinding.ivCode, mBinding.ivMore, mBinding.ivHomeManage, mBinding.llAmount, mBinding.ivAddress).forEach {
            it.setOnClickListener(this)
        }
        // Tabs and pager are built before the default chain is applied, so the redraw in
        // updateNetChange finds both in place.
        initNameAdapter()
        initViewPager()
        updateNetChange(GlobalSpUtil.getDefaultChain())

        // Seeds the local network list first, so the presenter fetch that follows starts from a
        // populated list.
        checkLoad()
        mPresenter.getNetworkTypes()

        // When checkMultiClick returns false, the read-only dialog opens unless the host
        // MainWalletHomeActivity reports isReload. A null host counts as not reloading.
        if (!UiFunction.checkMultiClick()) {
            val homeActivity = activity as MainWalletHomeActivity?
            if (!(homeActivity != null && homeActivity.isReload)) {
                showMultiSignDialog()
            }
        }
    }

    /**
     * Recolours the header by chain type: blue for Ethereum, orange for Bitcoin, red for Tron. Any
     * other chainType leaves those views untouched but still refreshes the address and title. Only
     * the Ethereum branch sets the wallet name and canChangeNet.
     */
    fun updateWalletUi() {
        if (mWalletInfo.chainType == BlockchainType.Ethereum.type) {
            mBinding.tvQueue.isVisible = true
            mBinding.clWalletInfoLayout.setBackgroundColor(ResUtils.getColor(R.color.color_2274F0))
            mBinding.clHomeTopLayout.setBackgroundColor(ResUtils.getColor(R.color.color_2274F0))
            mBinding.tvName.text = mWalletInfo.walletName
            if (mWalletInfo.isMultiSignWallet) {
                mBinding.tvQueue.isVisible = true
                mBinding.tvQueue.text = getString(R.string.queue)
                canChangeNet = false
            } else {
                // Non-multi-sign Ethereum wallets show the safe-box button only when
                // UiFunction.isSupportSafeBox is true, overriding the visibility set a few lines
                // above.
                mBinding.tvQueue.isVisible = UiFunction.isSupportSafeBox
                mBinding.tvQueue.text = getString(R.string.safe_box)
                canChangeNet = true
            }
            mBinding.ivHomeManage.isVisible = true

        } else if (mWalletInfo.chainType == BlockchainType.Bitcoin.type) {
            mBinding.tvQueue.isVisible = false
            mBinding.clWalletInfoLayout.setBackgroundColor(ResUtils.getColor(R.color.color_FF9801))
            mBinding.clHomeTopLayout.setBackgroundColor(ResUtils.getColor(R.color.color_FF9801))
            mBinding.ivHomeManage.isVisible = false
        } else if (mWalletInfo.chainType == BlockchainType.Tron.type) {
            mBinding.tvQueue.isVisible = false
            mBinding.clWalletInfoLayout.setBackgroundColor(ResUtils.getColor(R.color.color_EE534E))
            mBinding.clHomeTopLayout.setBackgroundColor(ResUtils.getColor(R.color.color_EE534E))
            mBinding.ivHomeManage.isVisible = false
        }
        updateCurrentAddress()
        currentChain?.let {
            setTitleBarTextAndColor(it)
        }
    }

    /**
     * For Ethereum, ivAddress shows the checksum address cut to 5+5 characters, and tvNumber shows
     * 9+9 when assets are visible or a fixed mask when hidden. A 42-character address becomes 13
     * and 21 characters respectively. Bitcoin and Tron leave tvNumber untouched.
     */
    fun updateCurrentAddress() {
        if (mWalletInfo.chainType == BlockchainType.Ethereum.type) {
            mBinding.ivAddress.text = shortAddress(getEip55Address(mWalletInfo.address), 5)
            mBinding.tvNumber.text = if (isShowAssets) shortAddress(getEip55Address(mWalletInfo.address), 9) else "0x* * * *"
        } else if (mWalletInfo.chainType == BlockchainType.Bitcoin.type) {
            mBinding.ivAddress.text = shortAddress(mWalletInfo.address, 5)
        } else if (mWalletInfo.chainType == BlockchainType.Tron.type) {
            mBinding.ivAddress.text = shortAddress(mWalletInfo.address, 5)
        }
    }

    // EIP-55 mixed-case checksum form of an address, prefixed with "0x"
    private fun getEip55Address(address: String): String {
        // Every "0x" occurrence is removed and the rest is lower-cased, so the hash input never
        // depends on the case of the stored address.
        val lowerAddress = (if (address.contains("0x")) address.replace("0x", "") else address).lowercase(Locale.ROOT)
        val digest: MessageDigest = Keccak.Digest256()
        val bytes = lowerAddress.toByteArray(Charsets.UTF_8)
        // Passing the character count works because hex text is one byte per character in UTF-8.
        digest.update(bytes, 0, lowerAddress.length)
        val hash = Hex.toHexString(digest.digest())
        var result = "0x"
        // Digits are copied as they are, and characters outside 0-9 and a-f are skipped. The
        // digest and prefix come from Keccak-256 via Bouncy Castle, not the padded SHA3-256.
        lowerAddress.forEachIndexed { index, c ->
            if ("0123456789".contains(c)) {
                result += lowerAddress[index]
            } else if ("abcdef".contains(c)) {
                // The hash hex digit at the same position decides case: 8 through f uppercases the
                // letter, 0 through 7 keeps it lower. For example, digit 'c' turns 'a' into 'A',
                // while digit '3' leaves it as 'a'.
                result += if (Integer.parseInt(hash[index].toString(), 16) > 7) Character.toUpperCase(lowerAddress[index]) else lowerAddress[index]
            }
        }
        return result
    }

    // Keeps the first and last `keep` characters when the address is long enough
    private fun shortAddress(address: String, keep: Int): String {
        if (TextUtils.isEmpty(address)) {
            return ""
        }
        val length = address.length
        return if (length >= keep + 1) address.substring(0, keep) + "..." + address.substring(length - keep, length) else address
    }


    /**
     * Ethereum titles show the network name, with a white dot and switch arrow only when
     * WalletManager's current wallet is not multi-sign. Bitcoin and Tron titles show the enum
     * name, no drawables, and have the title text disabled.
     */
    fun setTitleBarTextAndColor(currentChain: NetTypeBean) {
        if (mWalletInfo.chainType == BlockchainType.Ethereum.type) {
            var leftDrawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.shape_circle_point)
            var rightDrawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.ic_change)
            leftDrawable?.setTint(ContextCompat.getColor(requireContext(), R.color.white))
            rightDrawable?.setTint(ContextCompat.getColor(requireContext(), R.color.white))
            if (!WalletManager.getInstance().curWallet.isMultiSignWallet) {
                titleBar.setBgColor(ContextCompat.getColor(requireContext(), R.color.color_2274F0))
                        .setTitleMainText(currentChain.net_name)
                        .setTitleMainTextDrawable(leftDrawable, null, rightDrawable, null, 5)
            } else {
                titleBar.setBgColor(ContextCompat.getColor(requireContext(), R.color.color_2274F0))
                        .setTitleMainText(currentChain.net_name)
                        .setTitleMainTextDrawable(null, null, null, null, 5)
            }

        } else if (mWalletInfo.chainType == BlockchainType.Bitcoin.type) {
            titleBar.setBgColor(ResUtils.getColor(R.color.color_FF9801)).
                    setTitleMainText(BlockchainType.Bitcoin.name)
                    .setTitleMainTextDrawable(null, null, null, null, 0)
                    .setTitleMainTextEnabled(false)
        } else if (mWalletInfo.chainType == BlockchainType.Tron.type) {
            titleBar.setBgColor(ResUtils.getColor(R.color.color_EE534E)).
                    setTitleMainText(BlockchainType.Tron.name)
                    .setTitleMainTextDrawable(null, null, null, null, 0)
                    .setTitleMainTextEnabled(false)
        }
    }

    /**
     * Built once on first use and reused afterwards. Callers check isInitialized before touching
     * it, since no dialog exists until showMultiSignDialog has run.
     */
    lateinit var readOnlyDialog: ConfirmPopView
    fun showMultiSignDialog() {
        if (!::readOnlyDialog.isInitialized) {
            readOnlyDialog = UiFunction.getMultiSignReadOnlyDialog(requireActivity())
        }
        readOnlyDialog.show()
    }


    /**
     * Returns early on delete-all events, keeping the old wallet snapshot. Otherwise it first
     * aligns the tab list and pager with the new chain type, then redraws through updateWalletUi.
     */
    @Subscribe
    fun onWalletChanged(event: WalletUpdateEvent) {
        LogUtils.e("onWalletChanged")
        if (event.isDeleteAll) {
            return
        }
        mWalletInfo = WalletManager.getInstance().curWallet
        if (mWalletInfo.chainType == BlockchainType.Ethereum.type) {
            // TRX_TAB_SIZE is 1, so this matches any single-tab state left by a Bitcoin or Tron
            // wallet and puts the NFT tab back.
            if (TRX_TAB_SIZE == mNameData.size) {
                mNameData.add(getMNftNameData())
                mNameAdapter.setNewInstance(mNameData)
            }
            if (WalletManager.getInstance().curWallet.isMultiSignWallet) {
                // Multi-sign Ethereum wallets are held on the token page. The read-only dialog
                // opens when canOperateWallet is false and is dismissed if it is open when the
                // wallet can operate.
                mBinding.walletViewPager.setScroll(false)
                mBinding.walletViewPager.currentItem = 0
                currentIndex = 0
                if (!WalletManager.getInstance().canOperateWallet()) {
                    showMultiSignDialog()
                } else if (::readOnlyDialog.isInitialized && readOnlyDialog.isShow){
                    readOnlyDialog.dismiss()
                }
            } else {
                if (::readOnlyDialog.isInitialized && readOnlyDialog.isShow){
                    readOnlyDialog.dismiss()
                }
                mBinding.walletViewPager.setScroll(true)
            }
            mNameAdapter.changeByMultiBox()
        } else if (mWalletInfo.chainType == BlockchainType.Bitcoin.type) {
            if (ETH_TAB_SIZE == mNameData.size) {
                // Drops the NFT tab at index 1 and notifies the adapter, since mNameData is the
                // adapter's own list. The pager still holds both pages but is reset to page 0 with
                // setScroll(false).
                mNameData.removeAt(1)
                mNameAdapter.notifyItemRemoved(1)
            }
            mBinding.walletViewPager.setScroll(false)
            mBinding.walletViewPager.currentItem = 0
            currentIndex = 0
            mNameAdapter.selectOne(0)
        }else if (mWalletInfo.chainType == BlockchainType.Tron.type) {
            if (ETH_TAB_SIZE == mNameData.size) {
                mNameData.removeAt(1)
                mNameAdapter.notifyItemRemoved(1)
            }
            mBinding.walletViewPager.setScroll(false)
            mBinding.walletViewPager.currentItem = 0
            currentIndex = 0
            mNameAdapter.selectOne(0)
        }
        uploadSomething()
        updateWalletUi()
    }


    /**
     * Page order (coin list at 0, NFT at 1) matches the tab order that initNameAdapter builds. A
     * swipe updates the tab strip through updateSelectTapIndex and records mNamePosition for the
     * manage button.
     */
    fun initViewPager() {
        val fragmentsList = arrayListOf<Fragment>(coinListFragment, nftFragment)
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, fragmentsList)
        mBinding.walletViewPager.adapter = viewPagerAdapter
        mBinding.walletViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateSelectTapIndex(position)
                mNamePosition = position
            }
        })
    }

    /**
     * A visible total of "12345678.90" (11 characters) is drawn at 20sp, while "1234.56" is drawn
     * at 26sp. When hidden, a mask is shown and the currency symbol becomes INVISIBLE, keeping its
     * space. The symbol is "$" for DOLLAR and the fullwidth yen sign otherwise.
     */
    fun showAssetsUi() {
        mBinding.tvMoney.text = if (isShowAssets) {
            if (totalAssets.length > 10) {
                mBinding.tvMoney.textSize = 20f
            } else {
                mBinding.tvMoney.textSize = 26f
            }
            totalAssets
        } else {
            "* * * * "
        }
        mBinding.tvCurrency.visibility = if (isShowAssets) View.VISIBLE else View.INVISIBLE
        mBinding.tvCurrency.text = if (GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR) "$" else "\uffe5"
        // The address line is refreshed too, because tvNumber switches between the address and its
        // mask with isShowAssets.
        updateCurrentAddress()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAssets(event: AssetEvent) {
        LogUtils.e("onReceiveAssets")
        totalAssets = event.totalAssets
        showAssetsUi()
    }

    /**
     * Every click must first pass ViewDoubleClickCheck.onClick. Each branch then needs the
     * fragment attached, because it uses requireActivity or the child fragments.
     */
    override fun onClick(v: View) {
        if (!ViewDoubleClickCheck.onClick(v)) {
            return
        }
        if (v == mBinding.tvTransfer) {

            if (!UiFunction.checkMultiClick()) return showMultiSignDialog()
            // Offers the coin list's current assets; the chosen one opens TransferCoinActivity
            // with the asset and its balance as extras.
            DappSelectAssetsDialog(
                requireActivity(),
                coinListFragment.getCurrencyData(),
                {
                    startWithArgs(TransferCoinActivity::class.java, "currencyInfo" to it, "walletBalance" to it.balance)
                }
            ).show()

        } else if (v == mBinding.tvReceive) {
            // The receive action is delegated to the coin list and skipped when that fragment is
            // not added yet.
            if (coinListFragment.isAdded)
                coinListFragment.showReceiveActivity()
        } else if (v == mBinding.tvQueue) {
            val curWallet = WalletManager.getInstance().curWallet
            // Does nothing while currentChain is null. Multi-sign wallets open their queue for the
            // wallet address on the current network id, and other wallets open the safe-box
            // screen.
            currentChain?.let {
                if (mWalletInfo.isMultiSignWallet) {
                    startWithArgs(QueueActivity::class.java, QueueActivity.BOX_INFO to SafeBoxInfo(curWallet.address, it.net_id.toInt()))
                } else {
                    startWithArgs(BoxMainActivity::class.java, "walletInfo" to curWallet)
                }
            }
        } else if (v == mBinding.tvScan) {
            // Multi-sign wallets pass an extra title string to the scanner; otherwise the
            // read-only dialog opens when checkMultiClick returns false.
            if (UiFunction.checkMultiClick()) {
                if (WalletManager.getInstance().curWallet.isMultiSignWallet) {
                    QRScanUtils.startScanQR(requireActivity(), getString(R.string.scan_qr), "", requireActivity() as MainWalletHomeActivity)
                } else {
                    QRScanUtils.startScanQR(requireActivity(), requireActivity() as MainWalletHomeActivity)
                }
            } else {
                showMultiSignDialog()
            }
        } else if (v == mBinding.ivAddress || v == mBinding.tvNumber) {
            // Ethereum copies the checksum form, matching what is displayed; Bitcoin and Tron copy
            // the stored address unchanged.
            if (mWalletInfo.chainType == BlockchainType.Ethereum.type) {
                CopyUtils.copy(
                    activity,
                    getEip55Address(mWalletInfo.address)
                )
            } else if (mWalletInfo.chainType == BlockchainType.Bitcoin.type) {
                CopyUtils.copy(
                    activity,
                    mWalletInfo.address
                )
            } else if (mWalletInfo.chainType == BlockchainType.Tron.type) {
                CopyUtils.copy(
                    activity,
                    mWalletInfo.address
                )
            }
            showToast(
                if (mWalletInfo.isMultiSignWallet)
                    getString(R.string.copy_safe_address_success)
                else
                    getString(R.string.copy_address_success)
            )
        } else if (v == mBinding.ivCode) {
            // 二维码
        } else if (v == mBinding.ivMore) {
            startWithArgs(WalletManageActivity::class.java, "address" to mWalletInfo.address)
        } else if (v == mBinding.ivHomeManage) {
            when (mNamePosition) {
                // The token screen gets the stored default chain, while the NFT screen gets
                // currentChain and is skipped when that is null.
                0 -> startWithArgs(AddTokenActivity::class.java, AddTokenActivity.chainNetKey to GlobalSpUtil.getDefaultChain())
                1 -> {
                    currentChain?.let {
                        startWithArgs(AddNftActivity::class.java, "currentNetTypeKey" to (it))
                    }
                }
            }
        } else if (v == mBinding.llAmount) {
            // Only persists and broadcasts the flipped flag; isShowAssets and the UI change when
            // this fragment's own onAssetsVisibleEventReceive handles the event.
            Hawk.put("show_assets", !isShowAssets)
            EventBus.getDefault().post(AssetVisibleEvent(!isShowAssets))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetsVisibleEventReceive(visibleEvent: AssetVisibleEvent) {
        LogUtils.e("onAssetsVisibleEventReceive")
        isShowAssets = visibleEvent.isVisible
        showAssetsUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFirstNetTypeLoadEvent(event: FirstLoadNetTypeEvent) {
        LogUtils.e("onFirstNetTypeLoadEvent")
        onNetTypeItemSelect(GlobalSpUtil.getDefaultChain(), true)
    }

    /**
     * Presenter callback that routes a network change through the same path as a user pick.
     */
    override fun onNetChange(changeChain: NetTypeBean) {
        onNetTypeItemSelect(changeChain, true)
    }

    /**
     * Replaces the stored network list with the defaults when it is null, empty or shorter than 7
     * entries. For example, a stored list of 5 entries is overwritten as a whole.
     */
    fun checkLoad() {
        val netTypeLocalData = NetSelectPopUtil.getNetTypeLocalData()
        if (netTypeLocalData.isNullOrEmpty() || netTypeLocalData.size < 7) {
            NetTypeUtils.saveNetTypeData(GlobalSpUtil.defaultNetBeanData)
        }
    }

    @Subscribe
    fun onUpdateNet(event: CustomImportEvent) {
        LogUtils.e("onUpdateNet")
        onNetTypeItemSelect(GlobalSpUtil.getDefaultChain(), true)
    }

    //界面逻辑

    fun initNameAdapter() {
        mNameData.clear()
        if (mWalletInfo.chainType == BlockchainType.Ethereum.type) {
            mNameData.add(getMTokenNameData())
            mNameData.add(getMNftNameData())
        } else if (mWalletInfo.chainType == BlockchainType.Bitcoin.type) {
            mNameData.add(getMTokenNameData())
        }else if (mWalletInfo.chainType == BlockchainType.Tron.type) {
            mNameData.add(getMTokenNameData())
        }
        mNameAdapter.setNewInstance(mNameData)
        mNameAdapter.setOnItemClickListener { _, view, position ->
            if (!ViewDoubleClickCheck.onClick(view)) {
                return@setOnItemClickListener
            }
            // Taps on the NFT tab are ignored for multi-sign wallets, matching the pager that
            // onWalletChanged holds on page 0.
            if ((mNameAdapter.data[position] as WalletNameInfo).isNftTab && WalletManager.getInstance().curWallet.isMultiSignWallet) return@setOnItemClickListener
            mNamePosition = position
            updateSelectTapIndex(mNamePosition)
        }
        mBinding.rvRawContent.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvRawContent.addItemDecoration(SimpleItemDecoration.newInstance(0, 0, SizeUtils.dp2px(24f), 0))
        mBinding.rvRawContent.adapter = mNameAdapter
    }

    /**
     * The early return keeps this from looping: moving the pager fires onPageSelected, which calls
     * back here with the same position and stops because currentIndex already matches.
     */
    fun updateSelectTapIndex(position: Int) {
        if (currentIndex == position) {
            return
        }
        currentIndex = position
        mNameAdapter.selectOne(position)
        if (mBinding.walletViewPager.currentItem != position) {
            mBinding.walletViewPager.currentItem = position
        }
    }

    /**
     * The third argument is the flag that the tab click handler reads as isNftTab.
     */
    fun getMNftNameData() =
            WalletNameInfo(getString(R.string.nft), false, true)

    fun getMTokenNameData() =
            WalletNameInfo(getString(R.string.text_token), true, false)


}

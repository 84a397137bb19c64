/*
 * Shows the stored wallets as cards grouped by chain, with a side menu that filters by chain.
 * Choosing a menu entry calls loadCards. loadCards reads wallets from WalletManager, settles any
 * pending multisig creation status and saves it through WalletDaoUtil, builds card items, inserts
 * chain headers with addTypeTitle, fills itemAdapter, and then asks the presenter for save-box
 * status. Later changes to single cards come from EventBus TransactionValidateEvent and from the
 * presenter's updateSaveBoxSuccess, and both go through itemAdapter.updateBoxTxStatus. Card taps
 * can copy the address, recreate the wallet, open wallet management, or select the card and close
 * the screen.
 */
package com.telnovia.wallet.ui.activity.walletlist

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.app.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.fillIntentArguments
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.SizeUtils
import com.android.common.view.SimpleItemDecoration
import com.android.common.view.title.TitleBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.adapter.WalletListItemAdapter
import com.telnovia.wallet.adapter.WalletListMenuAdapter
import com.telnovia.wallet.bean.WalletListItemBean
import com.telnovia.wallet.bean.WalletListMenuBean
import com.telnovia.wallet.create.CreateOrImportActivity
import com.telnovia.wallet.databinding.ActivityWalletListBinding
import com.telnovia.wallet.event.TransactionValidateEvent
import com.telnovia.wallet.service.CreateWalletService
import com.telnovia.wallet.service.TransactionStatus
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.SaveBoxChangeEvent
import com.telnovia.wallet.ui.activity.walletmanage.WalletManageActivity
import com.telnovia.wallet.util.CopyUtils
import com.telnovia.wallet.util.WalletManager
import com.jeremyliao.liveeventbus.LiveEventBus

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletListActivity : BaseMVPActivity<IWalletListContract.View, WalletListPresenter>(),
    IWalletListContract.View {

    /**
     * The view binding is resolved from the activity's root view on first access, so it can only
     * be used after the layout from getContentView has been set.
     */
    val mBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityWalletListBinding.bind(activity.findRootView())
    }

    companion object

    /**
     * Holds the chain filter entries; its selected entry decides which cards loadDataAlways loads.
     */
    var menuAdapter = WalletListMenuAdapter()
    /**
     * Holds wallet cards (type 1) and chain header items (type 0), as built by addTypeTitle.
     */
    var itemAdapter = WalletListItemAdapter()


    override fun getContentView(): Int {
        return R.layout.activity_wallet_list
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when the same subscriber registers twice, so the check guards
        // registration; without registration onTxStatusChanged would never receive events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration in onCreate so the bus stops holding this activity once it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initView() {
        // In the title bar, the left text closes the screen and the right icon starts wallet
        // creation; both ignore the tap when ViewDoubleClickCheck.onClick returns false.
        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(R.string.manage_wallet)
            .setTitleMainTextColor(Color.BLACK)
            .setTitleSubTextFakeBold(true)
            .setRightTextDrawable(R.drawable.svg_home_add_wallet_black)
            .setOnLeftTextClickListener { view ->
                if (!ViewDoubleClickCheck.onClick(view)) {
                    return@setOnLeftTextClickListener
                }
                finish()
            }
            .setOnRightTextClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (!ViewDoubleClickCheck.onClick(view)) {
                        return
                    }
                    addWallet()
                }
            })
            .setBackgroundColor(getCompatColor(R.color.white))

        mBinding.rvMenu.layoutManager = LinearLayoutManager(this)
        mBinding.rvMenu.adapter = menuAdapter
        // Attaches a bounce overscroll effect to the menu list; the decorator hooks into the
        // RecyclerView itself, so the instance is not stored.
        VerticalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(mBinding.rvMenu), 1.2f, 0.1f, -1.0f)

        mBinding.rvCardList.layoutManager = LinearLayoutManager(this)
        mBinding.rvCardList.adapter = itemAdapter
        VerticalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(mBinding.rvCardList), 1.2f, 0.1f, -1.0f)
        // Adds 8 dp of item spacing to the wallet cards.
        mBinding.rvCardList.addItemDecoration(
            SimpleItemDecoration.newInstance(
                0, 0, 0, SizeUtils.dp2px(8f)
            )
        )

        // Handles child-view clicks inside a card, chosen by view id: the address text, the
        // create-again button and the more icon.
        itemAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(!ViewDoubleClickCheck.onClick(view)) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.adapter_item_wallet_list_addr -> {
                    // Ethereum addresses are copied in mixed-case checksum form, while Bitcoin and
                    // Tron addresses are copied unchanged; for any other key nothing is copied,
                    // but the success toast is still shown.
                    if (itemAdapter.getItem(position).key == BlockchainType.Ethereum.type) {
                        var address = itemAdapter.getItem(position).address
                        var d = "0x"
                        // The 0x prefix is removed and the text lowercased because the hash is
                        // taken over the bare lowercase hex digits; d already starts with "0x", so
                        // the result gets its prefix back.
                        address = address.replace("0x", "")
                        address = address.lowercase()

                        // Takes Keccak-256 over the ASCII bytes of the lowercase address; the hex
                        // text of the digest gives one hash character for each address character
                        // at the same index.
                        val ww = Keccak.Digest256()
                        ww.update(
                            address.toByteArray(),
                            0,
                            address.length
                        )
                        val addressHash = Hex.toHexString(ww.digest()) // hash of address string
                        var nibbleIndex: Int = 0
                        // nibbleIndex - 1 always equals i, so each address character is paired
                        // with the hash character at the same position. Digits are copied
                        // unchanged, and a letter a-f is uppercased when its hash nibble is 8 or
                        // more. For example, 'b' paired with hash 'c' (12 > 7) becomes 'B', while
                        // 'b' paired with hash '4' stays 'b'. Characters outside 0-9 and a-f are
                        // not appended.
                        for (i in 0 until address.length) {
                            val c = address[i]
                            nibbleIndex++
                            if ("0123456789".contains(c)) {

                                d = d + address[nibbleIndex - 1]

                            } else if ("abcdef".contains(c)) {
                                val byte: String = java.lang.String.valueOf(addressHash[nibbleIndex - 1])   // get nibble of hashed address
                                val byte1: Int =
                                    Integer.parseInt(byte, 16)
                                val byte2 = byte1 > 7
                                val byte3 = address[nibbleIndex - 1]
                                d = if (byte2) {
                                    d + byte3.uppercaseChar()
                                } else {
                                    d + address[nibbleIndex - 1]
                                }

                            }
                        }
                        CopyUtils.copy(this, d)
                    } else if (itemAdapter.getItem(position).key == BlockchainType.Bitcoin.type) {
                        CopyUtils.copy(this, itemAdapter.getItem(position).address)
                    } else if (itemAdapter.getItem(position).key == BlockchainType.Tron.type) {
                        CopyUtils.copy(this, itemAdapter.getItem(position).address)
                    }
                    showToast(getString(R.string.copy_success))
                }
                R.id.create_again -> {
                    // Removes the wallet at this position through WalletManager and opens the
                    // create-or-import flow; this handler does not reload the card list.
                    WalletManager.getInstance()
                        .removeWallet(itemAdapter.data[position].address, this)
                    startActivity(Intent(this, CreateOrImportActivity::class.java))


                }
                R.id.ivMore -> {
                    // Passes the card's address and chain key to the management screen as the
                    // "address" and "chainType" extras.
                    val address = itemAdapter.data[position].address
                    val chainType = itemAdapter.data[position].key
                    val intent = Intent(this, WalletManageActivity::class.java)
                    intent.fillIntentArguments(
                        "address" to address,
                        "chainType" to chainType
                    )
                    startActivity(intent)
                }
            }
        }

    }

    override fun createPresenter(): WalletListPresenter {
        return WalletListPresenter()
    }


    /**
     * Opens the create-or-import screen; the title bar's right icon calls it.
     */
    fun addWallet() {
        startActivity(Intent(this, CreateOrImportActivity::class.java))
    }


    /**
     * Delivered on the main thread because the handler updates the adapter.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Finds the wallet by the event's address, reads it again by id, and sends a refreshed
     * multisig card (flag true, type 1) to updateBoxTxStatus; if either lookup returns null,
     * nothing changes. The threshold label is built like this: threshold 2 with 3 owners gives "2/
     * 3". A null active flag becomes true and a null creation hex becomes an empty string.
     */
    fun onTxStatusChanged(event: TransactionValidateEvent) {
        val util = WalletDaoUtil
        util.getWalletInfoByAddress(event.address)?.let { walletInfo ->
            util.getWalletInfoById(walletInfo.id.toString())?.let { wallet ->
                itemAdapter.updateBoxTxStatus(
                    WalletListItemBean(
                        getWalletType(wallet),
                        wallet.walletName,
                        wallet.address, wallet.threshold.toString() + "/ " + util.getOwnerCount(
                            wallet
                        ),
                        true,
                        wallet.active ?: true,
                        wallet.createMultiSignWalletHex ?: "",
                        1
                    )
                )
            }
        }
    }

    /**
     * The card's chain key is the stored chainType, used as is.
     */
    fun getWalletType(wallet: WalletInfo): Int {
        return wallet.chainType
    }

    /**
     * Rebuilds one card from the given WalletInfo, but only when a wallet with that address is
     * still stored; the card's fields come from the argument, not from the stored row.
     */
    fun updateBoxInfo(walletInfo: WalletInfo) {
        val util = WalletDaoUtil
        util.getWalletInfoByAddress(walletInfo.address)?.let {
            itemAdapter.updateBoxTxStatus(
                WalletListItemBean(
                    getWalletType(walletInfo),
                    walletInfo.walletName,
                    walletInfo.address, walletInfo.threshold.toString() + "/ " + util.getOwnerCount(
                        walletInfo
                    ),
                    true,
                    walletInfo.active ?: true,
                    walletInfo.createMultiSignWalletHex ?: "",
                    1
                )
            )
        }
    }

    /**
     * Builds four filter entries. The first uses key -1, which loadCards treats as all chains, and
     * passes true as its last argument, so it starts selected; the other three each map to a
     * single chain.
     */
    override fun loadDataOnce() {
        val list: MutableList<WalletListMenuBean> = ArrayList()
        list.add(
            WalletListMenuBean(
                -1,
                R.drawable.ic_svg_wallet_list_menu_all_selected,
                R.drawable.ic_svg_wallet_list_menu_all_unselected,
                getString(R.string.eth_wallet),
                getString(R.string.Ethereum),
                true
            )
        )
        list.add(
            WalletListMenuBean(
                BlockchainType.Ethereum.type,
                R.drawable.ic_svg_wallet_list_menu_eth_selected,
                R.drawable.ic_svg_wallet_list_menu_eth_unselected,
                getString(R.string.eth_wallet),
                getString(R.string.Ethereum)
            )
        )
        list.add(
            WalletListMenuBean(
                BlockchainType.Bitcoin.type,
                R.drawable.ic_svg_wallet_list_menu_btc_selected,
                R.drawable.ic_svg_wallet_list_menu_btc_unselected,
                BlockchainType.Bitcoin.title, BlockchainType.Bitcoin.name
            )
        )
        list.add(
            WalletListMenuBean(
                BlockchainType.Tron.type,
                R.drawable.ic_svg_wallet_list_menu_tron_selected,
                R.drawable.ic_svg_wallet_list_menu_tron_unselected,
                BlockchainType.Tron.title, BlockchainType.Tron.name
            )
        )
        // Replaces the menu adapter's data with this list.
        menuAdapter.setNewInstance(list)
    }

    /**
     * Reloads the cards for the menu entry that is currently selected; if getSelectedItem returns
     * null, no cards are loaded.
     */
    override fun loadDataAlways() {
        menuAdapter.getSelectedItem()?.let {
            loadCards(it.selected, it.key, it.title, it.title2)
        }
    }

    /**
     * The presenter's view-contract callback; it forwards to updateBoxInfo so only the matching
     * card changes.
     */
    override fun updateSaveBoxSuccess(walletInfo: WalletInfo) {
        updateBoxInfo(walletInfo)
    }

    override fun initListener() {

        // Each SaveBoxChangeEvent, observed with this activity as lifecycle owner, makes the
        // presenter query the save-box status again.
        LiveEventBus.get(SaveBoxChangeEvent::class.java).observe(this) { event ->
            mPresenter.getSaveTransHexStatus()
        }

        menuAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if(!ViewDoubleClickCheck.onClick(view)) {
                    return
                }
                // The selection is updated before loading so the highlighted entry matches the
                // cards about to be shown.
                menuAdapter.selectOne(position)
                loadCards(
                    menuAdapter.data[position].selected,
                    menuAdapter.data[position].key,
                    menuAdapter.data[position].title, menuAdapter.data[position].title2
                )
            }
        })


        itemAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if(!ViewDoubleClickCheck.onClick(view)) {
                    return
                }
                // Only a card with an empty creation hex can be chosen: it is marked selected and
                // the screen closes. A card still waiting on its multisig creation transaction
                // ignores the tap.
                if (TextUtils.isEmpty(itemAdapter.data[position].boxHex)) {
                    itemAdapter.selectOne(position)
                    finish()
                }
            }
        })
    }

    /**
     * CheckResult is suppressed because the subscriptions below are not kept.
     */
    @SuppressLint("CheckResult")
    fun loadCards(isSelect: Boolean, key: Int, name: String?, name2: String?) {
        val util = WalletDaoUtil
        var list: MutableList<WalletListItemBean>
        if (key == -1) {

            WalletManager.getInstance().getWalletInfoList().subscribe { walletList ->
                var item: WalletListItemBean


                var isActive: Boolean
                var mBoxHex: String

                // Sorting by chainType keeps each chain's wallets next to each other, so
                // addTypeTitle emits one header per chain, in ascending chainType order.
                val wallets = walletList.sortedBy {
                    it.chainType
                }
                list = ArrayList(wallets.size)
                wallets.forEach {
                    isActive = it.isActive ?: true
                    mBoxHex = it.createMultiSignWalletHex ?: ""

                    // The pending creation hex is checked only for active wallets. On Success the
                    // stored hex is cleared and saved, so the card shows no pending state. On Fail
                    // the wallet is marked inactive and saved, and the hex is kept. Any other
                    // status leaves the row alone. For example, an active wallet with hex h and
                    // status Success is saved with hex "" and its card is built with "".
                    if (mBoxHex.isNotEmpty() && isActive) {
                        when (CreateWalletService.INSTANCE.checkStatus(mBoxHex)) {
                            TransactionStatus.Success -> {
                                it.createMultiSignWalletHex = ""
                                util.saveWalletInfo(it)
                                mBoxHex = ""
                            }
                            TransactionStatus.Fail -> {
                                isActive = false
                                it.isActive = isActive
                                util.saveWalletInfo(it)
                            }
                            else -> {
                            }
                        }
                    }

                    // Chain types other than the three known ones are shown as Ethereum cards,
                    // which also keeps addTypeTitle from dropping them.
                    when (it.chainType) {
                        BlockchainType.Ethereum.type -> {

                            item = WalletListItemBean(
                                BlockchainType.Ethereum.type,
                                it.walletName,
                                it.address, it.threshold.toString() + "/ " + util.getOwnerCount(
                                    it
                                ), it.isMultiSignWallet, isActive, mBoxHex, 1
                            )
                        }
                        BlockchainType.Bitcoin.type -> {
                            item = WalletListItemBean(
                                BlockchainType.Bitcoin.type,
                                it.walletName,
                                it.address,
                                it.threshold.toString() + "/ " + util.getOwnerCount(it),
                                it.isMultiSignWallet, isActive, mBoxHex, 1
                            )
                        }
                        BlockchainType.Tron.type -> {
                            item = WalletListItemBean(
                                BlockchainType.Tron.type,
                                it.walletName,
                                it.address,
                                it.threshold.toString() + "/ " + util.getOwnerCount(it),
                                it.isMultiSignWallet, isActive, mBoxHex, 1
                            )
                        }
                        else -> {
                            item = WalletListItemBean(
                                BlockchainType.Ethereum.type,
                                it.walletName,
                                it.address,
                                it.threshold.toString() + "/ " + util.getOwnerCount(it),
                                it.isMultiSignWallet, isActive, mBoxHex, 1
                            )
                        }
                    }
                    list.add(item)
                }
                // Headers are inserted before the list reaches the adapter; the presenter is asked
                // for save-box status only after the new list is in place.
                itemAdapter.setNewInstance(addTypeTitle(list))
                mPresenter.getSaveTransHexStatus()
            }




        } else if (key == BlockchainType.Ethereum.type) {


            var item: WalletListItemBean
            WalletManager.getInstance().getWalletInfoList().subscribe { walletList ->

                var isActive: Boolean
                var mBoxHex: String

                // Keeps only Ethereum wallets; no sort is needed because a single chain produces
                // one header.
                val wallets = walletList.filter { it.chainType == BlockchainType.Ethereum.type }
                list = ArrayList(wallets.size)
                wallets.forEach {
                    isActive = it.isActive ?: true
                    mBoxHex = it.createMultiSignWalletHex ?: ""

                    // Settles pending creation the same way as the all-chains branch.
                    if (mBoxHex.isNotEmpty() && isActive) {
                        when (CreateWalletService.INSTANCE.checkStatus(mBoxHex)) {
                            TransactionStatus.Success -> {
                                it.createMultiSignWalletHex = ""
                                util.saveWalletInfo(it)
                                mBoxHex = ""
                            }
                            TransactionStatus.Fail -> {
                                isActive = false
                                it.isActive = isActive
                                util.saveWalletInfo(it)
                            }
                            else -> {
                            }
                        }
                    }

                    item = WalletListItemBean(
                        BlockchainType.Ethereum.type,
                        it.walletName,
                        it.address, it.threshold.toString() + "/ " + util.getOwnerCount(
                            it
                        ), it.isMultiSignWallet, isActive, mBoxHex, 1
                    )
                    list.add(item)
                }
                itemAdapter.setNewInstance(addTypeTitle(list))
                mPresenter.getSaveTransHexStatus()
            }

        } else if (key == BlockchainType.Bitcoin.type) {


            var item: WalletListItemBean
            WalletManager.getInstance().getWalletInfoList().subscribe { walletList ->

                var isActive: Boolean
                var mBoxHex: String

                // Keeps only Bitcoin wallets; the handling matches the Ethereum branch except for
                // the chain key.
                val wallets = walletList.filter { it.chainType == BlockchainType.Bitcoin.type }
                list = ArrayList(wallets.size)
                wallets.forEach {
                    isActive = it.isActive ?: true
                    mBoxHex = it.createMultiSignWalletHex ?: ""

                    if (mBoxHex.isNotEmpty() && isActive) {
                        when (CreateWalletService.INSTANCE.checkStatus(mBoxHex)) {
                            TransactionStatus.Success -> {
                                it.createMultiSignWalletHex = ""
                                util.saveWalletInfo(it)
                                mBoxHex = ""
                            }
                            TransactionStatus.Fail -> {
                                isActive = false
                                it.isActive = isActive
                                util.saveWalletInfo(it)
                            }
                            else -> {
                            }
                        }
                    }

                    item =
                        WalletListItemBean(
                            BlockchainType.Bitcoin.type,
                            it.walletName,
                            it.address, it.threshold.toString() + "/ " + util.getOwnerCount(
                                it
                            ), it.isMultiSignWallet, isActive, mBoxHex, 1
                        )
                    list.add(item)
                }
                itemAdapter.setNewInstance(addTypeTitle(list))

                mPresenter.getSaveTransHexStatus()
            }

        } else if (key == BlockchainType.Tron.type) {


            var item: WalletListItemBean
            WalletManager.getInstance().getWalletInfoList().subscribe { walletList ->

                var isActive: Boolean
                var mBoxHex: String

                // Keeps only Tron wallets, with the same pending-creation handling and card
                // building.
                val wallets = walletList.filter { it.chainType == BlockchainType.Tron.type }
                list = ArrayList(wallets.size)
                wallets.forEach {
                    isActive = it.isActive ?: true
                    mBoxHex = it.createMultiSignWalletHex ?: ""

                    if (mBoxHex.isNotEmpty() && isActive) {
                        when (CreateWalletService.INSTANCE.checkStatus(mBoxHex)) {
                            TransactionStatus.Success -> {
                                it.createMultiSignWalletHex = ""
                                util.saveWalletInfo(it)
                                mBoxHex = ""
                            }
                            TransactionStatus.Fail -> {
                                isActive = false
                                it.isActive = isActive
                                util.saveWalletInfo(it)
                            }
                            else -> {
                            }
                        }
                    }

                    item =
                        WalletListItemBean(
                            BlockchainType.Tron.type,
                            it.walletName,
                            it.address, it.threshold.toString() + "/ " + util.getOwnerCount(
                                it
                            ), it.isMultiSignWallet, isActive, mBoxHex, 1
                        )
                    list.add(item)
                }
                itemAdapter.setNewInstance(addTypeTitle(list))

                mPresenter.getSaveTransHexStatus()
            }

        }

    }

    /**
     * Returns a new list in which a header item (type 0, empty name and address) comes before the
     * first wallet of each chain, keeping the input order. For example, [ETH a, ETH b, BTC c]
     * becomes [ETH header, a, b, BTC header, c]. Items whose key is not Ethereum, Bitcoin or Tron
     * are left out, and empty input returns an empty list.
     */
    fun addTypeTitle(list: List<WalletListItemBean>): MutableList<WalletListItemBean> {
        val needList = list.toMutableList()
        val finalResult: MutableList<WalletListItemBean> = ArrayList()
        // Records which chains already have a header, so a chain that shows up again after another
        // chain gets no second header.
        val amountMap: MutableMap<Int, Boolean> = HashMap()
        if (needList.isEmpty()) {
            return finalResult
        }

        // A header item (itemType 0) is inserted before the first wallet of each chain
        needList.forEach {
            if (it.key == BlockchainType.Ethereum.type) {
                if (amountMap.isEmpty() || !amountMap.containsKey(BlockchainType.Ethereum.type)) {
                    amountMap[BlockchainType.Ethereum.type] = true
                    finalResult.add(WalletListItemBean(BlockchainType.Ethereum.type, "", "", type = 0))
                    finalResult.add(it)
                } else {
                    finalResult.add(it)
                }
            } else if (it.key == BlockchainType.Bitcoin.type) {
                if (amountMap.isEmpty() || !amountMap.containsKey(BlockchainType.Bitcoin.type)) {
                    amountMap[BlockchainType.Bitcoin.type] = true
                    finalResult.add(WalletListItemBean(BlockchainType.Bitcoin.type, "", "", type = 0))
                    finalResult.add(it)
                } else {
                    finalResult.add(it)
                }
            } else if (it.key == BlockchainType.Tron.type) {
                if (amountMap.isEmpty() || !amountMap.containsKey(BlockchainType.Tron.type)) {
                    amountMap[BlockchainType.Tron.type] = true
                    finalResult.add(WalletListItemBean(BlockchainType.Tron.type, "", "", type = 0))
                    finalResult.add(it)
                } else {
                    finalResult.add(it)
                }
            }
        }

        return finalResult
    }

    /**
     * Left empty; loading happens in loadDataOnce and loadDataAlways.
     */
    override fun initData() {

    }

}

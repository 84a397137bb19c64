/*
 * Runs a screen that either adds a new contact to the locally stored address book or edits or
 * deletes an existing one, choosing the mode by whether an "addressInfo" extra was passed in. The
 * whole book is a list kept in Hawk under "wallet_address_book". Every save or delete reads that
 * list, changes it in memory and writes the whole list back. Saving first validates the address
 * for the selected chain: Ethereum synchronously, Bitcoin and Tron through success and failure
 * callbacks. A scanned QR code can fill the address and switch the chain. Success shows a top
 * snack whose click posts UpdateAddressListEvent and closes the screen.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.SingleLineTransformationMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.showTopSnackView
import com.android.common.utils.ViewUtils
import com.android.common.view.title.TitleBuilder
import com.google.gson.Gson
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityAddoreditaddressbookBinding
import com.telnovia.wallet.scan.QRScanResultListener
import com.telnovia.wallet.scan.QRScanUtils
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.fragment.addressbook.AddressBookItemInfo
import com.telnovia.wallet.util.ExpandWalletManger
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.qr.AddressInfo
import com.telnovia.wallet.util.qr.BaseScanInfo
import com.telnovia.wallet.util.wallet.BtcManager
import com.telnovia.wallet.util.wallet.TronManger
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The activity is its own TextWatcher and is registered on the name and address fields only.
 */
class AddOrEditAddressBookActivity : BaseMVPActivity<Any, AddOrEditAddressBookPresenter>(), TextWatcher {
    /**
     * Binds lazily to the first child of the window's content frame, so it must not be read before
     * the layout is set.
     */
    internal val mBinding: ActivityAddoreditaddressbookBinding by ActivityViewBindingProperty { activity: AddOrEditAddressBookActivity ->
        ActivityAddoreditaddressbookBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    /**
     * Decides only which success message addOrEditSuccess shows; add versus update is otherwise
     * decided by addressInfo being null.
     */
    private var isAdd = false
    /**
     * Entry being edited, or null in add mode. setWalletType rewrites its token_name, which
     * doUpdateCheck later reads to pick a validator.
     */
    private var addressInfo: AddressBookItemInfo? = null
    /**
     * Captured once when the activity is constructed; its address becomes owner_address of every
     * entry saved here.
     */
    private val currentWallet: WalletInfo = WalletManager.getInstance().curWallet
    /**
     * Chain used to validate in add mode. It starts as the current wallet's chain and is replaced
     * when a scanned address is detected as another chain.
     */
    internal var mDefaultChainType: Int = currentWallet.chainType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("addressInfo")) {
            addressInfo = intent.getParcelableExtra("addressInfo")
        }
        var title = ""
        if (addressInfo == null) {
            isAdd = true
            title = getString(R.string.add_mail)
        } else {
            isAdd = false
            // The text watchers are attached further down, so these setText calls do not trigger
            // afterTextChanged. Save's enabled state must therefore be computed here by hand.
            setAddressUi(addressInfo!!)
            mBinding.tvSave.isEnabled = checkInputData() == null
            title = getString(R.string.edit_mail)
        }
        if (isAdd) {
            // Add mode title bar: the left action closes the screen.
            TitleBuilder.getTitleBarView(this)
                .setTitleMainText(title)
                .setBgColor(ContextCompat.getColor(this, com.android.common.R.color.color_transparent))
                .setOnLeftTextClickListener { finish() }
                ?.setOnLeftTextClickListener {
                    // A click the double-click check rejects is ignored, so rapid repeated taps do
                    // nothing.
                    if (!ViewDoubleClickCheck.onClick(it)) {
                        return@setOnLeftTextClickListener
                    } else {
                        this.finish()
                    }
                }
        }
        else {
            // Edit mode title bar: it also shows a delete icon on the right that opens a
            // confirmation.
            TitleBuilder.getTitleBarView(this)
                .setTitleMainText(title)
                .setBgColor(ContextCompat.getColor(this, com.android.common.R.color.color_transparent))
                .setOnLeftTextClickListener { finish() }
                ?.setRightTextDrawable(R.drawable.ic_delete)
                ?.setOnRightTextClickListener {
                    if (!ViewDoubleClickCheck.onClick(it)) {
                        return@setOnRightTextClickListener
                    } else {
                        addressInfo?.let { info ->
                            DeletePopUtil.showDeleteBottom(this@AddOrEditAddressBookActivity, {
                                // Remove the entry from the stored address book
                                val addressBook: MutableList<AddressBookItemInfo>? = Hawk.get("wallet_address_book")
                                if (!addressBook.isNullOrEmpty()) {
                                    val deleteIndex = changeAddressBook(addressBook, info.wallet_address)
                                    if (deleteIndex != -1) {
                                        addressBook.removeAt(deleteIndex)
                                        Hawk.put("wallet_address_book", addressBook)
                                    }
                                }
                                // Reached even when the list is empty or no entry matched, so the
                                // user sees the delete success message in those cases too.
                                deleteSuccess("")
                            })
                        }
                    }
                }?.setOnLeftTextClickListener {
                    if (!ViewDoubleClickCheck.onClick(it)) {
                        return@setOnLeftTextClickListener
                    } else {
                        this.finish()
                    }
                }
            // Replaces the address that setAddressUi put in the field with wallet_address, and
            // shows the chain from token_name.
            addressInfo?.let {
                fillAddressInfo(it)
            }
        }
        if (addressInfo == null) {
            // In add mode the chain label starts as the current wallet's chain.
            setWalletType(mDefaultChainType)
        }
        // Registered after the initial fill, so every later edit to name or address re-runs
        // afterTextChanged.
        val arrayOf = listOf(mBinding.etName, mBinding.etAddress).toTypedArray()
        for (editText in arrayOf) {
            editText.addTextChangedListener(this)
        }
        mBinding.tvSave.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            } else {
                if (addressInfo == null) {
                    doAddCheck()
                } else {
                    doUpdateCheck()
                }
            }
        }
        mBinding.ivScan.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            } else {
                // The scan result is delivered to qrListener.
                QRScanUtils.startScanQR(this, null, "", qrListener)
            }
        }
        // Shows the remark on one line without stopping the user from typing line breaks.
        mBinding.etRemark.transformationMethod = SingleLineTransformationMethod.getInstance()
    }

    /**
     * Maps a chain type to its label and icon. In edit mode it also overwrites the entry's
     * token_name. A type matching none of the three chains leaves the label and entry unchanged.
     */
    fun setWalletType(type: Int) {
        if (type == BlockchainType.Ethereum.type) {
            mBinding.tvWalletType.text = BlockchainType.Ethereum.title
            ViewUtils.setTextDrawable(mBinding.tvWalletType, R.drawable.ic_eth_orange, 0, 0, 0)
            addressInfo?.token_name = BlockchainType.Ethereum.title;
        } else if (type == BlockchainType.Bitcoin.type) {
            mBinding.tvWalletType.text = BlockchainType.Bitcoin.title
            ViewUtils.setTextDrawable(mBinding.tvWalletType, R.drawable.ic_svg_wallet_list_menu_btc_selected, 0, 0, 0)
            addressInfo?.token_name = BlockchainType.Bitcoin.title
        } else if (type == BlockchainType.Tron.type) {
            mBinding.tvWalletType.text = BlockchainType.Tron.title
            ViewUtils.setTextDrawable(mBinding.tvWalletType, R.drawable.ic_svg_wallet_list_menu_tron_selected, 0, 0, 0)
            addressInfo?.token_name = BlockchainType.Tron.title
        }
    }

    /**
     * 获取到二维码后，解析数据
     */
    private fun setEditTextAddress(info: AddressInfo?) {
        // setText fires afterTextChanged. The chain is then derived from the scanned address
        // itself rather than kept from before, and the label follows it.
        lifecycleScope.launch {
            if (info != null) {
                mBinding.etAddress.setText(info.address)
                mDefaultChainType = ExpandWalletManger.checkBlockchainType(this@AddOrEditAddressBookActivity, info.address, IgnoreAddressText)
                setWalletType(mDefaultChainType)
            }
        }
    }

    /**
     * 扫描二维码的回调
     */
    private val qrListener: QRScanResultListener = object : QRScanResultListener {

        // A null result is ignored. The payload must be a JSON object whose BaseScanInfo.key field
        // equals receiveCoin; its dataKey field holds a JSON string parsed into AddressInfo. If
        // that field is missing, optString gives "" and Gson returns null, so nothing is filled.
        override fun onScanSuccess(result: String?) {
            result?.let { content ->
                val receiveCoin = BaseScanInfo.receiveCoin
                try {
                    val jsonObject = JSONObject(content)
                    if (jsonObject.has(BaseScanInfo.key) && jsonObject.optString(BaseScanInfo.key) == receiveCoin) {
                        val address = Gson().fromJson(jsonObject.optString(BaseScanInfo.dataKey), AddressInfo::class.java)
                        setEditTextAddress(address)
                    } else {
                        showToast(getString(R.string.qr_content_error), true)
                    }
                } catch (e: Exception) {
                    // Any content that is not valid JSON ends here with the same content-error
                    // toast as a wrong key.
                    e.printStackTrace()
                    showToast(getString(R.string.qr_content_error), true)
                }
            }
        }

        override fun onScanFail() {
            showToast(getString(R.string.qr_error), true)
        }
    }


    /**
     * The argument is ignored; isAdd selects between the add and edit wording.
     */
    fun addOrEditSuccess(content: String) {
        showNoticeMsg(if (isAdd) getString(R.string.add_success) else getString(R.string.edit_success))
    }

    /**
     * The icon is chosen by comparing the stored token_name with the chain titles. An unrecognised
     * name keeps its text but gets no icon set here.
     */
    private fun fillAddressInfo(info: AddressBookItemInfo) {
        mBinding.etName.setText(info.nickname)
        mBinding.etAddress.setText(info.wallet_address)
        mBinding.etRemark.setText(info.remark_name)
        mBinding.tvWalletType.setText(info.token_name)
        if (info.token_name == BlockchainType.Ethereum.title) {
            ViewUtils.setTextDrawable(mBinding.tvWalletType, R.drawable.ic_eth_orange, 0, 0, 0)
        } else if (info.token_name == BlockchainType.Bitcoin.title) {
            ViewUtils.setTextDrawable(mBinding.tvWalletType, R.drawable.ic_svg_wallet_list_menu_btc_selected, 0, 0, 0)
        } else if (info.token_name == BlockchainType.Tron.title) {
            ViewUtils.setTextDrawable(mBinding.tvWalletType, R.drawable.ic_svg_wallet_list_menu_tron_selected, 0, 0, 0)
        }
    }

    fun deleteSuccess(content: String) {
        showNoticeMsg(getString(R.string.delete_success))
    }

    private fun showNoticeMsg(content: String){
        // The book is refreshed for listeners and the screen finishes only when the snack's click
        // action runs.
        showTopSnackView(content, false, true, clickAction = {
            EventBus.getDefault().post(UpdateAddressListEvent())
            this.finish()
        })
    }

    /**
     * 钱包添加地址的验证
     */
    private fun doAddCheck() {
        val inputAddress = mBinding.etAddress.text.toString().trim()
        // A chain type other than these three makes Save do nothing.
        when (mDefaultChainType) {
            BlockchainType.Ethereum.type -> {
                // This check returns its verdict directly and reports the failure text through the
                // lambda. The Bitcoin and Tron checks below report through success and failure
                // callbacks instead.
                if (EthService.checkAddressIsTrue(this, inputAddress) {
                        showToast(it, true)
                    })
                    addAddressInfo(inputAddress)
            }
            BlockchainType.Bitcoin.type -> {
                lifecycleScope.launch {
                    BtcManager.validateAddress(this@AddOrEditAddressBookActivity, inputAddress,
                    {
                        addAddressInfo(inputAddress)
                    },{
                        showToast(getString(R.string.address_check_error), true)
                    })
                }
            }
            BlockchainType.Tron.type -> {
                lifecycleScope.launch {
                    TronManger.validateAddress(this@AddOrEditAddressBookActivity, inputAddress,
                        {
                            addAddressInfo(inputAddress)
                        },{
                            showToast(getString(R.string.address_check_error), true)
                        })
                }
            }
        }
    }

    /**
     * Rejects an address already in the book, using an exact string comparison with the trimmed
     * input. The chain label text is stored as token_name. The new entry goes first, so adding C
     * to [A, B] stores [C, A, B].
     */
    internal fun addAddressInfo(address: String) {
        val addressBook: MutableList<AddressBookItemInfo>? = Hawk.get("wallet_address_book")
        // A missing or empty stored book starts a new list.
        val saveAddressInfo = if (addressBook.isNullOrEmpty()) mutableListOf() else addressBook
        if (checkAddress(saveAddressInfo, address)) {
            showToast(getString(R.string.text_address_exists), true)
            return
        }
        val addressInfo = createAddressItem(
            mBinding.etName.text.toString(),
            currentWallet.address,
            mBinding.etRemark.text.toString(),
            mBinding.tvWalletType.text.toString(),
            address
        )
        saveAddressInfo.add(0, addressInfo)
        Hawk.put("wallet_address_book", saveAddressInfo)
        addOrEditSuccess("")
    }

    /**
     * Exact, case-sensitive match on wallet_address; it stops at the first hit.
     */
    private fun checkAddress(addressData: MutableList<AddressBookItemInfo>, address: String): Boolean {
        var isExits = false
        for (item in addressData) {
            if (item.wallet_address == address) {
                isExits = true
                break
            }
        }
        return isExits
    }

    /**
     * Each created entry gets the current time in milliseconds. Updates therefore also get a fresh
     * timestamp.
     */
    private fun createAddressItem(
        nickName: String,
        ownerAddress: String,
        remarkName: String,
        tokenName: String,
        walletAddress: String
    ) = AddressBookItemInfo(
        nickName,
        System.currentTimeMillis(),
        "", ownerAddress, remarkName, tokenName, walletAddress
    )

    /**
     * 钱包编辑地址的验证
     */
    private fun doUpdateCheck() {
        // The validator is chosen from the entry's token_name, not from mDefaultChainType. A scan
        // can change token_name through setWalletType, and an unrecognised name makes Save do
        // nothing.
        val inputAddress = mBinding.etAddress.text.toString().trim()
        val tokenTag = addressInfo!!.token_name
        if (tokenTag == BlockchainType.Ethereum.title) {
            if (EthService.checkAddressIsTrue(this, inputAddress) {
                    showToast(it, true)
                })
                updateAddressInfo(inputAddress)
        } else if (tokenTag == BlockchainType.Bitcoin.title) {
            lifecycleScope.launch {
                BtcManager.validateAddress(this@AddOrEditAddressBookActivity, inputAddress,{
                    updateAddressInfo(inputAddress)
                },{
                    showToast(getString(R.string.address_check_error), true)
                })
            }
        } else if (tokenTag == BlockchainType.Tron.title) {
            lifecycleScope.launch {
                TronManger.validateAddress(this@AddOrEditAddressBookActivity, inputAddress,{
                    updateAddressInfo(inputAddress)
                },{
                    showToast(getString(R.string.address_check_error), true)
                })
            }
        }
    }

    /**
     * The duplicate check runs only when the address changed, so re-saving the same address does
     * not collide with itself. The entry is found by its original wallet_address and replaced in
     * place: editing X at index 2 to Y writes the new entry to index 2, unless Y already exists.
     */
    internal fun updateAddressInfo(address: String) {
        if (addressInfo == null)  {
            return
        }
        val addressBook: MutableList<AddressBookItemInfo>? = Hawk.get("wallet_address_book")
        val saveAddressInfo = if (addressBook.isNullOrEmpty()) mutableListOf() else addressBook
        val newAddressInfo = createAddressItem(
            mBinding.etName.text.toString(),
            currentWallet.address,
            mBinding.etRemark.text.toString(),
            mBinding.tvWalletType.text.toString(),
            address
        )
        if(addressInfo?.wallet_address != address){
            if(checkAddress(saveAddressInfo,address)){
                showToast(getString(R.string.text_address_exists), true)
                return
            }
        }
        // An empty or missing stored book yields -1 here, which takes the error-toast path.
        val changeIndex = changeAddressBook(saveAddressInfo, addressInfo!!.wallet_address)
        if (-1 == changeIndex) {
            showToast(getString(R.string.web_view_error_text), true)
            return
        } else {
            // Forces the edit wording in the success message.
            isAdd = false
            saveAddressInfo[changeIndex] = newAddressInfo //返回值为被替换的旧值
            Hawk.put("wallet_address_book", saveAddressInfo)
            addOrEditSuccess("")
        }
    }

    /**
     * Returns the first index whose wallet_address equals the given one, or -1 when none does. A
     * null address matches only entries whose wallet_address is null.
     */
    internal fun changeAddressBook(addressData: MutableList<AddressBookItemInfo>, address: String?): Int {
        var index = -1
        for (i in 0 until addressData.size) {
            if (addressData[i].wallet_address == address) {
                index = i
                break
            }
        }
        return index
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Save is re-enabled or disabled on every change to name or address. An empty address leaves
     * the notice as it was.
     */
    override fun afterTextChanged(s: Editable?) {
        mBinding.tvSave.isEnabled = checkInputData() == null
        val sequence = mBinding.etAddress.text?.toString()
        if (sequence.isNullOrEmpty()) {
            return
        }
        // Each change launches its own coroutine. It waits 200 ms and then checks the address text
        // captured when that change happened.
        lifecycleScope.launch {
            // 输入框输入内容的处理
            delay(200)
            // The presenter's verdict only toggles the warning line; it does not affect whether
            // Save is enabled.
            if (presenter.checkTheInputAddress(sequence)) {
                mBinding.tvNotice.visibility = View.GONE
            } else {
                mBinding.tvNotice.visibility = View.VISIBLE
            }
        }

    }

    /**
     * 全部输入框的输入文字的判断
     * @return null 全部通过 否则为错误提示
     */
    private fun checkInputData(): String? {
        val nickname = mBinding.etName.text.toString()
        val ownerAddress = mBinding.etAddress.text.toString()
        val remark = mBinding.etRemark.text.toString()
        if (nickname.isEmpty()) {
            return getString(R.string.input_contact_person)
        }
        if (ownerAddress.isEmpty()) {
            return getString(R.string.input_address)
        }
        return null
    }

    /**
     * Fills the address field with owner_address. In edit mode onCreate later overwrites it with
     * wallet_address through fillAddressInfo.
     */
    private fun setAddressUi(addressInfo: AddressBookItemInfo) {
        mBinding.etName.setText(addressInfo.nickname)
        mBinding.etAddress.setText(addressInfo.owner_address)
        mBinding.etRemark.setText(addressInfo.remark_name)
    }

    /**
     * Layout inflated for this screen; mBinding binds to its root.
     */
    override fun getContentView(): Int = R.layout.activity_addoreditaddressbook

    /**
     * A new presenter is supplied each time the base activity asks for one.
     */
    override fun createPresenter(): AddOrEditAddressBookPresenter =
        AddOrEditAddressBookPresenter()

    companion object

}

/*
 * Drives the screen for creating a multi-signature box: the user names it, collects owner
 * addresses, picks a required-signature count and an Ethereum wallet that pays the fee, then
 * confirms with a password. Owner rows live in the adapter, and the view model's owners list holds
 * the same addresses in the same order, so every add and remove touches both. The ownerNum and
 * minSignNum live data are observed so the label reads min/owners and the minimum never exceeds
 * the owner count. Gas is re-estimated when owners or the payer change, and a finished creation is
 * posted as a CreateBoxEvent.
 */
package com.telnovia.wallet.ui.activity.createBox.createBoxMain

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.ViewDoubleClickCheck
import com.android.common.utils.ResUtils
import com.android.common.view.LoadingDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.WalletListItemBean
import com.telnovia.wallet.dapp.DialogCommonUtils
import com.telnovia.wallet.databinding.FragmentCreateBoxMainBinding
import com.telnovia.wallet.databinding.PopWalletListBinding
import com.telnovia.wallet.event.MultiChangeNetEvent
import com.telnovia.wallet.mvi.base.BaseVmFragment
import com.telnovia.wallet.scan.QRScanResultListener
import com.telnovia.wallet.scan.QRScanUtils
import com.telnovia.wallet.ui.UiFunction
import com.telnovia.wallet.ui.activity.createBox.AddOwnerDialog
import com.telnovia.wallet.ui.activity.createBox.BoxOwnerItem
import com.telnovia.wallet.ui.activity.createBox.BoxOwnerItemAdapter
import com.telnovia.wallet.ui.activity.createBox.CreateBoxEvent
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.WalletListAdapterAdapter
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.qr.AddressInfo
import com.telnovia.wallet.util.qr.BaseScanInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Also receives the AddOwnerDialog callbacks: opening the wallet picker, scanning a QR code and
 * confirming an address.
 */
class CreateBoxMainFragment :
    BaseVmFragment<CreateBoxMainViewModel, FragmentCreateBoxMainBinding>(R.layout.fragment_create_box_main),
    AddOwnerDialog.IDialogClickListener {

    /**
     * Owner rows; index i here matches index i in mViewModel.owners, which removeOwner relies on
     * when it removes by position.
     */
    val walletListAdapter = BoxOwnerItemAdapter()

    override fun initWidget(savedInstanceState: Bundle?) {
        mDataBinding.vm = mViewModel
        // The left title text clears all entered data, then posts CreateBoxEvent.SelectNet(1) for
        // listeners of that event.
        getTitleBarView()?.setTitleMainText(R.string.create_safe_box)?.setOnLeftTextClickListener {
            if (!ViewDoubleClickCheck.onClick(it))
                return@setOnLeftTextClickListener
            reset()
            LiveEventBus.get(CreateBoxEvent::class.java)
                .post(CreateBoxEvent.SelectNet(1))
        }
        mDataBinding.rvOwner.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.rvOwner.adapter = walletListAdapter

        // The default name is both the hint and the initial walletName, so a user who never types
        // still submits a name.
        val pre = UiFunction.getDefaultWalletName()
        mDataBinding.etWalletName.hint = pre
        mViewModel.walletName.value = pre

        mDataBinding.etWalletName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field itself rather than s and trims it; clearing the field sets
                // walletName to an empty string, not back to the default.
                mViewModel.walletName.value = mDataBinding.etWalletName.text.toString().trim()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun loadData() {
        initData()
        initListener()
    }

    /**
     * Requests a gas estimate only once there is at least one owner and a fee payer has been
     * chosen; called after either of them changes.
     */
    fun getEstimateGas() {
        if (walletListAdapter.data.size < 1) {
            return
        }
        if (mViewModel.feePayAddressData.isNotEmpty()) {
            Log.d("myth", "getGas")
            mViewModel.getGas()
        }
    }

    fun initData() {
        // Both counts start at zero, so the observers in createObserver render the label as 0/0.
        mViewModel.ownerNum.value = 0
        mViewModel.minSignNum.value = 0
        mDataBinding.tvNet.text = mViewModel.netType.value?.net_name
    }

    override fun lazyLoadData() {
    }

    /**
     * Clears view model state, gives the adapter a fresh empty list, and resets the displayed
     * name, gas and payer text.
     */
    fun reset() {
        mViewModel.reset()
        walletListAdapter.setNewInstance(ArrayList())
        mDataBinding.etWalletName.setText("")
        mDataBinding.tvGas.text = ""
        mDataBinding.tvPayAddr.text = getString(R.string.pls_chose_wallet)
    }

    fun initListener() {
        // One shared click handler, debounced by ViewDoubleClickCheck, dispatches on which view
        // was clicked.
        val listener = View.OnClickListener {
            if (!ViewDoubleClickCheck.onClick(it))
                return@OnClickListener

            when (it) {
                mDataBinding.flAddOwner -> {
                    addOwner()
                }
                mDataBinding.ivOwnerNumAdd -> {
                    mViewModel.changeMinSignNum(true)
                }
                mDataBinding.ivOwnerNumSub -> {
                    mViewModel.changeMinSignNum(false)
                }
                mDataBinding.flNet -> {
                }
                mDataBinding.flPayWallet -> {
                    showSelectPay()
                }
                mDataBinding.tvDone -> {
                    showPwdDialog()
                }
            }
        }
        mDataBinding.flAddOwner.setOnClickListener(listener)
        mDataBinding.ivOwnerNumAdd.setOnClickListener(listener)
        mDataBinding.ivOwnerNumSub.setOnClickListener(listener)
        mDataBinding.flPayWallet.setOnClickListener(listener)
        mDataBinding.flNet.setOnClickListener(listener)
        mDataBinding.tvDone.setOnClickListener(listener)
        // Only the remove button inside a row is handled; its adapter position is used to drop the
        // owner.
        walletListAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (!ViewDoubleClickCheck.onClick(view))
                return@setOnItemChildClickListener
            when (view.id) {
                R.id.btn_remove -> {
                    removeOwner(i)
                }
            }
        }
    }

    fun showPwdDialog() {
        // The password is checked against the fee-paying wallet; on success the password popup
        // closes first and only then the key pair check runs with the same password, while on
        // failure the loading dialog is hidden and the error is shown as a hint.
        val dialog = DialogCommonUtils.getPwdDialog2(requireContext(), { pop, pwd ->
            val loadingDialog = LoadingDialog.Option()
                .setCancelable(false)
                .setBackCancelable(false)
                .setMessage(ResUtils.getString(R.string.safe_creating))
            showLoading(loadingDialog)
            UiFunction.checkPwd(
                requireContext(), pwd, mViewModel.feePayAddressData,
                {
                    pop.dismissWith {
                        mViewModel.checkEcKeyPair(requireContext(), pwd)
                    }
                },
                {
                    hideLoading()
                    mViewModel.hintMsg.value = it
                })
        })
        dialog.show()
    }
    /**
     * Lists the non-multisig Ethereum wallets; the chosen one becomes the fee payer, its address
     * is shown shortened in checksum form, and gas and the commit button state are refreshed.
     */
    fun showSelectPay() {
        //查询所有非多签并且钱包类型为ETH的钱包
        WalletManager.getInstance().walletInfoList
            .subscribe { it ->
                if (it.isNotEmpty()) {
                    val it = it.filter {
                        !it.isMultiSignWallet
                    }
                    val it2 = it.filter {
                        it.chainType == BlockchainType.Ethereum.type
                    }
                    val list = it2.map {
                        WalletListItemBean(0, it.walletName, it.address)
                    }
                    showWalletList(list) {
                        var text = toChecksumAddress(it.address)
                        if (TextUtils.isEmpty(text)) {
                            text = ""
                        } else {
                            val length = text.length
                            // Keeps the first five characters, an ellipsis and the last five, e.g.
                            // 0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed becomes 0x5aA...BeAed;
                            // text shorter than six characters stays whole.
                            if (length >= 6) {
                                text = text.substring(0, 5) + "..." + text.substring(length - 5, length)
                            }
                        }
                        mDataBinding.tvPayAddr.text = text
                        // The raw address, not the checksum text, is kept for the password check
                        // and the gas estimate.
                        mViewModel.feePayAddressData = it.address
                        getEstimateGas()
                        mViewModel.checkCommitBtnIsEnable()
                    }
                }
            }
    }

    // EIP-55 mixed-case checksum form of an address, always prefixed with 0x
    private fun toChecksumAddress(address: String): String {
        var result = "0x"
        // Removes every 0x occurrence and lowercases, because the checksum hashes the lowercase
        // hex without prefix.
        val lower = (if (address.contains("0x")) address.replace("0x", "") else address).lowercase()
        val digest: MessageDigest = Keccak.Digest256()
        val bytes = lower.toByteArray(Charsets.UTF_8)
        // The character count is used as the byte count, which matches because hex characters are
        // one byte each in UTF-8.
        digest.update(bytes, 0, lower.length)
        val hash = Hex.toHexString(digest.digest())
        // Walks the lowercase address; digits are copied, letters a to f may be capitalised, and
        // any other character is dropped from the result.
        lower.forEachIndexed { index, c ->
            if ("0123456789".contains(c)) {
                result += lower[index]
            } else if ("abcdef".contains(c)) {
                // A letter is capitalised when the hash's hex digit at the same index is 8 or
                // more; e.g. hash digit c (12) turns a into A, while digit 3 leaves it lowercase.
                result += if (hash[index].toString().toInt(16) > 7) lower[index].uppercaseChar() else lower[index]
            }
        }
        return result
    }

    /**
     * Created on first use and reused for every later open.
     */
    lateinit var addOwnerDialog: AddOwnerDialog
    /**
     * Each open clears any previously entered address and calls show only if the popup is not
     * already visible.
     */
    fun addOwner() {
        if (!::addOwnerDialog.isInitialized) {
            addOwnerDialog = XPopup.Builder(context)
                .popupPosition(PopupPosition.Bottom)
                .dismissOnTouchOutside(false)
                .asCustom(AddOwnerDialog(requireContext(), this)) as AddOwnerDialog
        }
        addOwnerDialog.setAddress("")
        if (!addOwnerDialog.isShow) {
            addOwnerDialog.show()
        }
    }

    /**
     * Removes the same index from the adapter and owners, then lowers ownerNum; the ownerNum
     * observer clamps minSignNum if it now exceeds the count.
     */
    fun removeOwner(position: Int) {
        walletListAdapter.removeAt(position)
        mViewModel.owners.removeAt(position)
        mViewModel.ownerNum.value = (mViewModel.ownerNum.value as Int) - 1
    }

    override fun createObserver() {
        // Sticky observation delivers the most recently posted network even if it was posted
        // before this fragment subscribed.
        LiveEventBus.get(NetTypeBean::class.java)
            .observeSticky(this) {
                mViewModel.netType.value = it
            }
        // Depends on walletInfoData being set before createResult fires, since it is dereferenced
        // with !!.
        mViewModel.createResult.observe(this) {
            LiveEventBus.get(CreateBoxEvent::class.java)
                .post(CreateBoxEvent.CreateResult(mViewModel.walletInfoData.value!!))
        }
        mViewModel.netType.observe(this) {
            mDataBinding.tvNet.text = it.net_name
            mViewModel.checkCommitBtnIsEnable()
        }
        mViewModel.ownerNum.observe(this) {
            // Keeps the minimum within the owner count: at 3/3 with one owner removed, ownerNum
            // becomes 2, minSignNum drops to 2 and the label reads 2/2.
            if ((mViewModel.minSignNum.value as Int) > it) {
                mViewModel.minSignNum.value = it
            }
            mDataBinding.tvOwnerMin.text = "${mViewModel.minSignNum.value}/$it"
            mViewModel.checkCommitBtnIsEnable()
        }
        mViewModel.minSignNum.observe(this) {
            // Both observers write the same label, so it stays current whichever count changes.
            mDataBinding.tvOwnerMin.text = "$it/${mViewModel.ownerNum.value}"
            mViewModel.checkCommitBtnIsEnable()
        }
    }

    @SuppressLint("CheckResult")
    override fun onClickShowList() {
        // Hides the keyboard opened in the add-owner dialog before the wallet list is shown.
        KeyboardUtils.hideSoftInput(addOwnerDialog)
        WalletManager.getInstance().walletInfoList
            .subscribe { it ->
                Log.i("TAG", mViewModel.owners.toString())
                if (it.isNotEmpty()) {
                    // Offers only non-multisig Ethereum wallets whose checksum address is not
                    // already in owners.
                    val it = it.filter {
                        !it.isMultiSignWallet && !mViewModel.owners.contains(
                            toChecksumAddress(it.address)
                        )
                    }
                    val it2 = it.filter {
                        it.chainType == BlockchainType.Ethereum.type
                    }
                    val list = it2.map {
                        WalletListItemBean(0, it.walletName, it.address)
                    }
                    MainScope().launch {
                        // Shows the picker on the main thread after a 100 ms delay; if nothing is
                        // left to offer, a hint is shown instead.
                        delay(100)
                        if (list.isNotEmpty()) {
                            showWalletList(list) {
                                if (::addOwnerDialog.isInitialized) {
                                    // A picked wallet only fills the dialog's address field; the
                                    // owner is added later through onClickDone.
                                    addOwnerDialog.setAddress(it)
                                }
                            }
                        } else {
                            mViewModel.hintMsg.value =
                                getString(R.string.no_adderss_select)
                        }
                    }

                }
            }
    }

    /**
     * Opens a popup listing items; the tapped row's item, looked up by position in items, is
     * passed to action after the popup has finished dismissing.
     */
    fun showWalletList(
        items: List<WalletListItemBean>,
        action: (WalletListItemBean) -> Unit
    ) {
        UiFunction.showCommonPopDialog(
            requireActivity(),
            requireContext(),
            true,
            R.layout.pop_wallet_list,
            useScreenWidth = false,
            align = { pop, viewBinding ->
                val binding = viewBinding as PopWalletListBinding
                binding.popTitle.text = context?.getString(R.string.wallet_list)
                binding.ivClose.setOnClickListener {
                    if (!ViewDoubleClickCheck.onClick(it))
                        return@setOnClickListener
                    pop.dismiss()
                }
                val adapter = WalletListAdapterAdapter()
                binding.rvAddressList.adapter = adapter
                adapter.setOnItemClickListener { adapter, view, position ->
                    if (!ViewDoubleClickCheck.onClick(view))
                        return@setOnItemClickListener
                    pop.dismissWith {
                        action.invoke(items[position])
                    }
                }
                adapter.setNewInstance(items.toMutableList())
            })
    }

    /**
     * Scans a QR code and sorts the content by prefix; only an address payload fills the owner
     * dialog, while other recognised kinds and scan failures show a content-error toast.
     */
    override fun onClickQR() {
        QRScanUtils.startScanQR(requireActivity(), getString(R.string.scan_qr), "",
            object : QRScanResultListener {
                override fun onScanSuccess(result: String?) {
                    val content = result ?: ""
                    val callback = object : QRScanUtils.QrScanCallback {
                        override fun onMultiSignTransferCallBack(transferId: String) {
                            showToast(getString(R.string.qr_content_error), true)
                        }

                        override fun onReceiveAddressCallBack(info: AddressInfo?) {
                            if (::addOwnerDialog.isInitialized) {
                                // A null address info is ignored without feedback.
                                if (info == null) return
                                addOwnerDialog.setAddress(info.address)
                            }
                        }

                        override fun onReceiveWalletConnCallBack(url: String) {
                            showToast(getString(R.string.qr_content_error), true)
                        }

                    }
                    // Content starting with wc goes to the callback that only shows the error
                    // toast.
                    if (content.startsWith("wc")) {
                        callback.onReceiveWalletConnCallBack(content)
                    } else if (content.startsWith("zalrivo://task/detail?")) {
                        val query = content.replace("zalrivo://task/detail?", "")
                        val params = LinkedHashMap<String, String>()
                        // Splits the query into key=value pairs; e.g. net_id=5&transaction_id=ab
                        // gives net_id 5 and transaction_id ab, for a=b=c the later part wins so a
                        // maps to c, and a pair without = adds nothing.
                        for (pair in query.split("&")) {
                            var key = ""
                            for ((index, part) in pair.split("=").withIndex()) {
                                if (index == 0) {
                                    key = part
                                } else {
                                    params[key] = part
                                }
                            }
                        }
                        // net_id is required: a missing or non-numeric value is rejected as the
                        // wrong QR content.
                        val netId = params["net_id"]?.toIntOrNull()
                        if (netId == null) {
                            showToast(getString(R.string.qr_content_error), true)
                            return
                        }
                        // For a known network id, the first matching network becomes the home
                        // chain and a MultiChangeNetEvent is posted before the callback shows the
                        // error toast; an unknown id does nothing further.
                        val netTypeBeans = GlobalSpUtil.getNetTypeBeanByNetId(netId)
                        if (netTypeBeans != null) {
                            val bean = netTypeBeans[0]
                            GlobalSpUtil.saveHomeNetChain(bean)
                            EventBus.getDefault().post(MultiChangeNetEvent(bean))
                            callback.onMultiSignTransferCallBack(params["transaction_id"].toString())
                        }
                    } else {
                        try {
                            val json = JSONObject(content)
                            // A JSON object carrying BaseScanInfo.key is read as an address, its
                            // data object mapped to AddressInfo; anything else, including text
                            // that is not JSON, shows the error toast.
                            if (json.has(BaseScanInfo.key)) {
                                callback.onReceiveAddressCallBack(
                                    Gson().fromJson(json.getJSONObject("data").toString(), AddressInfo::class.java)
                                )
                            } else {
                                showToast(getString(R.string.qr_content_error), true)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showToast(getString(R.string.qr_content_error), true)
                        }
                    }
                }

                override fun onScanFail() {
                    showToast(getString(R.string.qr_content_error), true)
                }
            })
    }

    /**
     * Rejects an address already among the owner rows, compared ignoring case.
     */
    override fun onClickDone(address: String) {
        val filter = walletListAdapter.data.filter { that -> address.equals(that.address, true) }
        if (filter.size > 0) {
            mViewModel.hintMsg.value = getString(R.string.repeat_add_owners)
        } else {
//			filter address in wallet
            WalletManager.getInstance().walletInfoListWithOutMultiSign
                .subscribe { lists ->
                    val now = lists.find { find -> find.address.equals(address, true) }
                    // The row shows the local wallet name when the address matches a non-multisig
                    // wallet ignoring case; otherwise the row has only the address.
                    if (now != null) {
                        walletListAdapter.addData(
                            BoxOwnerItem(
                                address,
                                now.walletName
                            )
                        )
                    } else {
                        walletListAdapter.addData(
                            BoxOwnerItem(
                                address,
                            )
                        )
                    }
                    mViewModel.owners.add(address)
                    // The first owner sets both counts to 1 so the label starts at 1/1; later
                    // owners raise only ownerNum, leaving the minimum as the user set it.
                    if (walletListAdapter.data.size == 1) {
                        mViewModel.ownerNum.value = 1
                        mViewModel.minSignNum.value = 1
                    } else {
                        mViewModel.ownerNum.value = walletListAdapter.data.size
                    }
                    getEstimateGas()
                }
        }
    }
}

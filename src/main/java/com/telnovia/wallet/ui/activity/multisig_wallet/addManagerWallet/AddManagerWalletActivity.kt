/*
 * Screen for adding an owner address to a multisig wallet and picking the signature threshold that
 * goes with it. The address arrives by typing, by scanning a QR code or by picking a local
 * Ethereum wallet that is not already an owner; the scan and pick paths write into addressData,
 * whose observer raises the total owner count by one. Confirm hands off to doCommitCheck, and a
 * Success from shardData opens showWalletListPop, where the chosen signer triggers a nonce fetch
 * followed by addOwnerWithThreshold. Once commitResultData is set, a success popup offers the
 * transaction details or the home screen, and Back also goes home.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.addManagerWallet

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.asLiveData
import com.android.common.ViewDoubleClickCheck
import com.android.common.fillIntentArguments
import com.android.common.utils.ResUtils
import com.google.gson.Gson
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.dao.util.formatEip55Address
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.WalletListItemBean
import com.telnovia.wallet.databinding.ActivityAddManagerWalletBinding
import com.telnovia.wallet.databinding.PopWalletListBinding
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.mvi.RequestState
import com.telnovia.wallet.scan.QRScanResultListener
import com.telnovia.wallet.scan.QRScanUtils
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.UiFunction
import com.telnovia.wallet.ui.activity.multisig_wallet.BoxWalletActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.WalletListAdapterAdapter
import com.telnovia.wallet.ui.activity.transfercoin.MutiTransferInfo
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.qr.AddressInfo
import com.telnovia.wallet.util.qr.BaseScanInfo
import org.json.JSONObject

/**
 * Reads walletInfo, supplied by BoxWalletActivity, for the owner count, the threshold and the
 * owner list.
 */
class AddManagerWalletActivity :
    BoxWalletActivity<AddManagerWalletViewModel, ActivityAddManagerWalletBinding>(R.layout.activity_add_manager_wallet) {

    override fun createObserver() {
        mViewModel.run {
            //地址改变
            addressData.observe(this@AddManagerWalletActivity) {
                // The count is recomputed from the wallet on every new address, so choosing
                // several addresses in a row still shows owners plus one. For example, 3 owners
                // shows 4, where initWidget showed 3 before any address was set.
                val count = WalletDaoUtil.getOwnerCount(mViewModel.waleltInfo)
                mViewModel.totalCount.value = count + 1
            }
            // Any value posted here opens the success popup, and its being non-null also changes
            // what onBackPressed does.
            commitResultData.observe(this@AddManagerWalletActivity) {
                showSuccessPop()
            }
            // Only Success reacts; loading and error states of the flow are left to other code.
            shardData.asLiveData().observe(this@AddManagerWalletActivity) {
                when (it) {
                    is RequestState.Success -> {
                        val dataList = it.data
                        showWalletListPop(dataList) { sigener ->
                            //点击addOwner
                            mViewModel.signerData.value = sigener
                            // Relies on addressData holding an address by the time a signer is
                            // picked; a null here throws.
                            mViewModel.owners = mViewModel.addressData.value!!
                            // addOwnerWithThreshold runs only inside the getNonce callback, so the
                            // nonce is fetched before the transaction is built.
                            mViewModel.getNonce {
                                mViewModel.addOwnerWithThreshold()
                            }
                        }
                    }
                    else -> {}

                }
            }

        }
    }


    override fun initWidget(savedInstanceState: Bundle?) {
        val title = getString(R.string.add_manager_wallet)
        setTitleText(title)
        mDataBinding.run {
            vm = mViewModel
            // Must be assigned before any address is set, because the addressData observer counts
            // owners from mViewModel.waleltInfo.
            mViewModel.waleltInfo = this@AddManagerWalletActivity.walletInfo
            val count = WalletDaoUtil.getOwnerCount(this@AddManagerWalletActivity.walletInfo)
            mViewModel.totalCount.value = count
            // signerCount and threshold both start at the wallet's current threshold; the minus
            // and plus buttons then move signerCount through changeSigneCount.
            mViewModel.signerCount.value = this@AddManagerWalletActivity.walletInfo.threshold.toInt()
            mViewModel.threshold = this@AddManagerWalletActivity.walletInfo.threshold.toInt()
            mViewModel.isChange.value = false

            //提交
            tvConfirm.setOnClickListener {
                // Taps rejected by ViewDoubleClickCheck are dropped, so a quick double tap does
                // not start two commits; the other buttons here use the same guard.
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                mViewModel.doCommitCheck(this@AddManagerWalletActivity)
            }

            //改变签名个数
            tvSub.setOnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                mViewModel.changeSigneCount(false)
            }
            tvAdd.setOnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                mViewModel.changeSigneCount(true)
            }

            //展示钱包列表
            ivWallet.setOnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                showWallet()
            }

            //扫一扫
            ivQr.setOnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                showQrActivity()
            }
            // 地址输入框
            tvAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
                override fun afterTextChanged(p0: Editable?) {
                    // The cursor jumps to the end only while the field has focus.
                    if (tvAddress.hasFocus() && p0 != null) {
                        tvAddress.setSelection(p0.length)//将光标移至文字末尾
                    }
                    // Confirm is enabled only when EthService accepts the text; the empty callback
                    // means typed input gives no error message, and a null Editable is checked as
                    // the text "null".
                    val checkAddressIsTrue = EthService.checkAddressIsTrue(this@AddManagerWalletActivity, p0.toString()) {}
                    mDataBinding.tvConfirm.isEnabled = checkAddressIsTrue
                }
            })
        }
    }

    fun showQrActivity() {
        QRScanUtils.startScanQR(
            this,
            getString(R.string.scan_qr),
            "",
            object : QRScanResultListener {
                override fun onScanSuccess(result: String?) {
                    result?.let {
                        // The expected QR content is a JSON object whose BaseScanInfo.key field
                        // equals receiveCoin and whose dataKey field holds the address info as a
                        // JSON string; non-JSON text throws and is caught below.
                        val coinType = BaseScanInfo.receiveCoin
                        try {
                            val json = JSONObject(result)
                            if (!json.has(BaseScanInfo.key)) {
                                /* json格式不正确 */
                                ResUtils.getString(R.string.qr_error)
                                showToast(
                                    getString(R.string.qr_content_error),
                                    true
                                )
                                return
                            }
                            val type = json.optString(BaseScanInfo.key)
                            if (type == coinType) {
                                val info = Gson().fromJson(
                                    json.optString(BaseScanInfo.dataKey),
                                    AddressInfo::class.java
                                )
                                // Only an address that passes the check is stored, in EIP-55 form;
                                // a rejected one shows the checker's message as a toast.
                                if(EthService.checkAddressIsTrue(this@AddManagerWalletActivity,info.address
                                    ){ showToast(it, true) }){
                                        this@AddManagerWalletActivity.mViewModel.addressData.value = info.address.formatEip55Address()
                                    }
                            }
                            else {
                                /*"二维码类型不对"*/
                                ResUtils.getString(R.string.qr_error)
                                showToast(getString(R.string.qr_content_error), true)
                            }
                        } catch (e: Exception) {
                            // Any failure, whether bad JSON, a Gson parse error or a missing
                            // address, ends in the same content-error toast.
                            e.printStackTrace()
                            ResUtils.getString(R.string.qr_error)
                            showToast(
                                getString(R.string.qr_content_error),
                                true
                            )
                        }
                    }
                }

                // A failed or cancelled scan does nothing.
                override fun onScanFail() {
                }
            })
    }

    override fun onBackPressed() {
        // Before a commit result exists Back behaves normally; afterwards it opens the home screen
        // and finishes, instead of returning to the screen this one was started from.
        if (mViewModel.commitResultData.value == null) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this, MainWalletHomeActivity::class.java))
            finish()
        }
    }


    /**
     * 修改阈值或添加管理员成功
     */
    fun showSuccessPop() {
        showTaskSuccess { pop, binding ->
            binding.tvToTaskDetail.setOnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                // The commit result is cast to MutiTransferInfo, and its transaction_id is sent as
                // a string with enterType "transaction_id", so the confirm screen loads the
                // transaction by id; isEnterFromQueue is false.
                val res =
                    mViewModel.commitResultData.value
                if (res != null) {
                    val intent = Intent(
                        this@AddManagerWalletActivity,
                        MultiSignatureTransConfirmActivity::class.java
                    )
                    fillIntentArguments(
                        intent,
                        arrayOf(
                            "enterType" to "transaction_id",
                            "transaction_id" to (res as MutiTransferInfo).transaction_id.toString(),
                            "isEnterFromQueue" to false
                        )
                    )
                    startActivity(intent)
                    finish()
                }
                // The popup is dismissed even when there is no result to open.
                pop.dismiss()
            }
            binding.tvFinish.setOnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                startActivity(
                    (Intent(
                        this@AddManagerWalletActivity,
                        MainWalletHomeActivity::class.java
                    ))
                )
                finish()
            }
        }
    }


    /**
     * 展示本地钱包列表
     */
    fun showWallet() {
        // Three filters run in order: single-signature wallets only, wallets whose address is not
        // already an owner (compared in lowercase, so "0xAB" matches "0xab"), then Ethereum chain
        // only.
        WalletManager.getInstance().getWalletInfoList()
            .subscribe { walletList ->
                if (walletList.isNotEmpty()) {
                    val multisignWalletList = walletList.mapNotNull {
                        if (!it.isMultiSignWallet) it else null
                    }.mapNotNull {
                        if (!walletInfo.ownersList.map { onwer -> onwer.lowercase() }
                                .contains(it.address.lowercase())) {
                            return@mapNotNull it
                        }
                        return@mapNotNull null
                    }.mapNotNull {
                        if (it.chainType == BlockchainType.Ethereum.type) {
                            return@mapNotNull it
                        }
                        return@mapNotNull null
                    }.map {
                        // Each remaining wallet becomes a list item with 0 as its first field,
                        // plus its name and address.
                        WalletListItemBean(0, it.walletName, it.address)
                    }
                    // If the filters leave nothing, a hint is shown; if the manager returns no
                    // wallets at all, nothing happens.
                    if (multisignWalletList.isNotEmpty()) {
                        showWalletList(multisignWalletList) {
                            this@AddManagerWalletActivity.mViewModel.addressData.value =
                                it.address.formatEip55Address()
                        }
                    } else {
                        mViewModel.hintMsg.value = getString(R.string.local_no_address_add)
                    }
                }

            }
    }

    /**
     * Opens a closable popup listing dataList; tapping an item dismisses the popup first and then
     * passes that item to action.
     */
    fun showWalletList(
        dataList: List<WalletListItemBean>,
        action: (WalletListItemBean) -> Unit
    ) {
        UiFunction.showCommonPopDialog(
            this,
            this@AddManagerWalletActivity,
            true,
            R.layout.pop_wallet_list
        ) { pop, binding ->
            (binding as PopWalletListBinding).run {
                popTitle.text = context?.getString(R.string.wallet_list)
                ivClose.setOnClickListener {
                    if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                    pop.dismiss()
                }
                val walletListAdapter =
                    WalletListAdapterAdapter()
                rvAddressList.adapter = walletListAdapter
                walletListAdapter.setOnItemClickListener { _, view, position ->
                    if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemClickListener
                    // action runs in the dismiss callback, so it fires only after the popup has
                    // closed.
                    pop.dismissWith {
                        action(dataList[position])
                    }
                }
                // The adapter receives a mutable copy of the list, so positions map straight onto
                // dataList for the click handler above.
                walletListAdapter.setNewInstance(dataList.toMutableList())
            }
        }
    }

    sealed class AddManagerWalletAction {
    }

    override fun loadData() {
    }


}

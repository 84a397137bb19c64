/*
 * Shows one multisig task (a transfer, owner or threshold change, rejection or box creation) and
 * lets the user sign, execute, reject or share it. getIntentData copies the launch extras into the
 * view model, loadData asks it for the task detail and gas, and createObserver draws each result
 * into the included layouts and turns the buttons on or off. A sign or execute tap stores 1 or 2
 * in optionData and dispatches WalletListAction. The wallet list that comes back opens either a
 * sign picker or an executor list, which leads on to a confirmation pop and then the password pop.
 * Most handlers read mViewModel.transferDetail and do nothing until it has loaded.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.ViewDoubleClickCheck
import com.android.common.fillIntentArguments
import com.android.common.showNoticeToast
import com.android.common.showTopSnackView
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.dao.util.formatEip55Address
import com.telnovia.multisig_wallet.entity.SignInputData
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.WalletListItemBean
import com.telnovia.wallet.dapp.DialogCommonUtils
import com.telnovia.wallet.databinding.ActivityMultiSignatureTransConfirmBinding
import com.telnovia.wallet.databinding.PopChangeOwnerTaskDetailBinding
import com.telnovia.wallet.databinding.PopRejectTaskDetailBinding
import com.telnovia.wallet.databinding.PopTaskDetailBinding
import com.telnovia.wallet.databinding.PopWalletListBinding
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.mvi.RequestState
import com.telnovia.wallet.mvi.base.BaseVmActivity
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.UiFunction
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletInfo
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSigTaskDetail.AddressAdapterAdapter
import com.telnovia.wallet.ui.activity.multisig_wallet.replaceSignTask.ReplaceSignTaskActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.shareTaskQr.ShareTaskQrActivity
import com.telnovia.wallet.util.CopyUtils
import com.telnovia.wallet.util.TextViewUtils
import com.telnovia.wallet.util.WalletManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import java.math.BigDecimal
import java.math.RoundingMode
import org.web3j.utils.Convert

class MultiSignatureTransConfirmActivity :
    BaseVmActivity<MultiSignatureTransConfirmViewModel, ActivityMultiSignatureTransConfirmBinding>(
        R.layout.activity_multi_signature_trans_confirm
    ) {
    /**
     * Holds the name of the extra that carries the task key, either "safe_box_address" or
     * "transaction_id". It is lateinit and set in getIntentData, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var enterType: String
    /**
     * Assigned only when enterType equals one of the two keys, so the launching intent must use
     * one of them before initWidget reads this field.
     */
    lateinit var intentData: String
    /**
     * When true, back navigation only finishes this screen, and the flag is passed on to
     * ReplaceSignTaskActivity. Only getIntentData writes it.
     */
    var isEnterFromQueue = false
        private set
    /**
     * Mirrored into mViewModel.isHistoryEnter whenever the extra is present.
     */
    private var isHistory = false
    /**
     * Built on first use in initWidget. Tapping a signer row's child view copies that signer's
     * address in EIP-55 checksum form.
     */
    val adapter: AddressAdapterAdapter by lazy {
        val addressAdapterAdapter = AddressAdapterAdapter()
        addressAdapterAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemChildClickListener
            copyContent(addressAdapterAdapter.getItem(position).wallet_address.formatEip55Address())
        }
        return@lazy addressAdapterAdapter
    }

    /**
     * Registers every view-model observer, and each one redraws only its own part of the screen.
     * transferDetail drives most of the layout, and the three enable flags drive the bottom
     * buttons.
     */
    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // Closes the sign-wallet dialog kept in pop once signing succeeds.
        mViewModel.signResult.observe(this) {
            showToast(getString(R.string.sign_success))
            pop?.dismiss()
        }
        // Execution succeeded, so the box-change event is posted for owner or threshold tasks
        // before the success snack is shown with its navigation action.
        mViewModel.transferHexData.observe(this) {
            doNotificationSaveBoxSetting()
            showTopSnackView(
                getString(R.string.exe_success),
                false,
                true,
                action = NavigateAfterConfirm(this)
            )
        }
        // The execute, reject and sign buttons follow the view model's permission flags, which
        // initWidget sets to false first.
        mViewModel.executeData.observe(this) {
            mDataBinding.tvImplement.isEnabled = it
        }
        mViewModel.replaceData.observe(this) {
            mDataBinding.tvReject.isEnabled = it
        }
        mViewModel.signData.observe(this) {
            mDataBinding.tvSign.isEnabled = it
            // If signing is not allowed, the tip explains why from transStatus, for example status
            // 2 shows wait_exe and status 6 shows time_out. A status not listed here leaves the
            // previous tip text in place.
            if (!it) {
                when (mViewModel.transStatus.value) {
                    1 -> {
                        mDataBinding.tvTips.text = getString(R.string.sign_ing)
                    }
                    2 -> {
                        mDataBinding.tvTips.text = getString(R.string.wait_exe)
                    }
                    3 -> {
                        mDataBinding.tvTips.text = getString(R.string.has_finhsh)
                    }
                    5 -> {
                        mDataBinding.tvTips.text = getString(R.string.has_invlid)
                    }
                    6 -> {
                        mDataBinding.tvTips.text = getString(R.string.time_out)
                    }
                    8 -> {
                        mDataBinding.tvTips.text = getString(R.string.exe_ing)
                    }
                    10 -> {
                        mDataBinding.tvTips.text = getString(R.string.fail)
                    }
                }
            } else {
                mDataBinding.tvTips.text = getString(R.string.need_sign_tips)
            }
        }
        mViewModel.transferDetail.observe(this) {
            // Types 10 to 13 fill the receive and box-create sections. These types need
            // token_decimals, because the !! throws a NullPointerException when it is null.
            if (it.type in 10..13) {
                mDataBinding.llTaskReceive.transAmount.text =
                    Convert.fromWei(
                        it.data,
                        EthService.getUnitByBit(it.token_decimals!!)
                    )
                        .toString() + it.token_name

                mDataBinding.llBoxCreate.createBoxAddress.text = it.from.formatEip55Address()
                    .ellipsisAddress(5)
                mDataBinding.llBoxCreate.tvTxHashId.text = it.hash?.ellipsisAddress(5)
            }
            // Type 7 shows the same box-create fields, but takes the hash from tx_hash instead of
            // hash.
            if (it.type == 7) {
                mDataBinding.llBoxCreate.createBoxAddress.text = it.from.formatEip55Address()
                    .ellipsisAddress(5)
                mDataBinding.llBoxCreate.tvTxHashId.text = it.tx_hash?.ellipsisAddress(5)
            }
            if (it.type == 4 || it.type == 5) {
                mDataBinding.llMultiSeting.tvChangeAddress.text =
                    it.change_owner?.formatEip55Address()?.ellipsisAddress(5)
            }
            // Status 1 offers sharing for signatures and status 2 offers sharing for execution;
            // any other status hides both share buttons.
            if (it.status == 1) {
                mDataBinding.tvShareSign.visibility = View.VISIBLE
                mDataBinding.tvShareTask.visibility = View.GONE
            } else if (it.status == 2) {
                mDataBinding.tvShareSign.visibility = View.GONE
                mDataBinding.tvShareTask.visibility = View.VISIBLE
            } else {
                mDataBinding.tvShareSign.visibility = View.GONE
                mDataBinding.tvShareTask.visibility = View.GONE
            }
            // The executor address and finish time appear only after an executor has been
            // recorded.
            if (!TextUtils.isEmpty(it.executor)) {
                mDataBinding.tvExeAddress.text =
                    it.executor?.formatEip55Address()?.ellipsisAddress(5)

                mDataBinding.tvFinishTime.visibility = View.VISIBLE
                mDataBinding.tvExeAddress.visibility = View.VISIBLE
            } else {
                mDataBinding.tvFinishTime.visibility = View.GONE
                mDataBinding.tvExeAddress.visibility = View.GONE
            }
            // Once a chain hash exists, the titles switch to the hash label and every hash field
            // shows it shortened to 10 leading and 10 trailing characters. Before that, the full
            // task id is shown instead.
            if (!TextUtils.isEmpty(it.tx_hash)) {
                mDataBinding.llConfirm.tvTaskTitle.text = getString(R.string.task_the_hash)
                mDataBinding.llReplace.tvTaskTitle.text = getString(R.string.task_the_hash)
                mDataBinding.llMultiSeting.tvTaskTitle.text = getString(R.string.task_the_hash)
                mDataBinding.llConfirm.tvTxHashId.text =
                    mViewModel.transferDetail.value?.tx_hash.toString().ellipsisAddress()
                mDataBinding.llReplace.tvTxHashId.text =
                    mViewModel.transferDetail.value?.tx_hash.toString().ellipsisAddress()
                mDataBinding.llMultiSeting.tvTxHashId.text =
                    mViewModel.transferDetail.value?.tx_hash.toString().ellipsisAddress()

                mDataBinding.llConfirm.tvFromStatus.text = getString(R.string.transfer_out)
                mDataBinding.llBoxCreate.tvTxHashId.text =
                    mViewModel.transferDetail.value?.tx_hash.toString().ellipsisAddress()
                mDataBinding.llTaskReceive.tvTxHashId.text =
                    mViewModel.transferDetail.value?.tx_hash.toString().ellipsisAddress()

            } else {
                mDataBinding.llConfirm.tvTaskTitle.text = getString(R.string.task_hash)
                mDataBinding.llReplace.tvTaskTitle.text = getString(R.string.task_hash)
                mDataBinding.llMultiSeting.tvTaskTitle.text = getString(R.string.task_hash)
                mDataBinding.llConfirm.tvTxHashId.text =
                    mViewModel.transferDetail.value?.transaction_id.toString()
                mDataBinding.llReplace.tvTxHashId.text =
                    mViewModel.transferDetail.value?.transaction_id.toString()
                mDataBinding.llMultiSeting.tvTxHashId.text =
                    mViewModel.transferDetail.value?.transaction_id.toString()
            }
            // The sender is shortened to 5 characters per side and the recipient to 10. The
            // sender's name comes from the current wallet, cut by subStrByLen to a length of 6.
            mDataBinding.llConfirm.tvFrom.text =
                it.from.formatEip55Address().ellipsisAddress(5)
            mDataBinding.llConfirm.tvFromName.text = TextViewUtils.subStrByLen(
                WalletManager.getInstance().getCurWallet().getWalletName(), 6
            )
            mDataBinding.llConfirm.tvTo.text = it.to.formatEip55Address().ellipsisAddress(10)
            mDataBinding.llTaskReceive.tvTo.text = it.from.formatEip55Address().ellipsisAddress(5)

            mDataBinding.llConfirm.tvTransferTitle.text = getString(R.string.text_transfer)

            // Step one is always marked done. The adapter gets a mutable copy of the signer list,
            // so the adapter's changes do not touch the detail object.
            mDataBinding.ivStep1.isChecked = true
            adapter.setNewInstance(it.signers.toMutableList())

            // Shows signatures collected against the threshold: 2 signers with a threshold of 3
            // gives "<confirm_sign>(2/3)".
            mDataBinding.ivStep2.text =
                String.format(
                    "%s(%s/%d)",
                    getString(R.string.confirm_sign),
                    it.signers.size.toString(),
                    it.threshold
                )

            // Status 1 shows sign and reject, status 2 shows execute only, and status 3 hides the
            // bottom bar. Other statuses keep whatever visibility was set before.
            when (it.status) {
                1 -> {
                    mDataBinding.llBottomOp.visibility = View.VISIBLE
                    mDataBinding.tvSign.visibility = View.VISIBLE
                    mDataBinding.tvReject.visibility = View.VISIBLE
                    mDataBinding.tvImplement.visibility = View.GONE
                }
                2 -> {
                    mDataBinding.llBottomOp.visibility = View.VISIBLE
                    mDataBinding.tvTips.text = getString(R.string.wait_exe)
                    mDataBinding.tvImplement.visibility = View.VISIBLE
                    mDataBinding.tvSign.visibility = View.GONE
                    mDataBinding.tvReject.visibility = View.GONE
                }
                3 -> {
                    mDataBinding.tvTips.text = getString(R.string.has_finhsh)
                    mDataBinding.tvImplement.isEnabled = false
                    mDataBinding.llBottomOp.visibility = View.GONE
                }
            }
            // The amount is written only when the token decimals are known. toValue then cuts it
            // to six decimals and turns zero or negative values into "0".
            it.token_decimals?.toInt()?.let { decimal ->
                mDataBinding.llConfirm.transAmount.text =
                    Convert.fromWei(
                        it.data,
                        EthService.getUnitByBit(decimal)
                    )
                        .toString().toValue() + it.token_name
            }
        }
        mViewModel.optionData.observe(this) {
        }
        // shardData is a flow read through asLiveData, and it answers WalletListAction. Success
        // data is cast without a check to a list of wallet items.
        mViewModel.shardData.asLiveData().observe(this) { state ->
            if (state is RequestState.Success<*>) {
                showWalletListPop(state.data as List<WalletListItemBean>)
            }
        }
    }

    /**
     * Keys of the intent extras. SAFE_BOX_ADDRESS and TRANSACTION_ID also serve as the two
     * accepted enterType values.
     */
    companion object {
        private const val TRANSACTION_ID = "transaction_id"
        private const val NET_ID = "netId"
        private const val IS_ENTER_FROM_QUEUE = "isEnterFromQueue"
        private const val ENTER_TYPE = "enterType"
        private const val SAFE_BOX_ADDRESS = "safe_box_address"
        private const val IS_HISTORY_ENTER = "isHistoryEnter"
        private const val TYPE = "type"
    }

    /**
     * Posts a SaveBoxChangeEvent only for add-owner, change-threshold and remove-owner inputs, so
     * listeners can refresh that box on that chain. Nothing is posted if the detail has not
     * loaded.
     */
    fun doNotificationSaveBoxSetting() {
        val needSave = when (mViewModel.signInputData) {
            is SignInputData.AddOwnerWithThreshold,
            is SignInputData.ChangeThreshold,
            is SignInputData.RemoveOwner,
            -> {
                true
            }
            else -> {
                false
            }
        }
        if (needSave) {
            // chain_id is narrowed with toInt for the event, so a value outside the Int range
            // would be truncated.
            mViewModel.transferDetail.value?.let {
                LiveEventBus
                    .get(SaveBoxChangeEvent::class.java)
                    .post(
                        SaveBoxChangeEvent(
                            saveBoxAddress = it.safe_box_address,
                            chainId = it.chain_id.toInt()
                        )
                    )
            }
        }

    }

    /**
     * A task opened from anywhere other than the queue returns to the wallet home screen before
     * this activity finishes.
     */
    override fun onBackPressed() {
        if (!isEnterFromQueue)
            startActivity(Intent(this, MainWalletHomeActivity::class.java))
        finish()
    }

    /**
     * Sets up views and listeners. The permission flags start as false, so the buttons stay
     * disabled until the view model answers.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        setTitleText(R.string.task_detail)
        mViewModel.executeData.value = false
        mViewModel.signData.value = false
        mViewModel.replaceData.value = false
        mDataBinding.refreshLayout.setOnRefreshListener {
            loadData()
            // The refresh spinner stops right after the reload is requested and does not wait for
            // the reload to finish.
            it.finishRefresh()
        }
        mDataBinding.rvAddressList.layoutManager = LinearLayoutManager(this)

        mDataBinding.apply {
            vm = mViewModel
        }

        // Must run before enterType and intentData are read below, because both are lateinit.
        getIntentData(intent)
        mDataBinding.rvAddressList.adapter = adapter

        mViewModel.type = enterType
        mViewModel.intentData = intentData

        mDataBinding.tvShareTask.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            shareTx()
        }

        mDataBinding.tvShareSign.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            shareTx()
        }

        // optionData 2 makes showWalletListPop open the executor list, and the sign button's value
        // of 1 opens the sign picker instead.
        mDataBinding.tvImplement.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            mViewModel.optionData.value = 2
            mViewModel.dispatchAction(MultiSignatureTransConfirmAction.WalletListAction)
        }

        // Rejecting opens ReplaceSignTaskActivity with the whole detail under "taskDetail" and the
        // queue flag. The tap does nothing until the detail has loaded.
        mDataBinding.tvReject.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            mViewModel.transferDetail.value?.let {
                val intent = Intent(this, ReplaceSignTaskActivity::class.java)
                fillIntentArguments(
                    intent,
                    arrayOf("taskDetail" to it, IS_ENTER_FROM_QUEUE to isEnterFromQueue)
                )
                startActivity(intent)
            }
        }
        mDataBinding.tvSign.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            mViewModel.optionData.value = 1
            mViewModel.dispatchAction(MultiSignatureTransConfirmAction.WalletListAction)
        }

        // Copies the full executor address in checksum form, not the shortened text on screen.
        mDataBinding.tvExeAddress.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            mViewModel.transferDetail.value?.executor?.formatEip55Address()?.let {
                copyContent(
                    it
                )
            }
        }
        mDataBinding.llConfirm.tvTo.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            mViewModel.transferDetail.value?.to?.formatEip55Address()?.let { it1 ->
                copyContent(
                    it1
                )
            }
        }

        // Each of these three views copies the task's sender address, whichever section it belongs
        // to.
        arrayOf<View>(
            mDataBinding.llConfirm.tvFrom,
            mDataBinding.llTaskReceive.tvTo,
            mDataBinding.llBoxCreate.createBoxAddress
        ).forEach {
            it
                .setOnClickListener { view ->
                    if (!ViewDoubleClickCheck.onClick(view)) return@setOnClickListener
                    mViewModel.transferDetail.value?.from?.formatEip55Address()?.let { it1 ->
                        copyContent(
                            it1
                        )
                    }
                }
        }

        // The changed owner is copied as stored, without checksum formatting.
        mDataBinding.llMultiSeting.tvChangeAddress.setOnClickListener { view ->
            if (!ViewDoubleClickCheck.onClick(view)) return@setOnClickListener
            mViewModel.transferDetail.value?.change_owner?.let { it1 -> copyContent(it1) }
        }
        // Every hash field copies tx_hash. When no hash exists yet, the field shows the task id
        // but a tap copies nothing.
        arrayOf<View>(
            mDataBinding.llConfirm.tvTxHashId, mDataBinding.llReplace.tvTxHashId,
            mDataBinding.llBoxCreate.tvTxHashId,
            mDataBinding.llTaskReceive.tvTxHashId,
            mDataBinding.llMultiSeting.tvTxHashId
        ).forEach {
            it
                .setOnClickListener { view ->
                    if (!ViewDoubleClickCheck.onClick(view)) return@setOnClickListener
                    mViewModel.transferDetail.value?.tx_hash?.let { it1 -> copyContent(it1) }
                }
        }
    }

    /**
     * The success toast appears only when CopyUtils.copy reports true.
     */
    fun copyContent(content: String) {
        if (CopyUtils.copy(this, content)) {
            showNoticeToast(getString(R.string.copy_success))
        }
    }

    /**
     * An optional extra overwrites its field only when it is present, so on a new intent a missing
     * extra keeps the earlier value. ENTER_TYPE is required, and its !! throws if it is absent.
     * Absent numeric values default to 0 only when the key exists.
     */
    fun getIntentData(intent: Intent) {
        if (intent.hasExtra(IS_HISTORY_ENTER)) {
            isHistory = intent.getBooleanExtra(IS_HISTORY_ENTER, false)
            mViewModel.isHistoryEnter = isHistory
        }
        if (intent.hasExtra(IS_ENTER_FROM_QUEUE))
            isEnterFromQueue = intent.getBooleanExtra(IS_ENTER_FROM_QUEUE, false)
        if (intent.hasExtra(NET_ID)) {
            mViewModel.chainId = intent.getIntExtra(NET_ID, 0)
        }
        if (intent.hasExtra(TYPE)) {
            mViewModel.historyType = intent.getIntExtra(TYPE, 0)
        }
        enterType = intent.extras!!.getString(ENTER_TYPE)!!
        mViewModel.type = enterType
        if (enterType == SAFE_BOX_ADDRESS) {
            intentData = intent.extras!!.getString(SAFE_BOX_ADDRESS)!!
            mViewModel.intentData = intentData
        } else if (enterType == TRANSACTION_ID) {
            intentData = intent.extras!!.getString(TRANSACTION_ID)!!
            mViewModel.intentData = intentData
        }
    }

    /**
     * Option 1 maps the wallets to sign choices with the first one preselected. The dialog is
     * stored in pop so signResult can close it, and onDone passes the chosen wallets and password
     * to checkPsd. Any other option lists the wallets, and picking one makes it the executor for
     * showTaskDetailPop.
     */
    fun showWalletListPop(list: List<WalletListItemBean>) {
        if (mViewModel.optionData.value == 1) {
            val listWallet = list.mapIndexed { index, walletListItemBean ->
                SignWalletInfo(
                    info = walletListItemBean.name,
                    address = walletListItemBean.address,
                    isSelect = index == 0
                )
            }
            pop = DialogCommonUtils.showSignWalletListDialog(
                activity = this,
                data = listWallet.toMutableList(),
                onlySelect = false,
                onDone = { select, psd ->
                    mViewModel.checkPsd(psd, select, this)
                }
            )
        } else {
            UiFunction.showCommonPopDialog(
                this, this, true,
                R.layout.pop_wallet_list
            ) {
                    popupView,
                    popupBinding ->
                (popupBinding as PopWalletListBinding).apply {

                    popTitle.text = this@MultiSignatureTransConfirmActivity
                        .context
                        ?.getString(R.string.wallet_list)
                    ivClose.setOnClickListener {
                        if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                        popupView.dismiss()
                    }
                    rvAddressList.layoutManager =
                        LinearLayoutManager(this@MultiSignatureTransConfirmActivity.context)
                    rvAddressList.adapter = WalletListAdapterAdapter().apply {
                        setNewInstance(
                            list.toMutableList()
                        )
                        // Picking a wallet closes the list after the confirmation pop opens.
                        notifyDataSetChanged()
                        setOnItemClickListener { adapter, view, position ->
                            if (!ViewDoubleClickCheck.onClick(
                                    view
                                )
                            ) return@setOnItemClickListener
                            val item = adapter.data[position] as WalletListItemBean
                            showTaskDetailPop(SignWalletInfo(item.name, item.address, true))
                            popupView.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Confirmation pop for owner and threshold tasks. Type 4 labels an added owner and type 5 a
     * removed one. Type 6 hides the owner row and shows only the new threshold. The fee shows "≈"
     * with the trimmed gas fee, or "0" before gas loads, plus the network's token name.
     */
    fun showOwnerChangeDialog(
        net: NetTypeBean,
        exeWalletInfo: SignWalletInfo,
    ) {
        UiFunction.showCommonPopDialog(
            this, this, centerPop = false,
            R.layout.pop_change_owner_task_detail
        ) { popupView, binding ->
            mViewModel.transferDetail.value?.let {
                (binding as PopChangeOwnerTaskDetailBinding).apply {
                    when (it.type) {
                        4 -> {
                            tvAddress.text = it.change_owner
                            tvOwnerTitle.text =
                                this@MultiSignatureTransConfirmActivity.getString(R.string.add_owner_wallet)
                        }
                        5 -> {
                            tvAddress.text = it.change_owner
                            tvOwnerTitle.text =
                                this@MultiSignatureTransConfirmActivity.getString(R.string.remove_owner_wallet)
                        }
                        6 -> {
                            tvOwnerTitle.visibility = View.GONE
                            tvAddress.visibility = View.GONE
                            lineView0.visibility = View.GONE
                            tvAddress.visibility = View.GONE
                        }
                    }
                    newSignCount.text = it.change_threshold_to.toString()

                    dialogOrderConfirmTo.text = it.from
                    exeAddress.text = exeWalletInfo.address
                    tvFee.text =
                        "≈${
                            mViewModel.gasData.value?.gasFee?.toValue() ?: "0"
                        } ${net.token_name}"
                    ivClose3.setOnClickListener { view ->
                        if (!ViewDoubleClickCheck.onClick(view)) return@setOnClickListener
                        popupView.dismiss()
                    }
                    dialogOrderConfirmBtnDone.setOnClickListener { view ->
                        if (!ViewDoubleClickCheck.onClick(view)) return@setOnClickListener
                        // Done leads to the password pop, which receives this pop.
                        showPsdPop(popupView, exeWalletInfo)
                    }
                }
            }

        }
    }

    /**
     * Looks up the network by the task's chain id and chooses a pop by type: 4 to 6 get the
     * owner-change pop, 9 gets the reject pop, and every other type gets the transfer pop. Every
     * confirm button leads to showPsdPop with the same executor.
     */
    fun showTaskDetailPop(
        exeWalletInfo: SignWalletInfo,
    ) {
        mViewModel.transferDetail.value?.let {
            val net = NetTypeBeanDaoUtil.getNetTypeBeanByNet(it.chain_id.toInt())

            if (it.type == 4 || it.type == 5 || it.type == 6) {
                showOwnerChangeDialog(net, exeWalletInfo)
            } else if (it.type == 9) {
                UiFunction.showCommonPopDialog(
                    this, this, centerPop = false,
                    R.layout.pop_reject_task_detail
                ) { popupView, binding ->
                    mViewModel.transferDetail.value?.let {
                        (binding as PopRejectTaskDetailBinding).apply {

                            dialogOrderConfirmTo.text = it.from
                            // In the reject layout the executor address goes into the gas field
                            // and the fee goes into the from field.
                            dialogOrderConfirmGas.text = exeWalletInfo.address
                            dialogOrderConfirmFrom.text =
                                "≈${
                                    mViewModel.gasData.value?.gasFee?.toValue() ?: "0"
                                } ${net.token_name}"
                            ivClose3.setOnClickListener { view ->
                                if (!ViewDoubleClickCheck.onClick(view)) return@setOnClickListener
                                popupView.dismiss()
                            }
                            dialogOrderConfirmBtnDone.setOnClickListener { view ->
                                if (!ViewDoubleClickCheck.onClick(view)) return@setOnClickListener
                                showPsdPop(popupView, exeWalletInfo)
                            }
                        }
                    }
                }
            } else {
                UiFunction.showCommonPopDialog(
                    this, this, centerPop = false,
                    R.layout.pop_task_detail
                ) { popupView, binding ->
                    mViewModel.transferDetail.value?.let { trans ->
                        (binding as PopTaskDetailBinding).apply {
                            if (trans.type == 9) {
                                dialogOrderConfirmValue.visibility = View.GONE
                                receiveAddressTitle.visibility = View.GONE
                                tvPayAddressTitle.visibility = View.GONE
                                dialogOrderConfirmInfo.visibility = View.GONE
                                dialogOrderConfirmTo.visibility = View.GONE
                            }
                            // Reuses the amount already drawn on the main screen, so it carries
                            // the same six-decimal formatting and token name.
                            dialogOrderConfirmValue.text =
                                mDataBinding.llConfirm.transAmount.text

                            dialogOrderConfirmInfo.text = trans.to
                            dialogOrderConfirmTo.text = trans.from
                            dialogOrderConfirmGas.text = exeWalletInfo.address

                            dialogOrderConfirmFrom.text =
                                "≈${
                                    mViewModel.gasData.value?.gasFee?.toValue() ?: "0"
                                } ${net.token_name}"
                            ivClose3.setOnClickListener { view ->
                                if (!ViewDoubleClickCheck.onClick(view)) return@setOnClickListener
                                popupView.dismiss()
                            }
                            dialogOrderConfirmBtnDone.setOnClickListener { view ->
                                if (!ViewDoubleClickCheck.onClick(view)) return@setOnClickListener
                                showPsdPop(popupView, exeWalletInfo)

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the password entry at the bottom of the screen. An outside touch does not close it,
     * and it is destroyed on dismiss. It receives the confirmation pop and the chosen executor.
     */
    fun showPsdPop(popupView: BasePopupView?, exeWalletInfo: SignWalletInfo) {
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Bottom)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                PasswordPopupView(
                    activity = this@MultiSignatureTransConfirmActivity,
                    popupView = popupView,
                    exeWalletInfo = exeWalletInfo,
                    this@MultiSignatureTransConfirmActivity.context
                )
            )
            .show()
    }

    /**
     * Re-reads the extras for a task delivered to this instance and reloads its detail. Unlike
     * loadData, it does not request gas again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            getIntentData(this)
            mViewModel.getTransDetail()
        }
    }

    /**
     * The sign-wallet dialog opened by showWalletListPop. signResult dismisses it.
     */
    var pop: BasePopupView? = null

    /**
     * Called for the first load and on pull-to-refresh; it fetches the task detail and the gas
     * estimate.
     */
    override fun loadData() {
        mViewModel.getTransDetail()
        mViewModel.getGas()
    }

    /**
     * Opens the QR share screen with the task id and chain id as strings. Status 1 asks for a
     * confirmation QR, and every other status, including null, asks for an execution QR.
     */
    fun shareTx() {
        mViewModel.transferDetail.value?.let {
            val intent = Intent(this, ShareTaskQrActivity::class.java)
            fillIntentArguments(
                intent,
                arrayOf(
                    "transaction_id" to it.transaction_id.toString(),
                    "net_id" to it.chain_id.toString(),
                    "qr_type" to
                        when (it.status) {
                            1 -> {
                                "qr_wait_confirm"
                            }
                            2, null -> {
                                "qr_wait_exe"
                            }
                            else -> {
                                "qr_wait_exe"
                            }
                        }
                )
            )
            startActivity(intent)
        }
    }

    /**
     * Actions the view model accepts from this screen. The only one here requests the wallet list.
     */
    sealed class MultiSignatureTransConfirmAction {
        object WalletListAction : MultiSignatureTransConfirmAction()
    }
}

/**
 * Shortens the text to its first and last [keep] characters joined by "..." once it is longer
 * than [keep]; a null or empty text gives "".
 */
private fun String?.ellipsisAddress(keep: Int = 10): String {
    if (TextUtils.isEmpty(this)) return ""
    val text = this!!
    val length = text.length
    // Text no longer than keep is returned whole. With keep 5, a 42-character address becomes 5
    // characters + "..." + 5 characters, 13 in all.
    if (length < keep + 1) return text
    return text.substring(0, keep) + "..." + text.substring(length - keep, length)
}

/** Shows a positive amount with at most six decimals, rounded down; anything else gives "0". */
private fun String.toValue(): String =
    if (isNotEmpty() && BigDecimal(this) > BigDecimal.ZERO) {
        // "0.123456789" becomes "0.123456" because the extra digits are cut, not rounded.
        // "10.000000" strips to 1E+1, which toPlainString prints as "10". A text that is not a
        // number makes BigDecimal throw NumberFormatException.
        BigDecimal(this).setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
    } else {
        "0"
    }

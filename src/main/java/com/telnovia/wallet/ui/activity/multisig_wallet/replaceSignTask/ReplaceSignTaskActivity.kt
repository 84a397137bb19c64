/*
 * Shows a multisig transfer task that is being replaced and lets the user either re-sign it as a
 * new transfer or reject it. The TransferDetail parcelable from the intent is put into the view
 * model's transferDetail LiveData in initWidget, and its observer fills the confirm, replace and
 * multi-setting panels. Signing opens an asset picker and then TransferCoinActivity with the task
 * attached, switching the current wallet first when the task's safe box wallet is not the current
 * one. Rejecting runs a notice pop, then a wallet and password picker, then rejectTransfer; each
 * newTaskInfo value the view model then emits opens MultiSignatureTransConfirmActivity.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.replaceSignTask

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import com.android.common.ViewDoubleClickCheck
import com.android.common.fillIntentArguments
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.CurrencyDaoUtil
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.dapp.DialogCommonUtils
import com.telnovia.wallet.databinding.ActivityReplaceSignTaskBinding
import com.telnovia.wallet.databinding.PopTaskSuccessBinding
import com.telnovia.wallet.mvi.base.BaseVmActivity
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.UiFunction
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletAdapterAdapter
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletInfo
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.TransferDetail
import com.telnovia.wallet.ui.activity.transfercoin.TransferCoinActivity
import com.telnovia.wallet.ui.dialog.DappSelectAssetsDialog
import com.telnovia.wallet.util.TextViewUtils
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.ui.activity.add_nft.AddNftEvent
import com.lxj.xpopup.core.BasePopupView
import java.math.BigDecimal
import java.security.MessageDigest
import java.util.Locale
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.greenrobot.eventbus.EventBus
import org.web3j.utils.Convert

class ReplaceSignTaskActivity :
    BaseVmActivity<ReplaceSignTaskViewModel, ActivityReplaceSignTaskBinding>(R.layout.activity_replace_sign_task) {

    /**
     * Read lazily on first use in initWidget; both non-null assertions throw if the intent has no
     * extras or no "taskDetail" parcelable, so every caller must supply it.
     */
    val transferDetail by lazy {
        intent.extras!!.getParcelable<TransferDetail>("taskDetail")!!
    }

    private val adapter by lazy { SignWalletAdapterAdapter() }

    /**
     * Passed on unchanged to the confirm screen; stays false when the launching intent has no such
     * extra.
     */
    private var isEnterFromQueue: Boolean = false


    override fun createObserver() {
        // Every task the view model emits opens the confirm screen keyed by its transaction id,
        // carrying isEnterFromQueue along.
        mViewModel.newTaskInfo.observe(this) { newTask ->
            Intent(this, MultiSignatureTransConfirmActivity::class.java).apply {
                fillIntentArguments(
                    this, arrayOf(
                        "enterType" to "transaction_id",
                        "transaction_id" to newTask.transaction_id.toString(),
                        "isEnterFromQueue" to isEnterFromQueue
                    )
                )
                startActivity(this)
            }
        }

        mViewModel.transferDetail.observe(this) { transferDetailData ->
            if ((transferDetailData.type == 4) or (transferDetailData.type == 5)) {
                mDataBinding.llMultiSeting.tvChangeAddress.text =
                    transferDetailData.change_owner?.encodeToChecksumAddres()?.omitAddress(5)
            }
            // Keeps 5 characters at each end, so "0x52908400098527886E0F7030069857D2E4169EE7"
            // shows as "0x529...69EE7"; the to address below keeps 10 at each end.
            mDataBinding.llConfirm.tvFrom.text =
                transferDetailData.from.encodeToChecksumAddres().omitAddress(5)
            // Shows the current wallet's name cut by subStrByLen to length 6, not a name looked up
            // from the from address.
            mDataBinding.llConfirm.tvFromName.text =
                TextViewUtils.subStrByLen(WalletManager.getInstance().getCurWallet().walletName, 6)
            mDataBinding.llConfirm.tvTo.text =
                transferDetailData.to.encodeToChecksumAddres().omitAddress(10)

            // The same transaction id is written into all three panels so whichever one the layout
            // shows has it.
            mDataBinding.llConfirm.tvTxHashId.text =
                transferDetailData.transaction_id.toString()
            mDataBinding.llReplace.tvTxHashId.text =
                transferDetailData.transaction_id.toString()
            mDataBinding.llMultiSeting.tvTxHashId.text =
                transferDetailData.transaction_id.toString()
            mDataBinding.llConfirm.tvTransferTitle.text = getString(R.string.text_transfer)


            // The amount line is filled only when token_decimals is present; without it the text
            // keeps its previous value.
            transferDetailData.token_decimals?.toInt()?.let {
                val unit = EthService.getUnitByBit(it)
                // data is taken as the raw integer amount and scaled by the unit EthService
                // returns for that decimal count.
                val depositNmu = Convert.fromWei(transferDetailData.data, unit).toString()
                val balanceStr =
                    if (depositNmu.isNotEmpty()) BigDecimal(depositNmu).let { balance ->
                        if (balance > BigDecimal.ZERO) {
                            // Rounds down to 6 decimals and drops trailing zeros, so 0.12345678
                            // becomes "0.123456" and 2.500000 becomes "2.5"; toPlainString keeps
                            // 10 from printing as "1E+1". Zero or negative amounts show "0".
                            balance.setScale(6, BigDecimal.ROUND_DOWN).stripTrailingZeros()
                                .toPlainString()
                        } else "0"
                    }
                    else "0"

                // Amount and token name are joined with no space, e.g. "2.5USDT".
                mDataBinding.llConfirm.transAmount.text = "$balanceStr${transferDetailData.token_name}"
            }
        }
    }

    /**
     * Builds a mixed-case checksum address from the Keccak-256 hash of the lowercase hex address.
     */
    private fun String.encodeToChecksumAddres(): String {
        // Removes every "0x" occurrence, not just a prefix, and lowercases so the hash input
        // matches the EIP-55 mixed-case checksum scheme.
        val address = (if (contains("0x")) replace("0x", "") else this).lowercase(Locale.ROOT)
        val digest: MessageDigest = Keccak.Digest256()
        val bytes = address.toByteArray(Charsets.UTF_8)
        // address.length works as the byte count because hex characters are single-byte in UTF-8.
        digest.update(bytes, 0, address.length)
        // The hash hex string has 64 characters, so each of the 40 address positions has a
        // matching nibble at the same index.
        val hash = Hex.toHexString(digest.digest())
        var result = "0x"
        // Digits are copied as-is, letters a-f are uppercased when the hash nibble at that index
        // is 8 or more (hash 'c' = 12 turns 'a' into 'A', hash '3' keeps it lowercase), and any
        // other character is dropped.
        address.forEachIndexed { index, char ->
            if ("0123456789".contains(char)) {
                result += address[index]
            } else if ("abcdef".contains(char)) {
                result += if (hash[index].toString().toInt(16) > 7) address[index].uppercaseChar() else address[index]
            }
        }
        return result
    }

    /**
     * Keeps the first and last [keep] characters, joined by "...".
     */
    private fun String.omitAddress(keep: Int): String =
        if (TextUtils.isEmpty(this)) ""
        else if (length >= keep + 1) substring(0, keep) + "..." + substring(length - keep, length)
        else this

    override fun initWidget(savedInstanceState: Bundle?) {
        setTitleText(getString(R.string.replace_task))
        // Checked explicitly so the field keeps its default unless the caller set the extra.
        if (intent.hasExtra("isEnterFromQueue")) {
            isEnterFromQueue = intent.getBooleanExtra("isEnterFromQueue", false)
        }
        mDataBinding.vm = mViewModel

        // Setting the LiveData triggers the transferDetail observer in createObserver, which fills
        // the screen.
        mViewModel.transferDetail.value = transferDetail

        mDataBinding.tvSign.setOnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                // The task's safe box address must exist as a local wallet; otherwise the
                // no_box_notice message is posted instead of opening anything.
                val curWalletInfo = WalletDaoUtil.getWalletInfoByAddress(transferDetail.safe_box_address)
                if (null != curWalletInfo) {
                    // The coin list is read for the safe box wallet before any wallet switch, so
                    // the picker offers that wallet's assets either way.
                    val curCoinList = CurrencyDaoUtil.getAllCurrencyCoinInfoEntityList(
                        curWalletInfo.address, curWalletInfo.netId, null
                    )
                    // Case-insensitive compare; when the current wallet differs, the switch is
                    // confirmed in a pop, the wallet is changed and an AddNftEvent for the default
                    // chain is posted before the asset picker opens.
                    if (WalletManager.getInstance().getCurWallet().address.lowercase(Locale.ROOT)
                        != curWalletInfo.address.lowercase(Locale.ROOT)
                    ) {
                        showChangeWalletPop {
                            WalletManager.getInstance().changeWallet(curWalletInfo)
                            EventBus.getDefault()
                                .post(AddNftEvent(GlobalSpUtil.getDefaultChain(), true))
                            DappSelectAssetsDialog(this@ReplaceSignTaskActivity, curCoinList) {
                                Intent(
                                    this, TransferCoinActivity::class.java
                                ).run {
                                    fillIntentArguments(
                                        this, arrayOf(
                                            "currencyInfo" to it,
                                            "walletBalance" to it.balance,
                                            TransferCoinActivity.MULTI_SIGN_TRANS to transferDetail,
                                        )
                                    )
                                    this@ReplaceSignTaskActivity.startActivity(this)
                                }
                            }.show()
                        }
                    } else {
                        // Same wallet already active: go straight to the asset picker, passing the
                        // chosen coin, its balance and the task to TransferCoinActivity.
                        DappSelectAssetsDialog(this, curCoinList) {
                            Intent(
                                this, TransferCoinActivity::class.java
                            ).run {
                                fillIntentArguments(
                                    this, arrayOf(
                                        "currencyInfo" to it,
                                        "walletBalance" to it.balance,
                                        TransferCoinActivity.MULTI_SIGN_TRANS to transferDetail,
                                    )
                                )
                                this@ReplaceSignTaskActivity.startActivity(this)
                            }
                        }.show()
                    }
                } else {
                    // hintMsg is the view model's message channel; no navigation happens in this
                    // case.
                    mViewModel.hintMsg.value = getString(R.string.no_box_notice)
                }
        }

        mDataBinding.tvReject.setOnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                showRejectNoticePop()
        }
    }
    /**
     * The passed function runs only when confirm is tapped, and runs before the pop is dismissed;
     * cancel just dismisses.
     */
    fun showChangeWalletPop(function: () -> Unit) {
        UiFunction.showCommonPopDialog(this, this, false, R.layout.pop_task_success,
            false) { pop: BasePopupView, binding: ViewDataBinding ->
            binding as PopTaskSuccessBinding
            binding.tvPopTitle.text = getString(R.string.re_transfer)
            binding.tvContent.text = getString(R.string.box_change_notick)

            binding.tvFinish.text = getString(R.string.text_cancel)
            binding.tvToTaskDetail.text = getString(R.string.confirm)
            binding.tvToTaskDetail.setOnClickListener {
                    if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                    function.invoke()
                    pop.dismiss()
            }
            binding.tvFinish.setOnClickListener {
                    if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                    pop.dismiss()
            }
        }
    }
    fun showRejectNoticePop() {
        UiFunction.showCommonPopDialog(this, this, false, R.layout.pop_task_success,
            false) { pop: BasePopupView, binding: ViewDataBinding ->
            binding as PopTaskSuccessBinding
            binding.tvPopTitle.text = getString(R.string.reject_this_task)
            binding.tvContent.text = getString(R.string.reject_tips)

            binding.tvFinish.text = getString(R.string.text_cancel)
            binding.tvToTaskDetail.text = getString(R.string.confirm_task)

            binding.tvToTaskDetail.setOnClickListener {
                    if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                    // dismissWith opens the signer picker only after this pop has closed, so the
                    // two dialogs never overlap.
                    pop.dismissWith { showSignSelectPop() }
            }
            binding.tvFinish.setOnClickListener {
                    if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                    pop.dismiss()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun showSignSelectPop() {
        // Candidates are local wallets whose lowercased address is among the task owners and whose
        // chain type is Ethereum; the first match is preselected.
        WalletManager.getInstance().getWalletInfoList().subscribe {
            // With no task or null owners the list is empty, so the dialog opens with no signers.
            val owners = (mViewModel.transferDetail.value as TransferDetail?)?.owners?: emptyList()
            val walletOwnersAddresses = owners.map { it.wallet_address.lowercase(Locale.ROOT) }

            val curWalletList = mutableListOf<SignWalletInfo>().apply {
                it.filter { walletInfo ->
                    walletOwnersAddresses.contains(walletInfo.address.lowercase(Locale.ROOT))
                }.filter { curNetWalletInfo ->
                    curNetWalletInfo.chainType == BlockchainType.Ethereum.type
                }.forEachIndexed { index, walletInfo ->
                    add(SignWalletInfo(walletInfo.walletName, walletInfo.address, index == 0))
                }
            }
            // The entered password unlocks the key pair of the chosen wallet; on failure its
            // message is toasted, on success the reject call runs only if a task is still set.
            DialogCommonUtils.showSignWalletListDialog(this, curWalletList, false) { select, password ->
                WalletManager.getInstance().getWalletECKeyPair(context, password, select.address)
                    .subscribe({
                        if ((mViewModel.transferDetail.value as TransferDetail?) != null) {
                            mViewModel.rejectTransfer(it.privateKey, select)
                        }
                    }, {
                        it.message?.let { message -> showToast(message, true) }
                    })
            }
        }
    }

    /**
     * Nothing is fetched here; all data comes from the intent's TransferDetail.
     */
    override fun loadData() {
    }

    sealed class ReplaceSignTaskAction {

    }

    companion object {
    }
}

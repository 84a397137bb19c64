/*
 * Lets the user change how many owner confirmations a multisig wallet needs and submit that
 * change. initWidget seeds the view model from walletInfo and wires the plus, minus and confirm
 * buttons. Confirm runs the view model's check, and the wallet list it loads arrives through
 * shardData. Picking a wallet sets the signing owner, fetches a nonce, then calls changeThreshold,
 * and a posted commit result opens the success popup.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.asLiveData

import com.android.common.ViewDoubleClickCheck
import com.android.common.fillIntentArguments
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.dao.util.formatEip55Address
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityChangeSignPersonsBinding
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.mvi.RequestState
import com.telnovia.wallet.ui.activity.multisig_wallet.BoxWalletActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletAdapterAdapter

class ChangeSignPersonsActivity :
    BoxWalletActivity<ChangeSignPersonsViewModel, ActivityChangeSignPersonsBinding>(R.layout.activity_change_sign_persons) {
    private val adapter by lazy { SignWalletAdapterAdapter() }
    sealed class ChangeSignPersonsAction {}

    override fun initWidget(savedInstanceState: Bundle?) {
        setTitleText(getString(R.string.change_confirm_count))
        mDataBinding.vm = mViewModel
        mDataBinding.tvConfrim.setOnClickListener {
            // A false result from ViewDoubleClickCheck.onClick drops the tap, so quick repeated
            // taps do not run the check twice; every button here uses the same guard.
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            mViewModel.doCommitCheck()
        }
        // signerCount and threshold both start from the wallet's current threshold, and isChange
        // starts false, so pressing confirm before any change only posts the hint in
        // doCommitCheck.
        mViewModel.waleltInfo = walletInfo
        mViewModel.totalCount.value = WalletDaoUtil.getOwnerCount(walletInfo)
        mViewModel.signerCount.value = walletInfo.threshold.toInt()
        mViewModel.threshold = walletInfo.threshold.toInt()
        mViewModel.isChange.value = false
        mDataBinding.tvAdd.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            mViewModel.changeSigneCount(true)
        }
        mDataBinding.tvSub.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            mViewModel.changeSigneCount(false)
        }

    }

    override fun loadData() {

    }

    override fun createObserver() {
        // Any value posted to commitResultData opens the success popup.
        mViewModel.commitResultData.observe(this) {
            showSuccessPop()
        }
        // shardData is a flow read as LiveData; only Success states are acted on, and others are
        // ignored.
        mViewModel.shardData.asLiveData().observe(this) {
            if (it is RequestState.Success) {
                showWalletListPop(it.data) {
                    // The address picked in the popup is stored in EIP-55 form as owners, and
                    // changeThreshold runs only inside getNonce's callback, after the nonce step.
                    mViewModel.owners = it.signerAddress.formatEip55Address()
                    mViewModel.getNonce {
                        mViewModel.changeThreshold()
                    }
                }
            }
        }
    }


    fun showSuccessPop() {
        showTaskSuccess { pop, binding ->
            binding.tvToTaskDetail.setOnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) {
                    return@setOnClickListener
                }
                // The stored result supplies the transaction_id for the confirm screen; finish
                // still runs when no result is present.
                mViewModel.commitResultData.value?.let {
                    val intent = Intent(
                        this@ChangeSignPersonsActivity,
                        MultiSignatureTransConfirmActivity::class.java
                    )
                    intent.fillIntentArguments(
                        "enterType" to "transaction_id",
                        "transaction_id" to it.transaction_id.toString(),
                        "isEnterFromQueue" to false
                    )
                    startActivity(intent)
                }
                finish()
            }
            binding.tvFinish.setOnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) {
                    return@setOnClickListener
                }
                startActivity(
                    Intent(
                        this@ChangeSignPersonsActivity,
                        MainWalletHomeActivity::class.java
                    )
                )
                finish()
            }
        }

    }

    override fun onBackPressed() {
        // Before a result exists, back behaves normally; after a submission it opens the home
        // screen and closes this one.
        if (mViewModel.commitResultData.value == null) {
            super.onBackPressed()
        } else {
            startActivity(
                Intent(
                    this@ChangeSignPersonsActivity,
                    MainWalletHomeActivity::class.java
                )
            )
            finish()
        }
    }
}

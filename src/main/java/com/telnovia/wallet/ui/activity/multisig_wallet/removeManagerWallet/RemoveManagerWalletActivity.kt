/*
 * Lets the user propose removing one owner from a multisig box wallet and choose the signature
 * threshold that will follow. initWidget fills the view model with the wallet, the owner item from
 * the intent and starting counts, and wires the buttons. When shardData reports success, the user
 * picks a signing wallet, and removeOwner runs through the getNonce callback. A commit result then
 * opens a success popup. Back navigation changes once a result exists.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.removeManagerWallet

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData

import com.android.common.fillIntentArguments
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.dao.util.formatEip55Address
import com.telnovia.multisig_wallet.entity.Signer
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityRemoveManagerWalletBinding
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.mvi.RequestState
import com.telnovia.wallet.ui.activity.createBox.BoxOwnerItem
import com.telnovia.wallet.ui.activity.multisig_wallet.BoxWalletActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmActivity

class RemoveManagerWalletActivity :
    BoxWalletActivity<RemoveManagerWalletViewModel, ActivityRemoveManagerWalletBinding>(
        R.layout.activity_remove_manager_wallet
    ) {
    abstract class RemoveManagerWalletAction {}

    companion object {}

    val boxItem by lazy {
        // The intent must carry a BoxOwnerItem under "removeBoxItem"; otherwise the !! or the cast
        // throws on first access.
        intent.getParcelableExtra<Parcelable>("removeBoxItem")!! as BoxOwnerItem
    }

    override fun onBackPressed() {
        // Before any commit result, back works normally. After one, back opens the home screen and
        // finishes this activity.
        if (mViewModel.commitResultData.value == null) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this, MainWalletHomeActivity::class.java))
            finish()
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        setTitleText(R.string.remove_manager_wallet)
        mDataBinding.vm = mViewModel
        mViewModel.waleltInfo = walletInfo
        mViewModel.boxItem.value = boxItem
        // Owner count after removal, unless that would reach zero. For example, 3 owners gives 2,
        // while 1 owner stays 1.
        if (WalletDaoUtil.getOwnerCount(walletInfo) - 1 > 0) {
            mViewModel.totalCount.value = WalletDaoUtil.getOwnerCount(walletInfo) - 1
        } else {
            mViewModel.totalCount.value = WalletDaoUtil.getOwnerCount(walletInfo)
        }

        // Threshold drops by one only when it exceeds the remaining owners and stays above zero.
        // For example, threshold 3 with 2 remaining gives 2, and threshold 4 with 2 remaining
        // gives only 3.
        if (walletInfo.threshold.toInt() > mViewModel.totalCount.value!!.toInt()) {
            if (walletInfo.threshold.toInt() - 1 > 0) {
                mViewModel.signerCount.value = walletInfo.threshold.toInt() - 1
            } else {
                mViewModel.signerCount.value = walletInfo.threshold.toInt()
            }
        } else {
            mViewModel.signerCount.value = walletInfo.threshold.toInt()
        }

        mViewModel.threshold = walletInfo.threshold.toInt()
        // owners holds the checksummed address of the owner being removed.
        mViewModel.owners = boxItem.address.formatEip55Address()
        mViewModel.isChange.value = false
        mDataBinding.tvRemoveConfirm.setOnClickListener {
            mViewModel.doCommitCheck()
        }

        boxItem.apply {
            // Shorten the address to its first and last five characters
            var addressText = address.formatEip55Address()
            // Addresses shorter than 6 characters are shown whole. A 42-character address becomes
            // 5 + "..." + 5 = 13 characters.
            if (TextUtils.isEmpty(addressText)) {
                addressText = ""
            } else if (addressText.length >= 6) {
                addressText = addressText.substring(0, 5) + "..." +
                        addressText.substring(addressText.length - 5, addressText.length)
            }
            mDataBinding.tvAddress.text = addressText
            mDataBinding.tvName.text = name
            // A blank or whitespace-only name hides the name view.
            mDataBinding.tvName.visibility = if (name.trim().isEmpty()) View.GONE else View.VISIBLE
        }

        // Minus and plus both go through changeSigneCount, with false lowering and true raising
        // the count.
        mDataBinding.tvSub.setOnClickListener {
            mViewModel.changeSigneCount(false)
        }

        mDataBinding.tvAdd.setOnClickListener {
            mViewModel.changeSigneCount(true)
        }
    }

    override fun loadData() {

    }

    override fun createObserver() {
        // Each new commit result opens the success popup.
        mViewModel.commitResultData.observe(this, Observer {
            showSuccessPop()
        })

        mViewModel.shardData.asLiveData().observe(this, Observer { requestState ->
            if (requestState is RequestState.Success) {
                // Only a Success state acts. The chosen wallet is stored in signerData before
                // getNonce is called, and removeOwner runs only when getNonce invokes its
                // callback.
                showWalletListPop(requestState.data, operation = { it ->
                    mViewModel.signerData.value = it
                    mViewModel.getNonce {
                        mViewModel.removeOwner()
                    }
                })
            }

        })

    }

    fun showSuccessPop() {
        showTaskSuccess(onBinding = { pop, it ->
            it.tvToTaskDetail.setOnClickListener { itView ->
                mViewModel.commitResultData.value?.apply {
                    val intent = Intent(
                        this@RemoveManagerWalletActivity,
                        MultiSignatureTransConfirmActivity::class.java
                    )
                    // Opens the confirmation screen by transaction id, flagged as not entered from
                    // the queue, and then closes this activity.
                    fillIntentArguments(
                        intent,
                        arrayOf<Pair<String, Any?>>(
                            "enterType" to "transaction_id",
                            "transaction_id" to transaction_id.toString(),
                            "isEnterFromQueue" to false
                        )
                    )
                    startActivity(intent)
                    finish()
                }
                pop.dismiss()
            }
            it.tvFinish.setOnClickListener { itView ->
                startActivity(Intent(this, MainWalletHomeActivity::class.java))
                finish()
            }
        })
    }

}

/*
 * Shows a multisig box wallet's owners and its signing threshold, and opens the screens that
 * import, remove or add an owner or change the threshold. loadData reads the "wallet" address
 * extra and asks the view model to load that wallet. Each new walletInfo value is matched against
 * the non-multisig wallet list, so each owner address gets a local wallet name or an empty one.
 * isContainData switches the owner list between editable and read-only, and a SaveBoxChangeEvent
 * reloads the wallet. Removing an owner and changing the threshold are refused with a hint when
 * the box has only one owner.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.safeManagement

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.android.common.ViewDoubleClickCheck
import com.android.common.fillIntentArguments
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivitySafeManagementBinding
import com.telnovia.wallet.mvi.base.BaseVmActivity
import com.telnovia.wallet.ui.activity.createBox.BoxOwnerItem
import com.telnovia.wallet.ui.activity.import_wallet.ImportWalletActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.BoxWalletActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.addManagerWallet.AddManagerWalletActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.ChangeSignPersonsActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.SaveBoxChangeEvent
import com.telnovia.wallet.ui.activity.multisig_wallet.removeManagerWallet.RemoveManagerWalletActivity
import com.telnovia.wallet.util.WalletManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 安全管理
 */
class SafeManagementActivity : BaseVmActivity<SafeManagementViewModel, ActivitySafeManagementBinding>(R.layout.activity_safe_management) {

    val adapter by lazy { OwnerItemAdapter() }


    @SuppressLint("CheckResult")
    override fun createObserver() {
        mViewModel.walletInfo.observe(this) {
            // Each walletInfo emission subscribes again to the wallet list, which is used only to
            // look up owner names.
            WalletManager.getInstance().walletInfoListWithOutMultiSign.subscribe { list ->
                val addressList = it.owners.split(",")
                // Owners come as a comma-separated string, and each address is matched with
                // compareAddress. For example, owners "0xA,0xB" with only 0xA stored locally as
                // "Main" gives items ("0xA","Main") and ("0xB","").
                val mutableList = addressList.map { item -> list.find { one -> WalletManager.getInstance().compareAddress(one.address, item) }.run {
                    this?.run {
                        BoxOwnerItem(item, this.walletName)
                    }?:BoxOwnerItem(item, "")
                } }.toMutableList()
                adapter.setNewInstance(mutableList)
                // For example, threshold 2 with three owner addresses shows "2/3". The size counts
                // split entries, so an empty owners string still counts as 1.
                mDataBinding.tvConfirms.text = "${it.threshold}/${mutableList.size}"
            }
        }
        mViewModel.isContainData.observe(this) {
            // isContainData is true when a locally held wallet is among the owners. Otherwise the
            // list is shown read-only.
            adapter.setIsReadOnly(!it)
        }

        // After a box change is saved elsewhere, re-reading the intent reloads the wallet and
        // fetches its state again from the network.
        LiveEventBus.get(SaveBoxChangeEvent::class.java).observe(this) {
            loadData()
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        setTitleText(R.string.box_manage)
        mDataBinding.vm = mViewModel
        mDataBinding.rvManager.adapter = adapter
        // Child clicks go through ViewDoubleClickCheck first, and a rejected repeat click returns
        // without doing anything.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (!ViewDoubleClickCheck.onClick(view)){
                return@setOnItemChildClickListener
            }
            when(view.id){
                R.id.btn_import->{
                    startActivity(Intent(this, ImportWalletActivity::class.java))
                }
                R.id.btn_remove->{
                    mViewModel.walletInfo.value?.let {
                        // A box with one owner cannot lose that owner, so a hint is posted instead
                        // of opening the removal screen.
                        if (WalletDaoUtil.getOwnerCount(it) == 1){
                            mViewModel.hintMsg.value = getString(R.string.box_remove_error)
                        }else{
                            startActivity(Intent(this, RemoveManagerWalletActivity::class.java).apply {
                                // The removal screen receives both the whole wallet and the owner
                                // item that was clicked.
                                fillIntentArguments(BoxWalletActivity.WALLET_Info to it, "removeBoxItem" to adapter.getItem(position))
                            })
                        }
                    }

                }
            }

        }
        mDataBinding.tvAddManager.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)){
                return@setOnClickListener
            }
            // Nothing opens until a wallet has been loaded into walletInfo.
            mViewModel.walletInfo.value?.let {
                startActivity(Intent(this, AddManagerWalletActivity::class.java).apply {
                    fillIntentArguments(BoxWalletActivity.WALLET_Info to it)
                })
            }
        }
        mDataBinding.clChangeSingCount.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)){
                return@setOnClickListener
            }
            mViewModel.walletInfo.value?.let {
                // This is the same single-owner guard that the removal button uses.
                if (WalletDaoUtil.getOwnerCount(it) == 1){
                    mViewModel.hintMsg.value = getString(R.string.change_confirm_error_tips)
                }else{
                    startActivity(Intent(this, ChangeSignPersonsActivity::class.java).apply {
                        fillIntentArguments(BoxWalletActivity.WALLET_Info to it)
                    })
                }
            }
        }
        mDataBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getSafeWallet()
            // 根据当前状态结束刷新或加载更多
            mDataBinding.refreshLayout.apply {
                when(state){
                    RefreshState.Refreshing -> finishRefresh()
                    RefreshState.Loading -> finishLoadMore()
                    else -> { /* 不处理其他状态 */ }
                }
            }
        }
    }

    override fun loadData() {
        // Without the "wallet" extra nothing is loaded, and the list stays empty.
        intent.getStringExtra("wallet")?.let {
            mViewModel.getCurrentWallet(it)
        }
    }

    companion object

    sealed class SafeManagementAction{

    }

}

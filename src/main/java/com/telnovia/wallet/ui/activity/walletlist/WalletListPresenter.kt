/*
 * Refreshes multi-sign wallets by re-importing them from the network that matches each wallet's
 * netId, then persists the result and notifies the view. getSaveTransHexStatus passes every wallet
 * in the manager's multi-sign list to updateStatus. updateStatus either re-imports at once or
 * first polls a transaction's status through EthService. It keeps polling every 5 seconds while
 * the status is 8, then stores the status and re-imports. The job field holds the latest launched
 * coroutine, and detachView cancels it.
 */
package com.telnovia.wallet.ui.activity.walletlist

import com.android.common.base.BasePresenter
import com.telnovia.dao.entity.TransHexEntity
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.dao.util.WalletTransferDaoUtil
import com.telnovia.multisig_wallet.MultiSignWalletService
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.util.WalletManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WalletListPresenter : BasePresenter<IWalletListContract.View>() {

    /**
     * 重新导入Save钱包并保存更新后的钱包信息
     */
    fun updateSaveBox(info: WalletInfo) {
        // Each call replaces job with a new MainScope coroutine, so detachView cancels only the
        // most recently started one.
        job = MainScope().launch {

            // The network lookup runs before the switch to IO, and its rpc_url and net_id feed the
            // import call.
            val netType =
                NetTypeBeanDaoUtil.getNetTypeBeanByNet(info.netId.toInt())

            withContext(Dispatchers.IO) {
                flow {
                    val wallet: WalletInfo? = MultiSignWalletService.importMultiSignWallet(
                        netType.rpc_url,
                        info.walletName,
                        info.address,
                        netType.net_id.toInt()
                    )
                    // A null import emits nothing, so collect never runs and the stored wallet and
                    // view are left untouched.
                    wallet?.let { emit(it) }
                }.catch {

                }.flowOn(Dispatchers.IO).collect { wallet ->
                    withContext(Dispatchers.Main) {
                        wallet.let {
                            // The freshly imported wallet takes over active, id and the creation
                            // hex from the old record, so the saved copy keeps the existing id.
                            it.active = info.active
                            it.id = info.id
                            it.createMultiSignWalletHex = info.createMultiSignWalletHex
                            WalletDaoUtil.saveWalletInfo(it)
                            // The manager's current wallet is replaced only when the old record's
                            // address matches it.
                            if (WalletManager.getInstance().compareAddress(info.address)) {
                                WalletManager.getInstance().curWallet = it
                            }
                            getView()?.updateSaveBoxSuccess(it)
                        }
                    }
                }
            }

        }
    }

    fun getSaveTransHexStatus() {
        val saveList: MutableList<WalletInfo> = WalletManager.getInstance().multiWalletInfoList
        // No transaction entity is passed here, so every wallet goes straight through
        // updateStatus's else branch to updateSaveBox.
        for (info in saveList) {
            updateStatus(info)
        }
    }

    fun updateStatus(info: WalletInfo, transHexEntity: TransHexEntity? = null) {
        if (transHexEntity != null) {
            EthService.getTransStatusByHex(
                info.netId.toInt(),
                transHexEntity.hash,
                object : EthService.TransferReceiptCallBack {

                    override fun onSuccess(status: Int) {
                        // Status 8 schedules the same check again after 5000 ms through the view's
                        // activity; when the view or activity is null, no retry is scheduled.
                        if (status==8){
                            getView()?.baseActivity?.postDelayed({
                                updateStatus(info,transHexEntity)
                            },5000)
                        }
                        else{
                            // Any other status is written to the entity and persisted before the
                            // wallet is re-imported.
                            transHexEntity.status = status
                            WalletTransferDaoUtil.saveOrUpdate(transHexEntity)
                            updateSaveBox(info)
                        }

                    }

                    override fun onError(error: String) {

                    }
                })
        } else {
            updateSaveBox(info)

        }
    }

    var job: Job? = null
    /**
     * The base detach runs first, then the pending import coroutine is cancelled.
     */
    override fun detachView() {
        super.detachView()
        job?.cancel()
    }
}

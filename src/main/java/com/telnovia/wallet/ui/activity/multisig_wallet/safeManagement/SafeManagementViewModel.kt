/*
 * Holds the multisig wallet being managed and whether this device stores any of its owners.
 * getCurrentWallet accepts only a multisig wallet from WalletManager, stores it, computes
 * isContainData and then calls getSafeWallet. getSafeWallet imports the wallet again over the RPC
 * of its network, keeps the local fields, saves it and recomputes the flag. walletInfo must be set
 * before getSafeWallet runs, because every read of it there uses !!.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.safeManagement

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.multisig_wallet.MultiSignWalletService
import com.telnovia.wallet.mvi.base.BaseViewModel
import com.telnovia.wallet.mvi.liveData.BooleanLiveData
import com.telnovia.wallet.mvi.liveData.IntLiveData
import com.telnovia.wallet.mvi.requestWeb3Rs
import com.telnovia.wallet.util.WalletManager

class SafeManagementViewModel(application: Application) : BaseViewModel(application) {




    fun getCurrentWallet(addr:String){
        val wallet = WalletManager.getInstance().getWalletByAddress(addr)
        wallet?.let {
            if (it.isMultiSignWallet){
                walletInfo.value = it
                checkIsReadOnlyBox()
                getSafeWallet()
            }
        }
    }

    /**
     * The flag is true when any stored non-multisig wallet other than this box has its address
     * contained in the lowercased owners string. A missing wallet or empty owners gives false.
     */
    fun checkIsReadOnlyBox(){
        walletInfo.value?.let { wallet ->
            WalletDaoUtil.getOwnerCount(wallet)
            val owners = wallet.owners.lowercase()
            if (TextUtils.isEmpty(owners)){
                isContainData.value = false
            }else{
                var isContainData = false
                val walletList = WalletDaoUtil.getAllWalletInfo()
                walletList?.let { list ->
                    for (index in list.indices) {
                        val walletInfo = list[index]
                        // This skips the box itself and other multisig wallets, so only plain
                        // wallets count as held owners.
                        if (!wallet.address.equals(walletInfo.address, ignoreCase = true) && !walletInfo.isMultiSignWallet){
                            // The match is a substring check on the joined owners string, not a
                            // comparison of exact entries.
                            if (owners.contains(walletInfo.address.lowercase())){
                                isContainData = true
                            }
                        }

                    }
                }
                this.isContainData.value = isContainData

            }
        }?:let {
            isContainData.value = false
        }

    }



    val walletInfo = MutableLiveData<WalletInfo>()

    val isContainData = BooleanLiveData()

    /**
     * ownerCount is declared but never assigned in this class.
     */
    val ownerCount = IntLiveData()

    /**
     * 获取多签钱包
     */
    fun getSafeWallet(){
        // The network record is looked up by the wallet's netId and supplies the RPC URL and the
        // chain id for the import.
        val netBean = NetTypeBeanDaoUtil.getNetTypeBeanByNet(walletInfo.value!!.netId.toInt())
        requestWeb3Rs({
            MultiSignWalletService.importMultiSignWallet(netBean.rpc_url, walletInfo.value!!.walletName, walletInfo.value!!.address, netBean.net_id.toInt())
        }, { wallet ->
            wallet?.let {
                // The imported wallet is given the active flag, id and creation hex of the stored
                // wallet before it is saved.
                wallet.active = walletInfo.value!!.active
                wallet.id = walletInfo.value!!.id
                wallet.createMultiSignWalletHex = walletInfo.value!!.createMultiSignWalletHex

                WalletDaoUtil.saveWalletInfo(wallet)
                // When compareAddress matches this address, WalletManager's curWallet is replaced
                // as well.
                if (WalletManager.getInstance().compareAddress(wallet.address)){
                    WalletManager.getInstance().curWallet = wallet
                }
                walletInfo.value = wallet
                checkIsReadOnlyBox()
            }
        }, showErrorToast = false)
    }
    fun dispatchAction(action: SafeManagementActivity.SafeManagementAction) {

    }

}

/*
 * Base activity for screens in the multisig wallet package. It gives subclasses the wallet passed
 * in the launching intent and two shared popups. One is a signer picker that checks a password
 * before acting, and the other is a task success dialog whose content the caller fills in.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet

import androidx.databinding.ViewDataBinding
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.multisig_wallet.entity.Signer
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.WalletListItemBean
import com.telnovia.wallet.dapp.DialogCommonUtils
import com.telnovia.wallet.databinding.PopTaskSuccessBinding
import com.telnovia.wallet.mvi.base.BaseVmActivity
import com.telnovia.wallet.ui.UiFunction
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletInfo
import com.lxj.xpopup.core.BasePopupView

abstract class BoxWalletActivity<VM : BoxWalletViewModel, DB : ViewDataBinding>(layoutId: Int) :
    BaseVmActivity<VM, DB>(layoutId) {
    companion object {
        val WALLET_Info = "walletInfo"
    }

    /**
     * Read on first access, so it must not be touched before the intent is available; a missing
     * extra makes the !! throw.
     */
    val walletInfo: WalletInfo by lazy {
        intent.getParcelableExtra(WALLET_Info)!!
    }

    fun showWalletListPop(
        items: List<WalletListItemBean>,
        operation: (signerInfo: Signer) -> Unit
    ) {
        // The first wallet starts selected, so the dialog opens with a default signer.
        val signWalletInfoList = items.mapIndexed { index, baseWalletInfo ->
            SignWalletInfo(
                info = baseWalletInfo.name,
                address = baseWalletInfo.address,
                isSelect = index == 0,
            )
        }.toMutableList()

        DialogCommonUtils.showSignWalletListDialog(
            activity = this,
            data = signWalletInfoList,
            onlySelect = false
        ) { select: SignWalletInfo, pwd: String ->
            mViewModel.checkPsdPsd(this@BoxWalletActivity, pwd, select) { signer ->
                operation.invoke(signer)
            }
        }
    }

    fun showTaskSuccess(onBinding: (pop: BasePopupView, binding: PopTaskSuccessBinding) -> Unit) {
        UiFunction.showCommonPopDialog(
            owner = this,
            context = this,
            isBottomAnim = false,
            layoutId = R.layout.pop_task_success,
            isAllowScroll = false,
        ) { pop, dataBinding ->
            val binding = dataBinding as PopTaskSuccessBinding
            // The cast only holds if pop_task_success generates PopTaskSuccessBinding; the caller
            // then receives the popup and its binding to set the content.
            onBinding.invoke(pop, binding)
        }
    }
}

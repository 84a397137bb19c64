/*
 * A view model built on BoxWalletViewModel whose commit check only calls the inherited
 * getWalletListData.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.removeManagerWallet

import android.app.Application
import com.telnovia.wallet.ui.activity.multisig_wallet.BoxWalletViewModel

class RemoveManagerWalletViewModel(application: Application) : BoxWalletViewModel(application) {

    fun doCommitCheck() {

        getWalletListData()
    }

    fun dispatchAction(action: RemoveManagerWalletActivity.RemoveManagerWalletAction) {
    }
}

/*
 * Guards the confirm action: with no change to the signer count it posts a hint message, otherwise
 * it starts loading the wallet list that the activity shows for picking a signer.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons

import android.app.Application

import com.blankj.utilcode.util.StringUtils
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.activity.multisig_wallet.BoxWalletViewModel

class ChangeSignPersonsViewModel(application: Application) : BoxWalletViewModel(application) {

    fun doCommitCheck() {
        if (!isChange.value!!) {
            hintMsg.value = StringUtils.getString(R.string.change_sign_hint)
        } else {
            getWalletListData()
        }
    }
}

/*
 * Checks the typed address before a transfer is confirmed: it finds the trimmed address's chain
 * type, and only when that matches the current wallet and errorCheck is empty does the confirm
 * dialog open; otherwise a toast shows.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import android.text.TextUtils
import com.telnovia.wallet.R
import com.telnovia.wallet.util.ExpandWalletManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransferCoinActivityOnClick(val activity: TransferCoinActivity, val errorCheck: String) {
    suspend fun run() {
        val chainType =
            ExpandWalletManger.checkBlockchainType(activity, activity.mBinding.etAddress.editableText.toString().trim()) {
            }
        if (chainType.toInt() != activity.curWallet.chainType) {
            activity.showToast(activity.getString(R.string.text_error_address), true)
        } else {
            // Both the confirm dialog and the errorCheck toast run on the Main dispatcher.
            withContext(Dispatchers.Main) {
                if (TextUtils.isEmpty(errorCheck)) {
                    activity.showConfirmDialog()
                }else{
                    activity.showToast(errorCheck, true)
                }
            }
        }
    }
}

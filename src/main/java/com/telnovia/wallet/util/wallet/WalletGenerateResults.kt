/*
 * Callback holder: wallet operations report either a WalletInfo or an error message.
 */
package com.telnovia.wallet.util.wallet

import com.telnovia.dao.entity.WalletInfo

class WalletHelper {
    interface WalletGenerateResults  {
        fun onSuccess(wallet: WalletInfo)
        fun onFail(error:String)
    }
}

/*
 * Holds no state for the share QR screen, and its dispatch method matches no action cases.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.shareTaskQr

import android.app.Application

import com.telnovia.wallet.mvi.base.BaseViewModel

class ShareTaskQrViewModel(application: Application) : BaseViewModel(application){


    fun dispatchAction(action: ShareTaskQrActivity.ShareTaskQrAction){
        when(action){
        }
    }

}

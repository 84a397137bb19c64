/*
 * View model for that screen; dispatchAction's only branch is an empty else, so every action is
 * ignored.
 */
package com.telnovia.multisig_wallet.ui.activity.other

import android.app.Application

import com.telnovia.wallet.mvi.base.BaseViewModel

class OtherActivityViewModel(application: Application) : BaseViewModel(application) {


    fun dispatchAction(action: OtherActivityActivity.OtherActivityAction) {
        when(action){
            else -> {}
        }
    }

}

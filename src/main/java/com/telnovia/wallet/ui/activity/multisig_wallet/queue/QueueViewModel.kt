/*
 * Holds state for the queue screen. QueueActivity sets showHistoryDivider to true only while the
 * history page is shown, and dispatchAction ignores every action.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue

import android.app.Application
import com.telnovia.wallet.mvi.base.BaseViewModel
import com.telnovia.wallet.mvi.liveData.BooleanLiveData

class QueueViewModel(application: Application) : BaseViewModel(application) {

    fun dispatchAction(action: QueueActivity.QueueAction) {
        when (action) {
            else -> {}
        }
    }

    val showHistoryDivider = BooleanLiveData()
}

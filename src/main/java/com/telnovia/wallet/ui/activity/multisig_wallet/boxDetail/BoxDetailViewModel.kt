/*
 * Holds in boxInfoData the BoxInfo that BoxDetailActivity takes from its intent. The activity's
 * data-bound layout gets this model as vm and reads the box from there.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.boxDetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.telnovia.wallet.mvi.base.BaseViewModel
import com.telnovia.wallet.ui.activity.multisig_wallet.boxMain.BoxInfo

class BoxDetailViewModel(application: Application) : BaseViewModel(application) {
    val boxInfoData = MutableLiveData<BoxInfo>()

    fun dispatchAction(action: BoxDetailActivity.BoxDetailAction){
    }
}

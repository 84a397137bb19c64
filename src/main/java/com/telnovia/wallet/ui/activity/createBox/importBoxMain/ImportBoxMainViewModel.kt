/*
 * Gives the import screen CreateBoxViewModel's state: addressData, netType, importResult and
 * importWallet, which the fragment uses.
 */
package com.telnovia.wallet.ui.activity.createBox.importBoxMain

import android.app.Application
import com.telnovia.wallet.ui.activity.createBox.CreateBoxViewModel

class ImportBoxMainViewModel(application: Application) : CreateBoxViewModel(application) {

    fun dispatchAction(action: ImportBoxMainFragment.ImportBoxMainAction) {
    }
}

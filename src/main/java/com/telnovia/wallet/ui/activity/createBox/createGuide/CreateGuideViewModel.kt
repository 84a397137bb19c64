/*
 * Holds the guide screen's view model; dispatchAction accepts a createGuideAction and does nothing
 * with it.
 */
package com.telnovia.wallet.ui.activity.createBox.createGuide

import android.app.Application

import com.telnovia.wallet.ui.activity.createBox.CreateBoxViewModel

class CreateGuideViewModel(application: Application) : CreateBoxViewModel(application) {

    fun dispatchAction(action: CreateGuideFragment.createGuideAction) {
    }
}

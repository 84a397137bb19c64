/*
 * Gives the main create screen its own view model class, adding no members to CreateBoxViewModel.
 */
package com.telnovia.wallet.ui.activity.createBox.createBoxMain

import android.app.Application

import com.telnovia.wallet.ui.activity.createBox.CreateBoxViewModel

class CreateBoxMainViewModel(application: Application) : CreateBoxViewModel(application) {


}

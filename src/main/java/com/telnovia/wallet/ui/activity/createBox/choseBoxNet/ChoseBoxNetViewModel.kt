/*
 * Gives the network picker its own view model class, adding no members to CreateBoxViewModel.
 */
package com.telnovia.wallet.ui.activity.createBox.choseBoxNet

import android.app.Application

import com.telnovia.wallet.ui.activity.createBox.CreateBoxViewModel

class ChoseBoxNetViewModel(application: Application) : CreateBoxViewModel(application) {


}

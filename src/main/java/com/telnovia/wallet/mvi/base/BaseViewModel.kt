package com.telnovia.wallet.mvi.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * The pages observe these: a loading message to show, true to hide the loading, a hint to toast.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val showAppLoading = MutableLiveData<String>()

    val hideAppLoading = MutableLiveData<Boolean>()

    val hintMsg = MutableLiveData<String>()

    var page = 1

    var pageSize = 20
}

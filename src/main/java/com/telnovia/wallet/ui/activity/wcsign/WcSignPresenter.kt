package com.telnovia.wallet.ui.activity.wcsign

import com.android.common.base.BasePresenter

/**
 * @description 钱包签名界面Presenter
 */
class WcSignPresenter : BasePresenter<Any>()

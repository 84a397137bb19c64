package com.telnovia.wallet.ui.activity.add_coin

import com.android.common.base.BasePresenter

/**
 * description ：添加token presenter
 */
class AddCoinPresenter : BasePresenter<Any>()

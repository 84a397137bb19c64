package com.telnovia.wallet.ui.asset

import com.android.common.base.BasePresenter

// 资产管理Presenter
class AssetPresenter : BasePresenter<Any>()

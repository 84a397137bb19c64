/*
 * Presenter with no logic of its own, created by WcAuthActivity.
 */
package com.telnovia.wallet.ui.activity.wcauth

import com.android.common.base.BasePresenter

class WcAuthPresenter : BasePresenter<Any?>() {}

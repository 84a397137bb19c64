/*
 * Empty presenter with no logic, created by WalletConnectV2Activity.createPresenter.
 */
package com.telnovia.wallet.wc2

import com.android.common.base.BasePresenter

class Wc2ListPresenter : BasePresenter<Any?>()

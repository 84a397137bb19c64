/*
 * An empty presenter typed to Any, so it needs no view contract.
 */
package com.telnovia.wallet.ui.activity.exchange

import com.android.common.base.BasePresenter

class ExchangePresenter : BasePresenter<Any>() {
}

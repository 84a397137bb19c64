/*
 * On the main dispatcher, passes a non-empty refreshed transaction list to the view, flagged as
 * cached; any other call does nothing.
 */
package com.telnovia.wallet.ui.currency

import com.telnovia.wallet.bean.TransDetailBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CurrencyPresenter.getTronTransListResult(refresh: Boolean, transList: List<TransDetailBean>) = withContext(Dispatchers.Main) {
    if (refresh && transList.isNotEmpty()) {
        view?.getTransDetailSuccess(transList, refresh, true)
    }
}

/*
 * A suspend callback that hands a fetched transaction list to the view on the main thread.
 */
package com.telnovia.wallet.ui.currency

import com.telnovia.wallet.bean.TransDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Tron20TransListRefresh(private val refresh: Boolean, private val presenter: CurrencyPresenter) : suspend (List<TransDetailBean>) -> Unit {

    override suspend fun invoke(value: List<TransDetailBean>) {
        // Switches to Main because this block calls into the view.
        withContext(Dispatchers.Main) {
            // With refresh false, or an empty list, the view is not called; a null view is skipped
            // by the safe call.
            if (refresh && value.isNotEmpty()) {
                presenter.view?.getTransDetailSuccess(value, refresh, true)
            }
        }
    }
}

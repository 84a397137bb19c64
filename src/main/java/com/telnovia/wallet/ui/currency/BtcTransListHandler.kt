package com.telnovia.wallet.ui.currency

import com.telnovia.wallet.bean.TransDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows a non-empty cached list on the main thread when refreshing.
 */
internal class BtcTransListHandler(
    val refresh: Boolean,
    private val presenter: CurrencyPresenter
) {
  suspend fun invoke(list: List<TransDetailBean>) {

    withContext(Dispatchers.Main) {
      // Non-refresh calls, empty lists and a null view show nothing, leaving the view as it is.
      if (refresh) {
        if (list.isNotEmpty()) {
          presenter.view?.getTransDetailSuccess(list, refresh, true)
        }
      }
    }
  }
}

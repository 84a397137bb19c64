/*
 * Treats each upstream value only as a trigger: every emission runs one transaction fetch for the
 * address and emits the resulting pair downstream.
 */
package com.telnovia.wallet.ui.currency

import com.telnovia.wallet.util.wallet.TronManger
import io.horizontalsystems.tronkit.network.TransactionData
import kotlinx.coroutines.flow.FlowCollector

class TronTransCollector<T>(private val collector: FlowCollector<Pair<List<TransactionData>, String>>, private val address: String, private val onlyTo: Boolean?, private val onlyFrom: Boolean?, private val presenter: CurrencyPresenter)
    : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The fingerprint is read from the presenter at each emission, not at construction time.
        val result = TronManger.getTransactions(address, onlyTo, onlyFrom, 20, presenter.mTronFingerprint)
        collector.emit(result)
    }
}

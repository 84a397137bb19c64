/*
 * Makes a flow of transaction-fetch results, where each value of the source flow starts one fetch
 * through TronTransCollector.
 */
package com.telnovia.wallet.ui.currency

import io.horizontalsystems.tronkit.network.TransactionData
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TronTransFlow(private val source : Flow<Any>, private val address: String, private val onlyTo: Boolean?, private val onlyFrom: Boolean?, private val presenter: CurrencyPresenter)
    : Flow<Pair<List<TransactionData>, String>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Pair<List<TransactionData>, String>>) {
        // Each collect call re-collects the source with a new collector, and a fetch runs only
        // while collection is active.
        source.collect(TronTransCollector(collector,address,onlyTo,onlyFrom,presenter))
    }
}

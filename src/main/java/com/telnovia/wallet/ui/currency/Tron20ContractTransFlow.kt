/*
 * Wraps a source flow so that collecting it runs the source, and each source value triggers one
 * contract-transaction fetch through Tron20ContractTransCollector.
 */
package com.telnovia.wallet.ui.currency

import io.horizontalsystems.tronkit.network.ContractTransactionData
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Tron20ContractTransFlow(private val source : Flow<Any>, private val address: String, private val onlyTo: Boolean?, private val onlyFrom: Boolean?, private val presenter: CurrencyPresenter)
    : Flow<Pair<List<ContractTransactionData>, String>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Pair<List<ContractTransactionData>, String>>) {
        // Nothing runs until collect is called. Each collection re-collects the source with a new
        // collector, so collecting twice runs the fetches twice.
        source.collect(Tron20ContractTransCollector(collector,address,onlyTo,onlyFrom,presenter))
    }
}

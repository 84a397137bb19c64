/*
 * Acts as a trigger collector: each upstream value, whatever it holds, starts one
 * contract-transaction fetch, and that fetch's pair is emitted downstream.
 */
package com.telnovia.wallet.ui.currency

import com.telnovia.wallet.util.wallet.TronManger
import io.horizontalsystems.tronkit.network.ContractTransactionData
import kotlinx.coroutines.flow.FlowCollector

class Tron20ContractTransCollector<T>(private val collector: FlowCollector<Pair<List<ContractTransactionData>, String>>, private val address: String, private val onlyTo: Boolean?, private val onlyFrom: Boolean?, private val presenter: CurrencyPresenter)
    : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The presenter's fingerprint is read at each emission, so a change between emissions is
        // used by the next fetch; 20 is passed along with the direction filters.
        val result =
                TronManger.getContractTransactions(address, onlyTo, onlyFrom, 20, presenter.mTrc20Fingerprint)
        collector.emit(result)
    }
}

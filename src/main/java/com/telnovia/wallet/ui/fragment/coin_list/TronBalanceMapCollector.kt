/*
 * Turns each address into a Tron balance. An entity with no contract address gets the native
 * balance, otherwise it gets the TRC20 balance for that contract, and the BigInteger result goes
 * downstream.
 */
package com.telnovia.wallet.ui.fragment.coin_list

import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.wallet.util.wallet.TronManger
import java.math.BigInteger
import kotlinx.coroutines.flow.FlowCollector

class TronBalanceMapCollector(private val collector: FlowCollector<BigInteger>,
                              private val CurrencyNameInfo: CurrencyCoinInfoEntity
) : FlowCollector<String> {
    override suspend fun emit(value:String) {
            collector.emit(if(CurrencyNameInfo.contract_address.isNullOrEmpty()) TronManger.getTronBalance(value) else TronManger.getTrc20Balance(value,CurrencyNameInfo.contract_address!!))
    }
}

/*
 * A Flow that maps upstream addresses to BigInteger balances through a TronBalanceMapCollector
 * bound to the given coin entity; no lookup runs until collect is called.
 */
package com.telnovia.wallet.ui.fragment.coin_list

import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import java.math.BigInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TronBalanceMapFlow( private val upstream: Flow<String>,
                          private val CurrencyNameInfo: CurrencyCoinInfoEntity
) : Flow<BigInteger> {
    override suspend fun collect(collector: FlowCollector<BigInteger>) {
      upstream.collect(TronBalanceMapCollector(collector,CurrencyNameInfo))
    }
}

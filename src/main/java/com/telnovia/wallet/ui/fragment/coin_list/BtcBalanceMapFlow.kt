/*
 * A Flow that turns upstream addresses into BalanceResp values by collecting them through
 * BtcBalanceMapCollector.
 */
package com.telnovia.wallet.ui.fragment.coin_list

import com.evmerel.bean.BalanceResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BtcBalanceMapFlow(private val upstream: Flow<String>
) : Flow<BalanceResp> {
    override suspend fun collect(collector: FlowCollector<BalanceResp>) {
      upstream.collect(BtcBalanceMapCollector(collector))
    }
}

/*
 * Turns a flow of strings into a flow of fee responses by collecting the upstream through a
 * collector that runs one fee query per element.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import com.evmerel.bean.GasFeeResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BtcFeeLimitFlow constructor(
    private val upstream: Flow<String>,
) : Flow<GasFeeResp> {
    override suspend fun collect(collector: FlowCollector<GasFeeResp>) {
        // Collection is lazy: no fee is requested until a consumer collects, and upstream values
        // are handled one at a time.
        upstream.collect(BtcFeeLimitFlowCollector(collector))
    }
}

/** Maps each emitted address to the current BTC fee (TransferCoinPresenter.getBtcFeeLimit). */
fun Flow<String>.getBtcFeeLimitMap(): Flow<GasFeeResp> = BtcFeeLimitFlow(this)

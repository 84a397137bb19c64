/*
 * Ignores each upstream value's content and uses it only as a trigger. Every element builds a
 * request carrying the network parameters, serializes it, sends it, and forwards the parsed
 * response downstream.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import btcapi.Btcapi
import com.evmerel.bean.GasFeeReq
import com.evmerel.bean.GasFeeResp
import com.telnovia.wallet.util.wallet.BtcWalletImp
import kotlinx.coroutines.flow.FlowCollector

class BtcFeeLimitFlowCollector<T>(private val downstream: FlowCollector<GasFeeResp>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val gasFreq = GasFeeReq.newBuilder().run {
            net = BtcWalletImp.getNetParams()
            build()
        }
        val gasFeeResult = Btcapi.getGasFee(gasFreq.toByteArray())
        // A null reply is parsed as an empty message, so downstream receives a response with
        // default fields rather than an exception.
        val result = GasFeeResp.parseFrom(gasFeeResult ?: ByteArray(0))
        downstream.emit(result)
    }

}

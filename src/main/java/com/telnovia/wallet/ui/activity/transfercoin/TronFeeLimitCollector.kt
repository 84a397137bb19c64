/*
 * Maps each String item from upstream to the TRON fee limit from TronManger.getFeeLimit and emits
 * that Long to the wrapped collector.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import com.telnovia.wallet.util.wallet.TronManger
import java.math.BigInteger
import kotlinx.coroutines.flow.FlowCollector

class TronFeeLimitCollector(
    private val unsafeFlow: FlowCollector<Long>,
    private val ownerAddress: String,
    private val amount: BigInteger?,
    private val toAddress: String?,
    private val mTronContactAddress: String?
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // A non-String item throws ClassCastException, and the item's value is never used.
        value as String
        unsafeFlow.emit(
            TronManger.getFeeLimit(
                ownerAddress,
                amount,
                toAddress,
                mTronContactAddress
            )
        )
    }
}

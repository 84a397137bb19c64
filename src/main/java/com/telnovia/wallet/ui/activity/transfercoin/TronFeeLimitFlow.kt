/*
 * Wraps an upstream flow so that each emitted item leads to one fee-limit lookup, which is emitted
 * downstream as a Long. getTronFeeLimitMap is the operator that builds this flow.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import java.math.BigInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TronFeeLimitFlow(
    private val originalFlow: Flow<Any>,
    private val ownerAddress: String,
    private val amount: BigInteger?,
    private val toAddress: String?,
    private val mTronContactAddress: String?
) : Flow<Long> {
    /**
     * Lookups run one after another, and each collection repeats them. Unlike the BTC path, amount
     * is allowed to stay null here.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        originalFlow.collect {
            TronFeeLimitCollector(collector, ownerAddress,amount , toAddress, mTronContactAddress)
                .emit(it)
        }
    }
}

/** Maps each emitted item to the TRX/TRC-20 fee limit in sun (TransferCoinPresenter.getTronFeeLimit). */
fun Flow<Any>.getTronFeeLimitMap(
    ownerAddress: String,
    amount: BigInteger?,
    toAddress: String?,
    mTronContactAddress: String?
): Flow<Long> = TronFeeLimitFlow(this, ownerAddress, amount, toAddress, mTronContactAddress)

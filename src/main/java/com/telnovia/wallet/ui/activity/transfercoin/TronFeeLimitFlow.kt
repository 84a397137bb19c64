package com.telnovia.wallet.ui.activity.transfercoin

import java.math.BigInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TronFeeLimitFlow(
    private val originalFlow: Flow<Any>,
    private val ownerAddress: String,
    private val amount: BigInteger,
    private val toAddress: String,
    private val mTronContactAddress: String
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // A fresh collector for each upstream item, so every item yields exactly one fee limit, in
        // upstream order.
        originalFlow.collect {
            TronFeeLimitCollector(collector, ownerAddress,amount , toAddress, mTronContactAddress)
                .emit(it)
        }
    }
}

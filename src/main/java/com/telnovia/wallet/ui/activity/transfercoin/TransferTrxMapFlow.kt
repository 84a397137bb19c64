/*
 * Provides a cold Flow<String> that feeds an upstream flow through TransferTrxMapCollector, so
 * every upstream item becomes one transfer result; transferTrxMap is the extension entry point
 * that builds it from a flow and the transfer parameters.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import java.math.BigInteger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 将上游的值映射为 TRX 转账结果
class TransferTrxMapFlow(
    private val flow: Flow<Any?>,
    private val presenter: TransferCoinPresenter,
    private val ownerAddress: String,
    private val amount: BigInteger?,
    private val toAddress: String?,
    private val mTronContactAddress: String?,
    private val name: String
) : Flow<String> {
    /**
     * Each call to collect re-collects upstream from the start, so collecting twice sends the
     * transfers again.
     */
    override suspend fun collect(collector: FlowCollector<String>) =
        flow.collect(
            TransferTrxMapCollector(
                collector,
                presenter,
                ownerAddress,
                amount,
                toAddress,
                mTronContactAddress,
                name
            )
        )
}

/** Maps each emitted item to one TRX/TRC-20 transfer, emitting its transaction id. */
fun Flow<Any?>.transferTrxMap(
    presenter: TransferCoinPresenter,
    ownerAddress: String,
    amount: BigInteger?,
    toAddress: String?,
    mTronContactAddress: String?,
    name: String
): Flow<String> = TransferTrxMapFlow(this, presenter, ownerAddress, amount, toAddress, mTronContactAddress, name)

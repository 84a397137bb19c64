/*
 * Wraps an upstream flow so that each item it emits triggers one BTC transfer, and the resulting
 * string flows downstream. Nothing runs until collect is called, and each new collection repeats
 * the transfers for every upstream item.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import java.math.BigInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransferBtcFlow(
    private val originalFlow: Flow<Any>,
    private val presenter: TransferCoinPresenter,
    private val ownerAddress: String,
    private val amount: BigInteger,
    private val toAddress: String?,
    private val mTronContactAddress: String?,
    private val name: String,
    private val ext: String?,
) : Flow<String> {
    /**
     * Transfers run one at a time, because upstream waits until each downstream emit returns.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        originalFlow.collect {
            // A new collector is built for each item with the same fixed arguments, so only the
            // item differs.
            TransferBtcCollector(
                collector,
                presenter,
                ownerAddress,
                amount,
                toAddress,
                mTronContactAddress,
                name,
                ext
            )
                .emit(it)
        }
    }
}

/** Maps each emitted item to one BTC transfer, emitting its transaction id. */
fun Flow<Any>.transferBtcMap(
    presenter: TransferCoinPresenter,
    ownerAddress: String,
    amount: BigInteger?,
    toAddress: String?,
    mTronContactAddress: String?,
    name: String,
    ext: String?
): Flow<String> = TransferBtcFlow(this, presenter, ownerAddress, amount!!, toAddress, mTronContactAddress, name, ext)

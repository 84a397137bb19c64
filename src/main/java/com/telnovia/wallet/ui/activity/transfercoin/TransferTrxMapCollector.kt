/*
 * Performs one TRX transfer for each upstream value and emits its String result downstream, using
 * only the owner, amount, recipient, contract address and name fixed at construction.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import com.telnovia.wallet.util.wallet.TronManger

import java.math.BigInteger

import kotlinx.coroutines.flow.FlowCollector

// 对每个上游值执行 TRX 转账，并发出转账结果
class TransferTrxMapCollector<T>(
    private val collector: FlowCollector<String>,
    private val presenter: TransferCoinPresenter,
    private val ownerAddress: String,
    private val amount: BigInteger?,
    private val toAddress: String?,
    private val mTronContactAddress: String?,
    private val name: String
) : FlowCollector<T> {
    /**
     * The value must be a String, else the cast throws; its content is otherwise unused.
     */
    override suspend fun emit(value: T) {
        (value as String).let {
            collector.emit(
                TronManger.transferTRX(
                    presenter.view.context,
                    ownerAddress,
                    amount,
                    toAddress,
                    mTronContactAddress,
                    name
                )
            )
        }
    }
}

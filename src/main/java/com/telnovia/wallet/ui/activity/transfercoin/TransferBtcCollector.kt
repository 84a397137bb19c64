/*
 * Turns each upstream item into one BTC transfer. The item must be a String but is otherwise
 * ignored, and the string returned by BtcManager.transferBTC is passed on to the wrapped
 * collector.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import com.telnovia.wallet.util.wallet.BtcManager
import java.math.BigInteger
import kotlinx.coroutines.flow.FlowCollector

class TransferBtcCollector(
    private val unsafeFlow: FlowCollector<String>,
    private val presenter: TransferCoinPresenter,
    private val ownerAddress: String,
    private val amount: BigInteger,
    private val toAddress: String?,
    private val mTronContactAddress: String?,
    private val name: String,
    private val ext: String?,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // This cast only checks the type: a non-String item throws ClassCastException before any
        // transfer starts.
        value as String
        // btcGas is read from the presenter on each emit, so every transfer uses the fee set at
        // that moment.
        unsafeFlow.emit(
            BtcManager.transferBTC(
                presenter.view.context,
                ownerAddress,
                amount,
                toAddress,
                mTronContactAddress,
                name,
                ext,
                presenter.btcGas
            )
        )
    }
}

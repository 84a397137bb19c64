/*
 * Stateless singleton factory that returns a new FeeAdapter on every call.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

object FeeAdapterLambda :()->FeeAdapter{
    override fun invoke(): FeeAdapter {
        return FeeAdapter()
    }
}

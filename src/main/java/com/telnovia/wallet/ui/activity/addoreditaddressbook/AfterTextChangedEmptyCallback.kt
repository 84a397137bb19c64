/*
 * Callback that ignores the string it receives; passed as the checkBlockchainType listener.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

internal object AfterTextChangedEmptyCallback : (String) -> Unit {

    override fun invoke(it: String) {
    }

}

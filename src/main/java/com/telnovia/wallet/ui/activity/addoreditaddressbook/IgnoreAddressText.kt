/*
 * A no-op string callback that accepts any text and discards it.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

internal object IgnoreAddressText : (String) -> Unit {
    override fun invoke(text: String) {

    }
}

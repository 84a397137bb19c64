package com.telnovia.wallet.ui.activity.transfercoin

/**
 * Shared no-op callback; as an object, every caller gets the same instance.
 */
private object CheckIs1559Callback : (String?) -> Unit {
    // The result is ignored.
    override fun invoke(result: String?) {}
}

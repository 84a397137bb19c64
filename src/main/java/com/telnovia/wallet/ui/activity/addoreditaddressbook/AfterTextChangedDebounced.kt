/*
 * Waits for typing to pause, then, for input longer than 24 characters, detects the chain type on
 * the IO dispatcher and toasts the result, storing the type on success.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

import com.telnovia.wallet.R
import com.telnovia.wallet.util.ExpandWalletManger
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

// Counts calls so that only the latest input, after the pause, is checked.
private val textChangeCounter = AtomicLong()

// Detects the chain type of the typed address once input has paused for 3 s.
@OptIn(FlowPreview::class)
internal suspend fun AddOrEditAddressBookActivity.afterTextChangedDebounced(text: String) {
    val call = textChangeCounter.incrementAndGet()
    delay(3000L)
    // A newer call during the 3 s wait makes this one stale: with calls 1 and 2, call 1 reads 2
    // and returns.
    if (textChangeCounter.get() != call) return
    flowOf(text)
        .debounce(3000L)
        .filter { it.length > 24 }
        .map {
            ExpandWalletManger.checkBlockchainType(
                this, text, AfterTextChangedEmptyCallback
            )
        }
        .flowOn(Dispatchers.IO)
        .catch {
            // IO failures get a network-error toast; any other error is shown as a bad address.
            if (it is IOException) {
                showToast(getString(R.string.web_view_net_error), true)
            } else {
                showToast(getString(R.string.text_error_address), true)
            }
        }
        .collectLatest {
            // -1 is reported as an invalid address; any other value becomes the chain type.
            if (-1 == it) {
                showToast(getString(R.string.text_error_address), true)
            } else {
                showToast(getString(R.string.text_success_address), false)
                mDefaultChainType = it
                setWalletType(mDefaultChainType)
            }
        }
}

/*
 * Event carrying a single flag, isNeedUpdate, which defaults to true.
 */
package com.telnovia.wallet.ui.fragment.wallet

data class NetTypeChangeEvent(val isNeedUpdate: Boolean = true)

package com.telnovia.wallet.connect.model

/**
 * A WalletConnect v2 pairing uri that arrived before the home screen could handle it; null when
 * none is waiting.
 */
data class WcV2CacheReq(val url: String?)

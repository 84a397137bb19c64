package com.telnovia.wallet.connect.model

/**
 * Error codes sent back when a WalletConnect signing request is not signed. REJECT is the code the
 * app also sends when a transfer request is turned down.
 */
enum class WCError(val code: Int) {
    REJECT(101),
    SIGN_ERROR(102),
    CHAIN_NOT_MATCH(103)
}

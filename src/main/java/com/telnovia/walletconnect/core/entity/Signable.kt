package com.telnovia.walletconnect.core.entity

/**
 * A message a dapp asks the wallet to sign: [message] is what gets signed, [userMessage] what the
 * sign screen shows.
 */
interface Signable {
    val message: String
    val userMessage: CharSequence
}

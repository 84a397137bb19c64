/*
 * Immutable value grouping an address, private key, public key and mnemonics, each nullable.
 */
package com.telnovia.wallet.bean

data class WalletBean(
    val address: String?,
    val privateKey: String?,
    val publicKey: String?,
    val mnemonics: String?
)

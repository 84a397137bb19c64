/*
 * Stand-in for hd-wallet-kit's word-list languages (io.horizontalsystems:hd-wallet-kit, which no
 * registry here serves): only what the wallet code calls.
 */
package io.horizontalsystems.hdwalletkit

enum class Language {
    English
}

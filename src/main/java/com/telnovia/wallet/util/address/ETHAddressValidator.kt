package com.telnovia.wallet.util.address

import org.web3j.crypto.Keys

/**
 * Checks an Ethereum address: 0x and 40 hex digits; an address in mixed case must carry its
 * EIP-55 checksum, one in a single case is taken as it is.
 */
class ETHAddressValidator(private val address: String) {

    fun validate(): Boolean {
        if (!Regex("^0[xX][0-9a-fA-F]{40}$").matches(address)) return false
        val hex = address.substring(2)
        if (hex == hex.lowercase() || hex == hex.uppercase()) return true
        return Keys.toChecksumAddress(address) == "0x$hex"
    }
}

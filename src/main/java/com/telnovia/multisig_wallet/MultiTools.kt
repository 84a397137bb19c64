/*
 * Decides whether an address holds a contract: cheap format checks first, then a node query for
 * its bytecode at the latest block.
 */
package com.telnovia.multisig_wallet

import org.web3j.crypto.Pair
import org.web3j.crypto.WalletUtils
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName

/**
 * 判断地址是不是合约地址
 */
suspend fun isContactAddress(web3j: Web3j,address: String): Boolean {
    val verifyAddressCallback = Pair(address, false)
    // Strings lacking the 0x prefix or shorter than 42 characters never reach the network call.
    if (address.isNotEmpty() && address.startsWith("0x", ignoreCase = true) && address.length >= 42) {
        if (WalletUtils.isValidAddress(address)) {
            val code = web3j.ethGetCode(address, DefaultBlockParameterName.LATEST).send()
            // 普通账户地址的代码为空 ("0x")
            return !code.hasError() && !code.code.isNullOrEmpty() && code.code != "0x"
        }
    }
    // Reached only when a format check fails.
    return false
}

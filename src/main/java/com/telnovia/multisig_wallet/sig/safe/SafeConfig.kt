/*
 * Holds the settings that Safe reads: the signer, the gas provider, and the proxy factory and Safe
 * singleton addresses keyed by chain ID.
 */
package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger
import java.util.HashMap

import org.web3j.crypto.Credentials
import org.web3j.tx.gas.ContractGasProvider

open class SafeConfig {
    var credentials: Credentials? = null
    var gasProvider: ContractGasProvider? = null
    var proxyFactories: HashMap<BigInteger, String> = hashMapOf()
    var gnosisSafes: HashMap<BigInteger, String> = hashMapOf()

    /**
     * Registers both addresses for one chain, and calling it again for the same chain replaces
     * them.
     */
    fun address(chainId: Long, proxyFactory: String, gnosisSafe: String) {
        gnosisSafes[BigInteger.valueOf(chainId)] = gnosisSafe
        proxyFactories[BigInteger.valueOf(chainId)] = proxyFactory
    }

}

/*
 * Adapts a GasProvider to web3j's ContractGasProvider. WalletGasProvider works out the price and
 * limit from the stored client and transaction, and the same values are returned whatever the
 * function name. The deprecated no-argument getters throw instead of returning a value.
 */
package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger

import org.web3j.protocol.Web3j
import org.web3j.tx.gas.ContractGasProvider

class SafeGasProvider(private val wallet: Web3j,private val tx: Transaction) :
    ContractGasProvider {
    private val walletGasProvider: GasProvider = WalletGasProvider()

    override fun getGasPrice(functionName: String): BigInteger {
        return walletGasProvider.gasPrice(wallet, tx)
    }

    @Deprecated("Deprecated in Java")
    override fun getGasPrice(): BigInteger {
        throw RuntimeException("Deprecated getGasPrice")
    }

    override fun getGasLimit(functionName: String): BigInteger {
        return walletGasProvider.gasLimit(wallet, tx)
    }

    @Deprecated("Deprecated in Java")
    override fun getGasLimit(): BigInteger {
        throw RuntimeException("Deprecated getGasLimit")
    }
}

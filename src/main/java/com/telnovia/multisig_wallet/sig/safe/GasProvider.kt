/*
 * Supplies gas price and gas limit for a transaction through a Web3j client. gasLimit may throw
 * IOException, and the companion holds one shared WalletGasProvider.
 */
package com.telnovia.multisig_wallet.sig.safe

import java.io.IOException
import java.math.BigInteger

import org.web3j.protocol.Web3j

interface GasProvider {
  fun <W : Web3j, T : Transaction> gasPrice(wallet: W, tx: T): BigInteger

  @Throws(IOException::class)
  fun <W : Web3j, T : Transaction> gasLimit(wallet: W, tx: T): BigInteger

  companion object {
    val walletGasProvider = WalletGasProvider()
  }
}

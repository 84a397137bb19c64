/*
 * Gets both values from the node: the price from eth_gasPrice and the limit from eth_estimateGas.
 */
package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.utils.Numeric

class WalletGasProvider : GasProvider {
  override fun <W : Web3j, T : Transaction> gasPrice(wallet: W, tx: T): BigInteger {
    val gasPrice = wallet.ethGasPrice().send()
    return gasPrice.gasPrice
  }

  override fun <W : Web3j, T : Transaction> gasLimit(wallet: W, tx: T): BigInteger {
    // refundReceiver stands in as the simulated sender at its latest nonce; the estimate fetches a
    // fresh gas price and passes zero as the gas limit.
    val nonce = wallet.ethGetTransactionCount(tx.refundReceiver, DefaultBlockParameterName.LATEST)
        .send()
        .transactionCount
    return wallet.ethEstimateGas(
      org.web3j.protocol.core.methods.request.Transaction.createFunctionCallTransaction(
        tx.refundReceiver,
        nonce,
        gasPrice(wallet, tx),
        BigInteger.ZERO,
        tx.to,
        tx.value,
        Numeric.toHexString(tx.data)
      )
    ).send().amountUsed
  }
}

/*
 * Defines a multisig wallet backed by a GnosisSafe binding. It exposes read accessors for the
 * wallet's chain, address, threshold, owners, modules and handler. A sign step turns a value and
 * its SignatureHash into one owner's signature bytes, and several send paths submit a Transaction
 * together with the collected signatures.
 */
package com.telnovia.multisig_wallet.sig.safe

import com.telnovia.multisig_wallet.sig.contract.GnosisSafe
import java.io.IOException
import java.math.BigInteger
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.methods.response.EthSendTransaction
import org.web3j.protocol.core.methods.response.TransactionReceipt

interface Wallet {

  fun nonce(): BigInteger

  fun source(): GnosisSafe

  fun chainId(): BigInteger

  fun address(): String

  fun threshold(): BigInteger

  fun owners(): List<String>

  fun modules(): List<String>

  fun provider(): Web3j

  @Throws(IOException::class)
  fun fallbackHandler(): String

  fun version(): String

  fun checkSignatures(dataHash: ByteArray, data: ByteArray, signatures: ByteArray)

  /**
   * Takes the signatures already joined into one string, while the next overload takes them as
   * separate byte arrays.
   */
  fun <T : Transaction> send(tx: T, signatures: String): TransactionReceipt

  @Throws(IOException::class)
  fun <T : Transaction> send(tx: T, signatures: Array<ByteArray>): TransactionReceipt

  /**
   * Returns the node's send response rather than a mined receipt.
   */
  fun <T : Transaction> sendNoWait(
    fromAddress: String,
    toAddress: String,
    tx: T,
    signatures: Array<ByteArray>,
  ): EthSendTransaction

  @Throws(IOException::class)
  fun <T : Transaction> sendErc20(tx: T, signatures: Array<ByteArray>): TransactionReceipt
  /**
   * Takes an explicit sender, contract, key and chain id, and returns a String instead of a
   * receipt.
   */
  @Throws(IOException::class)
  fun <T : Transaction> sendErc20(
    from: String,
    to: String,
    contactAddress: String,
    privateKey: String,
    chainId: Long,
    tx: T,
    signatures: Array<ByteArray>,
  ): String


  fun <T : Any, S : SignatureHash<T>> sign(value: T, hash: S, owner: Credentials): ByteArray
}

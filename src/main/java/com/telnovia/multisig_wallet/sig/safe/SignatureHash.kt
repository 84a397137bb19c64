/*
 * Defines how a value of type T is hashed and signed for a Safe wallet. Implementers supply
 * encodeTransactionData, and calculate takes the Keccak hash of that encoding. sign hashes with
 * the wallet's source contract and chain id, then signs that hash with a key pair built from the
 * credentials' private key.
 */
package com.telnovia.multisig_wallet.sig.safe

import com.telnovia.multisig_wallet.sig.contract.GnosisSafe
import java.math.BigInteger
import org.web3j.crypto.Credentials

interface SignatureHash<T> {
    fun calculate(wallet: GnosisSafe, value: T, chainId: BigInteger): ByteArray = Sha3Utils.keccak(
        encodeTransactionData(
            wallet,
            value,
            chainId
        )
    )

    fun encodeTransactionData(wallet: GnosisSafe, value: T, chainId: BigInteger): ByteArray

    fun sign(wallet: Wallet, value: T, credentials: Credentials): ByteArray {
        val hash = calculate(wallet.source(), value, wallet.chainId())
        val kk = KeyPair.fromPrivate(credentials.ecKeyPair.privateKey)
        val signature = kk.sign(hash)
        // The signature comes back as a hex string, so it is converted to raw bytes before
        // returning.
        return signature.toSignatureString().hexToByteArray()
    }

    companion object {
        val safeTransactionOffline = SafeTransactionOfflineHash()
        val safeTransactionOnline = SafeTransactionOnLineHash()
    }
}

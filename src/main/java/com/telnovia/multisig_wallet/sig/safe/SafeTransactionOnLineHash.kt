/*
 * Gets a Safe transaction's encoding and hash from the deployed GnosisSafe contract rather than
 * computing them in the app. Each method forwards the transaction fields in contract order and
 * blocks on send() for one network round trip. The chainId parameter is never used.
 */
package com.telnovia.multisig_wallet.sig.safe

import com.telnovia.multisig_wallet.sig.contract.GnosisSafe
import java.math.BigInteger

class SafeTransactionOnLineHash: SignatureHash<Transaction> {
    override fun encodeTransactionData(wallet: GnosisSafe, value: Transaction, chainId: BigInteger): ByteArray {
        return wallet.encodeTransactionData(
            value.to,
            value.value,
            value.data,
            value.operation.value(),
            value.safeTxGas,
            value.baseGas,
            value.gasPrice,
            value.gasToken,
            value.refundReceiver,
            value.nonce
        ).send()
    }

    /**
     * Overrides the hash step so the contract's own getTransactionHash result is signed, which
     * makes it match what the Safe checks on-chain.
     */
    override fun calculate(wallet: GnosisSafe, value: Transaction, chainId: BigInteger): ByteArray {
        return wallet.getTransactionHash(
            value.to,
            value.value,
            value.data,
            value.operation.value(),
            value.safeTxGas,
            value.baseGas,
            value.gasPrice,
            value.gasToken,
            value.refundReceiver,
            value.nonce
        ).send()
    }
}

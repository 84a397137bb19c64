/*
 * Builds the typed-data encoding of a Safe transaction locally instead of asking the contract.
 * Each transaction field becomes a 64-character hex word, and these words and the domain are
 * hashed by valuesHash and domainHash. The result is the bytes of 0x19 0x01, then the domain hash,
 * then the value hash. Every word and both hashes are written to the log.
 */
package com.telnovia.multisig_wallet.sig.safe

import android.util.Log
import com.telnovia.multisig_wallet.sig.contract.GnosisSafe
import java.math.BigInteger

class SafeTransactionOfflineHash: SignatureHash<Transaction> {
    override fun encodeTransactionData(wallet: GnosisSafe, value: Transaction, chainId: BigInteger): ByteArray {
        val paramList = arrayOf(
            paddedHexString(value.to),
            paddedHexString(value.value),
            toHex(Sha3Utils.keccak(value.data)).padStart(64, '0'),
            paddedHexString(value.operation.value()),
            paddedHexString(value.safeTxGas),
            paddedHexString(value.baseGas),
            paddedHexString(value.gasPrice),
            paddedHexString(value.gasToken),
            paddedHexString(value.refundReceiver),
            paddedHexString(value.nonce)
        )
        paramList.forEachIndexed { index, s ->
            Log.i("TAG", index.toString() + "--->" + s)
        }
        val domainHash = domainHash(chainId, wallet.contractAddress)
        val valueHash = valuesHash(paramList)
        Log.i("TAG", "valueHash-->$valueHash")
        Log.i("TAG", "domainHash-->$domainHash")

        // The two hashes are joined as hex text after the 1901 prefix, so the returned bytes are
        // valid only if both helpers return plain hex without a 0x prefix.
        return hexToByteArray("1901$domainHash$valueHash")
    }
}

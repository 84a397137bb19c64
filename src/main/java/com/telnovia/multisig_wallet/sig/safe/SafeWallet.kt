/*
 * Adapts a deployed Safe proxy to the Wallet interface using a GnosisSafe contract wrapper and a
 * Web3j client. Getters query on-chain state, and each query is a blocking send(). Signing is
 * handed to a SignatureHash strategy that receives this wallet. The execution methods turn
 * per-owner signatures into one byte array with buildSignatures and submit execTransaction or a
 * variant. Some paths check the signature count against threshold() and some do not.
 */
package com.telnovia.multisig_wallet.sig.safe

import com.blankj.utilcode.util.StringUtils
import com.telnovia.multisig_wallet.R
import com.telnovia.multisig_wallet.sig.contract.CompatibilityFallbackHandler
import com.telnovia.multisig_wallet.sig.contract.GnosisSafe
import java.math.BigInteger
import org.web3j.abi.datatypes.Address
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.response.EthSendTransaction
import org.web3j.protocol.core.methods.response.TransactionReceipt
import org.web3j.utils.Numeric

/**
 * proxy is the Safe address reported by address() and read for storage, while inner is the
 * contract wrapper used for calls; config supplies the credentials and gas provider.
 */
open class SafeWallet(
    private val proxy: String,
    private val inner: GnosisSafe,
    private val web3j: Web3j,
    private val config: SafeConfig,
) : Wallet {
    override fun address(): String {
        return proxy
    }

    override fun owners(): List<String> {
        return inner.owners.send().map {
            it.toString()
        }
    }

    override fun version(): String {
        return inner.VERSION().send()
    }

    override fun nonce(): BigInteger {
        return inner.nonce().send()
    }

    override fun threshold(): BigInteger {
        return inner.threshold.send()
    }

    override fun chainId(): BigInteger {
        return inner.chainId.send()
    }

    override fun source(): GnosisSafe {
        return inner
    }

    override fun provider(): Web3j {
        return web3j
    }

    /**
     * Reads the raw 32-byte storage word at the latest block and converts it to an address string.
     */
    override fun fallbackHandler(): String {
        // Storage slot that holds the fallback handler address of the safe proxy
        return Address(
            web3j.ethGetStorageAt(
                address(),
                BigInteger(Numeric.hexStringToByteArray("0x6c9a6c4a39284e37ed1cf53d337577d14212a4870fb976a4366c693b939918d5")),
                DefaultBlockParameterName.LATEST
            ).send().result
        ).toString()
    }

    override fun modules(): List<String> {
        return try {
            // Asks for the first page of up to 10 modules, starting from the zero address.
            inner.getModulesPaginated("0x0000000000000000000000000000000000000000", BigInteger.valueOf(10)).send().component1()
        } catch (e: Exception) {
            // If the paginated call fails, the module list is read through a
            // CompatibilityFallbackHandler loaded at this Safe's fallback handler address.
            try {
                CompatibilityFallbackHandler.load(
                    fallbackHandler(),
                    web3j,
                    config.credentials,
                    config.gasProvider
                ).modules.send().map {
                    it.toString()
                }
            } catch (e: Exception) {
                // If both lookups fail, the result is an empty list instead of an exception.
                listOf()
            }
        }
    }

    /**
     * The hash object decides whether the hash is computed locally or by the contract; it is given
     * this wallet so it can read the contract and chain.
     */
    override fun <T : Any, S : SignatureHash<T>> sign(value: T, hash: S, owner: Credentials): ByteArray {
        return hash.sign(this, value, owner)
    }

    override fun checkSignatures(dataHash: ByteArray, data: ByteArray, signatures: ByteArray) {
        inner.checkSignatures(dataHash, data, signatures).send()
    }

    /**
     * The arguments are forwarded to execErc20Transaction without checking the signature count
     * against the threshold.
     */
    override fun <T : Transaction> sendErc20(
        from: String,
        to: String,
        contactAddress: String,
        privateKey: String,
        chainId: Long,
        tx: T,
        signatures: Array<ByteArray>
    ): String {
        val sigBytes = buildSignatures(signatures)

        return inner.execErc20Transaction(
            from,
            tx.to,
            privateKey, contactAddress, chainId,
            tx.value,
            tx.data,
            tx.operation.value(),
            tx.safeTxGas,
            tx.baseGas,
            tx.gasPrice,
            tx.gasToken,
            tx.refundReceiver,
            sigBytes
        )

    }

    /**
     * safeTxGas and gasPrice come from config.gasProvider, not from tx. If gasProvider is null,
     * the !! throws a NullPointerException.
     */
    override fun <T : Transaction> sendErc20(tx: T, signatures: Array<ByteArray>): TransactionReceipt {
        threshold().toInt()

        val sigBytes = buildSignatures(signatures)

        return inner.execTransaction(
            tx.to,
            tx.value,
            tx.data,
            tx.operation.value(),
            config.gasProvider!!.gasLimit,
            tx.baseGas,
            config.gasProvider!!.gasPrice,
            tx.gasToken,
            tx.refundReceiver,
            sigBytes
        ).send()
    }

    /**
     * The signatures arrive as one hex string that is already joined. It is decoded as it is, with
     * no threshold check.
     */
    override fun <T : Transaction> send(tx: T, signatures: String): TransactionReceipt {
        return inner.execTransaction(
            tx.to,
            tx.value,
            tx.data,
            tx.operation.value(),
            tx.safeTxGas,
            tx.baseGas,
            tx.gasPrice,
            tx.gasToken,
            tx.refundReceiver,
            Numeric.hexStringToByteArray(signatures)
        ).send()
    }

    override fun <T : Transaction> send(tx: T, signatures: Array<ByteArray>): TransactionReceipt {
        // The number of signatures must equal the threshold exactly. With a threshold of 2, both
        // one signature and three signatures are rejected here before any transaction is sent.
        if (signatures.size != threshold().toInt()){
            throw Exception(StringUtils.getString(R.string.threshold_match_error))
        }

        val sigBytes = buildSignatures(signatures)

        return inner.execTransaction(
            tx.to,
            tx.value,
            tx.data,
            tx.operation.value(),
            tx.safeTxGas,
            tx.baseGas,
            tx.gasPrice,
            tx.gasToken,
            tx.refundReceiver,
            sigBytes
        ).send()
    }

    /**
     * Uses the same threshold check as send but returns the send result without waiting for a
     * receipt.
     */
    override fun <T : Transaction> sendNoWait(
        fromAddress: String,
        safeAddress: String,
        tx: T,
        signatures: Array<ByteArray>,
    ): EthSendTransaction {
        if (signatures.size != threshold().toInt()){
            throw Exception(StringUtils.getString(R.string.execute_fail))
        }
        val sigBytes = buildSignatures(signatures)
        return inner.execTransactionNoWait(
            fromAddress,
            safeAddress,
            tx.to,
            tx.value,
            tx.data,
            tx.operation.value(),
            tx.safeTxGas,
            tx.baseGas,
            tx.gasPrice,
            tx.gasToken,
            tx.refundReceiver,
            sigBytes
        )
    }

}

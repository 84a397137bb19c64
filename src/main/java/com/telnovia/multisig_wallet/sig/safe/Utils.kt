/*
 * Helpers that predict contract addresses offline and send raw transactions through web3j.
 * calculateProxyAddress builds init code and a salt with SolidityPackEncoder, then passes their
 * hashes to getCreate2Address. The send helpers estimate gas, sign locally with
 * RawTransactionManager and broadcast; sendTransaction then blocks while it polls for the receipt,
 * and sendTransactionNoWait returns the hash at once. buildSignatures concatenates signatures, and
 * calculateSignAddresses reads such a blob back as consecutive 65-byte r, s, v chunks.
 */
package com.telnovia.multisig_wallet.sig.safe

import android.util.Log
import com.android.common.network.base2.Web3Exception
import com.telnovia.multisig_wallet.sig.contract.SolidityPackEncoder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.generated.Bytes32
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Credentials
import org.web3j.crypto.Hash
import org.web3j.crypto.Sign
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameter
import org.web3j.protocol.core.DefaultBlockParameterNumber
import org.web3j.protocol.core.methods.response.TransactionReceipt
import org.web3j.tx.RawTransactionManager
import org.web3j.tx.gas.ContractGasProvider
import org.web3j.tx.response.PollingTransactionReceiptProcessor
import org.web3j.utils.Numeric

const val AddressOne = "0x0000000000000000000000000000000000000001"

const val AddressZero = "0x0000000000000000000000000000000000000000"

/**
 * Milliseconds since the epoch, so two calls in the same millisecond return the same value.
 */
fun nonce(): BigInteger = BigInteger.valueOf(System.currentTimeMillis())

/**
 * Each read of this property sends a blocking eth_blockNumber request and pins the parameter to
 * the block number returned at that moment.
 */
val Web3j.defaultBlockParameter: DefaultBlockParameter get() = DefaultBlockParameterNumber(ethBlockNumber().send().blockNumber)

/**
 * Returns the receiver unchanged when the prefix is absent: "0xab".removePrefix("0x") gives "ab",
 * while "ab" stays "ab".
 */
fun String.removePrefix(prefix: CharSequence) =
    if (startsWith(prefix)) {
        substring(prefix.length)
    } else this


fun calculateProxyAddress(
    factoryCode: ByteArray,
    factoryAddress: String,
    singleton: String,
    inititalizer: ByteArray,
    nonce: BigInteger
): String {

    // Init code is factoryCode followed by the singleton address packed as one 32-byte,
    // left-padded uint256 word.
    val input = SolidityPackEncoder.solidityPack(
        arrayOf<Type<*>>(
            org.web3j.abi.datatypes.DynamicBytes(factoryCode),
            Uint256(Address(singleton).toUint().value)
        )
    )
    // Salt is keccak256(keccak256(initializer) ‖ nonce as uint256), so the same initializer with a
    // different nonce gives a different salt and a different address.
    val salt = SolidityPackEncoder.soliditySHA3(
        arrayOf<Type<*>>(
            Bytes32(SolidityPackEncoder.soliditySHA3(arrayOf(org.web3j.abi.datatypes.DynamicBytes(inititalizer)))),
            Uint256(nonce)
        )
    )

    val initCodeHash = Hash.sha3(input)
    return getCreate2Address(factoryAddress, salt, initCodeHash)
}

/**
 * Computes keccak256(0xff ‖ from ‖ salt ‖ initCodeHash) and keeps the last 20 bytes; for a 20-byte
 * from the payload is 1 + 20 + 32 + 32 = 85 bytes.
 */
fun getCreate2Address(from: String, salt: ByteArray, initCodeHash: ByteArray): String {
    if (salt.size != 32) {
        throw RuntimeException("The salt is not a bytes32")
    }
    if (initCodeHash.size != 32) {
        throw RuntimeException("The initCodeHash is not a bytes32")
    }
    // from is hex-decoded with no length check, so its byte length sets every later offset in the
    // payload.
    val fromBt = Numeric.hexStringToByteArray(from)
    val payload = ByteArray(1 + fromBt.size + salt.size + initCodeHash.size)
    payload[0] = 0xff.toByte()
    System.arraycopy(fromBt, 0, payload, 1, fromBt.size)
    System.arraycopy(salt, 0, payload, 1 + fromBt.size, salt.size)
    System.arraycopy(initCodeHash, 0, payload, 1 + fromBt.size + salt.size, initCodeHash.size)
    val soliditySha3WithPrefix = Hash.sha3(payload)
    // Dropping the first 12 of the 32 hash bytes leaves the 20 address bytes, returned as
    // lowercase hex with a 0x prefix.
    val addressBytes = ByteArray(soliditySha3WithPrefix.size - 12)
    System.arraycopy(soliditySha3WithPrefix, 12, addressBytes, 0, addressBytes.size)
    return Numeric.toHexString(addressBytes)
}


/**
 * When the node reports an error, this throws with the node's message instead of returning an
 * estimate.
 */
fun ethEstimateGas(web3j: Web3j, tx: org.web3j.protocol.core.methods.request.Transaction): BigInteger {
    val ethEstimateGas = web3j.ethEstimateGas(tx).send()
    if (ethEstimateGas.hasError()) {
        throw RuntimeException(ethEstimateGas.error!!.message)
    }
    return ethEstimateGas.amountUsed
}

@Suppress("DuplicatedCode")
fun sendTransaction(
    web3j: Web3j,
    tx: org.web3j.protocol.core.methods.request.Transaction,
    gasProvider: ContractGasProvider,
    credentials: Credentials,
    gasPrice: BigInteger,
    value: BigInteger,
    chainId: BigInteger
): TransactionReceipt {
    // The provider's limit is the fallback: any failed node estimate, whether a rejected call or a
    // network error, is swallowed and leaves this value in place.
    var gasLimit = gasProvider.getGasLimit(tx.data)
    try {
        gasLimit = ethEstimateGas(web3j, tx)
    } catch (e: Exception) {
        //do nothing
    }


    // The chain id is bound into each signed transaction.
    val transactionManager = RawTransactionManager(web3j, credentials, chainId.toLong())
    // The final false marks the transaction as a call, not a contract deployment.
    val transactionResponse = transactionManager.sendTransaction(
        gasPrice,
        gasLimit,
        tx.to,
        tx.data,
        value,
        false
    )

    if (transactionResponse.hasError()) {
        throw Web3Exception(transactionResponse.error.message)
    }

    // poll for the receipt of the sent transaction
    val transactionReceiptProcessor =
        PollingTransactionReceiptProcessor(web3j, 15000, 40)

    // Polls every 15000 ms up to 40 times, so it waits about 600 seconds at most before web3j
    // gives up with an exception.
    return transactionReceiptProcessor.waitForTransactionReceipt(transactionResponse.transactionHash)
}

fun sendTransactionNoWait(
    web3j: Web3j,
    tx: org.web3j.protocol.core.methods.request.Transaction,
    gasProvider: ContractGasProvider,
    credentials: Credentials,
    gasPrice: BigInteger,
    value: BigInteger,
    chainId: BigInteger
): String {
    // Unlike sendTransaction, there is no fallback here, so an estimate error propagates to the
    // caller.
    var gasLimit = ethEstimateGas(web3j, tx)
    Log.i("TAG", "gasLimit02--->$gasLimit")

    val transactionManager = RawTransactionManager(web3j, credentials, chainId.toLong())

    Log.i("TAG", "gasLimit--->$gasLimit")
    Log.i("TAG", "gasLimit2--->${gasLimit.multiply(BigInteger("10", 10))}")


    val transactionResponse = transactionManager.sendTransaction(
        gasPrice,
        gasLimit,
        tx.to, tx.data, value, false
    )

    if (transactionResponse.hasError()) {
        throw Web3Exception(transactionResponse.error.message)
    }
    // Returns as soon as the node accepts the transaction, so the caller must fetch the receipt
    // itself.
    return transactionResponse.transactionHash;
}

/**
 * Joins the signatures in array order with no separator or length check; an empty array gives an
 * empty result.
 */
fun buildSignatures(signatures: Array<ByteArray>): ByteArray {
    val buffer = ByteArrayOutputStream()
    signatures.forEach {
        buffer.write(it)
    }
    return buffer.toByteArray()
}

/**
 * Fills one slot per threshold with the recovered signer public key, written as unprefixed hex of
 * its BigInteger value, so any leading zero nibbles are dropped.
 */
fun calculateSignAddresses(
    signatures: ByteArray,
    messageHash: ByteArray,
    threshold: Int
): Array<String?> {
    val signatureAddresses = arrayOfNulls<String>(threshold)
    val inputStream = ByteArrayInputStream(signatures)
    for (index in 0 until threshold) {
        val r = ByteArray(32)
        val s = ByteArray(32)
        val v = ByteArray(1)

        // Reads are sequential, so slot i takes bytes 65*i through 65*i+64; if the blob is shorter
        // than threshold * 65, the unread bytes stay zero.
        inputStream.read(r, 0, 32)
        inputStream.read(s, 0, 32)
        inputStream.read(v, 0, 1)

        val ecdsaSignature = Sign.SignatureData(v, r, s)
        // web3j adds the Ethereum signed-message prefix to messageHash and hashes it before
        // recovery, so the signatures must cover that prefixed form.
        val publicKey = Sign.signedPrefixedMessageToKey(messageHash, ecdsaSignature)
        val osKey = publicKey.toString(16)
        signatureAddresses[index] = osKey
    }
    return signatureAddresses
}

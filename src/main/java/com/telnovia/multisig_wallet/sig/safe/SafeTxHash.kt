package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger
import org.web3j.crypto.Hash

// EIP-712 hashing of Safe 1.3.0 transactions: words are 64 hex digits without 0x.

private val DOMAIN_TYPEHASH = Hash.sha3String("EIP712Domain(uint256 chainId,address verifyingContract)").removePrefix("0x")

private val SAFE_TX_TYPEHASH = Hash.sha3String(
    "SafeTx(address to,uint256 value,bytes data,uint8 operation,uint256 safeTxGas,uint256 baseGas," +
        "uint256 gasPrice,address gasToken,address refundReceiver,uint256 nonce)"
).removePrefix("0x")

/** An address as one ABI word. */
fun paddedHexString(address: String): String = address.removePrefix("0x").lowercase().padStart(64, '0')

/** An unsigned number as one ABI word. */
fun paddedHexString(value: BigInteger): String = value.toString(16).padStart(64, '0')

fun toHex(bytes: ByteArray): String = bytes.toHex()

fun hexToByteArray(hex: String): ByteArray = hex.hexToByteArray()

fun removePrefix(value: String, prefix: CharSequence): String = value.removePrefix(prefix)

/** The Safe's domain separator: keccak(typehash ‖ chainId ‖ verifyingContract). */
fun domainHash(chainId: BigInteger, verifyingContract: String): String =
    toHex(Sha3Utils.keccak(hexToByteArray(DOMAIN_TYPEHASH + paddedHexString(chainId) + paddedHexString(verifyingContract))))

/** The SafeTx struct hash of the ten encoded fields (data already hashed), in the type's order. */
fun valuesHash(params: Array<String>): String =
    toHex(Sha3Utils.keccak(hexToByteArray(SAFE_TX_TYPEHASH + params.joinToString(""))))

/*
 * Stand-in for tron-kit's Address (the fork no registry serves): a TRON account address, 21 bytes
 * (0x41 then the last 20 bytes of the public key's Keccak hash), written in Base58Check.
 */
package io.horizontalsystems.tronkit.models

import io.horizontalsystems.tronkit.hexToBytes
import io.horizontalsystems.tronkit.toRawHexString
import java.math.BigInteger
import org.web3j.crypto.Hash

class Address(val raw: ByteArray) {

    init {
        require(raw.size == 21 && raw[0] == PREFIX) { "Invalid TRON address" }
    }

    val hex: String get() = raw.toRawHexString()

    val base58: String
        get() = encode(raw + Hash.sha256(Hash.sha256(raw)).copyOf(4))

    override fun equals(other: Any?) = other is Address && other.raw.contentEquals(raw)

    override fun hashCode() = raw.contentHashCode()

    override fun toString() = base58

    companion object {
        const val PREFIX: Byte = 0x41
        private const val ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"
        private val BASE = BigInteger.valueOf(58)

        fun fromBase58(base58: String): Address {
            val bytes = decode(base58)
            require(bytes.size == 25) { "Invalid TRON address" }
            val raw = bytes.copyOf(21)
            require(Hash.sha256(Hash.sha256(raw)).copyOf(4).contentEquals(bytes.copyOfRange(21, 25))) {
                "Invalid TRON address checksum"
            }
            return Address(raw)
        }

        /** From "41" + 40 hex digits, as TronGrid writes addresses inside transactions. */
        fun fromHex(hex: String) = Address(hex.hexToBytes())

        private fun encode(bytes: ByteArray): String {
            var n = BigInteger(1, bytes)
            val sb = StringBuilder()
            while (n.signum() > 0) {
                val qr = n.divideAndRemainder(BASE)
                sb.append(ALPHABET[qr[1].toInt()])
                n = qr[0]
            }
            bytes.takeWhile { it.toInt() == 0 }.forEach { _ -> sb.append(ALPHABET[0]) }
            return sb.reverse().toString()
        }

        private fun decode(s: String): ByteArray {
            var n = BigInteger.ZERO
            for (c in s) {
                val digit = ALPHABET.indexOf(c)
                require(digit >= 0) { "Invalid Base58 character '$c'" }
                n = n.multiply(BASE).add(BigInteger.valueOf(digit.toLong()))
            }
            val body = n.toByteArray().let { if (it.size > 1 && it[0].toInt() == 0) it.copyOfRange(1, it.size) else it }
            val zeros = s.takeWhile { it == ALPHABET[0] }.length
            return ByteArray(zeros) + if (n.signum() == 0) ByteArray(0) else body
        }
    }
}

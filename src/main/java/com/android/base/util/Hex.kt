package com.android.base.util

import java.math.BigInteger

/**
 * Hex text helpers for chain values ("0x"-prefixed or bare).
 */
object Hex {

    /** The hex value, or [def] when [input] is null, empty or not hex. */
    @JvmStatic
    fun hexToBigInteger(input: String?, def: BigInteger): BigInteger {
        val hex = cleanHexPrefix(input)
        if (hex.isNullOrEmpty()) return def
        return try {
            BigInteger(hex, 16)
        } catch (e: NumberFormatException) {
            def
        }
    }

    /** The hex value, or zero when [input] is null, empty or not hex. */
    @JvmStatic
    fun hexToBigInteger(input: String?): BigInteger = hexToBigInteger(input, BigInteger.ZERO)

    /** The hex value, or [def] when [input] is null, empty, not hex or too large for a long. */
    @JvmStatic
    fun hexToLong(input: String?, def: Long): Long {
        val hex = cleanHexPrefix(input)
        if (hex.isNullOrEmpty()) return def
        return try {
            java.lang.Long.parseLong(hex, 16)
        } catch (e: NumberFormatException) {
            def
        }
    }

    /** [input] without a leading "0x" or "0X"; null stays null. */
    @JvmStatic
    fun cleanHexPrefix(input: String?): String? =
        if (input != null && (input.startsWith("0x") || input.startsWith("0X"))) input.substring(2) else input

    /** Lower-case hex of [bytes], without a prefix. */
    @JvmStatic
    fun toHexString(bytes: ByteArray): String = encode(bytes, "")
}

/**
 * Lower-case hex of [bytes] after [prefix].
 */
fun encode(bytes: ByteArray, prefix: String): String {
    val sb = StringBuilder(prefix.length + bytes.size * 2).append(prefix)
    for (b in bytes) {
        sb.append(Character.forDigit((b.toInt() shr 4) and 0xF, 16)).append(Character.forDigit(b.toInt() and 0xF, 16))
    }
    return sb.toString()
}

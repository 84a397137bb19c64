/*
 * Extensions convert between byte arrays, BigIntegers, signatures and lowercase hex text. toHex
 * uses the private hexArray table, while the toHexString variants delegate to Bouncy Castle and
 * add a 0x prefix.
 */
package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger
import kotlin.experimental.and

import org.bouncycastle.util.encoders.Hex

fun ByteArray.toHex() : String {
    val len = this.size
    val builder = CharArray(len * 2)
    for (j in 0 until len) {
        val v = this[j] and 0xff.toByte()
        // Adding 256 and taking the remainder maps a signed byte into 0..255 (for example, -1
        // becomes 255), so both nibble indexes stay in range.
        val f = (v + 256) % 256
        builder[j * 2] = hexArray[f ushr 4]
        builder[j * 2 + 1] = hexArray[f and 0x0f]
    }
    return String(builder)
}

fun String.hexToByteArray() : ByteArray {
    val data = this.removePrefix("0x")
    val len = data.length
    val dest = ByteArray(len / 2)
    // Assumes an even count of hex digits after an optional 0x prefix.
    for (i in 0 until len step 2) {
        dest[i / 2] = ((Character.digit(data[i], 16) shl 4) + Character.digit(data[i + 1], 16)).toByte()
    }
    return dest
}

fun BigInteger.toHexString(): String {
    return "0x" + Hex.toHexString(this.toByteArray())
}

fun ByteArray.toHexString(): String {
    return "0x${Hex.toHexString(this)}"
}

fun ECDSASignature.toSignatureString(): String {
    // r and s each become 64 hex digits and v becomes two, giving 130 digits with no prefix.
    val r = this.r.toString(16)
        .padStart(64, '0')
        .substring(0, 64)
    val s = this.s.toString(16)
        .padStart(64, '0')
        .substring(0, 64)
    val v = this.v.toString(16)
        .padStart(2, '0')

    return "${r}${s}${v}"
}

private val hexArray = "0123456789abcdef".toCharArray()

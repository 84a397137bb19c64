/*
 * Builds EIP-55 checksum addresses: the Keccak-256 hex of the lowercase address decides, position
 * by position, whether each letter becomes upper case.
 */
package com.telnovia.dao.util

import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex

/**
 * Formats an address with EIP-55 mixed-case checksum; characters that are not hex digits are dropped.
 */
fun String.formatEip55Address(): String {
    return StringBuilder("0x").run builder@{
        (if (this@formatEip55Address.contains("0x")) this@formatEip55Address.replace("0x", "") else this@formatEip55Address).lowercase().let {
            Keccak.Digest256().apply {
                update(it.toByteArray(), 0, it.length)
            }.digest().run {
                Hex.toHexString(this)
            }.run {
                var index = 0
                for (ts in it) {
                    if (("0123456789").contains(ts)) {
                        this@builder.append(it[index])
                    } else if (("abcdef").contains(ts)) {
                        // A hash digit of 8 to f upper-cases the letter at the same index. So 'a'
                        // against hash digit 'c' (12) becomes 'A', and against '3' stays 'a'.
                        if (this[index].toString().toInt(16) > 7) {
                            this@builder.append(it[index].uppercase())
                        } else {
                            this@builder.append(it[index])
                        }
                    }
                    // The index advances for every character, dropped ones included, so it stays
                    // aligned with the hashed string.
                    index++
                }
            }
        }
        this.toString()
    }
}

/**
 * The plain-function form of [String.formatEip55Address] that several callers use.
 */
@JvmName("formatEip55AddressOf")
fun formatEip55Address(address: String?): String = address!!.formatEip55Address()

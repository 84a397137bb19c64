package com.android.base.util

import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex

/**
 * Convert address to EIP-55 format, which is the hexadecimal address with checksum casing.
 *
 * 驗證碼:
 * 以 keccak-256 對位址 (0x 前綴除外) 進行 hash。若位址第 i 個字元是 'a'-'f'，且 hash 的第 i 個十六進位數字大於 7，則該字元轉為大寫。
 */
fun String.formatEip55Address(): String {
    // Any "0x" is removed and the rest lowercased, so the hash is always taken over the lowercase
    // hex digits.
    var addressEIP55 = "0x"
    val apiAddress = (if (this.contains("0x")) this.replace("0x", "") else this).lowercase()

    // 要驗證的字串必須是 UTF-8 格式
    val toByteArray = apiAddress.toByteArray()

    val hash = Keccak.Digest256().apply {
        update(toByteArray, 0, apiAddress.length)
    }.run {
        Hex.toHexString(digest())
    }

    var offset = 0

    apiAddress.toCharArray().forEach {
        when {
            "0123456789".contains(it) -> { // 0-9 直接加入字串
                addressEIP55 += apiAddress[offset]
            }
            // a-f 依 hash 決定是否轉大寫，再加入字串
            "abcdef".contains(it) -> {
                // The hex digit of the hash at the same index decides casing, e.g. hash digit '9'
                // makes 'b' into 'B', while '3' keeps 'b'.
                addressEIP55 += if (hash[offset].toString().toInt(16) > 7) {
                    apiAddress[offset].uppercaseChar()
                } else {
                    apiAddress[offset]
                }
            }
        }

        // Advances for every character, including skipped ones, so each character stays paired
        // with its own hash digit.
        offset++
    }

    return addressEIP55
}

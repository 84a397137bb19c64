/*
 * Converts hex strings, with or without a lowercase 0x prefix, into byte arrays.
 */
package com.telnovia.wallet.dapp

object Numeric {
    fun containsHexPrefix(input: String): Boolean {
        // Only the lowercase prefix 0x is matched; 0X is left in place.
        return input.isNotEmpty() && input[0] == '0' && input.length > 1 && input[1] == 'x'
    }

    fun cleanHexPrefix(input: String): String {
        return if (containsHexPrefix(input)) {
            input.substring(2)
        } else {
            input
        }
    }

    fun hexStringToByteArray(input: String): ByteArray {
        val cleanInput = cleanHexPrefix(input)
        val len = cleanInput.length
        return if (len == 0) {
            ByteArray(0)
        } else {
            val data: ByteArray
            var startIdx = 0
            // For odd length the first digit becomes a byte of its own. For example, abc gives
            // data[0]=0x0a, and the pair bc goes to data[1] through (i+1)/2. The same formula maps
            // index 0 of even input to byte 0.
            if (len % 2 != 0) {
                data = ByteArray(len / 2 + 1)
                data[0] = Character.digit(cleanInput[0], 16).toByte()
                startIdx = 1
            } else {
                data = ByteArray(len / 2)
            }
            var i = startIdx
            while (i < len) {
                data[(i + 1) / 2] = ((Character.digit(cleanInput[i], 16) shl 4)
                        + Character.digit(cleanInput[i + 1], 16)).toByte()
                i += 2
            }
            data
        }
    }
}

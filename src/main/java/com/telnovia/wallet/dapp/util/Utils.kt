package com.telnovia.wallet.dapp.util

object Utils {
    /** Drops a leading "0x" or "0X" from a hex string. */
    @JvmStatic
    fun clearPrefix(hex: String): String =
        if (hex.startsWith("0x") || hex.startsWith("0X")) hex.substring(2) else hex
}

package com.telnovia.wallet.dapp.util

import java.math.BigDecimal
import java.math.BigInteger

object BalanceUtils {
    /** Gwei to wei (x 10^9); a fraction of a wei is dropped. */
    @JvmStatic
    fun gweiToWei(gwei: BigDecimal): BigInteger = gwei.movePointRight(9).toBigInteger()
}

package org.jalretro

import java.math.BigInteger

/** Gas price in wei assumed when a record carries none: 20 gwei. */
val DEFAULT_GAS_PRICE: BigInteger = BigInteger.valueOf(20_000_000_000L)

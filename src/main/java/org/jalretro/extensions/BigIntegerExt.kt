package org.jalretro.extensions

import java.math.BigInteger

/** Lowercase hex of this number, without a "0x" prefix or leading zeros. */
fun BigInteger.toHexStringNoPrefix(): String = toString(16)

package com.android.base.util

/**
 * hex encode.
 */
infix fun ByteArray.toHexString(prefix: String) = encode(this, prefix)

/**
 * hex encode.
 */
fun ByteArray.toNoPrefixHexString() = toHexString("")

/*
 * Stand-in for tron-kit (io.horizontalsystems.tronkit, a fork that no registry serves): only the
 * members the wallet calls. Its keys, hashes and ABI hand on to web3j's pure-Java code, so there
 * is nothing to load or register at start.
 */
package io.horizontalsystems.tronkit

object TronKit {
    fun init() {}
}

/** Lower-case hex without a 0x prefix. */
fun ByteArray.toRawHexString(): String = joinToString("") { "%02x".format(it) }

internal fun String.hexToBytes(): ByteArray =
    removePrefix("0x").chunked(2).map { it.toInt(16).toByte() }.toByteArray()

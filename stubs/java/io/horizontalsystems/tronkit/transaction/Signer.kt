/*
 * Stand-in for tron-kit's Signer (the fork no registry serves): TRON keys and signatures, handing
 * on to web3j. Keys come from the BIP-32 path m/44'/195'/0'/0/0 (TRON's coin type, on every
 * network); a signature is secp256k1 over a transaction's SHA-256 hash, 65 bytes r|s|v.
 */
package io.horizontalsystems.tronkit.transaction

import io.horizontalsystems.tronkit.models.Address
import io.horizontalsystems.tronkit.network.Network
import java.math.BigInteger
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.Bip32ECKeyPair.HARDENED_BIT
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

class Signer(private val privateKey: BigInteger) {

    /** Signs a 32-byte hash; v is 27 or 28. */
    fun sign(hash: ByteArray): ByteArray {
        val signature = Sign.signMessage(hash, ECKeyPair.create(privateKey), false)
        return signature.r + signature.s + signature.v
    }

    companion object {
        private val PATH = intArrayOf(44 or HARDENED_BIT, 195 or HARDENED_BIT, 0 or HARDENED_BIT, 0, 0)

        private fun keyPair(seed: ByteArray) = Bip32ECKeyPair.deriveKeyPair(Bip32ECKeyPair.generateKeyPair(seed), PATH)

        fun privateKey(seed: ByteArray, network: Network): BigInteger = keyPair(seed).privateKey

        /** The uncompressed public key without its 04 prefix, as web3j keeps it. */
        fun publicKey(seed: ByteArray, network: Network): BigInteger = keyPair(seed).publicKey

        fun getPublicKeyByPrivateKey(privateKey: BigInteger): BigInteger = Sign.publicKeyFromPrivate(privateKey)

        fun address(privateKey: BigInteger, network: Network): Address =
            Address(byteArrayOf(Address.PREFIX) + Numeric.hexStringToByteArray(Keys.getAddress(getPublicKeyByPrivateKey(privateKey))))
    }
}

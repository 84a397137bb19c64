package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Sign

/** An owner's secp256k1 key, signing 32-byte hashes as the Safe checks them (ecrecover, v = 27/28). */
class KeyPair private constructor(private val ecKeyPair: ECKeyPair) {

    /** Signs the hash itself (no message prefix), with low s. */
    fun sign(hash: ByteArray): ECDSASignature {
        val signature = Sign.signMessage(hash, ecKeyPair, false)
        return ECDSASignature.fromComponents(signature.r, signature.s, signature.v[0])
    }

    companion object {
        fun fromPrivate(privateKey: BigInteger): KeyPair = KeyPair(ECKeyPair.create(privateKey))
    }
}

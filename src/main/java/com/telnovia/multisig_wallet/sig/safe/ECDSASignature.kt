/*
 * Holds r and s with a mutable recovery byte v. The companion builds a signature from unsigned
 * big-endian bytes, and toCanonicalised keeps s within half the secp256k1 order.
 */
package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger

class ECDSASignature(val r: BigInteger, val s: BigInteger) {

    var v: Byte = 0

    /**
     * When s is above half the order, it becomes n - s in a new object whose v is 0.
     */
    fun toCanonicalised(): ECDSASignature =
        if (s > Curves.SECP256K1_HALF_CURVE_ORDER)
            ECDSASignature(r, Curves.SECP256K1.n - s)
        else
            this

    /**
     * Equality and hashCode use only r and s, and ignore v.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ECDSASignature

        if (r != other.r) return false
        if (s != other.s) return false

        return true
    }

    override fun hashCode(): Int {
        var result = r.hashCode()
        result = 31 * result + s.hashCode()
        return result
    }

    companion object {
        private fun fromComponents(r: ByteArray, s: ByteArray): ECDSASignature =
            ECDSASignature(
                BigInteger(1, r),
                BigInteger(1, s)
            )

        fun fromComponents(r: ByteArray, s: ByteArray, v: Byte): ECDSASignature =
            fromComponents(r, s).also {
                it.v = v
            }
    }
}

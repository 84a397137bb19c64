package com.telnovia.multisig_wallet.sig.safe

import java.math.BigInteger
import org.bouncycastle.crypto.params.ECDomainParameters
import org.web3j.crypto.Sign

/** The secp256k1 domain that Ethereum keys and signatures use. */
object Curves {
    val SECP256K1: ECDomainParameters = Sign.CURVE_PARAMS.let { ECDomainParameters(it.curve, it.g, it.n, it.h) }
    val SECP256K1_HALF_CURVE_ORDER: BigInteger = SECP256K1.n.shiftRight(1)
}

package com.telnovia.multisig_wallet.sig.safe

import org.web3j.crypto.Hash

object Sha3Utils {
    /** Keccak-256, as Solidity's keccak256. */
    fun keccak(input: ByteArray): ByteArray = Hash.sha3(input)
}

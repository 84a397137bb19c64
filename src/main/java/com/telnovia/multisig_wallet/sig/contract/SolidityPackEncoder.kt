package com.telnovia.multisig_wallet.sig.contract

import org.web3j.abi.TypeEncoder
import org.web3j.abi.datatypes.Type
import org.web3j.crypto.Hash
import org.web3j.utils.Numeric

/** Solidity's abi.encodePacked and keccak256(abi.encodePacked(...)) over web3j ABI values. */
object SolidityPackEncoder {
    fun solidityPack(types: Array<out Type<*>>): ByteArray =
        Numeric.hexStringToByteArray(types.joinToString("") { TypeEncoder.encodePacked(it) })

    fun soliditySHA3(types: Array<out Type<*>>): ByteArray = Hash.sha3(solidityPack(types))
}

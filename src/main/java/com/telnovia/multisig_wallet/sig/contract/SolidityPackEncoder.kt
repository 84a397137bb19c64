package com.telnovia.multisig_wallet.sig.contract

import org.web3j.abi.TypeEncoder
import org.web3j.abi.datatypes.DynamicBytes
import org.web3j.abi.datatypes.Type
import org.web3j.crypto.Hash
import org.web3j.utils.Numeric

/** Solidity's abi.encodePacked and keccak256(abi.encodePacked(...)) over web3j ABI values. */
object SolidityPackEncoder {
    /** DynamicBytes go in as they are: web3j's encodePacked pads them to 32 bytes, Solidity doesn't. */
    fun solidityPack(types: Array<out Type<*>>): ByteArray = types.fold(ByteArray(0)) { out, it ->
        out + if (it is DynamicBytes) it.value else Numeric.hexStringToByteArray(TypeEncoder.encodePacked(it))
    }

    fun soliditySHA3(types: Array<out Type<*>>): ByteArray = Hash.sha3(solidityPack(types))
}

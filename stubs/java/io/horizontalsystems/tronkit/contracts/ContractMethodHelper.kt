/*
 * Stand-in for tron-kit's ABI helper (the fork no registry serves): Solidity ABI encoding of call
 * arguments, handing on to web3j's TypeEncoder. A TRON address is encoded as its 20-byte EVM
 * address (without the 0x41 prefix).
 */
package io.horizontalsystems.tronkit.contracts

import io.horizontalsystems.tronkit.hexToBytes
import io.horizontalsystems.tronkit.models.Address
import java.math.BigInteger
import org.web3j.abi.TypeEncoder
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Hash

object ContractMethodHelper {

    /** The first four bytes of the Keccak hash of a signature such as "transfer(address,uint256)". */
    fun methodId(signature: String): ByteArray = Hash.sha3(signature.toByteArray()).copyOf(4)

    /** methodId followed by each argument as one 32-byte word; supports Address and BigInteger. */
    fun encodedABI(methodId: ByteArray, arguments: List<Any>): ByteArray =
        arguments.fold(methodId) { acc, arg ->
            val type = when (arg) {
                is Address -> org.web3j.abi.datatypes.Address(BigInteger(1, arg.raw.copyOfRange(1, 21)))
                is BigInteger -> Uint256(arg)
                else -> throw IllegalArgumentException("Unsupported ABI argument ${arg::class.java.name}")
            }
            acc + TypeEncoder.encode(type).hexToBytes()
        }
}

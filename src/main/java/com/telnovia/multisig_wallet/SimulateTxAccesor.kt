/*
 * Builds and parses ABI data for a simulate call that takes a target address, a value, a bytes
 * payload and an operation code. The call returns an estimate, a success flag and the returned
 * bytes. Encoding puts "0x" and the method id in front of the arguments. Decoding reads head words
 * in parameter order and follows an offset word for each bytes field.
 */
package com.telnovia.multisig_wallet

import java.math.BigInteger
import pm.gnosis.model.Solidity
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

object SimulateTxAccesor {
    /**
     * Function simulate, params [to: address,value: uint256,data: bytes,operation: uint8], signature: 0x1c5fb211
     */
    object Simulate {
        const val METHOD_ID = "1c5fb211"

        fun encode(to: Solidity.Address, value: Solidity.UInt256, data: Solidity.Bytes, operation: Solidity.UInt8): String =
            "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(to, value, data, operation)

        data class Arguments(
            val to: Solidity.Address,
            val value: Solidity.UInt256,
            val data: Solidity.Bytes,
            val operation: Solidity.UInt8
        )

        fun decodeArguments(data: String): Simulate.Arguments {
            val source = SolidityBase.PartitionData.of(data)
            val to = Solidity.Address.DECODER.decode(source)
            val value = Solidity.UInt256.DECODER.decode(source)
            // Dynamic bytes are read at the offset given by the head word
            val dataOffset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            // Four head words come before the tail, so a well-formed offset here is 0x80 (128).
            val bytes = Solidity.Bytes.DECODER.decode(source.subData(dataOffset))
            // operation is the fourth head word, so it is read from source after the offset word
            // and not from the bytes tail.
            val operation = Solidity.UInt8.DECODER.decode(source)

            return Arguments(to, value, bytes, operation)
        }

        data class Return(
            val estimate: Solidity.UInt256,
            val success: Solidity.Bool,
            val returndata: Solidity.Bytes
        )

        fun decode(data: String): Simulate.Return {
            val source = SolidityBase.PartitionData.of(data)
            val estimate = Solidity.UInt256.DECODER.decode(source)
            val success = Solidity.Bool.DECODER.decode(source)
            // Dynamic bytes are read at the offset given by the head word
            val returndataOffset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            /**
             * Three head words come before the tail, so the returndata offset is normally 0x60
             * (96).
             */
            val returndata = Solidity.Bytes.DECODER.decode(source.subData(returndataOffset))

            return Return(estimate, success, returndata)
        }

    }
}

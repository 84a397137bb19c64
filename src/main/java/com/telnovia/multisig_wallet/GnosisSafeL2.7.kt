package com.telnovia.multisig_wallet

import java.math.BigInteger
import pm.gnosis.model.Solidity
import pm.gnosis.model.Solidity.Address
import pm.gnosis.model.Solidity.Bool
import pm.gnosis.model.Solidity.Bytes
import pm.gnosis.model.Solidity.UInt256
import pm.gnosis.model.Solidity.UInt8
import pm.gnosis.model.SolidityBase
import pm.gnosis.model.SolidityBase.PartitionData
import pm.gnosis.utils.BigIntegerUtils

// Nested objects for the IsModuleEnabled, IsOwner, Nonce, RemoveOwner and RequiredTxGas
// contract calls. Each one holds a method id, an encoder, decoders and its Return
// and/or Arguments data classes.
class GnosisSafeL2 {

    object IsModuleEnabled {
        /**
         * The selector is stored as eight hex digits without "0x" because encode adds the prefix.
         */
        const val METHOD_ID = "2d9ad53d"

        /**
         * The result is "0x", the 8-digit selector, and one 64-digit word for the left-padded
         * address, giving 72 hex digits after the prefix.
         */
        fun encode(module: Address): String {
            return "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(module)
        }

        /**
         * The return data is a single word read as a Bool.
         */
        fun decode(data: String): Return {
            val input = PartitionData.of(data)
            return Return(
                Bool.DECODER.decode(input)
            )
        }

        fun decodeArguments(data: String): Arguments {
            val input = PartitionData.of(data)
            return Arguments(
                Address.DECODER.decode(input),
            )
        }

        data class Return(
            val param0: Bool
        )

        data class Arguments(
            val module: Address
        )
    }

    object IsOwner {
        const val METHOD_ID = "2f54bf6e"

        fun encode(owner: Address): String {
            return "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(owner)
        }

        fun decode(data: String): Return {
            val input = PartitionData.of(data)
            return Return(
                Bool.DECODER.decode(input)
            )
        }

        fun decodeArguments(data: String): Arguments {
            val input = PartitionData.of(data)
            return Arguments(
                Address.DECODER.decode(input),
            )
        }

        data class Return(
            val param0: Bool
        )

        data class Arguments(
            val owner: Address
        )
    }

    object Nonce {
        const val METHOD_ID = "affed0e0"

        /**
         * With no arguments the call data is only the selector, "0xaffed0e0".
         */
        fun encode(): String {
            return "0x" + METHOD_ID
        }

        fun decode(data: String): Return {
            val input = PartitionData.of(data)
            return Return(
                UInt256.DECODER.decode(input)
            )
        }

        data class Return(
            val param0: UInt256
        )
    }

    object RemoveOwner {
        const val METHOD_ID = "f8dc5dd9"

        fun encode(prevOwner: Address, owner: Address, _threshold: UInt256): String {
            return "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(prevOwner, owner, _threshold)
        }

        /**
         * Each decoder consumes the next word, so the reads must follow the argument order
         * prevOwner, owner, _threshold.
         */
        fun decodeArguments(data: String): Arguments {
            val input = PartitionData.of(data)
            return Arguments(
                Address.DECODER.decode(input),
                Address.DECODER.decode(input),
                Solidity.UInt256.DECODER.decode(input),
            )
        }

        data class Arguments(
            val prevowner: Solidity.Address,
            val owner: Solidity.Address,
            val _threshold: Solidity.UInt256
        )
    }

    object RequiredTxGas {
        const val METHOD_ID = "c4ca3a9c"

        /**
         * Call data is the static head of to, value, an offset word and operation, followed by the
         * bytes length and its padded content.
         */
        fun encode(to: Address, value: UInt256, data: Bytes, operation: UInt8): String {
            return "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(to, value, data, operation)
        }

        fun decode(data: String): Return {
            val input = PartitionData.of(data)
            return Return(
                UInt256.DECODER.decode(input)
            )
        }

        /**
         * The third head word is the byte offset of the dynamic bytes payload. Bytes are decoded
         * from that offset, and the offset must fit in an Int. The decoders must keep the order
         * to, value, data, operation.
         */
        fun decodeArguments(data: String): Arguments {
            val input = PartitionData.of(data)
            return Arguments(
                Address.DECODER.decode(input),
                UInt256.DECODER.decode(input),
                // dynamic bytes: read the offset word, then decode from that offset
                Bytes.DECODER.decode(input.subData(BigIntegerUtils.exact(BigInteger(input.consume(), 16)))),
                UInt8.DECODER.decode(input),
            )
        }

        data class Return(
            val param0: UInt256
        )

        data class Arguments(
            val to: Address,
            val value: UInt256,
            val data: Bytes,
            val operation: UInt8
        )
    }

}

package com.telnovia.multisig_wallet

import java.math.BigInteger
import pm.gnosis.model.Solidity
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

@Suppress("ClassName", "FunctionName", "unused", "UNUSED_PARAMETER", "MemberVisibilityCanBePrivate", "LocalVariableName")
class GnosisSafeL2 {
    object GetStorageAt {
        /**
         * The selector is 8 hex characters without the "0x" prefix, which encode adds.
         */
        const val METHOD_ID = "5624b25b"

        /**
         * The result is "0x", the selector, then one 32-byte slot per argument, so two UInt256
         * values give 2 + 8 + 128 = 138 characters.
         */
        fun encode(offset: Solidity.UInt256, length: Solidity.UInt256): String =
            "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(offset, length)}"

        fun decode(data: String): Return {
            val partitionedData = SolidityBase.PartitionData.of(data)
            // Dynamic bytes: the head holds the offset of the encoded value
            val byIndexOffset = BigIntegerUtils.exact(BigInteger(partitionedData.consume(), 16))

            // The offset comes from the encoded data itself, so a bad offset fails here rather
            // than being checked earlier.
            val result = Solidity.Bytes.DECODER.decode(partitionedData.subData(byIndexOffset))

            return Return(result)
        }

        fun decodeArguments(data: String): Arguments {
            val partitionedData = SolidityBase.PartitionData.of(data)
            return Arguments(
                Solidity.UInt256.DECODER.decode(partitionedData), // offset
                Solidity.UInt256.DECODER.decode(partitionedData) // length
            )
        }

        data class Return(
            val param0: Solidity.Bytes
        )

        data class Arguments(
            val offset: Solidity.UInt256,
            val length: Solidity.UInt256
        )

    }

    object GetThreshold {
        const val METHOD_ID = "e75235b8"

        fun decode(data: String): Return {
            val partitionedData = SolidityBase.PartitionData.of(data)
            return Return(
                Solidity.UInt256.DECODER.decode(partitionedData) // UInt256
            )
        }

        /**
         * With no arguments the call data is only the selector, giving "0xe75235b8".
         */
        fun encode(): String = "0x$METHOD_ID"

        data class Return(
            val param0: Solidity.UInt256
        )
    }

    object GetTransactionHash {
        const val METHOD_ID = "d8d11f78"

        fun encode(
            to: Solidity.Address,
            value: Solidity.UInt256,
            data: Solidity.Bytes,
            operation: Solidity.UInt8,
            safeTxGas: Solidity.UInt256,
            baseGas: Solidity.UInt256,
            gasPrice: Solidity.UInt256,
            gasToken: Solidity.Address,
            refundReceiver: Solidity.Address,
            _nonce: Solidity.UInt256
        ): String = "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(
            to,
            value,
            data,
            operation,
            safeTxGas,
            baseGas,
            gasPrice,
            gasToken,
            refundReceiver,
            _nonce
        )}"

        fun decode(data: String): Return {
            val partitionedData = SolidityBase.PartitionData.of(data)
            // A bytes32 return is static and fills exactly one slot.
            return Return(
                Solidity.Bytes32.DECODER.decode(partitionedData) // Bytes32
            )
        }

        fun decodeArguments(data: String): Arguments {
            val partitionedData = SolidityBase.PartitionData.of(data)
            // Each decoder consumes the next slot, so these calls must stay in the contract's
            // parameter order. Reordering them shifts every later field.
            return Arguments(
                Solidity.Address.DECODER.decode(partitionedData), // to
                Solidity.UInt256.DECODER.decode(partitionedData), // value
                run {
                    // Consuming only the offset slot keeps the cursor on the head, so operation
                    // and the later static fields still read their own slots in order. The bytes
                    // body is read from the tail through subData.
                    val byIndexOffset = BigIntegerUtils.exact(BigInteger(partitionedData.consume(), 16))

                    Solidity.Bytes.DECODER.decode(partitionedData.subData(byIndexOffset))
                }, // data
                Solidity.UInt8.DECODER.decode(partitionedData), // operation
                Solidity.UInt256.DECODER.decode(partitionedData), // safeTxGas
                Solidity.UInt256.DECODER.decode(partitionedData), // baseGas
                Solidity.UInt256.DECODER.decode(partitionedData), // gasPrice
                Solidity.Address.DECODER.decode(partitionedData), // gasToken
                Solidity.Address.DECODER.decode(partitionedData), // refundReceiver
                Solidity.UInt256.DECODER.decode(partitionedData) // _nonce
            )
        }

        data class Return(
            val param0: Solidity.Bytes32
        )

        data class Arguments(
            val to: Solidity.Address,
            val value: Solidity.UInt256,
            val data: Solidity.Bytes,
            val operation: Solidity.UInt8,
            val safetxgas: Solidity.UInt256,
            val basegas: Solidity.UInt256,
            val gasprice: Solidity.UInt256,
            val gastoken: Solidity.Address,
            val refundreceiver: Solidity.Address,
            val _nonce: Solidity.UInt256
        )

    }

}

package com.telnovia.multisig_wallet

import java.math.BigInteger
import pm.gnosis.model.Solidity.Address
import pm.gnosis.model.Solidity.Bool
import pm.gnosis.model.Solidity.Bytes
import pm.gnosis.model.Solidity.UInt256
import pm.gnosis.model.Solidity.UInt8
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

/**
 * Nested call helpers for module transaction execution, chain id lookup, paginated
 * module listing and owner listing: each provides its method id, encoding and
 * decoding, plus its result and argument types.
 */
class GnosisSafeL2 {
    object ExecTransactionFromModuleReturnData {
        /**
         * Selector hex without the 0x prefix; encode prepends it, so callers get a complete
         * call-data string.
         */
        const val METHOD_ID = "5229073f"

        fun encode(to: Address, value: UInt256, data: Bytes, operation: UInt8): String =
                "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(to, value, data, operation)

        /**
         * Head slots are read in declaration order: first the bool word, then a word holding the
         * hex offset of the dynamic bytes, which are decoded from that offset rather than inline.
         */
        fun decode(data: String): Return {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Return(
                Bool.DECODER.decode(partitionData),
                Bytes.DECODER.decode(partitionData.subData(BigIntegerUtils.exact(BigInteger(partitionData.consume(), 16))))
            )
        }

        /**
         * The offset word for data sits in the head between value and operation, so operation is
         * read after it; reordering these calls shifts every later field.
         */
        fun decodeArguments(data: String): Arguments {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Arguments(
                Address.DECODER.decode(partitionData),
                UInt256.DECODER.decode(partitionData),
                Bytes.DECODER.decode(partitionData.subData(BigIntegerUtils.exact(BigInteger(partitionData.consume(), 16)))),
                UInt8.DECODER.decode(partitionData)
            )
        }

        data class Return(
            val success: Bool,
            val returndata: Bytes
        )

        data class Arguments(
            val to: Address,
            val value: UInt256,
            val data: Bytes,
            val operation: UInt8
        )
    }

    object GetChainId {
        const val METHOD_ID = "3408e470"

        fun decode(data: String): Return {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Return(
                UInt256.DECODER.decode(partitionData)
            )
        }

        /**
         * There are no arguments, so the call data is the selector alone.
         */
        fun encode(): String =
                "0x" + METHOD_ID


        data class Return(
            val param0: UInt256
        )
    }

    object GetModulesPaginated {
        const val METHOD_ID = "cc2f8452"

        fun encode(start: Address, pageSize: UInt256): String =
                "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(start, pageSize)

        /**
         * The first head word is the offset of the address array, and next follows it in the head,
         * so next is decoded only after that offset is consumed.
         */
        fun decode(data: String): Return {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Return(
                SolidityBase.Vector.Decoder(Address.DECODER).decode(partitionData.subData(BigIntegerUtils.exact(BigInteger(partitionData.consume(), 16)))),
                Address.DECODER.decode(partitionData)
            )
        }

        fun decodeArguments(data: String): Arguments {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Arguments(
                Address.DECODER.decode(partitionData),
                UInt256.DECODER.decode(partitionData)
            )
        }

        data class Return(
            val array: SolidityBase.Vector<Address>,
            val next: Address
        )

        data class Arguments(
            val start: Address,
            val pagesize: UInt256
        )
    }

    object GetOwners {
        const val METHOD_ID = "a0e67e2b"

        /**
         * The only head word is the offset of the owners array.
         */
        fun decode(data: String): Return {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Return(
                SolidityBase.Vector.Decoder(Address.DECODER).decode(partitionData.subData(BigIntegerUtils.exact(BigInteger(partitionData.consume(), 16))))
            )
        }

        fun encode(): String =
                "0x" + METHOD_ID


        data class Return(
            val param0: SolidityBase.Vector<Address>
        )
    }
}

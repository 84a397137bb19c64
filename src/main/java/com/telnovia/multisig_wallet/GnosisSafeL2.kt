package com.telnovia.multisig_wallet

import java.math.BigInteger
import pm.gnosis.model.Solidity
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

/**
 * Each nested object wraps one contract function: its 4-byte selector, call encoding and argument
 * decoding.
 */
class GnosisSafeL2() {
    object AddOwnerWithThreshold {
        const val METHOD_ID: String = "0d582f13"

        /**
         * METHOD_ID has no "0x" prefix but the encoded call does, so compare selectors with that
         * difference in mind.
         */
        fun encode(owner: Solidity.Address, _threshold: Solidity.UInt256): String = "0x0d582f13" + SolidityBase.encodeFunctionArguments(owner, _threshold)

        fun decodeArguments(data: String): Arguments {
            val partitionedData = SolidityBase.PartitionData.of(data)
            // Decoders read words in sequence, so this order must match the argument order used in
            // encode.
            return Arguments(Solidity.Address.DECODER.decode(partitionedData), Solidity.UInt256.DECODER.decode(partitionedData))
        }

        data class Arguments(val owner: Solidity.Address, val _threshold: Solidity.UInt256)
    }

    object ApproveHash {
        const val METHOD_ID: String = "d4d9bdcd"

        fun encode(hashToApprove: Solidity.Bytes32): String = "0xd4d9bdcd" + SolidityBase.encodeFunctionArguments(hashToApprove)

        fun decodeArguments(data: String): Arguments {
            val partitionedData = SolidityBase.PartitionData.of(data)
            return Arguments(Solidity.Bytes32.DECODER.decode(partitionedData))
        }

        data class Arguments(val hashtoapprove: Solidity.Bytes32)
    }

    object ApprovedHashes {
        const val METHOD_ID: String = "7d832974"

        fun encode(arg1: Solidity.Address, arg2: Solidity.Bytes32): String = "0x7d832974" + SolidityBase.encodeFunctionArguments(arg1, arg2)

        fun decode(data: String): Return {
            val partitionedData = SolidityBase.PartitionData.of(data)
            return Return(Solidity.UInt256.DECODER.decode(partitionedData))
        }

        fun decodeArguments(data: String): Arguments {
            val partitionedData = SolidityBase.PartitionData.of(data)
            return Arguments(Solidity.Address.DECODER.decode(partitionedData), Solidity.Bytes32.DECODER.decode(partitionedData))
        }

        data class Return(val param0: Solidity.UInt256)

        data class Arguments(val param0: Solidity.Address, val param1: Solidity.Bytes32)
    }

    object ChangeThreshold {
        const val METHOD_ID: String = "694e80c3"

        fun encode(_threshold: Solidity.UInt256): String = "0x694e80c3" + SolidityBase.encodeFunctionArguments(_threshold)

        fun decodeArguments(data: String): Arguments {
            val partitionedData = SolidityBase.PartitionData.of(data)
            return Arguments(Solidity.UInt256.DECODER.decode(partitionedData))
        }

        data class Arguments(val _threshold: Solidity.UInt256)
    }

    object CheckNSignatures {
        const val METHOD_ID: String = "12fb68e0"

        fun encode(
            dataHash: Solidity.Bytes32,
            data: Solidity.Bytes,
            signatures: Solidity.Bytes,
            requiredSignatures: Solidity.UInt256
        ): String = "0x12fb68e0" + SolidityBase.encodeFunctionArguments(dataHash, data, signatures, requiredSignatures)

        fun decodeArguments(data: String): Arguments {
            val partitionedData = SolidityBase.PartitionData.of(data)
            val datahash = Solidity.Bytes32.DECODER.decode(partitionedData)
            // Dynamic values are stored as an offset to their actual data
            val dataOffset = BigIntegerUtils.exact(BigInteger(partitionedData.consume(), 16))
            // The offset counts from the start of the argument block, not from the current read
            // position.
            val dataValue = Solidity.Bytes.DECODER.decode(partitionedData.subData(dataOffset))
            // The offset must fit an Int before subData can use it.
            val signaturesOffset = BigIntegerUtils.exact(BigInteger(partitionedData.consume(), 16))
            val signatures = Solidity.Bytes.DECODER.decode(partitionedData.subData(signaturesOffset))
            return Arguments(datahash, dataValue, signatures, Solidity.UInt256.DECODER.decode(partitionedData))
        }

        data class Arguments(val datahash: Solidity.Bytes32, val data: Solidity.Bytes, val signatures: Solidity.Bytes, val requiredsignatures: Solidity.UInt256)
    }

    object VERSION {
        const val METHOD_ID: String = "ffa1ad74"

        fun decode(data: String): Return {
            val partitionedData = SolidityBase.PartitionData.of(data)
            // The string is stored as an offset to its actual data
            val offset = BigIntegerUtils.exact(BigInteger(partitionedData.consume(), 16))
            // A lone string return usually has offset 0x20, so its length word follows the head
            // word.
            return Return(Solidity.String.DECODER.decode(partitionedData.subData(offset)))
        }

        /**
         * The call takes no arguments, so the selector alone is the whole call data.
         */
        fun encode(): String = "0xffa1ad74"

        data class Return(val param0: Solidity.String)
    }

}

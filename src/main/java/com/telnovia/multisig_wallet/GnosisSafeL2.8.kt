package com.telnovia.multisig_wallet

import java.math.BigInteger
import pm.gnosis.model.Solidity
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

class GnosisSafeL2 {
    /**
     * METHOD_ID is the 4-byte selector written as 8 hex digits, placed after "0x" and ahead of the
     * 32-byte-per-argument encoding.
     */
    object SetFallbackHandler {
        const val METHOD_ID: String = "f08a0323"

        fun encode(handler: Solidity.Address): String =
            "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(handler)}"

        fun decodeArguments(data: String): Arguments {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Arguments(
            handler = Solidity.Address.DECODER.decode(partitionData) as Solidity.Address,
            )
        }

        data class Arguments(
            val handler: Solidity.Address,
        )
    }

    object SetGuard {
        const val METHOD_ID: String = "e19a9dd9"

        fun encode(guard: Solidity.Address): String =
            "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(guard)}"

        fun decodeArguments(data: String): Arguments {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Arguments(
            guard = Solidity.Address.DECODER.decode(partitionData) as Solidity.Address,
            )
        }

        data class Arguments(
            val guard: Solidity.Address,
        )
    }

    object Setup {
        const val METHOD_ID: String = "b63e800d"

        fun encode(
            _owners: SolidityBase.Vector<Solidity.Address>,
            _threshold: Solidity.UInt256,
            to: Solidity.Address,
            data: Solidity.Bytes,
            fallbackHandler: Solidity.Address,
            paymentToken: Solidity.Address,
            payment: Solidity.UInt256,
            paymentReceiver: Solidity.Address,
        ): String =
            "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(_owners, _threshold, to, data,
                    fallbackHandler, paymentToken, payment, paymentReceiver)}"

        fun decodeArguments(data: String): Arguments {
            // Each decode or consume call takes the next 32-byte head slot, so the calls below
            // must stay in the same order as the parameters of encode; moving one shifts every
            // later field.
            val partitionData = SolidityBase.PartitionData.of(data)
            // Dynamic values are read from the offset stored in their head slot
            return Arguments(
            _owners = partitionData.consume().let {
                // The head has eight 32-byte slots (8 × 32 = 256 bytes, 0x100), so the hex offset
                // parsed here points past them into the tail where the owners array is stored,
                // while the following fields keep reading from the head.
                SolidityBase.Vector.Decoder(Solidity.Address.DECODER).decode(partitionData.subData(BigIntegerUtils.exact(
                        BigInteger(it, 16))) ) },
            _threshold = Solidity.UInt256.DECODER.decode(partitionData) as Solidity.UInt256,
            to = Solidity.Address.DECODER.decode(partitionData) as Solidity.Address,
            data = partitionData.consume().let {
                // The dynamic bytes argument uses the same offset scheme; its offset sits in the
                // fourth head slot.
                Solidity.Bytes.DECODER.decode(partitionData.subData(BigIntegerUtils.exact(
                        BigInteger(it, 16))) ) },
            fallbackhandler = Solidity.Address.DECODER.decode(partitionData) as Solidity.Address,
            paymenttoken = Solidity.Address.DECODER.decode(partitionData) as Solidity.Address,
            payment = Solidity.UInt256.DECODER.decode(partitionData) as Solidity.UInt256,
            paymentreceiver = Solidity.Address.DECODER.decode(partitionData) as Solidity.Address,
            )
        }

        data class Arguments(
            val _owners: SolidityBase.Vector<Solidity.Address>,
            val _threshold: Solidity.UInt256,
            val to: Solidity.Address,
            val data: Solidity.Bytes,
            val fallbackhandler: Solidity.Address,
            val paymenttoken: Solidity.Address,
            val payment: Solidity.UInt256,
            val paymentreceiver: Solidity.Address,
        )
    }

    object SignedMessages {
        const val METHOD_ID: String = "5ae6bd37"

        fun encode(arg1: Solidity.Bytes32): String =
            "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(arg1)}"

        /**
         * decode reads call results, whose single uint256 is the first word; decodeArguments reads
         * the call input, a single bytes32.
         */
        fun decode(data: String): Return {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Return(
            param0 = Solidity.UInt256.DECODER.decode(partitionData) as Solidity.UInt256,
            )
        }

        fun decodeArguments(data: String): Arguments {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Arguments(
            param0 = Solidity.Bytes32.DECODER.decode(partitionData) as Solidity.Bytes32,
            )
        }

        data class Return(
            val param0: Solidity.UInt256,
        )

        data class Arguments(
            val param0: Solidity.Bytes32,
        )
    }
}

package com.telnovia.multisig_wallet

import java.math.BigInteger
import pm.gnosis.model.Solidity
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

// Encoders and decoders for the CheckSignatures, DisableModule,
// DomainSeparator and EnableModule calls of the GnosisSafeL2 contract,
// with their argument and return types.
class GnosisSafeL2 {
    object CheckSignatures {
        /**
         * Four-byte selector in hex without "0x"; encode adds the prefix.
         */
        const val METHOD_ID = "934f3a11"

        fun encode(dataHash: Solidity.Bytes32, data: Solidity.Bytes, signatures: Solidity.Bytes) =
                "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(dataHash, data, signatures)

        /**
         * Heads are read in declaration order, per the ABI: one 32-byte word for dataHash, then
         * one offset word each for data and signatures.
         */
        fun decodeArguments(data: String): Arguments {
            val parts = SolidityBase.PartitionData.of(data)
            val datahash = Solidity.Bytes32.DECODER.decode(parts)
            // Dynamic arguments are read from the offset stored in their head slot
            val data = Solidity.Bytes.DECODER.decode(parts.subData((BigIntegerUtils.exact((BigInteger(parts.consume(), 16))))))
            // The signatures offset sits in the head slot after the data offset, so this consume
            // must follow the one for data or each field is read from the other's offset.
            val signatures = Solidity.Bytes.DECODER.decode(parts.subData((BigIntegerUtils.exact((BigInteger(parts.consume(), 16))))))
            return Arguments(datahash, data, signatures)
        }

        data class Arguments(val datahash: Solidity.Bytes32, val data: Solidity.Bytes, val signatures: Solidity.Bytes)
    }

    object DisableModule {
        const val METHOD_ID = "e009cfde"

        fun encode(prevModule: Solidity.Address, module: Solidity.Address) =
                "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(prevModule, module)

        fun decodeArguments(data: String): Arguments {
            val parts = SolidityBase.PartitionData.of(data)
            // The order matches encode: prevModule is the first slot, module the second.
            val prevmodule = Solidity.Address.DECODER.decode(parts)
            val module = Solidity.Address.DECODER.decode(parts)
            return Arguments(prevmodule, module)
        }

        data class Arguments(val prevmodule: Solidity.Address, val module: Solidity.Address)
    }

    object DomainSeparator {
        const val METHOD_ID = "f698da25"

        /**
         * This reads the call's return data, a single 32-byte word, not calldata.
         */
        fun decode(data: String): Return {
            val parts = SolidityBase.PartitionData.of(data)
            val param0 = Solidity.Bytes32.DECODER.decode(parts)
            return Return(param0)
        }

        /**
         * There are no arguments, so the calldata is the selector alone.
         */
        fun encode() =
                "0x" + METHOD_ID

        data class Return(val param0: Solidity.Bytes32)
    }

    object EnableModule {
        const val METHOD_ID = "610b5925"

        fun encode(module: Solidity.Address) =
                "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(module)

        fun decodeArguments(data: String): Arguments {
            val parts = SolidityBase.PartitionData.of(data)
            val module = Solidity.Address.DECODER.decode(parts)
            return Arguments(module)
        }

        data class Arguments(val module: Solidity.Address)
    }

}

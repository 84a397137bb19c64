/*
 * Builds and parses ABI call data for two contract-creation calls and parses their creation event.
 * Each encode puts "0x" and the fixed selector before the ABI-encoded arguments, decodeArguments
 * reads that argument layout back, and decode reads a single address result.
 */
package com.telnovia.multisig_wallet

import pm.gnosis.model.Solidity
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

class CreateCall {
    object PerformCreate {
        const val METHOD_ID = "4c8c9ea1"
        fun encode(value: Solidity.UInt256, deploymentData: Solidity.Bytes): String =
            "0x$METHOD_ID" + SolidityBase.encodeFunctionArguments(value, deploymentData)

        fun decode(data: String): Return {
            val parsedData = SolidityBase.PartitionData.of(data)
            // The result is one address word: the created contract.
            val newcontract = Solidity.Address.DECODER.decode(parsedData)
            return Return(newcontract)
        }

        fun decodeArguments(data: String): Arguments {
            val parsedData = SolidityBase.PartitionData.of(data)
            val value = Solidity.UInt256.DECODER.decode(parsedData)
            // The head word after value holds, in hex, the offset of the dynamic bytes, so it is
            // consumed and the bytes are decoded from that position rather than in line.
            val deploymentdata =
                Solidity.Bytes.DECODER.decode(parsedData.subData(BigIntegerUtils.exact(parsedData.consume().toBigInteger(16))))
            return Arguments(value, deploymentdata)
        }

        /**
         * Wraps the address read by decode.
         */
        data class Return(val newcontract: Solidity.Address)

        data class Arguments(
            val value: Solidity.UInt256, // uint256
            val deploymentdata: Solidity.Bytes // bytes
        )
    }

    object PerformCreate2 {
        const val METHOD_ID = "4847be6f"
        fun encode(
            value: Solidity.UInt256,
            deploymentData: Solidity.Bytes,
            salt: Solidity.Bytes32
        ): String =
            "0x$METHOD_ID" + SolidityBase.encodeFunctionArguments(value, deploymentData, salt)

        fun decode(data: String): Return {
            val parsedData = SolidityBase.PartitionData.of(data)
            val newcontract = Solidity.Address.DECODER.decode(parsedData)
            return Return(newcontract)
        }

        fun decodeArguments(data: String): Arguments {
            val parsedData = SolidityBase.PartitionData.of(data)
            val value = Solidity.UInt256.DECODER.decode(parsedData)
            // Consuming the offset word advances parsedData, so the salt below is read from the
            // head word after it, while the bytes come from the offset.
            val deploymentdata =
                Solidity.Bytes.DECODER.decode(parsedData.subData(BigIntegerUtils.exact(parsedData.consume().toBigInteger(16))))
            val salt = Solidity.Bytes32.DECODER.decode(parsedData)
            return Arguments(value, deploymentdata, salt)
        }

        data class Return(val newcontract: Solidity.Address)

        data class Arguments(
            val value: Solidity.UInt256, // uint256
            val deploymentdata: Solidity.Bytes, // bytes
            val salt: Solidity.Bytes32 // bytes32
        )
    }

    object Events {
        object ContractCreation {
            const val EVENT_ID =
                "4db17dd5e4732fb6da34a148104a592783ca119a1e7bb8829eba6cbadef0b511" // keccak hash signature

            fun decode(topics: List<String>, data: String): Arguments {
                // Only topics[0] is checked, with its 0x prefix removed, and the comparison is
                // case-sensitive. An empty topics list makes first() throw NoSuchElementException.
                if (topics.first().removePrefix("0x") != EVENT_ID) {
                    throw IllegalArgumentException("topics[0] does not match event id")
                }

                val parsedData = SolidityBase.PartitionData.of(data)
                // The new contract address is read from the event data, not from the topics.
                val newcontract = Solidity.Address.DECODER.decode(parsedData)
                return Arguments(newcontract)
            }

            data class Arguments(
                val newcontract: Solidity.Address // address
            )
        }

    }
}

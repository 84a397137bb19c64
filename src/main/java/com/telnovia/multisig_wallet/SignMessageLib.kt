/*
 * Encodes calls and decodes calldata, return data and event topics for a contract with
 * signMessage, getMessageHash and a SignMsg event. Each encode puts "0x" and a four-byte method id
 * in front of the ABI-encoded arguments. Each decode wraps a hex string in a PartitionData and
 * reads 32-byte words in parameter order.
 */
package com.telnovia.multisig_wallet

import java.math.BigInteger
import pm.gnosis.model.Solidity
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

object SignMessageLib {
    /**
     * Function signMessage, params [_data: bytes], signature: 0x85a5affe
     */
    object SignMessage {
        const val METHOD_ID = "85a5affe"

        fun encode(_data: Solidity.Bytes): String =
            "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(_data)

        data class Arguments(
            val _data: Solidity.Bytes
        )

        fun decodeArguments(data: String): SignMessage.Arguments {
            val source = SolidityBase.PartitionData.of(data)
            // Dynamic bytes are read at the offset given by the head word
            val dataOffset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            // With one bytes parameter the head word is normally 0x20, so subData(32) starts right
            // after the head, where the ABI places the byte length and then the padded content.
            val _data = Solidity.Bytes.DECODER.decode(source.subData(dataOffset))

            return Arguments(_data)
        }
    }

    /**
     * Function getMessageHash, params [message: bytes], signature: 0x0a1028c4
     */
    object GetMessageHash {
        const val METHOD_ID = "0a1028c4"

        fun encode(message: Solidity.Bytes): String =
            "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(message)

        fun decode(data: String): GetMessageHash.Return {
            val source = SolidityBase.PartitionData.of(data)
            // The return value is a static 32-byte hash, so it is read in place with no offset
            // word.
            val param0 = Solidity.Bytes32.DECODER.decode(source)

            return Return(param0)
        }

        data class Return(
            val param0: Solidity.Bytes32
        )

        fun decodeArguments(data: String): GetMessageHash.Arguments {
            val source = SolidityBase.PartitionData.of(data)
            // Dynamic bytes are read at the offset given by the head word
            val messageOffset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val message = Solidity.Bytes.DECODER.decode(source.subData(messageOffset))

            return Arguments(message)
        }

        data class Arguments(
            val message: Solidity.Bytes
        )
    }

    /**
     * Events
     */
    object Events {
        object SignMsg {
            const val EVENT_ID = "e7f4675038f4f6034dfcbbb24c4dc08e4ebf10eb9d257d3d02c0f38d122ac6e4"

            fun decode(topics: List<String>): SignMsg.Arguments {
                // Only logs whose first topic equals EVENT_ID, with or without a 0x prefix, are
                // accepted; an empty list makes first() throw NoSuchElementException.
                if (topics.first().removePrefix("0x") != EVENT_ID) throw IllegalArgumentException("topics[0] does not match event id")

                // msghash is indexed, so it comes from topics[1] and not from the log data; a list
                // holding only the id topic throws IndexOutOfBoundsException.
                val source = SolidityBase.PartitionData.of(topics[1])
                val msghash = Solidity.Bytes32.DECODER.decode(source)
                return SignMsg.Arguments(msghash)
            }

            data class Arguments(
                val msghash: Solidity.Bytes32
            )
        }
    }
}

package com.telnovia.multisig_wallet

import java.math.BigInteger

import pm.gnosis.model.Solidity.Address
import pm.gnosis.model.Solidity.Bytes32
import pm.gnosis.model.Solidity.UInt256
import pm.gnosis.model.SolidityBase.PartitionData
import pm.gnosis.model.SolidityBase.Vector
import pm.gnosis.utils.BigIntegerUtils

// Event decoders for SafeReceived, SafeSetup and SignMsg, each with its own Arguments type.
class GnosisSafeL2 {

    class Events {
        object SafeReceived {
            const val EVENT_ID: String =
                "3d0ce9bfc3ed7d6862dbb28b2dea94561fe714a1b4d019aa8af39730d1ad7c3d"
            fun decode(topics: List<String>, data: String): Arguments {
                // The "0x" prefix is optional, but the match is case-sensitive against the
                // lowercase id; an empty topics list throws NoSuchElementException.
                if (topics.first().removePrefix("0x") != EVENT_ID) throw IllegalArgumentException(
                    "topics[0] does not match event id"
                )
                // The sender is indexed and comes from topics[1], while the value is the only word
                // in data.
                var partitionData = PartitionData.of(topics[1])

                val senderItem = Address.DECODER.decode(partitionData)

                partitionData = PartitionData.of(data)

                val valueItem = UInt256.DECODER.decode(partitionData)

                return SafeReceived.Arguments(senderItem, valueItem)
            }

            data class Arguments(val sender: Address, val value: UInt256)
        }

        object SafeSetup {
            const val EVENT_ID: String =
                "141df868a6331af528e38c83b7aa03edc19be66e37ae67f9285bf4f8e3c6a1a8"
            fun decode(topics: List<String>, data: String): Arguments {
                if (topics.first().removePrefix("0x") != EVENT_ID) throw IllegalArgumentException(
                    "topics[0] does not match event id"
                )
                var partitionData = PartitionData.of(topics[1])

                val initiatorItem = Address.DECODER.decode(partitionData)

                partitionData  = PartitionData.of(data)

                // Offset of the dynamic owners array, converted to an Int
                val bytesConsumed = BigIntegerUtils.exact(BigInteger(partitionData.consume(), 16))

                // The owners array lives at the offset read above, so it is decoded from a
                // sub-partition while the head keeps its own position for the fields after it.
                val ownersSubPartitionData = partitionData.subData(bytesConsumed)

                val ownersItem =
                    Vector.Decoder(Address.DECODER).decode(ownersSubPartitionData)

                // Threshold, initializer and fallback handler are read from the head in event
                // order, right after the offset word; reordering these reads shifts every value.
                val thresholdItem = UInt256.DECODER.decode(partitionData)

                val initializerItem = Address.DECODER.decode(partitionData)

                val fallbackhandlerItem = Address.DECODER.decode(partitionData)

                return SafeSetup.Arguments(
                    initiatorItem,
                    ownersItem,
                    thresholdItem,
                    initializerItem,
                    fallbackhandlerItem
                )
            }

            data class Arguments(
                val initiator: Address,
                val owners: Vector<Address>,
                val threshold: UInt256,
                val initializer: Address,
                val fallbackhandler: Address
            )
        }

        object SignMsg {
            const val EVENT_ID: String =
                "e7f4675038f4f6034dfcbbb24c4dc08e4ebf10eb9d257d3d02c0f38d122ac6e4"
            /**
             * Msghash is indexed, so this event needs no data.
             */
            fun decode(topics: List<String>): Arguments {
                if (topics.first().removePrefix("0x") != EVENT_ID) throw IllegalArgumentException(
                    "topics[0] does not match event id"
                )
                val partitionData = PartitionData.of(topics[1])

                val msghashItem = Bytes32.DECODER.decode(partitionData)

                return SignMsg.Arguments(msghashItem)
            }

            data class Arguments(val msghash: Bytes32)
        }

    }
}

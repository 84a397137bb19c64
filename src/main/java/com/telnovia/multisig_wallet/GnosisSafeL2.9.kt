package com.telnovia.multisig_wallet

import java.math.BigInteger

import pm.gnosis.model.Solidity
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

// Nested objects that encode and decode the call data of several Safe functions and
// event objects that decode several Safe logs.
class GnosisSafeL2 {


    object SimulateAndRevert {
        const val METHOD_ID = "b4faba09"

        /**
         * The call data is the 4-byte method id followed by the ABI-encoded arguments, all behind
         * a "0x" prefix.
         */
        fun encode(targetContract: Solidity.Address, calldataPayload: Solidity.Bytes) = "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(targetContract, calldataPayload)}"

        fun decodeArguments(data: String): Arguments {
            val dataPartition = SolidityBase.PartitionData.of(data)
            // The address fills the first head slot, so it must be decoded before the offset slot
            // is consumed.
            val targetContract: Solidity.Address = Solidity.Address.DECODER.decode(dataPartition)
            // The dynamic bytes argument is stored at the offset read from the head slot
            val offset = BigIntegerUtils.exact(BigInteger(dataPartition.consume(), 16))
            val calldataPayload: Solidity.Bytes = Solidity.Bytes.DECODER.decode(dataPartition.subData(offset))

            return Arguments(targetContract, calldataPayload)
        }

        data class Arguments(
                val targetcontract: Solidity.Address,
                val calldatapayload: Solidity.Bytes
        )
    }

    object SwapOwner {
        const val METHOD_ID = "e318b52b"

        fun encode(prevOwner: Solidity.Address, oldOwner: Solidity.Address, newOwner: Solidity.Address) = "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(prevOwner, oldOwner, newOwner)}"

        fun decodeArguments(data: String): Arguments {
            val dataPartition = SolidityBase.PartitionData.of(data)
            // The reads follow the order used by encode. Each address uses one 32-byte slot, so
            // swapping two lines swaps the owners without any error.
            val prevOwner: Solidity.Address = Solidity.Address.DECODER.decode(dataPartition)
            val oldOwner: Solidity.Address = Solidity.Address.DECODER.decode(dataPartition)
            val newOwner: Solidity.Address = Solidity.Address.DECODER.decode(dataPartition)

            return Arguments(prevOwner, oldOwner, newOwner)
        }

        data class Arguments(
                val prevowner: Solidity.Address,
                val oldowner: Solidity.Address,
                val newowner: Solidity.Address
        )
    }

    object Events {

        object AddedOwner {
            const val EVENT_ID = "9465fa0c962cc76958e6373a993326400c1c94f8be2fe3a952adfa7f60b2ea26"

            fun decode(topics: List<String>, data: String): Arguments {

                // The event id is compared as exact text after stripping "0x", so an uppercase hex
                // topic fails the require. An empty topics list makes first() throw before that
                // check.
                topics.first().removePrefix("0x").let {
                    require(it == EVENT_ID) { "topics[0] does not match event id" }
                }

                // The owner is not indexed, so it is read from the log data and not from the
                // topics.
                val dataPartition = SolidityBase.PartitionData.of(data)
                val owner: Solidity.Address = Solidity.Address.DECODER.decode(dataPartition)

                return Arguments(owner)
            }

            data class Arguments(
                    val owner: Solidity.Address
            )
        }

        object ApproveHash {
            const val EVENT_ID = "f2a0eb156472d1440255b0d7c1e19cc07115d1051fe605b0dce69acfec884d9c"

            /**
             * There is no data parameter because every argument of this event is carried in the
             * topics.
             */
            fun decode(topics: List<String>): Arguments {

                topics.first().removePrefix("0x").let {
                    require(it == EVENT_ID) { "topics[0] does not match event id" }
                }

                // Both arguments are indexed and come from the topics
                val dataPartition1 = SolidityBase.PartitionData.of(topics[1])
                // Fewer than three topics makes topics[1] or topics[2] throw
                // IndexOutOfBoundsException once the event id check has passed.
                val approvedHash: Solidity.Bytes32 = Solidity.Bytes32.DECODER.decode(dataPartition1)

                val dataPartition2 = SolidityBase.PartitionData.of(topics[2])
                // Each topic is one 32-byte word, and the address is decoded from that single word
                // on its own.
                val owner: Solidity.Address = Solidity.Address.DECODER.decode(dataPartition2)

                return Arguments(approvedHash, owner)
            }

            data class Arguments(
                val approvedhash: Solidity.Bytes32,
                val owner: Solidity.Address
            )
        }

        object ChangedFallbackHandler {
            const val EVENT_ID = "5ac6c46c93c8d0e53714ba3b53db3e7c046da994313d7ed0d192028bc7c228b0"

            fun decode(topics: List<String>, data: String): Arguments {

                topics.first().removePrefix("0x").let {
                    require(it == EVENT_ID) { "topics[0] does not match event id" }
                }

                val dataPartition = SolidityBase.PartitionData.of(data)
                val handler: Solidity.Address = Solidity.Address.DECODER.decode(dataPartition)

                return Arguments(handler)
            }

            data class Arguments(
                    val handler: Solidity.Address
            )
        }

        object ChangedGuard {
            const val EVENT_ID = "1151116914515bc0891ff9047a6cb32cf902546f83066499bcf8ba33d2353fa2"

            fun decode(topics: List<String>, data: String): Arguments {

                topics.first().removePrefix("0x").let {
                    require(it == EVENT_ID) { "topics[0] does not match event id" }
                }

                val dataPartition = SolidityBase.PartitionData.of(data)
                val guard: Solidity.Address = Solidity.Address.DECODER.decode(dataPartition)

                return Arguments(guard)
            }

            data class Arguments(
                val guard: Solidity.Address
            )
        }

    }
}

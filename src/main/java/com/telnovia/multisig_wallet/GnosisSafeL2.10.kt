package com.telnovia.multisig_wallet

import pm.gnosis.model.Solidity.Address
import pm.gnosis.model.Solidity.Bytes32
import pm.gnosis.model.Solidity.UInt256
import pm.gnosis.model.SolidityBase.PartitionData

// Event decoders of GnosisSafeL2: each object holds the event id and decodes a log
// into a data class of its arguments.
class GnosisSafeL2 {
    class Events {
        object ChangedThreshold {
            /**
             * Kept lowercase and without 0x, because decode strips the prefix from topics[0] and
             * then compares strings exactly.
             */
            const val EVENT_ID = "610f7ff2b304ae8903c3de74c60c6ab1f7d6226b3f52c5161905bb5ad4039c93"

            fun decode(topics: List<String>, data: String): Arguments {
                // topics.first() throws on an empty list. The check is an exact, case-sensitive
                // string match, so topics[0] must be lowercase hex; the 0x prefix is optional.
                require(topics.first().removePrefix("0x") == EVENT_ID) { "topics[0] does not match event id" }
                val inputData = PartitionData.of(data)
                val threshold =  UInt256.DECODER.decode(inputData)
                return Arguments(
                    threshold = threshold
                )
            }

            data class Arguments(
                val threshold: UInt256
            )
        }

        object DisabledModule {
            const val EVENT_ID = "aab4fa2b463f581b2b32cb3b7e3b704b9ce37cc209b5fb4d77e593ace4054276"

            fun decode(topics: List<String>, data: String): Arguments {
                require(topics.first().removePrefix("0x") == EVENT_ID) { "topics[0] does not match event id" }
                val inputData = PartitionData.of(data)
                // Here the module address is decoded from data, not from a topic, unlike the
                // ExecutionFromModule events.
                val module =  Address.DECODER.decode(inputData)
                return Arguments(
                    module = module
                )
            }

            data class Arguments(
                val module: Address
            )
        }

        object EnabledModule {
            const val EVENT_ID = "ecdf3a3effea5783a3c4c2140e677577666428d44ed9d474a0b3a4c9943f8440"

            fun decode(topics: List<String>, data: String): Arguments {
                require(topics.first().removePrefix("0x") == EVENT_ID) { "topics[0] does not match event id" }
                val inputData = PartitionData.of(data)
                val module =  Address.DECODER.decode(inputData)
                return Arguments(
                    module = module
                )
            }

            data class Arguments(
                val module: Address
            )
        }

        object ExecutionFailure {
            const val EVENT_ID = "23428b18acfb3ea64b08dc0c1d296ea9c09702c09083ca5272e64d115b687d23"

            fun decode(topics: List<String>, data: String): Arguments {
                require(topics.first().removePrefix("0x") == EVENT_ID) { "topics[0] does not match event id" }
                val inputData = PartitionData.of(data)
                // The decoders read inputData in sequence, so txhash must be read before payment.
                // Swapping the two calls would mix up the two words.
                val txhash =  Bytes32.DECODER.decode(inputData)
                val payment =  UInt256.DECODER.decode(inputData)
                return Arguments(
                    txhash = txhash,
					payment = payment
                )
            }

            data class Arguments(
                val txhash: Bytes32,
				val payment: UInt256
            )
        }

        object ExecutionFromModuleFailure {
            const val EVENT_ID = "acd2c8702804128fdb0db2bb49f6d127dd0181c13fd45dbfe16de0930e2bd375"

            /**
             * This decoder takes no data argument and reads only topics. topics[1] throws if the
             * log has just one topic.
             */
            fun decode(topics: List<String>): Arguments {
                require(topics.first().removePrefix("0x") == EVENT_ID) { "topics[0] does not match event id" }
                // The indexed module address is read from the second topic
                val inputTopic = PartitionData.of(topics[1])
                val module =  Address.DECODER.decode(inputTopic)
                return Arguments(
                    module = module
                )
            }

            data class Arguments(
                val module: Address
            )
        }

        object ExecutionFromModuleSuccess {
            const val EVENT_ID = "6895c13664aa4f67288b25d7a21d7aaa34916e355fb9b6fae0a139a9085becb8"

            /**
             * Reads only topics. topics[1] throws if the log has just one topic.
             */
            fun decode(topics: List<String>): Arguments {
                require(topics.first().removePrefix("0x") == EVENT_ID) { "topics[0] does not match event id" }
                // The indexed module address is read from the second topic
                val inputTopic = PartitionData.of(topics[1])
                val module =  Address.DECODER.decode(inputTopic)
                return Arguments(
                    module = module
                )
            }

            data class Arguments(
                val module: Address
            )
        }

        object ExecutionSuccess {
            const val EVENT_ID = "442e715f626346e8c54381002da614f62bee8d27386535b2521ec8540898556e"

            fun decode(topics: List<String>, data: String): Arguments {
                require(topics.first().removePrefix("0x") == EVENT_ID) { "topics[0] does not match event id" }
                val inputData = PartitionData.of(data)
                // Same order as in ExecutionFailure: txhash first, then payment.
                val txhash =  Bytes32.DECODER.decode(inputData)
                val payment =  UInt256.DECODER.decode(inputData)
                return Arguments(
                    txhash = txhash,
					payment = payment
                )
            }

            data class Arguments(
                val txhash: Bytes32,
				val payment: UInt256
            )
        }

    }

}

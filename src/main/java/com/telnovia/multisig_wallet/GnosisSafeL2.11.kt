package com.telnovia.multisig_wallet

import java.math.BigInteger

import pm.gnosis.model.Solidity
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

class GnosisSafeL2 {

    // Decoders and argument types for the Safe's contract events.
    class Events {

        object RemovedOwner {
            /**
             * The event signature hash, as it appears in topics[0].
             */
            const val EVENT_ID = "f8d49fc529812e9a7c5c50e69c20f0dccc0db8fa95c98bc58cc9a4f1c1299eaf"

            data class Arguments(
                    val owner: Solidity.Address
            )

            fun decode(topics: List<String>, data: String): Arguments {
                /**
                 * An empty topics list throws NoSuchElementException here. The match is
                 * case-sensitive against lower-case hex, with or without the 0x prefix.
                 */
                if (topics.first().removePrefix("0x") != EVENT_ID) throw IllegalArgumentException("topics[0] does not match event id")
                val inData = SolidityBase.PartitionData.of(data)
                /**
                 * The owner is read from data rather than topics, so this only works while it is
                 * not an indexed parameter.
                 */
                return Arguments(Solidity.Address.Companion.DECODER.decode(inData))
            }
        }

        object SafeModuleTransaction {
            const val EVENT_ID = "b648d3644f584ed1c2232d53c46d87e693586486ad0d1175f8656013110b714e"

            data class Arguments(
                    val module: Solidity.Address,
                    val to: Solidity.Address,
                    val value: Solidity.UInt256,
                    val data: Solidity.Bytes,
                    val operation: Solidity.UInt8
            )

            fun decode(topics: List<String>, data: String): Arguments {
                if (topics.first().removePrefix("0x") != EVENT_ID) throw IllegalArgumentException("topics[0] does not match event id")
                val inData = SolidityBase.PartitionData.of(data)
                /**
                 * The head is five 32-byte words. A standard encoder therefore places the bytes
                 * tail at offset 160 (0xa0), counted from the start of data.
                 */
                return Arguments(
                        Solidity.Address.Companion.DECODER.decode(inData),
                        Solidity.Address.Companion.DECODER.decode(inData),
                        Solidity.UInt256.Companion.DECODER.decode(inData),
                        // Dynamic bytes: the head holds the offset of the encoded value
                        Solidity.Bytes.Companion.DECODER.decode(inData.subData(BigIntegerUtils.exact(BigInteger(inData.consume(), 16)))),
                        Solidity.UInt8.Companion.DECODER.decode(inData)
                )
            }
        }

        object SafeMultiSigTransaction {
            const val EVENT_ID = "66753cd2356569ee081232e3be8909b950e0a76c1f8460c3a5e3c2be32b11bed"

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
                    val signatures: Solidity.Bytes,
                    val additionalinfo: Solidity.Bytes
            )

            fun decode(topics: List<String>, data: String): Arguments {
                if (topics.first().removePrefix("0x") != EVENT_ID) throw IllegalArgumentException("topics[0] does not match event id")
                val inData = SolidityBase.PartitionData.of(data)
                /**
                 * Each decode or consume advances the cursor, so the words must be read in
                 * declared order. Each offset word is read where it sits, which keeps the head
                 * aligned. In standard encoding the head is 11 words, so the first offset is 352
                 * (0x160).
                 */
                return Arguments(
                        Solidity.Address.Companion.DECODER.decode(inData),
                        Solidity.UInt256.Companion.DECODER.decode(inData),
                        Solidity.Bytes.Companion.DECODER.decode(inData.subData(BigIntegerUtils.exact(BigInteger(inData.consume(), 16)))),
                        Solidity.UInt8.Companion.DECODER.decode(inData),
                        Solidity.UInt256.Companion.DECODER.decode(inData),
                        Solidity.UInt256.Companion.DECODER.decode(inData),
                        Solidity.UInt256.Companion.DECODER.decode(inData),
                        Solidity.Address.Companion.DECODER.decode(inData),
                        Solidity.Address.Companion.DECODER.decode(inData),
                        Solidity.Bytes.Companion.DECODER.decode(inData.subData(BigIntegerUtils.exact(BigInteger(inData.consume(), 16)))),
                        Solidity.Bytes.Companion.DECODER.decode(inData.subData(BigIntegerUtils.exact(BigInteger(inData.consume(), 16))))
                )
            }
        }
    }
}

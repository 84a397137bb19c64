/*
 * Builds and parses ABI call data for a proxy factory contract. Each nested object pairs a 4-byte
 * selector with an encode that returns "0x" plus the selector plus the ABI-encoded arguments, and
 * decoders that read the arguments or the return data word by word. Each decoder reads 32-byte
 * head words in a fixed order, so the order of the constructor arguments in each decoder must
 * match the parameter order of the contract function. Events.ProxyCreation checks a log's first
 * topic against the event hash before reading its data.
 */
package com.telnovia.multisig_wallet

import java.math.BigInteger

import pm.gnosis.model.Solidity
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

@Suppress("UNCHECKED_CAST", "ClassName", "unused")
class GnosisSafeProxyFactory {

    // Object for singular function
    object ProxyCreationCode {
        // hex of first 4 bytes of Keccak-256 of the function signature
        const val METHOD_ID = "53e5d935"

        /**
         * The function takes no parameters, so the call data is only the selector, for example
         * "0x53e5d935".
         */
        fun encode() = "0x$METHOD_ID"

        data class Return(
            val param0: Solidity.Bytes
        )

        fun decode(data: String): Return {
            val decoder = SolidityBase.PartitionData.of(data)
            // dynamic bytes: the head holds the offset of the encoded value
            return Return(
                param0 = Solidity.Bytes.DECODER.decode(decoder.subData(BigIntegerUtils.exact(BigInteger(decoder.consume(), 16))))
            )
        }
    }

    // Object for singular function
    object CalculateCreateProxyWithNonceAddress {
        // hex of first 4 bytes of Keccak-256 of the function signature
        const val METHOD_ID = "2500510e"

        /**
         * The address and saltNonce are each one static head word; the initializer bytes are
         * dynamic, so the head holds an offset and the length and content follow after all three
         * head words.
         */
        fun encode(_singleton: Solidity.Address, initializer: Solidity.Bytes, saltNonce: Solidity.UInt256) =
                "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(_singleton, initializer, saltNonce)}"

        data class Arguments(
            val _singleton: Solidity.Address,
            val initializer: Solidity.Bytes,
            val saltnonce: Solidity.UInt256
        )
        data class Return(
            val proxy: Solidity.Address
        )

        // Argument Decoders
        fun decodeArguments(data: String): Arguments {
            /**
             * The head words are laid out in parameter order: the address at byte 0, the
             * initializer offset at byte 32 and saltNonce at byte 64. For one initializer the
             * offset is usually 0x60, which is 96 bytes and points just past the three head words.
             */
            val decoder = SolidityBase.PartitionData.of(data)
            /**
             * Arguments are evaluated top to bottom, so the consume() inside the initializer line
             * takes the offset word before saltnonce reads the next head word. The offset is read
             * as a base-16 BigInteger and converted with BigIntegerUtils.exact before subData
             * moves to it.
             */
            return Arguments(
                _singleton = Solidity.Address.DECODER.decode(decoder),
                initializer = Solidity.Bytes.DECODER.decode(decoder.subData(BigIntegerUtils.exact(BigInteger(decoder.consume(), 16)))),
                saltnonce = Solidity.UInt256.DECODER.decode(decoder)
            )
        }

        /**
         * The returned address is the first 32-byte word of the return data.
         */
        fun decode(data: String): Return {
            val decoder = SolidityBase.PartitionData.of(data)
            return Return(
                proxy = Solidity.Address.DECODER.decode(decoder)
            )
        }
    }

    // Object for singular function
    object CreateProxyWithCallback {
        // hex of first 4 bytes of Keccak-256 of the function signature
        const val METHOD_ID = "d18af54d"

        /**
         * Four head words are encoded here, with callback as the fourth word after saltNonce, so
         * the initializer's offset is usually 0x80, which is 128 bytes.
         */
        fun encode(
            _singleton: Solidity.Address,
            initializer: Solidity.Bytes,
            saltNonce: Solidity.UInt256,
            callback: Solidity.Address
        ) = "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(
            _singleton,
            initializer,
            saltNonce,
            callback
        )}"

        data class Arguments(
            val _singleton: Solidity.Address,
            val initializer: Solidity.Bytes,
            val saltnonce: Solidity.UInt256,
            val callback: Solidity.Address
        )
        data class Return(
            val proxy: Solidity.Address
        )

        // Argument Decoders
        fun decodeArguments(data: String): Arguments {
            val decoder = SolidityBase.PartitionData.of(data)
            /**
             * This follows the same order as the three-argument decoders, with callback read from
             * the fourth head word.
             */
            return Arguments(
                _singleton = Solidity.Address.DECODER.decode(decoder),
                initializer = Solidity.Bytes.DECODER.decode(decoder.subData(BigIntegerUtils.exact(BigInteger(decoder.consume(), 16)))),
                saltnonce = Solidity.UInt256.DECODER.decode(decoder),
                callback = Solidity.Address.DECODER.decode(decoder)
            )
        }

        fun decode(data: String): Return {
            val decoder = SolidityBase.PartitionData.of(data)
            return Return(
                proxy = Solidity.Address.DECODER.decode(decoder)
            )
        }
    }

    // Object for singular function
    object CreateProxyWithNonce {
        // hex of first 4 bytes of Keccak-256 of the function signature
        const val METHOD_ID = "1688f0b9"

        /**
         * The layout matches CalculateCreateProxyWithNonceAddress, but the selector differs, so
         * the two calls cannot be told apart by their argument data alone.
         */
        fun encode(_singleton: Solidity.Address, initializer: Solidity.Bytes, saltNonce: Solidity.UInt256) =
                "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(_singleton, initializer, saltNonce)}"

        data class Arguments(
            val _singleton: Solidity.Address,
            val initializer: Solidity.Bytes,
            val saltnonce: Solidity.UInt256
        )
        data class Return(
            val proxy: Solidity.Address
        )

        // Argument Decoders
        fun decodeArguments(data: String): Arguments {
            /**
             * The three head words are read in the order address, offset and saltNonce, with the
             * initializer bytes taken from the position the offset gives.
             */
            val decoder = SolidityBase.PartitionData.of(data)
            return Arguments(
                _singleton = Solidity.Address.DECODER.decode(decoder),
                initializer = Solidity.Bytes.DECODER.decode(decoder.subData(BigIntegerUtils.exact(BigInteger(decoder.consume(), 16)))),
                saltnonce = Solidity.UInt256.DECODER.decode(decoder)
            )
        }

        fun decode(data: String): Return {
            val decoder = SolidityBase.PartitionData.of(data)
            return Return(
                proxy = Solidity.Address.DECODER.decode(decoder)
            )
        }
    }

    // Object for singular function
    object ProxyRuntimeCode {
        // hex of first 4 bytes of Keccak-256 of the function signature
        const val METHOD_ID = "addacc0f"

        /**
         * The call data is only the selector; the returned bytes are parsed by decode below.
         */
        fun encode() = "0x$METHOD_ID"

        data class Return(
            val param0: Solidity.Bytes
        )

        fun decode(data: String): Return {
            val decoder = SolidityBase.PartitionData.of(data)
            return Return(
                param0 = Solidity.Bytes.DECODER.decode(decoder.subData(BigIntegerUtils.exact(BigInteger(decoder.consume(), 16))))
            )
        }

    }

    // Object for singular function
    object CreateProxy {
        // hex of first 4 bytes of Keccak-256 of the function signature
        const val METHOD_ID = "61b69abd"

        /**
         * There are two head words, the singleton address and the offset of data, so the offset is
         * usually 0x40, which is 64 bytes.
         */
        fun encode(singleton: Solidity.Address, data: Solidity.Bytes) =
                "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(singleton, data)}"

        data class Arguments(
            val singleton: Solidity.Address,
            val data: Solidity.Bytes
        )
        data class Return(
            val proxy: Solidity.Address
        )

        // Argument Decoders
        fun decodeArguments(data: String): Arguments {
            /**
             * The singleton address is read first because the offset word for data comes second in
             * the head.
             */
            val decoder = SolidityBase.PartitionData.of(data)
            return Arguments(
                singleton = Solidity.Address.DECODER.decode(decoder),
                data = Solidity.Bytes.DECODER.decode(decoder.subData(BigIntegerUtils.exact(BigInteger(decoder.consume(), 16))))
            )
        }

        fun decode(data: String): Return {
            val decoder = SolidityBase.PartitionData.of(data)
            return Return(
                proxy = Solidity.Address.DECODER.decode(decoder)
            )
        }
    }

    /**
     * Holds the decoders for logs that the factory emits.
     */
    object Events {
        object ProxyCreation {
            const val EVENT_ID = "4f51faf6c4561ff95f067657e43439f0f856d97c04d9ec9070a6199ad418e235"

            data class Arguments(
                val proxy: Solidity.Address,
                val singleton: Solidity.Address
            )

            /**
             * Both addresses are read from the non-indexed log data in order, proxy first, so only
             * topics[0] is checked.
             */
            fun decode(topics: List<String>, data: String): Arguments {
                /**
                 * first() throws NoSuchElementException on an empty topic list, and removePrefix
                 * accepts the topic with or without "0x".
                 */
                val hashedSignature = topics.first().removePrefix("0x")
                /**
                 * The comparison is an exact string match, so a topic written in uppercase hex is
                 * rejected.
                 */
                if (hashedSignature != EVENT_ID) throw IllegalArgumentException("topics[0] does not match event id")
                val partition = SolidityBase.PartitionData.of(data)
                return Arguments(
                    proxy = Solidity.Address.DECODER.decode(partition),
                    singleton = Solidity.Address.DECODER.decode(partition)
                )
            }
        }

    }
}

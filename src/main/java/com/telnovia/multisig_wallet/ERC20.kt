/*
 * Builds call data for a token contract's functions and decodes their return values, call
 * arguments and event logs. Each function object pairs a fixed selector with up to three steps.
 * encode prefixes "0x" and the selector to the ABI-encoded arguments, decode reads the returned
 * hex, and decodeArguments rebuilds typed arguments from argument hex. Each event object checks a
 * log's first topic against its id, then reads indexed values from the later topics and the
 * remaining values from the data field. No object keeps state, and each decode builds a fresh
 * PartitionData whose 32-byte words are read in call order.
 */
package com.telnovia.multisig_wallet

import java.math.BigInteger
import pm.gnosis.model.Solidity
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

/**
 * Serves only as a namespace: it holds no state, and every member is a nested object reached as
 * ERC20.X with no instance.
 */
class ERC20 {
    /**
     * Log decoders take the log's topics list and its data hex. Events.Transfer is a different
     * object from the call-data object ERC20.Transfer further down.
     */
    object Events {
        object Approval {
            /**
             * Stored without a 0x prefix. decode strips 0x from topics[0] and then does an exact,
             * case-sensitive string compare, so only lower-case hex in the topic matches.
             */
            const val EVENT_ID = "8c5be1e5ebec7d5bd14f71427d1e84f3dd0314c0f7b2291e5b200ac8c7c3b925"

            /**
             * Needs at least three topics: the id, then owner and spender. The id check sits in
             * the first argument expression, and Kotlin evaluates arguments in source order, so a
             * mismatch throws IllegalArgumentException before topics[2] or data is read. An empty
             * list throws from first() instead.
             */
            fun decode(topics: List<String>, data: String): Arguments =
                Arguments(
                    owner = if (topics.first().removePrefix("0x") == EVENT_ID)
                        SolidityBase.PartitionData.of(topics[1]).let {
                            // Indexed address topics hold the 20-byte address left-padded to a
                            // full 32-byte word.
                            Solidity.Address.DECODER.decode(it)
                        }
                    else
                        throw IllegalArgumentException("topics[0] does not match event id"),
                    spender = topics[2].let {
                        SolidityBase.PartitionData.of(it).let {
                            Solidity.Address.DECODER.decode(it)
                        }
                    },
                    value = data.let {
                        // value is the only non-indexed parameter, so data holds one 32-byte word.
                        // For example, a word ending in 03e8 decodes to 1000.
                        SolidityBase.PartitionData.of(it).let {
                            Solidity.UInt256.DECODER.decode(it)
                        }
                    }
                )

            /**
             * Holds only the decoded values; the event id is not kept.
             */
            data class Arguments(
                val owner: Solidity.Address,
                val spender: Solidity.Address,
                val value: Solidity.UInt256
            )
        }
        object Initialized {
            const val EVENT_ID = "7f26b83ff96e1f2b6a682f133852f6798a09c465da95921460cefb3847402498"

            /**
             * Has no indexed parameters, so only topics[0] is read. version is the single word in
             * data, read as a UInt8.
             */
            fun decode(topics: List<String>, data: String): Arguments =
                Arguments(
                    version = if (topics.first().removePrefix("0x") == EVENT_ID)
                        data.let {
                            SolidityBase.PartitionData.of(it).let {
                                Solidity.UInt8.DECODER.decode(it)
                            }
                        }
                    else
                        throw IllegalArgumentException("topics[0] does not match event id")
                )

            data class Arguments(
                val version: Solidity.UInt8
            )
        }
        object OwnershipTransferred {
            const val EVENT_ID = "8be0079c531659141344cd1fd0a4f28419497f9722a3daafe3b4186f6b6457e0"

            /**
             * Takes no data because both addresses are indexed: previousowner comes from topics[1]
             * and newowner from topics[2], after the id check.
             */
            fun decode(topics: List<String>): Arguments =
                Arguments(
                    previousowner = if (topics.first().removePrefix("0x") == EVENT_ID)
                        SolidityBase.PartitionData.of(topics[1]).let {
                            Solidity.Address.DECODER.decode(it)
                        }
                    else
                        throw IllegalArgumentException("topics[0] does not match event id"),
                    newowner = topics[2].let {
                        SolidityBase.PartitionData.of(it).let {
                            Solidity.Address.DECODER.decode(it)
                        }
                    }
                )

            data class Arguments(
                val previousowner: Solidity.Address,
                val newowner: Solidity.Address
            )
        }
        object Transfer {
            const val EVENT_ID = "ddf252ad1be2c89b69c2b068fc378daa952ba7f163c4a11628f55a4df523b3ef"

            /**
             * Same layout as Approval: from and to come from topics[1] and topics[2], and value
             * comes from data. A log from any other event throws IllegalArgumentException, so
             * callers can try several decoders in turn.
             */
            fun decode(topics: List<String>, data: String): Arguments =
                Arguments(
                    from = if (topics.first().removePrefix("0x") == EVENT_ID)
                        SolidityBase.PartitionData.of(topics[1]).let {
                            Solidity.Address.DECODER.decode(it)
                        }
                    else
                        throw IllegalArgumentException("topics[0] does not match event id"),
                    to = topics[2].let {
                        SolidityBase.PartitionData.of(it).let {
                            Solidity.Address.DECODER.decode(it)
                        }
                    },
                    value = data.let {
                        SolidityBase.PartitionData.of(it).let {
                            Solidity.UInt256.DECODER.decode(it)
                        }
                    }
                )

            data class Arguments(
                val from: Solidity.Address,
                val to: Solidity.Address,
                val value: Solidity.UInt256
            )
        }
    }

    /**
     * Function objects keep METHOD_ID as the 4-byte selector written as 8 hex characters with no
     * 0x prefix.
     */
    object Allowance {
        const val METHOD_ID = "dd62ed3e"

        /**
         * Yields "0x" plus the 8 selector characters plus 64 characters per static argument. Two
         * addresses give 2 + 8 + 128 = 138 characters.
         */
        fun encode(owner: Solidity.Address, spender: Solidity.Address): String =
            "0x${METHOD_ID}${SolidityBase.encodeFunctionArguments(owner, spender)}"

        /**
         * Reads one 32-byte word of the call result as a UInt256. Pass the returned hex, not the
         * call data.
         */
        fun decode(data: String): Return =
            Return(
                data.let {
                    SolidityBase.PartitionData.of(it).let {
                        Solidity.UInt256.DECODER.decode(it)
                    }
                }
            )

        /**
         * Expects only the argument words, with the selector already removed. Both decoders read
         * from the same PartitionData, so owner takes the first word and spender the next.
         * Swapping the two lines would swap the fields.
         */
        fun decodeArguments(data: String): Arguments =
            data.let {
                SolidityBase.PartitionData.of(it)
                    .let {
                        Arguments(
                            owner = Solidity.Address.DECODER.decode(it),
                            spender = Solidity.Address.DECODER.decode(it)
                        )
                    }
            }

        /**
         * param0 names the function's single unnamed output.
         */
        data class Return(
            val param0: Solidity.UInt256
        )

        data class Arguments(
            val owner: Solidity.Address,
            val spender: Solidity.Address
        )
    }
    object Approve {
        const val METHOD_ID = "095ea7b3"

        /**
         * spender is encoded as the first word and amount as the second, the order decodeArguments
         * reads them back in.
         */
        fun encode(spender: Solidity.Address, amount: Solidity.UInt256): String =
            "0x${METHOD_ID}${SolidityBase.encodeFunctionArguments(spender, amount)}"

        /**
         * The single result word is read as a Bool.
         */
        fun decode(data: String): Return =
            Return(
                data.let {
                    SolidityBase.PartitionData.of(it).let {
                        Solidity.Bool.DECODER.decode(it)
                    }
                }
            )

        fun decodeArguments(data: String): Arguments =
            data.let {
                SolidityBase.PartitionData.of(it)
                    .let {
                        Arguments(
                            spender = Solidity.Address.DECODER.decode(it),
                            amount = Solidity.UInt256.DECODER.decode(it)
                        )
                    }
            }

        data class Return(
            val param0: Solidity.Bool
        )

        data class Arguments(
            val spender: Solidity.Address,
            val amount: Solidity.UInt256
        )
    }
    object BalanceOf {
        const val METHOD_ID = "70a08231"

        /**
         * One address argument gives call data of 2 + 8 + 64 = 74 characters.
         */
        fun encode(account: Solidity.Address): String =
            "0x${METHOD_ID}${SolidityBase.encodeFunctionArguments(account)}"

        fun decode(data: String): Return =
            Return(
                data.let {
                    SolidityBase.PartitionData.of(it).let {
                        Solidity.UInt256.DECODER.decode(it)
                    }
                }
            )

        /**
         * Reads exactly one word, so argument hex with extra words still decodes the first
         * address.
         */
        fun decodeArguments(data: String): Arguments =
            data.let {
                SolidityBase.PartitionData.of(it)
                    .let {
                        Arguments(
                            account = Solidity.Address.DECODER.decode(it)
                        )
                    }
            }

        data class Return(
            val param0: Solidity.UInt256
        )

        data class Arguments(
            val account: Solidity.Address
        )
    }
    object Blacklist {
        const val METHOD_ID = "f9f92be4"

        /**
         * The parameter arg1 comes back as Arguments.param0 from decodeArguments; both name the
         * same single address word.
         */
        fun encode(arg1: Solidity.Address): String =
            "0x${METHOD_ID}${SolidityBase.encodeFunctionArguments(arg1)}"

        /**
         * The result word is read as a Bool.
         */
        fun decode(data: String): Return =
            Return(
                data.let {
                    SolidityBase.PartitionData.of(it).let {
                        Solidity.Bool.DECODER.decode(it)
                    }
                }
            )

        fun decodeArguments(data: String): Arguments =
            data.let {
                SolidityBase.PartitionData.of(it)
                    .let {
                        Arguments(
                            param0 = Solidity.Address.DECODER.decode(it)
                        )
                    }
            }

        data class Return(
            val param0: Solidity.Bool
        )

        data class Arguments(
            val param0: Solidity.Address
        )
    }
    object Burn {
        const val METHOD_ID = "9dc29fac"

        /**
         * Burn has encode and decodeArguments but no decode, since no return value is modelled.
         */
        fun encode(account: Solidity.Address, amount: Solidity.UInt256): String =
            "0x${METHOD_ID}${SolidityBase.encodeFunctionArguments(account, amount)}"

        fun decodeArguments(data: String): Arguments =
            data.let {
                SolidityBase.PartitionData.of(it)
                    .let {
                        Arguments(
                            account = Solidity.Address.DECODER.decode(it),
                            amount = Solidity.UInt256.DECODER.decode(it)
                        )
                    }
            }

        data class Arguments(
            val account: Solidity.Address,
            val amount: Solidity.UInt256
        )
    }
    object Decimals {
        const val METHOD_ID = "313ce567"

        /**
         * Takes no arguments, so the call data is only 0x plus the selector: 10 characters.
         */
        fun encode(): String =
            "0x${METHOD_ID}"

        /**
         * The return word is read as a UInt8, unlike the UInt256 used for amounts elsewhere.
         */
        fun decode(data: String): Return =
            Return(
                data.let {
                    SolidityBase.PartitionData.of(it).let {
                        Solidity.UInt8.DECODER.decode(it)
                    }
                }
            )

        data class Return(
            val param0: Solidity.UInt8
        )
    }
    object DecreaseAllowance {
        const val METHOD_ID = "a457c2d7"

        /**
         * subtractedValue becomes the second word and is exposed again as subtractedvalue by
         * decodeArguments.
         */
        fun encode(spender: Solidity.Address, subtractedValue: Solidity.UInt256): String =
            "0x${METHOD_ID}${SolidityBase.encodeFunctionArguments(spender, subtractedValue)}"

        fun decode(data: String): Return =
            Return(
                data.let {
                    SolidityBase.PartitionData.of(it).let {
                        Solidity.Bool.DECODER.decode(it)
                    }
                }
            )

        /**
         * spender is read first and the amount second, matching the encode order.
         */
        fun decodeArguments(data: String): Arguments =
            data.let {
                SolidityBase.PartitionData.of(it)
                    .let {
                        Arguments(
                            spender = Solidity.Address.DECODER.decode(it),
                            subtractedvalue = Solidity.UInt256.DECODER.decode(it)
                        )
                    }
            }

        data class Return(
            val param0: Solidity.Bool
        )

        data class Arguments(
            val spender: Solidity.Address,
            val subtractedvalue: Solidity.UInt256
        )
    }
    object Denied {
        const val METHOD_ID = "be282686"

        /**
         * The Bool is encoded as a full 32-byte word after the address word, giving 2 + 8 + 128 =
         * 138 characters.
         */
        fun encode(account: Solidity.Address, enabled: Solidity.Bool): String =
            "0x${METHOD_ID}${SolidityBase.encodeFunctionArguments(account, enabled)}"

        /**
         * account is read before enabled; the data must contain both words.
         */
        fun decodeArguments(data: String): Arguments =
            data.let {
                SolidityBase.PartitionData.of(it)
                    .let {
                        Arguments(
                            account = Solidity.Address.DECODER.decode(it),
                            enabled = Solidity.Bool.DECODER.decode(it)
                        )
                    }
            }

        data class Arguments(
            val account: Solidity.Address,
            val enabled: Solidity.Bool
        )
    }
    object IncreaseAllowance {
        const val METHOD_ID = "39509351"

        /**
         * addedValue becomes the second word and is read back as addedvalue.
         */
        fun encode(spender: Solidity.Address, addedValue: Solidity.UInt256): String =
            "0x${METHOD_ID}${SolidityBase.encodeFunctionArguments(spender, addedValue)}"

        fun decode(data: String): Return =
            Return(
                data.let {
                    SolidityBase.PartitionData.of(it).let {
                        Solidity.Bool.DECODER.decode(it)
                    }
                }
            )

        fun decodeArguments(data: String): Arguments =
            data.let {
                SolidityBase.PartitionData.of(it)
                    .let {
                        Arguments(
                            spender = Solidity.Address.DECODER.decode(it),
                            addedvalue = Solidity.UInt256.DECODER.decode(it)
                        )
                    }
            }

        data class Return(
            val param0: Solidity.Bool
        )

        data class Arguments(
            val spender: Solidity.Address,
            val addedvalue: Solidity.UInt256
        )
    }
    /**
     * Encode only; there is no return value or argument to decode.
     */
    object Initialize {
        const val METHOD_ID = "8129fc1c"

        fun encode(): String =
            "0x${METHOD_ID}"
    }
    object Mint {
        const val METHOD_ID = "40c10f19"

        /**
         * to is the first word and amount the second.
         */
        fun encode(to: Solidity.Address, amount: Solidity.UInt256): String =
            "0x${METHOD_ID}${SolidityBase.encodeFunctionArguments(to, amount)}"

        fun decodeArguments(data: String): Arguments =
            data.let {
                SolidityBase.PartitionData.of(it)
                    .let {
                        Arguments(
                            to = Solidity.Address.DECODER.decode(it),
                            amount = Solidity.UInt256.DECODER.decode(it)
                        )
                    }
            }

        data class Arguments(
            val to: Solidity.Address,
            val amount: Solidity.UInt256
        )
    }
    object Name {
        const val METHOD_ID = "06fdde03"

        fun encode(): String =
            "0x${METHOD_ID}"

        /**
         * The string result is dynamic. The first word is a byte offset to the length-prefixed
         * content, not the content itself.
         */
        fun decode(data: String): Return =
            Return(
                data.let {
                    SolidityBase.PartitionData.of(it).let {
                            // consume() takes the first word's hex, which is parsed in base 16 and
                            // narrowed by BigIntegerUtils.exact. For example, a word ending in 20
                            // gives 32, the usual offset when the string is the only return value.
                            val bytesPosition = it.consume()
                                .let { BigIntegerUtils.exact(BigInteger(it, 16)) }
                            // subData(bytesPosition) restarts reading at that offset, where the
                            // String decoder reads the length word and then the bytes.
                            Solidity.String.DECODER.decode(it.subData(bytesPosition))
                        }
                }
            )

        data class Return(
            val param0: Solidity.String
        )
    }
    object Owner {
        const val METHOD_ID = "8da5cb5b"

        fun encode(): String =
            "0x${METHOD_ID}"

        /**
         * The result is one left-padded address word.
         */
        fun decode(data: String): Return =
            Return(
                data.let {
                    SolidityBase.PartitionData.of(it).let {
                        Solidity.Address.DECODER.decode(it)
                    }
                }
            )

        data class Return(
            val param0: Solidity.Address
        )
    }
    object RenounceOwnership {
        const val METHOD_ID = "715018a6"

        /**
         * No arguments, so the call data is the fixed 10-character string.
         */
        fun encode(): String =
            "0x${METHOD_ID}"
    }
    object Symbol {
        const val METHOD_ID = "95d89b41"

        fun encode(): String =
            "0x${METHOD_ID}"

        fun decode(data: String): Return =
            Return(
                data.let {
                    SolidityBase.PartitionData.of(it).let {
                            // Uses the same offset-then-string steps as Name.decode.
                            val bytesPosition = it.consume()
                                .let { BigIntegerUtils.exact(BigInteger(it, 16)) }
                            Solidity.String.DECODER.decode(it.subData(bytesPosition))
                        }
                }
            )

        data class Return(
            val param0: Solidity.String
        )
    }
    object TotalSupply {
        const val METHOD_ID = "18160ddd"

        fun encode(): String =
            "0x${METHOD_ID}"

        /**
         * The result is a single UInt256 word.
         */
        fun decode(data: String): Return =
            Return(
                data.let {
                    SolidityBase.PartitionData.of(it).let {
                        Solidity.UInt256.DECODER.decode(it)
                    }
                }
            )

        data class Return(
            val param0: Solidity.UInt256
        )
    }
    /**
     * Call-data counterpart of Events.Transfer. Code refers to it as ERC20.Transfer and to the
     * event as ERC20.Events.Transfer.
     */
    object Transfer {
        const val METHOD_ID = "a9059cbb"

        fun encode(to: Solidity.Address, amount: Solidity.UInt256): String =
            "0x${METHOD_ID}${SolidityBase.encodeFunctionArguments(to, amount)}"

        /**
         * The Bool result word of the transfer call.
         */
        fun decode(data: String): Return =
            Return(
                data.let {
                    SolidityBase.PartitionData.of(it).let {
                        Solidity.Bool.DECODER.decode(it)
                    }
                }
            )

        /**
         * Reads to and then amount from the argument words, with the selector removed.
         */
        fun decodeArguments(data: String): Arguments =
            data.let {
                SolidityBase.PartitionData.of(it)
                    .let {
                        Arguments(
                            to = Solidity.Address.DECODER.decode(it),
                            amount = Solidity.UInt256.DECODER.decode(it)
                        )
                    }
            }

        data class Return(
            val param0: Solidity.Bool
        )

        data class Arguments(
            val to: Solidity.Address,
            val amount: Solidity.UInt256
        )
    }
    object TransferFrom {
        const val METHOD_ID = "23b872dd"

        /**
         * Three static words give 2 + 8 + 192 = 202 characters.
         */
        fun encode(from: Solidity.Address, to: Solidity.Address, amount: Solidity.UInt256): String =
            "0x${METHOD_ID}${SolidityBase.encodeFunctionArguments(from, to, amount)}"

        fun decode(data: String): Return =
            Return(
                data.let {
                    SolidityBase.PartitionData.of(it).let {
                        Solidity.Bool.DECODER.decode(it)
                    }
                }
            )

        /**
         * from, to and amount are read in that order, one word each, from the shared
         * PartitionData.
         */
        fun decodeArguments(data: String): Arguments =
            data.let {
                SolidityBase.PartitionData.of(it)
                    .let {
                        Arguments(
                            from = Solidity.Address.DECODER.decode(it),
                            to = Solidity.Address.DECODER.decode(it),
                            amount = Solidity.UInt256.DECODER.decode(it)
                        )
                    }
            }

        data class Return(
            val param0: Solidity.Bool
        )

        data class Arguments(
            val from: Solidity.Address,
            val to: Solidity.Address,
            val amount: Solidity.UInt256
        )
    }
    object TransferOwnership {
        const val METHOD_ID = "f2fde38b"

        /**
         * The single address argument gives 74-character call data.
         */
        fun encode(newOwner: Solidity.Address): String =
            "0x${METHOD_ID}${SolidityBase.encodeFunctionArguments(newOwner)}"

        /**
         * Reads one address word into newowner.
         */
        fun decodeArguments(data: String): Arguments =
            data.let {
                SolidityBase.PartitionData.of(it)
                    .let {
                        Arguments(
                            newowner = Solidity.Address.DECODER.decode(it)
                        )
                    }
            }

        data class Arguments(
            val newowner: Solidity.Address
        )
    }
}

/*
 * Stand-in for pm.gnosis.model.SolidityBase of the Gnosis bivrost runtime (served by no registry):
 * the ABI argument encoding, the word reader and the dynamic array that the generated contract
 * files call, handing on to web3j's ABI code.
 */
package pm.gnosis.model

import java.math.BigInteger
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.DynamicArray
import pm.gnosis.utils.BigIntegerUtils

object SolidityBase {
    /** A Solidity value, encoded as the web3j type it stands for. */
    interface Type {
        fun abi(): org.web3j.abi.datatypes.Type<*>
    }

    interface StaticType : Type

    interface DynamicType : Type

    interface TypeDecoder<out T : Type> {
        fun isDynamic(): Boolean
        fun decode(source: PartitionData): T
    }

    /** The ABI tuple of the arguments (heads, then the tails of dynamic values), as hex without 0x. */
    @JvmStatic
    fun encodeFunctionArguments(vararg args: Type): String =
        FunctionEncoder.encodeConstructor(args.map { it.abi() })

    /**
     * Reads ABI data word by word. Offsets given to [subData] count in bytes from this reader's
     * start, as ABI offsets count from the start of their tuple.
     */
    class PartitionData private constructor(internal val hex: String, internal val start: Int) {
        private var read = 0

        /** The next 32-byte word, as 64 hex digits. */
        fun consume(): String {
            val from = start + read * 64
            require(from + 64 <= hex.length) { "no word left at byte ${from / 2}" }
            read++
            return hex.substring(from, from + 64)
        }

        fun subData(bytesOffset: Int): PartitionData = PartitionData(hex, start + bytesOffset * 2)

        companion object {
            @JvmStatic
            fun of(data: String): PartitionData = PartitionData(data.removePrefix("0x").lowercase(), 0)
        }
    }

    /** A dynamic array `T[]`. */
    data class Vector<T : Type>(val items: List<T>) : DynamicType {
        @Suppress("UNCHECKED_CAST")
        override fun abi(): org.web3j.abi.datatypes.Type<*> {
            val values = items.map { it.abi() } as List<org.web3j.abi.datatypes.Type<Any>>
            val type = values.firstOrNull()?.javaClass ?: org.web3j.abi.datatypes.Address::class.java
            return DynamicArray(type as Class<org.web3j.abi.datatypes.Type<Any>>, values)
        }

        /** Reads the length word, then the items from the words after it. */
        class Decoder<T : Type>(private val itemDecoder: TypeDecoder<T>) : TypeDecoder<Vector<T>> {
            override fun isDynamic() = true

            override fun decode(source: PartitionData): Vector<T> {
                val size = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
                val items = source.subData(32)
                return Vector(List(size) {
                    if (itemDecoder.isDynamic()) {
                        itemDecoder.decode(items.subData(BigIntegerUtils.exact(BigInteger(items.consume(), 16))))
                    } else {
                        itemDecoder.decode(items)
                    }
                })
            }
        }
    }
}

/*
 * Stand-in for pm.gnosis.model.Solidity of the Gnosis bivrost runtime (served by no registry): the
 * Solidity types that the generated contract files use, each encoded and decoded through web3j's
 * ABI code.
 */
package pm.gnosis.model

import java.math.BigInteger
import org.web3j.abi.TypeDecoder
import org.web3j.abi.datatypes.DynamicBytes
import org.web3j.abi.datatypes.Utf8String
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.abi.datatypes.generated.Uint8
import pm.gnosis.model.SolidityBase.PartitionData
import pm.gnosis.model.SolidityBase.TypeDecoder as Decoder

object Solidity {
    /** A decoder of one static value: it reads the next word. */
    private fun <T : SolidityBase.Type> word(read: (kotlin.String) -> T) = object : Decoder<T> {
        override fun isDynamic() = false
        override fun decode(source: PartitionData) = read(source.consume())
    }

    /** A decoder of one dynamic value: the source starts at its length word. */
    private fun <T : SolidityBase.Type> tail(read: (kotlin.String, Int) -> T) = object : Decoder<T> {
        override fun isDynamic() = true
        override fun decode(source: PartitionData) = read(source.hex, source.start)
    }

    data class Address(val value: BigInteger) : SolidityBase.StaticType {
        init { require(value.signum() >= 0 && value.bitLength() <= 160) { "not an address: $value" } }
        override fun abi() = org.web3j.abi.datatypes.Address(value)

        companion object {
            @JvmField val DECODER: Decoder<Address> = word { Address(TypeDecoder.decodeAddress(it).toUint().value) }
        }
    }

    data class UInt256(val value: BigInteger) : SolidityBase.StaticType {
        override fun abi() = Uint256(value)

        companion object {
            @JvmField val DECODER: Decoder<UInt256> = word { UInt256(TypeDecoder.decodeNumeric(it, Uint256::class.java).value) }
        }
    }

    data class UInt8(val value: BigInteger) : SolidityBase.StaticType {
        override fun abi() = Uint8(value)

        companion object {
            @JvmField val DECODER: Decoder<UInt8> = word { UInt8(TypeDecoder.decodeNumeric(it, Uint8::class.java).value) }
        }
    }

    data class Bool(val value: Boolean) : SolidityBase.StaticType {
        override fun abi() = org.web3j.abi.datatypes.Bool(value)

        companion object {
            @JvmField val DECODER: Decoder<Bool> = word { Bool(TypeDecoder.decodeBool(it, 0).value) }
        }
    }

    class Bytes4(val bytes: ByteArray) : SolidityBase.StaticType {
        override fun abi() = org.web3j.abi.datatypes.generated.Bytes4(bytes)

        companion object {
            @JvmField val DECODER: Decoder<Bytes4> =
                word { Bytes4(TypeDecoder.decodeBytes(it, org.web3j.abi.datatypes.generated.Bytes4::class.java).value) }
        }
    }

    class Bytes32(val bytes: ByteArray) : SolidityBase.StaticType {
        override fun abi() = org.web3j.abi.datatypes.generated.Bytes32(bytes)

        companion object {
            @JvmField val DECODER: Decoder<Bytes32> =
                word { Bytes32(TypeDecoder.decodeBytes(it, org.web3j.abi.datatypes.generated.Bytes32::class.java).value) }
        }
    }

    /** `bytes`: a length word, then the bytes right-padded to whole words. */
    class Bytes(val items: ByteArray) : SolidityBase.DynamicType {
        override fun abi() = DynamicBytes(items)

        companion object {
            @JvmField val DECODER: Decoder<Bytes> = tail { hex, at -> Bytes(TypeDecoder.decodeDynamicBytes(hex, at).value) }
        }
    }

    /** `string`: encoded as its UTF-8 bytes. */
    data class String(val value: kotlin.String) : SolidityBase.DynamicType {
        override fun abi() = Utf8String(value)

        companion object {
            @JvmField val DECODER: Decoder<String> = tail { hex, at -> String(TypeDecoder.decodeUtf8String(hex, at).value) }
        }
    }
}

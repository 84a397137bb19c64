package com.telnovia.multisig_wallet

import java.math.BigInteger

import pm.gnosis.model.Solidity
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

/**
 * Each nested object binds one contract function by its 4-byte selector. encode builds calldata as
 * "0x", the selector, then 32-byte ABI words. decode reads return data, and decodeArguments reads
 * an argument block.
 */
class CompatibilityFallbackHandler {

    object NAME {
        /**
         * This is the 4-byte function selector as 8 hex characters without the 0x prefix; encode
         * adds the prefix.
         */
        const val METHOD_ID = "a3f4df7e"

        /**
         * Decode method for the return data of function NAME
         *
         * @param data return data as hex string
         * @return decoded return values
         */
        fun decode(data: String): Return {
            // A lone string return starts with an offset word of 32 (0x20). The string's length
            // word then sits at byte 32, followed by its right-padded content.
            val source = SolidityBase.PartitionData.of(data)
            // dynamic values are read at the offset stored in the head
            val offset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val param0 = Solidity.String.DECODER.decode(source.subData(offset))
            return Return(param0)
        }

        /**
         * Encode method for function NAME
         *
         * @return function call data as 0x prefixed hex string
         */
        fun encode() = "0x$METHOD_ID"

        data class Return(
            val param0: Solidity.String
        )
    }

    object VERSION {
        const val METHOD_ID = "ffa1ad74"

        /**
         * Decode method for the return data of function VERSION
         *
         * @param data return data as hex string
         * @return decoded return values
         */
        fun decode(data: String): Return {
            // This uses the same layout as NAME: an offset word, then a length word and the padded
            // string bytes.
            val source = SolidityBase.PartitionData.of(data)
            // dynamic values are read at the offset stored in the head
            val offset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val param0 = Solidity.String.DECODER.decode(source.subData(offset))
            return Return(param0)
        }

        /**
         * Encode method for function VERSION
         *
         * @return function call data as 0x prefixed hex string
         */
        fun encode() = "0x$METHOD_ID"

        data class Return(
            val param0: Solidity.String
        )
    }

    object GetMessageHash {
        const val METHOD_ID = "0a1028c4"

        /**
         * Encode method for function GetMessageHash
         *
         * @param message solidity type: bytes
         * @return function call data as 0x prefixed hex string
         */
        fun encode(
            message: Solidity.Bytes
        ) = "0x$METHOD_ID" + SolidityBase.encodeFunctionArguments(message)

        /**
         * Decode method for the return data of function GetMessageHash
         *
         * @param data return data as hex string
         * @return decoded return values
         */
        fun decode(data: String): Return {
            val source = SolidityBase.PartitionData.of(data)
            // The bytes32 return is static, so it is read straight from the first word with no
            // offset.
            val param0 = Solidity.Bytes32.DECODER.decode(source)
            return Return(param0)
        }

        /**
         * Decode method for the arguments of function GetMessageHash
         *
         * @param data encoded arguments as hex string
         * @return decoded arguments
         */
        fun decodeArguments(data: String): Arguments {
            // The input must be the argument block alone. The selector that encode prepends has to
            // be removed first, or every word read here shifts by 4 bytes.
            val source = SolidityBase.PartitionData.of(data)
            // dynamic values are read at the offset stored in the head
            val offset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val message = Solidity.Bytes.DECODER.decode(source.subData(offset))
            return Arguments(message)
        }

        data class Return(
            val param0: Solidity.Bytes32
        )

        data class Arguments(
            val message: Solidity.Bytes
        )
    }

    object GetMessageHashForSafe {
        const val METHOD_ID = "6ac24784"

        /**
         * Encode method for function GetMessageHashForSafe
         *
         * @param safe solidity type: address
         * @param message solidity type: bytes
         * @return function call data as 0x prefixed hex string
         */
        fun encode(
            safe: Solidity.Address,
            message: Solidity.Bytes
        ) = "0x$METHOD_ID" + SolidityBase.encodeFunctionArguments(safe, message)

        /**
         * Decode method for the return data of function GetMessageHashForSafe
         *
         * @param data return data as hex string
         * @return decoded return values
         */
        fun decode(data: String): Return {
            val source = SolidityBase.PartitionData.of(data)
            val param0 = Solidity.Bytes32.DECODER.decode(source)
            return Return(param0)
        }

        /**
         * Decode method for the arguments of function GetMessageHashForSafe
         *
         * @param data encoded arguments as hex string
         * @return decoded arguments
         */
        fun decodeArguments(data: String): Arguments {
            val source = SolidityBase.PartitionData.of(data)
            // The address fills the first head word, left-padded to 32 bytes, so the message
            // offset comes from the second word and is normally 64.
            val safe = Solidity.Address.DECODER.decode(source)
            // dynamic values are read at the offset stored in the head
            val offset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val message = Solidity.Bytes.DECODER.decode(source.subData(offset))
            return Arguments(safe, message)
        }

        data class Return(
            val param0: Solidity.Bytes32
        )

        data class Arguments(
            val safe: Solidity.Address,
            val message: Solidity.Bytes
        )
    }

    object GetModules {
        const val METHOD_ID = "b2494df3"

        /**
         * Decode method for the return data of function GetModules
         *
         * @param data return data as hex string
         * @return decoded return values
         */
        fun decode(data: String): Return {
            val source = SolidityBase.PartitionData.of(data)
            // dynamic values are read at the offset stored in the head
            val offset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            // The offset points at a length word, followed by one 32-byte word per address. An
            // empty list is a single length word of 0.
            val param0 = SolidityBase.Vector.Decoder(Solidity.Address.DECODER).decode(source.subData(offset))
            return Return(param0)
        }

        /**
         * Encode method for function GetModules
         *
         * @return function call data as 0x prefixed hex string
         */
        fun encode() = "0x$METHOD_ID"

        data class Return(
            val param0: SolidityBase.Vector<Solidity.Address>
        )
    }

    object IsValidSignature_1626ba7e {
        const val METHOD_ID = "1626ba7e"

        /**
         * Encode method for function IsValidSignature_1626ba7e
         *
         * @param _dataHash solidity type: bytes32
         * @param _signature solidity type: bytes
         * @return function call data as 0x prefixed hex string
         */
        fun encode(
            _dataHash: Solidity.Bytes32,
            _signature: Solidity.Bytes
        ) = "0x$METHOD_ID" + SolidityBase.encodeFunctionArguments(_dataHash, _signature)

        /**
         * Decode method for the return data of function IsValidSignature_1626ba7e
         *
         * @param data return data as hex string
         * @return decoded return values
         */
        fun decode(data: String): Return {
            val source = SolidityBase.PartitionData.of(data)
            // A bytes4 value occupies one 32-byte word, left-aligned with zero padding to the
            // right.
            val param0 = Solidity.Bytes4.DECODER.decode(source)
            return Return(param0)
        }

        /**
         * Decode method for the arguments of function IsValidSignature_1626ba7e
         *
         * @param data encoded arguments as hex string
         * @return decoded arguments
         */
        fun decodeArguments(data: String): Arguments {
            val source = SolidityBase.PartitionData.of(data)
            // bytes32 is static, so it sits in the first head word itself and only the signature
            // needs an offset.
            val dataHash = Solidity.Bytes32.DECODER.decode(source)
            // dynamic values are read at the offset stored in the head
            val offset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val signature = Solidity.Bytes.DECODER.decode(source.subData(offset))
            return Arguments(dataHash, signature)
        }

        data class Return(
            val param0: Solidity.Bytes4
        )

        /**
         * These field names differ in case from the encode parameters (_datahash vs _dataHash).
         * The decoder builds this class positionally, but named arguments must use these
         * spellings.
         */
        data class Arguments(
            val _datahash: Solidity.Bytes32,
            val _signature: Solidity.Bytes
        )
    }

    object IsValidSignature_20c13b0b {
        const val METHOD_ID = "20c13b0b"

        /**
         * Encode method for function IsValidSignature_20c13b0b
         *
         * @param _data solidity type: bytes
         * @param _signature solidity type: bytes
         * @return function call data as 0x prefixed hex string
         */
        fun encode(
            _data: Solidity.Bytes,
            _signature: Solidity.Bytes
        ) = "0x$METHOD_ID" + SolidityBase.encodeFunctionArguments(_data, _signature)

        /**
         * Decode method for the return data of function IsValidSignature_20c13b0b
         *
         * @param data return data as hex string
         * @return decoded return values
         */
        fun decode(data: String): Return {
            val source = SolidityBase.PartitionData.of(data)
            val param0 = Solidity.Bytes4.DECODER.decode(source)
            return Return(param0)
        }

        /**
         * Decode method for the arguments of function IsValidSignature_20c13b0b
         *
         * @param data encoded arguments as hex string
         * @return decoded arguments
         */
        fun decodeArguments(data: String): Arguments {
            val source = SolidityBase.PartitionData.of(data)
            // dynamic values are read at the offset stored in the head
            val dataOffset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val dataBytes = Solidity.Bytes.DECODER.decode(source.subData(dataOffset))
            // Head words are consumed in argument order, so this second consume yields the
            // _signature offset. Moving it above the dataOffset read would swap the two values.
            val signatureOffset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val signature = Solidity.Bytes.DECODER.decode(source.subData(signatureOffset))
            return Arguments(dataBytes, signature)
        }

        data class Return(
            val param0: Solidity.Bytes4
        )

        /**
         * The fields follow the argument order that decodeArguments reads from the head.
         */
        data class Arguments(
            val _data: Solidity.Bytes,
            val _signature: Solidity.Bytes
        )
    }

    object OnERC1155BatchReceived {
        const val METHOD_ID = "bc197c81"

        /**
         * Encode method for function OnERC1155BatchReceived
         *
         * @param arg1 solidity type: address
         * @param arg2 solidity type: address
         * @param arg3 solidity type: uint256[]
         * @param arg4 solidity type: uint256[]
         * @param arg5 solidity type: bytes
         * @return function call data as 0x prefixed hex string
         */
        fun encode(
            arg1: Solidity.Address,
            arg2: Solidity.Address,
            arg3: SolidityBase.Vector<Solidity.UInt256>,
            arg4: SolidityBase.Vector<Solidity.UInt256>,
            arg5: Solidity.Bytes
        ) = "0x$METHOD_ID" + SolidityBase.encodeFunctionArguments(arg1, arg2, arg3, arg4, arg5)

        /**
         * Decode method for the return data of function OnERC1155BatchReceived
         *
         * @param data return data as hex string
         * @return decoded return values
         */
        fun decode(data: String): Return {
            val source = SolidityBase.PartitionData.of(data)
            val param0 = Solidity.Bytes4.DECODER.decode(source)
            return Return(param0)
        }

        /**
         * Decode method for the arguments of function OnERC1155BatchReceived
         *
         * @param data encoded arguments as hex string
         * @return decoded arguments
         */
        fun decodeArguments(data: String): Arguments {
            val source = SolidityBase.PartitionData.of(data)
            val param0 = Solidity.Address.DECODER.decode(source)
            val param1 = Solidity.Address.DECODER.decode(source)
            // dynamic values are read at the offset stored in the head
            val param2Offset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val param2 = SolidityBase.Vector.Decoder(Solidity.UInt256.DECODER).decode(source.subData(param2Offset))
            // This must stay after the param2 offset read, because head words are taken strictly
            // in argument order.
            val param3Offset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val param3 = SolidityBase.Vector.Decoder(Solidity.UInt256.DECODER).decode(source.subData(param3Offset))
            // This is the fifth head word; the bytes it points at follow both arrays' length and
            // element words.
            val param4Offset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val param4 = Solidity.Bytes.DECODER.decode(source.subData(param4Offset))
            return Arguments(param0, param1, param2, param3, param4)
        }

        data class Return(
            val param0: Solidity.Bytes4
        )

        data class Arguments(
            val param0: Solidity.Address,
            val param1: Solidity.Address,
            val param2: SolidityBase.Vector<Solidity.UInt256>,
            val param3: SolidityBase.Vector<Solidity.UInt256>,
            val param4: Solidity.Bytes
        )
    }

    object OnERC1155Received {
        const val METHOD_ID = "f23a6e61"

        /**
         * Encode method for function OnERC1155Received
         *
         * @param arg1 solidity type: address
         * @param arg2 solidity type: address
         * @param arg3 solidity type: uint256
         * @param arg4 solidity type: uint256
         * @param arg5 solidity type: bytes
         * @return function call data as 0x prefixed hex string
         */
        fun encode(
            arg1: Solidity.Address,
            arg2: Solidity.Address,
            arg3: Solidity.UInt256,
            arg4: Solidity.UInt256,
            arg5: Solidity.Bytes
        ) = "0x$METHOD_ID" + SolidityBase.encodeFunctionArguments(arg1, arg2, arg3, arg4, arg5)

        /**
         * Decode method for the return data of function OnERC1155Received
         *
         * @param data return data as hex string
         * @return decoded return values
         */
        fun decode(data: String): Return {
            val source = SolidityBase.PartitionData.of(data)
            val param0 = Solidity.Bytes4.DECODER.decode(source)
            return Return(param0)
        }

        /**
         * Decode method for the arguments of function OnERC1155Received
         *
         * @param data encoded arguments as hex string
         * @return decoded arguments
         */
        fun decodeArguments(data: String): Arguments {
            val source = SolidityBase.PartitionData.of(data)
            val param0 = Solidity.Address.DECODER.decode(source)
            val param1 = Solidity.Address.DECODER.decode(source)
            // Both uint256 values are static and read inline. Only param4 is dynamic, so its
            // offset is the fifth head word, normally 160.
            val param2 = Solidity.UInt256.DECODER.decode(source)
            val param3 = Solidity.UInt256.DECODER.decode(source)
            // dynamic values are read at the offset stored in the head
            val param4Offset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val param4 = Solidity.Bytes.DECODER.decode(source.subData(param4Offset))
            return Arguments(param0, param1, param2, param3, param4)
        }

        data class Return(
            val param0: Solidity.Bytes4
        )

        data class Arguments(
            val param0: Solidity.Address,
            val param1: Solidity.Address,
            val param2: Solidity.UInt256,
            val param3: Solidity.UInt256,
            val param4: Solidity.Bytes
        )
    }

    object OnERC721Received {
        const val METHOD_ID = "150b7a02"

        /**
         * Encode method for function OnERC721Received
         *
         * @param arg1 solidity type: address
         * @param arg2 solidity type: address
         * @param arg3 solidity type: uint256
         * @param arg4 solidity type: bytes
         * @return function call data as 0x prefixed hex string
         */
        fun encode(
            arg1: Solidity.Address,
            arg2: Solidity.Address,
            arg3: Solidity.UInt256,
            arg4: Solidity.Bytes
        ) = "0x$METHOD_ID" + SolidityBase.encodeFunctionArguments(arg1, arg2, arg3, arg4)

        /**
         * Decode method for the return data of function OnERC721Received
         *
         * @param data return data as hex string
         * @return decoded return values
         */
        fun decode(data: String): Return {
            val source = SolidityBase.PartitionData.of(data)
            val param0 = Solidity.Bytes4.DECODER.decode(source)
            return Return(param0)
        }

        /**
         * Decode method for the arguments of function OnERC721Received
         *
         * @param data encoded arguments as hex string
         * @return decoded arguments
         */
        fun decodeArguments(data: String): Arguments {
            val source = SolidityBase.PartitionData.of(data)
            val param0 = Solidity.Address.DECODER.decode(source)
            val param1 = Solidity.Address.DECODER.decode(source)
            // The tokenId word is inline; the next word is the offset of the trailing bytes,
            // normally 128 with a four-word head.
            val param2 = Solidity.UInt256.DECODER.decode(source)
            // dynamic values are read at the offset stored in the head
            val param3Offset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val param3 = Solidity.Bytes.DECODER.decode(source.subData(param3Offset))
            return Arguments(param0, param1, param2, param3)
        }

        data class Return(
            val param0: Solidity.Bytes4
        )

        data class Arguments(
            val param0: Solidity.Address,
            val param1: Solidity.Address,
            val param2: Solidity.UInt256,
            val param3: Solidity.Bytes
        )
    }

    object Simulate {
        const val METHOD_ID = "bd61951d"

        /**
         * Encode method for function Simulate
         *
         * @param targetContract solidity type: address
         * @param calldataPayload solidity type: bytes
         * @return function call data as 0x prefixed hex string
         */
        fun encode(
            targetContract: Solidity.Address,
            calldataPayload: Solidity.Bytes
        ) = "0x$METHOD_ID" + SolidityBase.encodeFunctionArguments(targetContract, calldataPayload)

        /**
         * Decode method for the return data of function Simulate
         *
         * @param data return data as hex string
         * @return decoded return values
         */
        fun decode(data: String): Return {
            // The returned bytes use the same offset-then-length layout as a dynamic argument, so
            // the first word is normally 32.
            val source = SolidityBase.PartitionData.of(data)
            // dynamic values are read at the offset stored in the head
            val offset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val response = Solidity.Bytes.DECODER.decode(source.subData(offset))
            return Return(response)
        }

        /**
         * Decode method for the arguments of function Simulate
         *
         * @param data encoded arguments as hex string
         * @return decoded arguments
         */
        fun decodeArguments(data: String): Arguments {
            val source = SolidityBase.PartitionData.of(data)
            // The address occupies the first head word, so the payload offset is the second word
            // and normally 64.
            val targetContract = Solidity.Address.DECODER.decode(source)
            // dynamic values are read at the offset stored in the head
            val offset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val calldataPayload = Solidity.Bytes.DECODER.decode(source.subData(offset))
            return Arguments(targetContract, calldataPayload)
        }

        data class Return(
            val response: Solidity.Bytes
        )

        /**
         * The field names are lower-cased (targetcontract, calldatapayload), unlike the names in
         * encode and decodeArguments.
         */
        data class Arguments(
            val targetcontract: Solidity.Address,
            val calldatapayload: Solidity.Bytes
        )
    }

    object SupportsInterface {
        const val METHOD_ID = "01ffc9a7"

        /**
         * Encode method for function SupportsInterface
         *
         * @param interfaceId solidity type: bytes4
         * @return function call data as 0x prefixed hex string
         */
        fun encode(
            interfaceId: Solidity.Bytes4
        ) = "0x$METHOD_ID" + SolidityBase.encodeFunctionArguments(interfaceId)

        /**
         * Decode method for the return data of function SupportsInterface
         *
         * @param data return data as hex string
         * @return decoded return values
         */
        fun decode(data: String): Return {
            val source = SolidityBase.PartitionData.of(data)
            // The bool is a single 32-byte word holding 0 or 1.
            val param0 = Solidity.Bool.DECODER.decode(source)
            return Return(param0)
        }

        /**
         * Decode method for the arguments of function SupportsInterface
         *
         * @param data encoded arguments as hex string
         * @return decoded arguments
         */
        fun decodeArguments(data: String): Arguments {
            val source = SolidityBase.PartitionData.of(data)
            // bytes4 is static, so the only head word is the value itself.
            val interfaceId = Solidity.Bytes4.DECODER.decode(source)
            return Arguments(interfaceId)
        }

        data class Return(
            val param0: Solidity.Bool
        )

        /**
         * The lower-cased field name differs from the encode parameter interfaceId.
         */
        data class Arguments(
            val interfaceid: Solidity.Bytes4
        )
    }

    object TokensReceived {
        const val METHOD_ID = "0023de29"

        /**
         * Encode method for function TokensReceived
         *
         * @param arg1 solidity type: address
         * @param arg2 solidity type: address
         * @param arg3 solidity type: address
         * @param arg4 solidity type: uint256
         * @param arg5 solidity type: bytes
         * @param arg6 solidity type: bytes
         * @return function call data as 0x prefixed hex string
         */
        fun encode(
            arg1: Solidity.Address,
            arg2: Solidity.Address,
            arg3: Solidity.Address,
            arg4: Solidity.UInt256,
            arg5: Solidity.Bytes,
            arg6: Solidity.Bytes
        ) = "0x$METHOD_ID" + SolidityBase.encodeFunctionArguments(arg1, arg2, arg3, arg4, arg5, arg6)

        /**
         * Decode method for the arguments of function TokensReceived
         *
         * @param data encoded arguments as hex string
         * @return decoded arguments
         */
        fun decodeArguments(data: String): Arguments {
            // This object has no return decoder, only argument decoding. The head is six words:
            // three addresses, a uint256 and two offsets.
            val source = SolidityBase.PartitionData.of(data)
            val param0 = Solidity.Address.DECODER.decode(source)
            val param1 = Solidity.Address.DECODER.decode(source)
            val param2 = Solidity.Address.DECODER.decode(source)
            val param3 = Solidity.UInt256.DECODER.decode(source)
            // dynamic values are read at the offset stored in the head
            val param4Offset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val param4 = Solidity.Bytes.DECODER.decode(source.subData(param4Offset))
            // This is read after param4's offset because the sixth head word belongs to param5.
            val param5Offset = BigIntegerUtils.exact(BigInteger(source.consume(), 16))
            val param5 = Solidity.Bytes.DECODER.decode(source.subData(param5Offset))
            return Arguments(param0, param1, param2, param3, param4, param5)
        }

        data class Arguments(
            val param0: Solidity.Address,
            val param1: Solidity.Address,
            val param2: Solidity.Address,
            val param3: Solidity.UInt256,
            val param4: Solidity.Bytes,
            val param5: Solidity.Bytes
        )
    }
}

/*
 * Builds and parses the hex call data, return data and event logs of a multisig Safe contract.
 * Each call is a stateless nested object that holds a hex method id. Its encode function puts "0x"
 * and that id in front of SolidityBase.encodeFunctionArguments, and its decode or decodeArguments
 * function turns hex back into typed Return or Arguments values. A decode step creates one
 * PartitionData and calls each type decoder on it in argument order; for a dynamic value it reads
 * an offset word first and decodes the body from subData, so the order of those calls carries the
 * layout. Objects under Events check the first log topic against EVENT_ID, then read indexed
 * values from later topics and the rest from the data.
 */
package com.telnovia.multisig_wallet

import java.math.BigInteger
import pm.gnosis.model.Solidity
import pm.gnosis.model.Solidity.Address
import pm.gnosis.model.Solidity.Bool
import pm.gnosis.model.Solidity.Bytes
import pm.gnosis.model.Solidity.Bytes32
import pm.gnosis.model.Solidity.UInt256
import pm.gnosis.model.Solidity.UInt8
import pm.gnosis.model.SolidityBase
import pm.gnosis.model.SolidityBase.PartitionData
import pm.gnosis.model.SolidityBase.Vector
import pm.gnosis.model.SolidityBase.encodeFunctionArguments
import pm.gnosis.utils.BigIntegerUtils


/**
 * Turns off the naming and unused warnings that the underscore-prefixed and lower-case member
 * names and the helpers nothing here calls would otherwise raise.
 */
@Suppress("FunctionName", "PropertyName", "LocalVariableName", "RedundantVisibilityModifier", "ClassName", "unused", "UNUSED_PARAMETER", "MemberVisibilityCanBePrivate")
class GnosisSafeL2() {
    /**
     * Encodes the owner and threshold arguments of the add-owner call, and decodes them back in
     * the same order.
     */
    object AddOwnerWithThreshold {
        /**
         * This constant repeats the literal inlined in encode below; if only one of them is
         * edited, encode writes an id that differs from METHOD_ID.
         */
        const val METHOD_ID: String = "0d582f13"

        /**
         * Both arguments are static, so each takes one 32-byte word of 64 hex characters, and the
         * result is 2 + 8 + 128 = 138 characters long.
         */
        fun encode(owner: Solidity.Address, _threshold: Solidity.UInt256): String = "0x0d582f13" + SolidityBase.encodeFunctionArguments(owner, _threshold)

        fun decodeArguments(data: String): Arguments {
            // The PartitionData is a cursor that the two decoders share. Kotlin evaluates
            // constructor arguments from left to right, so the address comes from the first word
            // and the uint256 from the second.
            val partitionedData = SolidityBase.PartitionData.of(data)
            return Arguments(Solidity.Address.DECODER.decode(partitionedData), Solidity.UInt256.DECODER.decode(partitionedData))
        }

        /**
         * Field names match the encode parameters, so a value round-trips field for field.
         */
        data class Arguments(val owner: Solidity.Address, val _threshold: Solidity.UInt256)
    }

    /**
     * Encodes and decodes the single bytes32 argument of the hash-approval call.
     */
    object ApproveHash {
        const val METHOD_ID: String = "d4d9bdcd"

        /**
         * One static bytes32 argument, so the encoded arguments are exactly one word after the id.
         */
        fun encode(hashToApprove: Solidity.Bytes32): String = "0xd4d9bdcd" + SolidityBase.encodeFunctionArguments(hashToApprove)

        fun decodeArguments(data: String): Arguments {
            val partitionedData = SolidityBase.PartitionData.of(data)
            return Arguments(Solidity.Bytes32.DECODER.decode(partitionedData))
        }

        /**
         * The field name is in lower case and differs from the encode parameter hashToApprove, so
         * named-argument code must use hashtoapprove.
         */
        data class Arguments(val hashtoapprove: Solidity.Bytes32)
    }

    /**
     * Covers both directions of the approved-hashes lookup: encode and decodeArguments handle the
     * (address, bytes32) call, and decode handles its uint256 result.
     */
    object ApprovedHashes {
        const val METHOD_ID: String = "7d832974"

        fun encode(arg1: Solidity.Address, arg2: Solidity.Bytes32): String = "0x7d832974" + SolidityBase.encodeFunctionArguments(arg1, arg2)

        /**
         * Parses the call's return data, not its input, and reads one uint256 from the first word.
         */
        fun decode(data: String): Return {
            val partitionedData = SolidityBase.PartitionData.of(data)
            return Return(Solidity.UInt256.DECODER.decode(partitionedData))
        }

        fun decodeArguments(data: String): Arguments {
            // Reads the address word and then the bytes32 word, the same order encode writes them
            // in.
            val partitionedData = SolidityBase.PartitionData.of(data)
            return Arguments(Solidity.Address.DECODER.decode(partitionedData), Solidity.Bytes32.DECODER.decode(partitionedData))
        }

        data class Return(val param0: Solidity.UInt256)

        data class Arguments(val param0: Solidity.Address, val param1: Solidity.Bytes32)
    }

    /**
     * Encodes and decodes the single uint256 argument of the threshold-change call.
     */
    object ChangeThreshold {
        const val METHOD_ID: String = "694e80c3"

        fun encode(_threshold: Solidity.UInt256): String = "0x694e80c3" + SolidityBase.encodeFunctionArguments(_threshold)

        fun decodeArguments(data: String): Arguments {
            val partitionedData = SolidityBase.PartitionData.of(data)
            return Arguments(Solidity.UInt256.DECODER.decode(partitionedData))
        }

        data class Arguments(val _threshold: Solidity.UInt256)
    }

    /**
     * Handles a call that mixes static and dynamic arguments: two bytes values sit between a
     * bytes32 and a uint256.
     */
    object CheckNSignatures {
        const val METHOD_ID: String = "12fb68e0"

        /**
         * The encoder writes four head words, with offsets in place of the two bytes values and
         * their bodies after the head. With four head words the data offset is 0x80 (4 × 32
         * bytes), and signatures follows the padded data body.
         */
        fun encode(
            dataHash: Solidity.Bytes32,
            data: Solidity.Bytes,
            signatures: Solidity.Bytes,
            requiredSignatures: Solidity.UInt256
        ): String = "0x12fb68e0" + SolidityBase.encodeFunctionArguments(dataHash, data, signatures, requiredSignatures)

        fun decodeArguments(data: String): Arguments {
            // Head words are read in order: dataHash, data offset, signatures offset,
            // requiredSignatures. Reading the uint256 before the offsets would shift every later
            // word.
            val partitionedData = SolidityBase.PartitionData.of(data)
            val datahash = Solidity.Bytes32.DECODER.decode(partitionedData)
            // Dynamic values are stored as an offset to their actual data
            val dataOffset = BigIntegerUtils.exact(BigInteger(partitionedData.consume(), 16))
            // Decodes the data body at its offset. The next consume then reads the signatures
            // offset from the third word, so this code relies on subData leaving the head cursor
            // where it was.
            val dataValue = Solidity.Bytes.DECODER.decode(partitionedData.subData(dataOffset))
            val signaturesOffset = BigIntegerUtils.exact(BigInteger(partitionedData.consume(), 16))
            val signatures = Solidity.Bytes.DECODER.decode(partitionedData.subData(signaturesOffset))
            // requiredSignatures comes from the fourth head word. This is why it is decoded last,
            // after both offsets have been consumed.
            return Arguments(datahash, dataValue, signatures, Solidity.UInt256.DECODER.decode(partitionedData))
        }

        data class Arguments(val datahash: Solidity.Bytes32, val data: Solidity.Bytes, val signatures: Solidity.Bytes, val requiredsignatures: Solidity.UInt256)
    }

    /**
     * Covers a call with no arguments whose result is a dynamic string.
     */
    object VERSION {
        const val METHOD_ID: String = "ffa1ad74"

        fun decode(data: String): Return {
            val partitionedData = SolidityBase.PartitionData.of(data)
            // The string is stored as an offset to its actual data
            val offset = BigIntegerUtils.exact(BigInteger(partitionedData.consume(), 16))
            // The first return word is the string's offset; for a lone string it is 0x20, which
            // points just past that word to the length-prefixed text.
            return Return(Solidity.String.DECODER.decode(partitionedData.subData(offset)))
        }

        /**
         * With no arguments, the call data is just the prefixed id.
         */
        fun encode(): String = "0xffa1ad74"

        data class Return(val param0: Solidity.String)
    }

    // Encoders and decoders for the CheckSignatures, DisableModule,
    // DomainSeparator and EnableModule calls of the GnosisSafeL2 contract,
    // with their argument and return types.
    object CheckSignatures {
        /**
         * encode builds its prefix from this constant, so the id has a single source here.
         */
        const val METHOD_ID = "934f3a11"

        /**
         * Same layout as the call above without the trailing count. There are three head words, so
         * the data offset is 0x60 (3 × 32 bytes).
         */
        fun encode(dataHash: Solidity.Bytes32, data: Solidity.Bytes, signatures: Solidity.Bytes) =
                "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(dataHash, data, signatures)

        fun decodeArguments(data: String): Arguments {
            val parts = SolidityBase.PartitionData.of(data)
            // The bytes32 is static and is read straight from the first head word.
            val datahash = Solidity.Bytes32.DECODER.decode(parts)
            // Dynamic arguments are read from the offset stored in their head slot
            val data = Solidity.Bytes.DECODER.decode(parts.subData((BigIntegerUtils.exact((BigInteger(parts.consume(), 16))))))
            // This consume reads the third head word, the signatures offset, because the line
            // above has already used the second.
            val signatures = Solidity.Bytes.DECODER.decode(parts.subData((BigIntegerUtils.exact((BigInteger(parts.consume(), 16))))))
            return Arguments(datahash, data, signatures)
        }

        data class Arguments(val datahash: Solidity.Bytes32, val data: Solidity.Bytes, val signatures: Solidity.Bytes)
    }

    /**
     * Encodes and decodes the two addresses of the module-removal call: the preceding module
     * first, then the module itself.
     */
    object DisableModule {
        const val METHOD_ID = "e009cfde"

        fun encode(prevModule: Solidity.Address, module: Solidity.Address) =
                "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(prevModule, module)

        fun decodeArguments(data: String): Arguments {
            val parts = SolidityBase.PartitionData.of(data)
            // prevmodule must be decoded before module, since each decode takes the next word from
            // the shared cursor.
            val prevmodule = Solidity.Address.DECODER.decode(parts)
            val module = Solidity.Address.DECODER.decode(parts)
            return Arguments(prevmodule, module)
        }

        data class Arguments(val prevmodule: Solidity.Address, val module: Solidity.Address)
    }

    /**
     * No arguments; decode reads the bytes32 result from the first return word.
     */
    object DomainSeparator {
        const val METHOD_ID = "f698da25"

        fun decode(data: String): Return {
            val parts = SolidityBase.PartitionData.of(data)
            val param0 = Solidity.Bytes32.DECODER.decode(parts)
            return Return(param0)
        }

        /**
         * The call data is only the prefixed id because the call takes no arguments.
         */
        fun encode() =
                "0x" + METHOD_ID

        data class Return(val param0: Solidity.Bytes32)
    }

    /**
     * Encodes and decodes the single address argument of the module-enable call.
     */
    object EnableModule {
        const val METHOD_ID = "610b5925"

        fun encode(module: Solidity.Address) =
                "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(module)

        fun decodeArguments(data: String): Arguments {
            val parts = SolidityBase.PartitionData.of(data)
            val module = Solidity.Address.DECODER.decode(parts)
            return Arguments(module)
        }

        data class Arguments(val module: Solidity.Address)
    }

    // Encodes and decodes the arguments of the transaction data call.
    object EncodeTransactionData {
        /**
         * Handles the ten-argument transaction-data call and its dynamic bytes result.
         */
        const val METHOD_ID = "e86637db"

        /**
         * Nine of the arguments are static and data is dynamic. The head holds ten words, so the
         * data offset is 0x140 (10 × 32 bytes), with the data body after the head.
         */
        fun encode(
            to: Solidity.Address,
            value: Solidity.UInt256,
            data: Solidity.Bytes,
            operation: Solidity.UInt8,
            safeTxGas: Solidity.UInt256,
            baseGas: Solidity.UInt256,
            gasPrice: Solidity.UInt256,
            gasToken: Solidity.Address,
            refundReceiver: Solidity.Address,
            _nonce: Solidity.UInt256
        ): String {
            // Arguments are passed in the same order the head expects; swapping two of the same
            // type still compiles but moves values into the wrong slots.
            val out = SolidityBase.encodeFunctionArguments(
                    to,
                    value,
                    data,
                    operation,
                    safeTxGas,
                    baseGas,
                    gasPrice,
                    gasToken,
                    refundReceiver,
                    _nonce
            )
            // Uses the literal id rather than METHOD_ID, so the two must be kept equal by hand.
            return "0xe86637db$out"
        }

        /**
         * Parses return data, which holds a single dynamic bytes value. The first word is
         * therefore an offset, usually 0x20, rather than the bytes themselves.
         */
        fun decode(data: String): Return {
            val input = SolidityBase.PartitionData.of(data)
            // Dynamic bytes: the head holds the offset of the payload
            val dataArg = Solidity.Bytes.DECODER.decode(input.subData(BigIntegerUtils.exact(BigInteger(input.consume(), 16))))
            return Return(dataArg)
        }

        data class Return(
            val param0: Solidity.Bytes
        )

        /**
         * Fields follow the ten-argument order of encode. The lower-case names such as safetxgas
         * differ from the camel-case encode parameters.
         */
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
            val _nonce: Solidity.UInt256
        )

        fun decodeArguments(data: String): Arguments {
            /**
             * One cursor is shared by all ten decoders, so the statements below must stay in head
             * order.
             */
            val input = SolidityBase.PartitionData.of(data)
            val arg0 = Solidity.Address.DECODER.decode(input)
            val arg1 = Solidity.UInt256.DECODER.decode(input)
            /**
             * The third head word is the offset of data. Reading it here leaves the cursor on the
             * fourth word for operation.
             */
            val arg2 = Solidity.Bytes.DECODER.decode(input.subData(BigIntegerUtils.exact(BigInteger(input.consume(), 16))))
            /**
             * operation is a uint8, but it still takes a whole head word.
             */
            val arg3 = Solidity.UInt8.DECODER.decode(input)
            val arg4 = Solidity.UInt256.DECODER.decode(input)
            val arg5 = Solidity.UInt256.DECODER.decode(input)
            val arg6 = Solidity.UInt256.DECODER.decode(input)
            val arg7 = Solidity.Address.DECODER.decode(input)
            val arg8 = Solidity.Address.DECODER.decode(input)
            /**
             * The nonce is the tenth and last head word.
             */
            val arg9 = Solidity.UInt256.DECODER.decode(input)
            return Arguments(
                    to = arg0,
                    value = arg1,
                    data = arg2,
                    operation = arg3,
                    safetxgas = arg4,
                    basegas = arg5,
                    gasprice = arg6,
                    gastoken = arg7,
                    refundreceiver = arg8,
                    _nonce = arg9
            )
        }
    }

    // Nested objects for the execTransaction and execTransactionFromModule calls,
    // with their encoding, decoding and their argument and return data classes.
  public object ExecTransaction {
    /**
     * Handles the transaction-execution call, whose ten arguments include two dynamic bytes
     * values: data and signatures.
     */
    public const val METHOD_ID: String = "6a761202"

    /**
     * The head has ten words: data's offset is in word 3 and signatures' offset is in word 10. The
     * data offset is 0x140 (10 × 32 bytes), and the signatures offset is 0x140 plus the length
     * word and the padded data body.
     */
    public fun encode(
      to: Address,
      value: UInt256,
      data: Bytes,
      operation: UInt8,
      safeTxGas: UInt256,
      baseGas: UInt256,
      gasPrice: UInt256,
      gasToken: Address,
      refundReceiver: Address,
      signatures: Bytes,
    ): String = "0x$METHOD_ID".plus(encodeFunctionArguments(to, value, data, operation, safeTxGas,
        baseGas, gasPrice, gasToken, refundReceiver, signatures))

    /**
     * The call returns one bool, read from the first return word.
     */
    public fun decode(data: String): Return {
      val _data = PartitionData.of(data)
      val param0 = Bool.DECODER.decode(_data)
      return Return(param0)
    }

    public fun decodeArguments(data: String): Arguments {
      val _data = PartitionData.of(data)
      val to = Address.DECODER.decode(_data)
      val value = UInt256.DECODER.decode(_data)
      // Third head word: the offset of the data body.
      val _dataOffset = BigIntegerUtils.exact(BigInteger(_data.consume(), 16))
      val _dataData = Bytes.DECODER.decode(_data.subData(_dataOffset))
      // The cursor has passed only the data offset word, so operation is read from the fourth
      // word.
      val operation = UInt8.DECODER.decode(_data)
      val safetxgas = UInt256.DECODER.decode(_data)
      val basegas = UInt256.DECODER.decode(_data)
      val gasprice = UInt256.DECODER.decode(_data)
      val gastoken = Address.DECODER.decode(_data)
      val refundreceiver = Address.DECODER.decode(_data)
      // After refundReceiver the cursor is on the tenth word, which holds the signatures offset.
      val _signaturesOffset = BigIntegerUtils.exact(BigInteger(_data.consume(), 16))
      val _signaturesData = Bytes.DECODER.decode(_data.subData(_signaturesOffset))
      return Arguments(to, value, _dataData, operation, safetxgas, basegas, gasprice, gastoken,
          refundreceiver, _signaturesData)
    }

    /**
     * Wraps the bool returned by the execution call.
     */
    public data class Return(
      public val param0: Bool,
    )

    public data class Arguments(
      public val to: Address,
      public val value: UInt256,
      public val `data`: Bytes,
      public val operation: UInt8,
      public val safetxgas: UInt256,
      public val basegas: UInt256,
      public val gasprice: UInt256,
      public val gastoken: Address,
      public val refundreceiver: Address,
      public val signatures: Bytes,
    )
  }

  /**
   * Handles the four-argument execution call that modules use, together with its bool result.
   */
  public object ExecTransactionFromModule {
    public const val METHOD_ID: String = "468721a7"

    /**
     * There are four head words with data third, so data's offset is 0x80 (4 × 32 bytes).
     */
    public fun encode(
      to: Address,
      value: UInt256,
      data: Bytes,
      operation: UInt8,
    ): String = "0x$METHOD_ID".plus(encodeFunctionArguments(to, value, data, operation))

    public fun decode(data: String): Return {
      val _data = PartitionData.of(data)
      // Reads the single bool in the first return word.
      val success = Bool.DECODER.decode(_data)
      return Return(success)
    }

    public fun decodeArguments(data: String): Arguments {
      val _data = PartitionData.of(data)
      val to = Address.DECODER.decode(_data)
      val value = UInt256.DECODER.decode(_data)
      // Third head word, the offset of the data body; the next decode reads operation from the
      // fourth word.
      val _dataOffset = BigIntegerUtils.exact(BigInteger(_data.consume(), 16))
      val _dataData = Bytes.DECODER.decode(_data.subData(_dataOffset))
      val operation = UInt8.DECODER.decode(_data)
      return Arguments(to, value, _dataData, operation)
    }

    public data class Return(
      public val success: Bool,
    )

    public data class Arguments(
      public val to: Address,
      public val value: UInt256,
      public val `data`: Bytes,
      public val operation: UInt8,
    )
  }

    /**
     * Nested call helpers for module transaction execution, chain id lookup, paginated
     * module listing and owner listing: each provides its method id, encoding and
     * decoding, plus its result and argument types.
     */
    object ExecTransactionFromModuleReturnData {
        /**
         * Same four arguments as the call above, but the result also carries returned bytes.
         */
        const val METHOD_ID = "5229073f"

        /**
         * The head has four words with data's offset third, 0x80 when the body directly follows
         * the head.
         */
        fun encode(to: Address, value: UInt256, data: Bytes, operation: UInt8): String =
                "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(to, value, data, operation)

        fun decode(data: String): Return {
            val partitionData = SolidityBase.PartitionData.of(data)
            // The return data is a bool word followed by a bytes offset word. Kotlin evaluates
            // arguments from left to right, so Bool reads word 1 before consume reads the offset
            // in word 2; swapping the two lines would break decoding.
            return Return(
                Bool.DECODER.decode(partitionData),
                Bytes.DECODER.decode(partitionData.subData(BigIntegerUtils.exact(BigInteger(partitionData.consume(), 16))))
            )
        }

        fun decodeArguments(data: String): Arguments {
            val partitionData = SolidityBase.PartitionData.of(data)
            // The arguments are evaluated in order: the address, the uint256, the data offset with
            // its body, and then operation from the fourth word.
            return Arguments(
                Address.DECODER.decode(partitionData),
                UInt256.DECODER.decode(partitionData),
                Bytes.DECODER.decode(partitionData.subData(BigIntegerUtils.exact(BigInteger(partitionData.consume(), 16)))),
                UInt8.DECODER.decode(partitionData)
            )
        }

        /**
         * success and returndata come from the same return data; returndata is the dynamic part.
         */
        data class Return(
            val success: Bool,
            val returndata: Bytes
        )

        data class Arguments(
            val to: Address,
            val value: UInt256,
            val data: Bytes,
            val operation: UInt8
        )
    }

    /**
     * Takes no arguments; decode reads one uint256.
     */
    object GetChainId {
        const val METHOD_ID = "3408e470"

        fun decode(data: String): Return {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Return(
                UInt256.DECODER.decode(partitionData)
            )
        }

        fun encode(): String =
                "0x" + METHOD_ID


        data class Return(
            val param0: UInt256
        )
    }

    /**
     * Encodes a page request given a start address and a page size, and decodes a dynamic address
     * array together with the next address.
     */
    object GetModulesPaginated {
        const val METHOD_ID = "cc2f8452"

        /**
         * Both arguments are static, so the call data is the id followed by two words.
         */
        fun encode(start: Address, pageSize: UInt256): String =
                "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(start, pageSize)

        fun decode(data: String): Return {
            val partitionData = SolidityBase.PartitionData.of(data)
            // The first return word is the array's offset and the second is the next address.
            // Vector.Decoder reads the length word at the offset and then that many address words,
            // so an empty page holds just a zero length.
            return Return(
                SolidityBase.Vector.Decoder(Address.DECODER).decode(partitionData.subData(BigIntegerUtils.exact(BigInteger(partitionData.consume(), 16)))),
                Address.DECODER.decode(partitionData)
            )
        }

        fun decodeArguments(data: String): Arguments {
            // The start address comes before the page size, as in encode.
            val partitionData = SolidityBase.PartitionData.of(data)
            return Arguments(
                Address.DECODER.decode(partitionData),
                UInt256.DECODER.decode(partitionData)
            )
        }

        data class Return(
            val array: SolidityBase.Vector<Address>,
            val next: Address
        )

        data class Arguments(
            val start: Address,
            val pagesize: UInt256
        )
    }

    /**
     * Takes no arguments; decode reads a dynamic array of addresses.
     */
    object GetOwners {
        const val METHOD_ID = "a0e67e2b"

        fun decode(data: String): Return {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Return(
                SolidityBase.Vector.Decoder(Address.DECODER).decode(partitionData.subData(BigIntegerUtils.exact(BigInteger(partitionData.consume(), 16))))
            )
        }

        fun encode(): String =
                "0x" + METHOD_ID


        data class Return(
            val param0: SolidityBase.Vector<Address>
        )
    }

    /**
     * Encodes an (offset, length) pair of uint256 values and decodes the dynamic bytes result.
     */
    object GetStorageAt {
        const val METHOD_ID = "5624b25b"

        fun encode(offset: Solidity.UInt256, length: Solidity.UInt256): String =
            "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(offset, length)}"

        fun decode(data: String): Return {
            val partitionedData = SolidityBase.PartitionData.of(data)
            // Dynamic bytes: the head holds the offset of the encoded value
            val byIndexOffset = BigIntegerUtils.exact(BigInteger(partitionedData.consume(), 16))

            // Decodes the length-prefixed bytes found at the offset read above.
            val result = Solidity.Bytes.DECODER.decode(partitionedData.subData(byIndexOffset))

            return Return(result)
        }

        fun decodeArguments(data: String): Arguments {
            val partitionedData = SolidityBase.PartitionData.of(data)
            // The two words are read in the same order encode writes them: offset first, then
            // length.
            return Arguments(
                Solidity.UInt256.DECODER.decode(partitionedData), // offset
                Solidity.UInt256.DECODER.decode(partitionedData) // length
            )
        }

        data class Return(
            val param0: Solidity.Bytes
        )

        data class Arguments(
            val offset: Solidity.UInt256,
            val length: Solidity.UInt256
        )

    }

    /**
     * Takes no arguments; decode reads one uint256.
     */
    object GetThreshold {
        const val METHOD_ID = "e75235b8"

        fun decode(data: String): Return {
            val partitionedData = SolidityBase.PartitionData.of(data)
            return Return(
                Solidity.UInt256.DECODER.decode(partitionedData) // UInt256
            )
        }

        fun encode(): String = "0x$METHOD_ID"

        data class Return(
            val param0: Solidity.UInt256
        )
    }

    /**
     * Takes the same ten arguments, in the same order, as the transaction-data call above, but
     * returns a bytes32 instead of bytes.
     */
    object GetTransactionHash {
        const val METHOD_ID = "d8d11f78"

        /**
         * The head layout matches the other ten-argument encoders: ten words, with data's offset
         * in word 3 (0x140 when the body follows the head).
         */
        fun encode(
            to: Solidity.Address,
            value: Solidity.UInt256,
            data: Solidity.Bytes,
            operation: Solidity.UInt8,
            safeTxGas: Solidity.UInt256,
            baseGas: Solidity.UInt256,
            gasPrice: Solidity.UInt256,
            gasToken: Solidity.Address,
            refundReceiver: Solidity.Address,
            _nonce: Solidity.UInt256
        ): String = "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(
            to,
            value,
            data,
            operation,
            safeTxGas,
            baseGas,
            gasPrice,
            gasToken,
            refundReceiver,
            _nonce
        )}"

        /**
         * Reads the bytes32 result from the first return word.
         */
        fun decode(data: String): Return {
            val partitionedData = SolidityBase.PartitionData.of(data)
            return Return(
                Solidity.Bytes32.DECODER.decode(partitionedData) // Bytes32
            )
        }

        fun decodeArguments(data: String): Arguments {
            val partitionedData = SolidityBase.PartitionData.of(data)
            // The argument list is evaluated from left to right against one cursor. The run block
            // keeps the offset read and the tail decode together in the third position, so
            // operation still reads the fourth word.
            return Arguments(
                Solidity.Address.DECODER.decode(partitionedData), // to
                Solidity.UInt256.DECODER.decode(partitionedData), // value
                run {
                    val byIndexOffset = BigIntegerUtils.exact(BigInteger(partitionedData.consume(), 16))

                    Solidity.Bytes.DECODER.decode(partitionedData.subData(byIndexOffset))
                }, // data
                Solidity.UInt8.DECODER.decode(partitionedData), // operation
                Solidity.UInt256.DECODER.decode(partitionedData), // safeTxGas
                Solidity.UInt256.DECODER.decode(partitionedData), // baseGas
                Solidity.UInt256.DECODER.decode(partitionedData), // gasPrice
                Solidity.Address.DECODER.decode(partitionedData), // gasToken
                Solidity.Address.DECODER.decode(partitionedData), // refundReceiver
                Solidity.UInt256.DECODER.decode(partitionedData) // _nonce
            )
        }

        data class Return(
            val param0: Solidity.Bytes32
        )

        /**
         * Fields follow encode's parameter order, with lower-case names.
         */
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
            val _nonce: Solidity.UInt256
        )

    }

    // Nested objects for the IsModuleEnabled, IsOwner, Nonce, RemoveOwner and RequiredTxGas
    // contract calls. Each one holds a method id, an encoder, decoders and its Return
    // and/or Arguments data classes.
    object IsModuleEnabled {
        /**
         * Encodes a single address and decodes the bool result of the module check.
         */
        const val METHOD_ID = "2d9ad53d"

        fun encode(module: Address): String {
            return "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(module)
        }

        /**
         * Reads the bool from the first return word.
         */
        fun decode(data: String): Return {
            val input = PartitionData.of(data)
            return Return(
                Bool.DECODER.decode(input)
            )
        }

        fun decodeArguments(data: String): Arguments {
            val input = PartitionData.of(data)
            return Arguments(
                Address.DECODER.decode(input),
            )
        }

        data class Return(
            val param0: Bool
        )

        data class Arguments(
            val module: Address
        )
    }

    /**
     * Same shape as the module check: one address in, one bool out.
     */
    object IsOwner {
        const val METHOD_ID = "2f54bf6e"

        fun encode(owner: Address): String {
            return "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(owner)
        }

        fun decode(data: String): Return {
            val input = PartitionData.of(data)
            return Return(
                Bool.DECODER.decode(input)
            )
        }

        fun decodeArguments(data: String): Arguments {
            val input = PartitionData.of(data)
            return Arguments(
                Address.DECODER.decode(input),
            )
        }

        data class Return(
            val param0: Bool
        )

        data class Arguments(
            val owner: Address
        )
    }

    /**
     * Takes no arguments and returns a single uint256.
     */
    object Nonce {
        const val METHOD_ID = "affed0e0"

        fun encode(): String {
            return "0x" + METHOD_ID
        }

        fun decode(data: String): Return {
            val input = PartitionData.of(data)
            return Return(
                UInt256.DECODER.decode(input)
            )
        }

        data class Return(
            val param0: UInt256
        )
    }

    /**
     * Encodes and decodes three static arguments: the preceding owner, the owner, and the new
     * threshold.
     */
    object RemoveOwner {
        const val METHOD_ID = "f8dc5dd9"

        fun encode(prevOwner: Address, owner: Address, _threshold: UInt256): String {
            return "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(prevOwner, owner, _threshold)
        }

        fun decodeArguments(data: String): Arguments {
            val input = PartitionData.of(data)
            // The two addresses must be decoded in the order prevOwner, owner, because both have
            // the same type and nothing else tells them apart.
            return Arguments(
                Address.DECODER.decode(input),
                Address.DECODER.decode(input),
                Solidity.UInt256.DECODER.decode(input),
            )
        }

        data class Arguments(
            val prevowner: Solidity.Address,
            val owner: Solidity.Address,
            val _threshold: Solidity.UInt256
        )
    }

    /**
     * Takes the four-argument transaction form and returns one uint256.
     */
    object RequiredTxGas {
        const val METHOD_ID = "c4ca3a9c"

        /**
         * There are four head words with data's offset third, 0x80 when the body follows the head.
         */
        fun encode(to: Address, value: UInt256, data: Bytes, operation: UInt8): String {
            return "0x" + METHOD_ID + SolidityBase.encodeFunctionArguments(to, value, data, operation)
        }

        fun decode(data: String): Return {
            val input = PartitionData.of(data)
            return Return(
                UInt256.DECODER.decode(input)
            )
        }

        fun decodeArguments(data: String): Arguments {
            val input = PartitionData.of(data)
            return Arguments(
                Address.DECODER.decode(input),
                UInt256.DECODER.decode(input),
                // dynamic bytes: read the offset word, then decode from that offset
                Bytes.DECODER.decode(input.subData(BigIntegerUtils.exact(BigInteger(input.consume(), 16)))),
                UInt8.DECODER.decode(input),
            )
        }

        data class Return(
            val param0: UInt256
        )

        data class Arguments(
            val to: Address,
            val value: UInt256,
            val data: Bytes,
            val operation: UInt8
        )
    }

    /**
     * Encodes and decodes the single address argument of the fallback-handler setter.
     */
    object SetFallbackHandler {
        const val METHOD_ID: String = "f08a0323"

        fun encode(handler: Solidity.Address): String =
            "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(handler)}"

        fun decodeArguments(data: String): Arguments {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Arguments(
            handler = Solidity.Address.DECODER.decode(partitionData) as Solidity.Address,
            )
        }

        data class Arguments(
            val handler: Solidity.Address,
        )
    }

    /**
     * Same shape as the setter above, but for the guard address.
     */
    object SetGuard {
        const val METHOD_ID: String = "e19a9dd9"

        fun encode(guard: Solidity.Address): String =
            "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(guard)}"

        fun decodeArguments(data: String): Arguments {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Arguments(
            guard = Solidity.Address.DECODER.decode(partitionData) as Solidity.Address,
            )
        }

        data class Arguments(
            val guard: Solidity.Address,
        )
    }

    /**
     * Handles the eight-argument setup call, whose argument list holds two dynamic values: an
     * address array and a bytes value.
     */
    object Setup {
        const val METHOD_ID: String = "b63e800d"

        /**
         * The head has eight words, so _owners starts at offset 0x100 (8 × 32 bytes). With two
         * owners its tail takes 3 words (a length and two addresses), so data's offset is 0x100 +
         * 0x60 = 0x160.
         */
        fun encode(
            _owners: SolidityBase.Vector<Solidity.Address>,
            _threshold: Solidity.UInt256,
            to: Solidity.Address,
            data: Solidity.Bytes,
            fallbackHandler: Solidity.Address,
            paymentToken: Solidity.Address,
            payment: Solidity.UInt256,
            paymentReceiver: Solidity.Address,
        ): String =
            "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(_owners, _threshold, to, data,
                    fallbackHandler, paymentToken, payment, paymentReceiver)}"

        fun decodeArguments(data: String): Arguments {
            // Named arguments are evaluated in the order they are written, which here matches the
            // head order, so each decoder gets the right word from the shared cursor.
            val partitionData = SolidityBase.PartitionData.of(data)
            // Dynamic values are read from the offset stored in their head slot
            return Arguments(
            _owners = partitionData.consume().let {
                // The first head word is read by consume, and its value is the offset at which
                // Vector.Decoder reads the owners' length and addresses.
                SolidityBase.Vector.Decoder(Solidity.Address.DECODER).decode(partitionData.subData(BigIntegerUtils.exact(
                        BigInteger(it, 16))) ) },
            _threshold = Solidity.UInt256.DECODER.decode(partitionData) as Solidity.UInt256,
            to = Solidity.Address.DECODER.decode(partitionData) as Solidity.Address,
            data = partitionData.consume().let {
                // The fourth head word is data's offset; the words before it were used by _owners,
                // _threshold and to.
                Solidity.Bytes.DECODER.decode(partitionData.subData(BigIntegerUtils.exact(
                        BigInteger(it, 16))) ) },
            fallbackhandler = Solidity.Address.DECODER.decode(partitionData) as Solidity.Address,
            paymenttoken = Solidity.Address.DECODER.decode(partitionData) as Solidity.Address,
            payment = Solidity.UInt256.DECODER.decode(partitionData) as Solidity.UInt256,
            paymentreceiver = Solidity.Address.DECODER.decode(partitionData) as Solidity.Address,
            )
        }

        data class Arguments(
            val _owners: SolidityBase.Vector<Solidity.Address>,
            val _threshold: Solidity.UInt256,
            val to: Solidity.Address,
            val data: Solidity.Bytes,
            val fallbackhandler: Solidity.Address,
            val paymenttoken: Solidity.Address,
            val payment: Solidity.UInt256,
            val paymentreceiver: Solidity.Address,
        )
    }

    /**
     * Encodes the single bytes32 argument and decodes the uint256 result of the signed-message
     * lookup.
     */
    object SignedMessages {
        const val METHOD_ID: String = "5ae6bd37"

        fun encode(arg1: Solidity.Bytes32): String =
            "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(arg1)}"

        /**
         * Reads the uint256 from the first return word.
         */
        fun decode(data: String): Return {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Return(
            param0 = Solidity.UInt256.DECODER.decode(partitionData) as Solidity.UInt256,
            )
        }

        /**
         * Reads the bytes32 argument from the first word.
         */
        fun decodeArguments(data: String): Arguments {
            val partitionData = SolidityBase.PartitionData.of(data)
            return Arguments(
            param0 = Solidity.Bytes32.DECODER.decode(partitionData) as Solidity.Bytes32,
            )
        }

        data class Return(
            val param0: Solidity.UInt256,
        )

        data class Arguments(
            val param0: Solidity.Bytes32,
        )
    }

    // Nested objects that encode and decode the call data of several Safe functions and
    // event objects that decode several Safe logs.
    object SimulateAndRevert {
        /**
         * Provides encoding and argument decoding only; the object declares no Return type and no
         * decode function.
         */
        const val METHOD_ID = "b4faba09"

        /**
         * There are two head words, so calldataPayload's offset is 0x40 (2 × 32 bytes).
         */
        fun encode(targetContract: Solidity.Address, calldataPayload: Solidity.Bytes) = "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(targetContract, calldataPayload)}"

        fun decodeArguments(data: String): Arguments {
            val dataPartition = SolidityBase.PartitionData.of(data)
            // The target address is the first head word, and it is read before the offset in the
            // second word.
            val targetContract: Solidity.Address = Solidity.Address.DECODER.decode(dataPartition)
            // The dynamic bytes argument is stored at the offset read from the head slot
            val offset = BigIntegerUtils.exact(BigInteger(dataPartition.consume(), 16))
            // The payload body is decoded from its offset.
            val calldataPayload: Solidity.Bytes = Solidity.Bytes.DECODER.decode(dataPartition.subData(offset))

            return Arguments(targetContract, calldataPayload)
        }

        data class Arguments(
                val targetcontract: Solidity.Address,
                val calldatapayload: Solidity.Bytes
        )
    }

    /**
     * Encodes and decodes three static addresses: the preceding owner, the owner being replaced,
     * and the new owner.
     */
    object SwapOwner {
        const val METHOD_ID = "e318b52b"

        fun encode(prevOwner: Solidity.Address, oldOwner: Solidity.Address, newOwner: Solidity.Address) = "0x$METHOD_ID${SolidityBase.encodeFunctionArguments(prevOwner, oldOwner, newOwner)}"

        fun decodeArguments(data: String): Arguments {
            val dataPartition = SolidityBase.PartitionData.of(data)
            // All three values are addresses, so only the order of these three lines decides which
            // is which.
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

    // Event decoders of GnosisSafeL2: each object holds the event id and decodes a log
    // into a data class of its arguments.

    // Decoders and argument types for the Safe's contract events.

    // Event decoders for SafeReceived, SafeSetup and SignMsg, each with its own Arguments type.

    object Events {
        /**
         * Checks that the log's first topic is this event's id, then reads the owner from the
         * first word of the log data.
         */
        object AddedOwner {
            /**
             * EVENT_ID is stored without "0x", and decode strips that prefix from the topic before
             * comparing. The comparison is case-sensitive, so an upper-case hex topic fails.
             */
            const val EVENT_ID = "9465fa0c962cc76958e6373a993326400c1c94f8be2fe3a952adfa7f60b2ea26"

            fun decode(topics: List<String>, data: String): Arguments {

                // On an empty topics list, first() throws NoSuchElementException before the
                // require below runs.
                topics.first().removePrefix("0x").let {
                    // require throws IllegalArgumentException with this message when the ids
                    // differ.
                    require(it == EVENT_ID) { "topics[0] does not match event id" }
                }

                val dataPartition = SolidityBase.PartitionData.of(data)
                val owner: Solidity.Address = Solidity.Address.DECODER.decode(dataPartition)

                return Arguments(owner)
            }

            data class Arguments(
                    val owner: Solidity.Address
            )
        }

        /**
         * The event carries no log data; both of its values are indexed and come from topics 1 and
         * 2.
         */
        object ApproveHash {
            const val EVENT_ID = "f2a0eb156472d1440255b0d7c1e19cc07115d1051fe605b0dce69acfec884d9c"

            /**
             * The topics list needs at least three entries, or the topics[2] read below throws
             * IndexOutOfBoundsException.
             */
            fun decode(topics: List<String>): Arguments {

                topics.first().removePrefix("0x").let {
                    require(it == EVENT_ID) { "topics[0] does not match event id" }
                }

                // Both arguments are indexed and come from the topics
                val dataPartition1 = SolidityBase.PartitionData.of(topics[1])
                val approvedHash: Solidity.Bytes32 = Solidity.Bytes32.DECODER.decode(dataPartition1)

                val dataPartition2 = SolidityBase.PartitionData.of(topics[2])
                // topics[2] holds the owner address and is decoded through a PartitionData of its
                // own.
                val owner: Solidity.Address = Solidity.Address.DECODER.decode(dataPartition2)

                return Arguments(approvedHash, owner)
            }

            data class Arguments(
                val approvedhash: Solidity.Bytes32,
                val owner: Solidity.Address
            )
        }

        /**
         * Checks the event id, then reads the handler address from the log data.
         */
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

        /**
         * Checks the event id, then reads the guard address from the log data.
         */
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

        /**
         * Checks the event id, then reads the new threshold from the first data word.
         */
        object ChangedThreshold {
            const val EVENT_ID = "610f7ff2b304ae8903c3de74c60c6ab1f7d6226b3f52c5161905bb5ad4039c93"

            fun decode(topics: List<String>, data: String): Arguments {
                // Same check as the objects above, written as one expression: the stripped topic
                // must equal EVENT_ID exactly.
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

        /**
         * Checks the event id, then reads the disabled module address from the log data.
         */
        object DisabledModule {
            const val EVENT_ID = "aab4fa2b463f581b2b32cb3b7e3b704b9ce37cc209b5fb4d77e593ace4054276"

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

        /**
         * Checks the event id, then reads the enabled module address from the log data.
         */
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

        /**
         * Reads txhash and payment from two consecutive data words, txhash first.
         */
        object ExecutionFailure {
            const val EVENT_ID = "23428b18acfb3ea64b08dc0c1d296ea9c09702c09083ca5272e64d115b687d23"

            fun decode(topics: List<String>, data: String): Arguments {
                require(topics.first().removePrefix("0x") == EVENT_ID) { "topics[0] does not match event id" }
                val inputData = PartitionData.of(data)
                // Both values come from the data cursor, so txhash must be read before payment.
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

        /**
         * The single module argument is indexed, so it comes from topics[1] and not from the log
         * data.
         */
        object ExecutionFromModuleFailure {
            const val EVENT_ID = "acd2c8702804128fdb0db2bb49f6d127dd0181c13fd45dbfe16de0930e2bd375"

            fun decode(topics: List<String>): Arguments {
                // A list with only the id topic passes this check but then fails at topics[1].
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

        /**
         * Same layout as the failure event above: the module comes from topics[1].
         */
        object ExecutionFromModuleSuccess {
            const val EVENT_ID = "6895c13664aa4f67288b25d7a21d7aaa34916e355fb9b6fae0a139a9085becb8"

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

        /**
         * Same layout as the execution-failure event: txhash, then payment, both from the data.
         */
        object ExecutionSuccess {
            const val EVENT_ID = "442e715f626346e8c54381002da614f62bee8d27386535b2521ec8540898556e"

            fun decode(topics: List<String>, data: String): Arguments {
                require(topics.first().removePrefix("0x") == EVENT_ID) { "topics[0] does not match event id" }
                val inputData = PartitionData.of(data)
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

        /**
         * Rejects a topic mismatch with an explicit throw instead of require; the exception type
         * and message are the same.
         */
        object RemovedOwner {
            const val EVENT_ID = "f8d49fc529812e9a7c5c50e69c20f0dccc0db8fa95c98bc58cc9a4f1c1299eaf"

            data class Arguments(
                    val owner: Solidity.Address
            )

            fun decode(topics: List<String>, data: String): Arguments {
                if (topics.first().removePrefix("0x") != EVENT_ID) throw IllegalArgumentException("topics[0] does not match event id")
                val inData = SolidityBase.PartitionData.of(data)
                /**
                 * The owner is the first data word.
                 */
                return Arguments(Solidity.Address.Companion.DECODER.decode(inData))
            }
        }

        /**
         * All five values come from the log data, with data as its only dynamic field.
         */
        object SafeModuleTransaction {
            const val EVENT_ID = "b648d3644f584ed1c2232d53c46d87e693586486ad0d1175f8656013110b714e"

            data class Arguments(
                    val module: Solidity.Address,
                    val to: Solidity.Address,
                    val value: Solidity.UInt256,
                    val data: Solidity.Bytes,
                    val operation: Solidity.UInt8
            )

            /**
             * There are five head words with data's offset fourth, 0xa0 (5 × 32 bytes) when the
             * body directly follows the head. operation is then read from the fifth word.
             */
            fun decode(topics: List<String>, data: String): Arguments {
                if (topics.first().removePrefix("0x") != EVENT_ID) throw IllegalArgumentException("topics[0] does not match event id")
                val inData = SolidityBase.PartitionData.of(data)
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

        /**
         * Eleven values come from the log data; data, signatures and additionalinfo are dynamic.
         */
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

            /**
             * There are eleven head words, so the first body starts at offset 0x160 (11 × 32
             * bytes). The constructor arguments are evaluated from left to right, so the three
             * offset reads land on head words 3, 10 and 11.
             */
            fun decode(topics: List<String>, data: String): Arguments {
                if (topics.first().removePrefix("0x") != EVENT_ID) throw IllegalArgumentException("topics[0] does not match event id")
                val inData = SolidityBase.PartitionData.of(data)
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

        /**
         * sender is indexed and comes from topics[1], while value comes from the log data.
         */
        object SafeReceived {
            const val EVENT_ID: String =
                "3d0ce9bfc3ed7d6862dbb28b2dea94561fe714a1b4d019aa8af39730d1ad7c3d"
            fun decode(topics: List<String>, data: String): Arguments {
                if (topics.first().removePrefix("0x") != EVENT_ID) throw IllegalArgumentException(
                    "topics[0] does not match event id"
                )
                // The same variable is reused: it first wraps the sender topic and is then
                // reassigned to the data.
                var partitionData = PartitionData.of(topics[1])

                val senderItem = Address.DECODER.decode(partitionData)

                partitionData = PartitionData.of(data)

                // value is the first data word, because the indexed sender does not appear in the
                // data.
                val valueItem = UInt256.DECODER.decode(partitionData)

                // Returns the Arguments type of this event; the qualified name keeps it apart from
                // the other Arguments classes in Events.
                return SafeReceived.Arguments(senderItem, valueItem)
            }

            data class Arguments(val sender: Address, val value: UInt256)
        }

        /**
         * initiator is indexed and comes from topics[1]; owners, threshold, initializer and
         * fallbackhandler come from the log data.
         */
        object SafeSetup {
            const val EVENT_ID: String =
                "141df868a6331af528e38c83b7aa03edc19be66e37ae67f9285bf4f8e3c6a1a8"
            fun decode(topics: List<String>, data: String): Arguments {
                if (topics.first().removePrefix("0x") != EVENT_ID) throw IllegalArgumentException(
                    "topics[0] does not match event id"
                )
                // Throws IndexOutOfBoundsException when the log has only the id topic.
                var partitionData = PartitionData.of(topics[1])

                val initiatorItem = Address.DECODER.decode(partitionData)

                partitionData  = PartitionData.of(data)

                // Offset of the dynamic owners array, converted to an Int
                val bytesConsumed = BigIntegerUtils.exact(BigInteger(partitionData.consume(), 16))

                // The owners array is decoded at the offset found in the first data word, usually
                // 0x80 with four head words.
                val ownersSubPartitionData = partitionData.subData(bytesConsumed)

                val ownersItem =
                    Vector.Decoder(Address.DECODER).decode(ownersSubPartitionData)

                // threshold is read from the second data word, since the first word held the
                // owners offset.
                val thresholdItem = UInt256.DECODER.decode(partitionData)

                val initializerItem = Address.DECODER.decode(partitionData)

                // fallbackhandler is the fourth and last data head word.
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

        /**
         * The event's only value, msghash, is indexed, so decode takes no data argument.
         */
        object SignMsg {
            const val EVENT_ID: String =
                "e7f4675038f4f6034dfcbbb24c4dc08e4ebf10eb9d257d3d02c0f38d122ac6e4"
            fun decode(topics: List<String>): Arguments {
                if (topics.first().removePrefix("0x") != EVENT_ID) throw IllegalArgumentException(
                    "topics[0] does not match event id"
                )
                // topics[1] must be present, and the bytes32 message hash is decoded from it.
                val partitionData = PartitionData.of(topics[1])

                val msghashItem = Bytes32.DECODER.decode(partitionData)

                return SignMsg.Arguments(msghashItem)
            }

            data class Arguments(val msghash: Bytes32)
        }
    }
}

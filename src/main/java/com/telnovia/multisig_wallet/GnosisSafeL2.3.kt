package com.telnovia.multisig_wallet

import java.math.BigInteger
import pm.gnosis.model.Solidity
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

class GnosisSafeL2 {
    // Encodes and decodes the arguments of the transaction data call.
    object EncodeTransactionData {
        const val METHOD_ID = "e86637db"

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
            // The hex after "0x" must match METHOD_ID; the encoded arguments follow it directly,
            // in parameter order.
            return "0xe86637db$out"
        }

        fun decode(data: String): Return {
            // The return data has one head slot, an offset to the bytes value.
            val input = SolidityBase.PartitionData.of(data)
            // Dynamic bytes: the head holds the offset of the payload
            val dataArg = Solidity.Bytes.DECODER.decode(input.subData(BigIntegerUtils.exact(BigInteger(input.consume(), 16))))
            return Return(dataArg)
        }

        data class Return(
            val param0: Solidity.Bytes
        )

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

        /**
         * Input must start at the first argument word, since the method id is not skipped here.
         * Decoders must run in parameter order because each one advances the shared cursor.
         */
        fun decodeArguments(data: String): Arguments {
            val input = SolidityBase.PartitionData.of(data)
            val arg0 = Solidity.Address.DECODER.decode(input)
            val arg1 = Solidity.UInt256.DECODER.decode(input)
            /**
             * The bytes argument's head slot holds only an offset, and consuming it keeps the
             * cursor on arg3's slot. With ten head slots, the payload usually starts at 10 * 32 =
             * 320 (0x140).
             */
            val arg2 = Solidity.Bytes.DECODER.decode(input.subData(BigIntegerUtils.exact(BigInteger(input.consume(), 16))))
            val arg3 = Solidity.UInt8.DECODER.decode(input)
            val arg4 = Solidity.UInt256.DECODER.decode(input)
            val arg5 = Solidity.UInt256.DECODER.decode(input)
            val arg6 = Solidity.UInt256.DECODER.decode(input)
            val arg7 = Solidity.Address.DECODER.decode(input)
            val arg8 = Solidity.Address.DECODER.decode(input)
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
}

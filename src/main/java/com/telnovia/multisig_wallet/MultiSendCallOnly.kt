/*
 * Uses the same selector and layout as MultiSend: "0x", then the selector, then the ABI-encoded
 * bytes argument. decodeArguments reads the first head word as a hex offset and decodes the bytes
 * found there.
 */
package com.telnovia.multisig_wallet

import pm.gnosis.model.Solidity
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

class MultiSendCallOnly {
    object MultiSend {
        const val METHOD_ID = "8d80ff0a"
        fun encode(transactions: Solidity.Bytes): String =
            "0x$METHOD_ID" + SolidityBase.encodeFunctionArguments(transactions)

        fun decodeArguments(data: String): Arguments {
            val parsedData = SolidityBase.PartitionData.of(data)
            val transactions =
                Solidity.Bytes.DECODER.decode(parsedData.subData(BigIntegerUtils.exact(parsedData.consume().toBigInteger(16))))
            return Arguments(transactions)
        }

        data class Arguments(
            val transactions: Solidity.Bytes // bytes
        )
    }

}

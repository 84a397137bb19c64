/*
 * Encodes and decodes call data for a call whose only argument is a bytes value named
 * transactions. encode prepends "0x" and the selector, and decodeArguments follows the head offset
 * word to the dynamic bytes.
 */
package com.telnovia.multisig_wallet

import pm.gnosis.model.Solidity
import pm.gnosis.model.SolidityBase
import pm.gnosis.utils.BigIntegerUtils

class MultiSend {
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

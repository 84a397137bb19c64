/*
 * Checks TransactionDecoder.decodeInput on transactions sent to a fixed token contract, whose
 * payload is call data built by web3j's FunctionEncoder from a function name and ABI arguments.
 * Each test reads the decoded type, the addresses taken from the call and miscData, whose first
 * entry is parsed as a hex amount.
 */
package com.telnovia.wallet.dapp.util

import android.content.ContextWrapper
import com.android.base.model.Address
import com.telnovia.walletconnect.core.entity.Web3Transaction
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.abi.datatypes.Address as AbiAddress

/** The token calls a dapp's transaction carries, read from call data that web3j encodes. */
class TransactionDecoderTest {

    private val token = "0x5fbdb2315678afecb367f032d93f642f64180aa3"
    private val spender = "0x70997970c51812dc3a010c7d01b50e0d17dc79c8"
    private val wallet = "0xf39fd6e51aad88f6f4ce6ab8827279cfffb92266"

    private fun tx(payload: String?) = Web3Transaction(
        Address(token), null, BigInteger.ZERO, BigInteger.ONE, BigInteger.valueOf(60000), -1, payload, 7
    )

    /**
     * Encodes the selector and arguments with no output types. For example, approve(spender, 5)
     * gives 0x, 8 selector digits and two 64-digit words, 138 characters in all.
     */
    private fun call(name: String, vararg args: Type<*>) = FunctionEncoder.encode(Function(name, args.toList(), emptyList()))

    @Test
    fun approveGivesSpenderAmountAndFunctionName() {
        // 2^256 minus 1, the largest uint256, checks that the full 64-digit amount word survives
        // decoding.
        val max = BigInteger.TWO.pow(256) - BigInteger.ONE
        val decoded = TransactionDecoder().decodeInput(tx(call("approve", AbiAddress(spender), Uint256(max))), 1, wallet)

        assertEquals(TransactionType.APPROVE, decoded.type)
        assertEquals(listOf(spender), decoded.addresses)
        assertEquals(max, BigInteger(decoded.miscData[0], 16))
        // the contract path re-encodes the call under this name
        assertEquals("approve", decoded.getOperationTitle(ContextWrapper(null)).lowercase())
    }

    @Test
    fun transferAndNftSafeTransferGiveTheirRecipients() {
        val transfer = TransactionDecoder().decodeInput(
            tx(call("transfer", AbiAddress(spender), Uint256(1_500_000))), 1L, wallet
        )
        assertEquals(TransactionType.TRANSFER, transfer.type)
        assertEquals(listOf(spender), transfer.addresses)
        assertEquals(BigInteger.valueOf(1_500_000), BigInteger(transfer.miscData[0], 16))

        val nft = TransactionDecoder().decodeInput(
            tx(call("safeTransferFrom", AbiAddress(wallet), AbiAddress(spender), Uint256(2))), 1, wallet
        )
        assertEquals(TransactionType.SAFE_TRANSFER, nft.type)
        // The recipient, the second argument of safeTransferFrom, is read at index 1.
        assertEquals(spender, nft.addresses[1])
        assertEquals(BigInteger.TWO, BigInteger(nft.miscData[0], 16))
    }

    @Test
    fun noDataUnknownOrShortDataIsNoTokenCall() {
        val decoder = TransactionDecoder()
        assertEquals(TransactionType.SEND, decoder.decodeInput(tx(""), 1, wallet).type)
        assertEquals(TransactionType.SEND, decoder.decodeInput(tx(null), 1, wallet).type)
        // A bare 4-byte selector that is none of the token calls above decodes as a contract call.
        assertEquals(TransactionType.CONTRACT_CALL, decoder.decodeInput(tx("0xd0e30db0"), 1, wallet).type)
        // an approve selector whose amount word is cut off is not read as an approval
        val cut = decoder.decodeInput(tx(call("approve", AbiAddress(spender), Uint256(5)).dropLast(10)), 1, wallet)
        assertEquals(TransactionType.CONTRACT_CALL, cut.type)
        assertTrue(cut.miscData.isEmpty())
    }
}

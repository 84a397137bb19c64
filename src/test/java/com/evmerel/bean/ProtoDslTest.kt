/*
 * Builds protobuf messages with the generated Kotlin DSL builders, turns each into bytes and
 * parses it back, checking that plain fields, enum values and whether an optional nested message
 * is set all come through unchanged.
 */
package com.evmerel.bean

import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Requests and responses built with the Kotlin DSL, as the Bitcoin library receives and returns them. */
class ProtoDslTest {

    @Test
    fun transferRequestRoundTrips() {
        val req = transactionReq {
            privateStr = "cVt4o7BGAig1UXywgGSmARhxMdzP5qvQsxKkSsc1XEkw3tDTQFpy"
            fromAddress = "mipcBbFg9gMiCh81Kj8tqqdgoZub1ZJRfn"
            toAddress = "2N8hwP1WmJrFF5QWABn38y63uYLhnJYJYTF"
            amount = 150_000L
            feePerKb = 2_000L
            net = NetParams.TestNet3Params
        }

        val parsed = TransactionReq.parseFrom(req.toByteArray())

        // Protobuf message equality compares every field, so this one check covers the whole
        // request; the checks after it pin single values.
        assertEquals(req, parsed)
        assertEquals(150_000L, parsed.amount)
        assertEquals(NetParams.TestNet3Params, parsed.net)
        assertEquals("2N8hwP1WmJrFF5QWABn38y63uYLhnJYJYTF", parsed.toAddress)
    }

    @Test
    fun importResponseKeepsWhichAddressesAreSet() {
        val resp = importWalletResp {
            code = BizCode.SUCCESS
            bip44 = walletData {
                address = "mipcBbFg9gMiCh81Kj8tqqdgoZub1ZJRfn"
                // The bytes run 0 through 31 by index, so byte 31 reads back as 31.
                privateBin = ByteString.copyFrom(ByteArray(32) { it.toByte() })
            }
        }

        val parsed = ImportWalletResp.parseFrom(resp.toByteArray())

        assertEquals(BizCode.SUCCESS, parsed.code)
        assertEquals("mipcBbFg9gMiCh81Kj8tqqdgoZub1ZJRfn", parsed.bip44OrNull!!.address)
        assertEquals(31, parsed.bip44.privateBin.byteAt(31).toInt())
        // bip49 was never set, so it must still read as absent after parsing, not as an empty
        // message.
        assertNull(parsed.bip49OrNull)
    }
}

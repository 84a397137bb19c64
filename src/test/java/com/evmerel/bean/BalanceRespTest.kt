package com.evmerel.bean

import org.junit.Assert.assertEquals
import org.junit.Test

/** The BTC balance answer travels as protobuf bytes between Btcapi and BtcManager. */
class BalanceRespTest {
    @Test
    fun builtWithItsDslParsesBackFromBytes() {
        val sent = balanceResp {
            code = BizCode.SUCCESS
            balance = "0.00123456"
        }
        val read = BalanceResp.parseFrom(sent.toByteArray())
        assertEquals(sent.code, read.code)
        assertEquals("0.00123456", read.balance)
    }
}
